/*
 * Stand-in for the app's backend (see stubs/server): a unit's sign-up for a contest and its
 * payment (ui.SignUpActivity, SingUpFragmentActivity, ApplyDataAcivity, PersonApplyDataActivity,
 * disburse.ContestPayActivity and ContestPayActivity2 with DisburseUtil).
 *
 * Store shapes:
 * - "signups": one application of a unit for a contest, {id, userId (the unit), competitionId,
 *   name, companyStyle, leader, leaderPhone, coach, coachPhone, admins, adminsPhone, submitted
 *   "no" | "yes"}; its id is the app's companyApplicationId.
 * - "signupEntries": one set item (a contest event) entered with its athletes, {id, signupId,
 *   setItemId, userIds [..], status "未支付" | "已支付"}; its id is what the apply data lists,
 *   deletes and pays (trandNo).
 * - "signupPayments": each payment order the pay screens ask for, {id, outTradeNo, userId,
 *   channel "alipay" | "unionpay", entryIds or serviceId, amount, status "unpaid"}. There is no
 *   Alipay or UnionPay gateway here, so no order ever becomes paid.
 * An athlete's number (the userNumberList of the set item request) is the athlete's user id.
 */
package stubserver;

import com.velsavel.cdsf.utils.DataEncryptor;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SignUpHandlers {

    private static final String UNPAID = "未支付";

    private final Store store;

    public SignUpHandlers(Store store) {
        this.store = store;
    }

    private static String text(Map<String, Object> bean, String key) {
        Object value = bean == null ? null : bean.get(key);
        return value == null ? null : Store.text(value).trim();
    }

    private static boolean blank(String value) {
        return value == null || value.isEmpty();
    }

    private static double number(Object value) {
        return value == null ? 0 : Double.parseDouble(Store.text(value));
    }

    /** Comma-separated ids, e.g. "12,13", as a list; blanks dropped. */
    private static List<String> split(String ids) {
        List<String> list = new ArrayList<String>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    list.add(id.trim());
                }
            }
        }
        return list;
    }

    private static String join(List<String> values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            sb.append(sb.length() == 0 ? "" : ",").append(value);
        }
        return sb.toString();
    }

    // ---- the store ----

    private Map<String, Object> signup(String userId, String competitionId) {
        for (Map<String, Object> signup : store.findAll("signups", "userId", userId)) {
            if (Store.text(signup.get("competitionId")).equals(competitionId)) {
                return signup;
            }
        }
        return null;
    }

    /** An event of the contest, with its group's name under "group"; null when it has none such. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> event(Map<String, Object> contest, String eventId) {
        for (Map<String, Object> event : events(contest)) {
            if (Store.text(event.get("id")).equals(eventId)) {
                return event;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> events(Map<String, Object> contest) {
        List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();
        Object groups = contest.get("groups");
        if (groups instanceof List) {
            for (Map<String, Object> group : (List<Map<String, Object>>) groups) {
                for (Map<String, Object> event : (List<Map<String, Object>>) group.get("events")) {
                    Map<String, Object> copy = new LinkedHashMap<String, Object>(event);
                    copy.put("group", group.get("name"));
                    events.add(copy);
                }
            }
        }
        return events;
    }

    private static boolean fits(Map<String, Object> event, int athletes) {
        return number(event.get("minNumber")) <= athletes && athletes <= number(event.get("maxNumber"));
    }

    private Map<String, Object> contestOf(Map<String, Object> signup) {
        return store.find("contests", "id", signup.get("competitionId"));
    }

    private List<Map<String, Object>> entries(Map<String, Object> signup) {
        return store.findAll("signupEntries", "signupId", signup.get("id"));
    }

    @SuppressWarnings("unchecked")
    private static List<String> athleteIds(Map<String, Object> entry) {
        List<String> ids = new ArrayList<String>();
        for (Object id : (List<Object>) entry.get("userIds")) {
            ids.add(Store.text(id));
        }
        return ids;
    }

    private double fee(Map<String, Object> entry) {
        Map<String, Object> signup = store.find("signups", "id", entry.get("signupId"));
        Map<String, Object> event = event(contestOf(signup), Store.text(entry.get("setItemId")));
        return event == null ? 0 : number(event.get("fee"));
    }

    /** The contest's discount in percent; 100 when it sets none. */
    private static double discount(Map<String, Object> contest) {
        return contest.get("discount") == null ? 100 : number(contest.get("discount"));
    }

    /** Sign-up closes at the end of applicantsEndDate: the next midnight, in ms; 0 without a date. */
    private static long deadline(Map<String, Object> contest) {
        String end = contest == null ? null : (String) contest.get("applicantsEndDate");
        if (blank(end)) {
            return 0;
        }
        return LocalDate.parse(end.substring(0, 10)).plusDays(1).atStartOfDay(ZoneId.systemDefault())
                .toInstant().toEpochMilli();
    }

    // ---- sign-up form (SignUpActivity) ----

    /**
     * beanString {name, leader, leaderPhone, coach, coachPhone, admins, adminsPhone, userId,
     * companyStyle, competitionid}: a unit's application for the contest, made or, while it is
     * not submitted, updated. CompanyRegistBean: errorcode "0" with companyApplicationId.
     */
    @StubServer.Route("app/company-application-app!saveCompanyApplicants.action")
    public Object saveApplicants(Request req) {
        Map<String, Object> bean = req.bean();
        String userId = text(bean, "userId");
        String competitionId = text(bean, "competitionid");
        Map<String, Object> unit = store.find("users", "id", userId);
        if (unit == null || !"2".equals(unit.get("style"))) {
            return Reply.map("errorcode", "1", "MSG", "只有单位可以报名");
        }
        if (store.find("contests", "id", competitionId) == null) {
            return Reply.map("errorcode", "1", "MSG", "赛事不存在");
        }
        Map<String, Object> signup = signup(userId, competitionId);
        if (signup != null && "yes".equals(signup.get("submitted"))) {
            return Reply.map("errorcode", "1", "MSG", "报名表已提交，不能修改",
                    "companyApplicationId", signup.get("id"));
        }
        if (signup == null) {
            signup = new LinkedHashMap<String, Object>();
            signup.put("userId", userId);
            signup.put("competitionId", competitionId);
            signup.put("submitted", "no");
            store.insert("signups", signup);
        }
        for (String field : new String[]{"name", "companyStyle", "leader", "leaderPhone", "coach", "coachPhone",
                "admins", "adminsPhone"}) {
            signup.put(field, text(bean, field));
        }
        return Reply.map("errorcode", "0", "companyApplicationId", signup.get("id"));
    }

    /**
     * userId, competitionId (the contest detail's sign-up button): whether the unit may sign up.
     * CompanyRegistBean: errorcode "0" with the unit's people (from its application when it has
     * one, else from its own record) and the athlete limits of the contest's group events (min,
     * max; 0 without such events); errorcode "1" with MSG otherwise, and companyApplicationId once
     * the unit's application is submitted.
     */
    @StubServer.Route("app/company-application-app!pd.action")
    public Object maySignUp(Request req) {
        String userId = req.param("userId");
        Map<String, Object> unit = store.find("users", "id", userId);
        Map<String, Object> contest = store.find("contests", "id", req.param("competitionId"));
        if (unit == null || !"2".equals(unit.get("style"))) {
            return Reply.map("errorcode", "1", "MSG", "只有单位可以报名");
        }
        if (contest == null) {
            return Reply.map("errorcode", "1", "MSG", "赛事不存在");
        }
        Map<String, Object> signup = signup(userId, Store.text(contest.get("id")));
        if (signup != null && "yes".equals(signup.get("submitted"))) {
            return Reply.map("errorcode", "1", "MSG", "本单位的报名表已提交", "companyApplicationId", signup.get("id"));
        }
        Map<String, Object> reply = Reply.map("errorcode", "0");
        Map<String, Object> people = signup != null && signup.get("leader") != null ? signup : unit;
        reply.put("name", signup != null && signup.get("name") != null ? signup.get("name") : unit.get("realName"));
        for (String field : new String[]{"companyStyle", "leader", "leaderPhone", "coach", "coachPhone", "admins",
                "adminsPhone"}) {
            reply.put(field, people.get(field));
        }
        int min = 0;
        int max = 0;
        for (Map<String, Object> event : events(contest)) {
            if (number(event.get("maxNumber")) >= 8) {
                min = min == 0 ? (int) number(event.get("minNumber")) : Math.min(min, (int) number(event.get("minNumber")));
                max = Math.max(max, (int) number(event.get("maxNumber")));
            }
        }
        reply.put("minNumber", min);
        reply.put("maxNumber", max);
        return reply;
    }

    // ---- athletes and set items (SingUpFragmentActivity) ----

    /** Athletes (SingUpBean) of the unit pid, ten a page; a page past the last carries errorcode "1". */
    @StubServer.Route("app/company-application-app!findCompanyUserList.action")
    public Object athletes(Request req) {
        int size = 10;
        int page = Integer.parseInt(req.nonBlank("page") == null ? "1" : req.nonBlank("page"));
        List<Map<String, Object>> athletes = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> user : store.findAll("users", "pid", req.param("pid"))) {
            if ("1".equals(user.get("style"))) {
                athletes.add(user);
            }
        }
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        for (int i = (page - 1) * size; i >= 0 && i < athletes.size() && i < page * size; i++) {
            Map<String, Object> user = athletes.get(i);
            result.add(Reply.map("id", user.get("id"), "ids", user.get("ids"), "number", user.get("id"),
                    "name", user.get("realName"), "sex", "1".equals(Store.text(user.get("sex"))) ? "男" : "女",
                    "age", user.get("age"), "style", user.get("danceStyle"), "card", user.get("card")));
        }
        if (result.isEmpty()) {
            return Reply.map("errorcode", "1", "page", page);
        }
        return Reply.map("page", page, "pageCount", (athletes.size() + size - 1) / size, "result", result);
    }

    /**
     * The contest's set items (SetProjectResult) that the athletes given by number can enter: those whose
     * minNumber..maxNumber holds their count. style (2 a fixed-size group, 4 eight or more)
     * asks the same. Every event is an ordinary set item (type 2).
     */
    @StubServer.Route("app/company-application-app!findSetItemsByUserNumber.action")
    public Object setItems(Request req) {
        Map<String, Object> contest = store.find("contests", "id", req.param("competitionId"));
        List<String> numbers = req.params("userNumberList");
        if (contest == null) {
            return Reply.map("result", "false", "str", "赛事不存在");
        }
        for (String number : numbers) {
            Map<String, Object> user = store.find("users", "id", number);
            if (user == null || !"1".equals(user.get("style"))) {
                return Reply.map("result", "false", "str", "运动员不存在：" + number);
            }
        }
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> event : events(contest)) {
            if (fits(event, numbers.size())) {
                items.add(Reply.map("id", event.get("id"), "name", event.get("name"), "dance", event.get("danceType"),
                        "age", event.get("group"), "money", number(event.get("fee")),
                        "number", store.findAll("signupEntries", "setItemId", event.get("id")).size(), "type", 2));
            }
        }
        if (items.isEmpty()) {
            return Reply.map("result", "false", "str", "所选运动员没有可报的设项");
        }
        return Reply.map("result", "true", "itemList", items);
    }

    /**
     * Enters the athletes (userIdList) in each set item of setItemsId for the unit's application.
     * A list of SingUpSaveBean: one "true" per entry made, or, when nothing was made, one "false"
     * per athlete already in a set item (number and setName) or with the reason in setName.
     */
    @StubServer.Route("app/company-application-app!registrationVerification.action")
    public Object saveEntries(Request req) {
        String competitionId = req.param("competitionId");
        Map<String, Object> signup = signup(req.param("userId"), competitionId);
        List<String> athletes = req.params("userIdList");
        List<String> items = split(req.param("setItemsId"));
        if (signup == null) {
            return refused("请先填写报名信息");
        }
        if ("yes".equals(signup.get("submitted"))) {
            return refused("报名表已提交");
        }
        if (athletes.isEmpty() || items.isEmpty()) {
            return refused("请选择运动员和设项");
        }
        Map<String, Object> contest = contestOf(signup);
        List<Map<String, Object>> taken = new ArrayList<Map<String, Object>>();
        for (String item : items) {
            Map<String, Object> event = event(contest, item);
            if (event == null || !fits(event, athletes.size())) {
                return refused("设项不可报：" + item);
            }
            for (Map<String, Object> entry : store.findAll("signupEntries", "setItemId", item)) {
                for (String athlete : athleteIds(entry)) {
                    if (athletes.contains(athlete)) {
                        taken.add(Reply.map("result", "false", "number", athlete, "setName", event.get("name")));
                    }
                }
            }
        }
        if (!taken.isEmpty()) {
            return taken;
        }
        List<Map<String, Object>> saved = new ArrayList<Map<String, Object>>();
        for (String item : items) {
            Map<String, Object> entry = new LinkedHashMap<String, Object>();
            entry.put("signupId", signup.get("id"));
            entry.put("setItemId", item);
            entry.put("userIds", new ArrayList<String>(athletes));
            entry.put("status", UNPAID);
            store.insert("signupEntries", entry);
            saved.add(Reply.map("result", "true", "number", join(athletes), "setName", event(contest, item).get("name")));
        }
        return saved;
    }

    private static List<Map<String, Object>> refused(String reason) {
        return Arrays.asList(Reply.map("result", "false", "number", "", "setName", reason));
    }

    // ---- apply data (ApplyDataAcivity, PersonApplyDataActivity) ----

    /** Names of the entry's athletes of one sex ("1" male, else female), comma-separated. */
    private String names(Map<String, Object> entry, boolean male) {
        List<String> names = new ArrayList<String>();
        for (String id : athleteIds(entry)) {
            Map<String, Object> user = store.find("users", "id", id);
            if (user != null && male == "1".equals(Store.text(user.get("sex")))) {
                names.add(Store.text(user.get("realName")));
            }
        }
        return join(names);
    }

    /**
     * One application (ApplyDataBean): its entries, what is paid and unpaid, the contest's
     * discount and pay way (payType 0: bank transfer to payaccount), and the sign-up deadline.
     */
    @StubServer.Route("app/company-application-app!showSetItems.action")
    public Object applyData(Request req) {
        Map<String, Object> signup = store.find("signups", "id", req.param("companyApplicantsId"));
        if (signup == null) {
            return Reply.map("errorcode", 1);
        }
        Map<String, Object> contest = contestOf(signup);
        double pay = 0;
        double notPay = 0;
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> entry : entries(signup)) {
            Map<String, Object> event = event(contest, Store.text(entry.get("setItemId")));
            if (UNPAID.equals(entry.get("status"))) {
                notPay += fee(entry);
            } else {
                pay += fee(entry);
            }
            list.add(Reply.map("id", entry.get("id"), "userName", names(entry, true), "partnerName", names(entry, false),
                    "setItemName", event.get("name"), "dance", event.get("danceType")));
        }
        Map<String, Object> beanString = Reply.map("competitionName", contest.get("name"), "name", signup.get("name"),
                "leader", signup.get("leader"), "coach", signup.get("coach"), "admins", signup.get("admins"),
                "notPay", notPay, "pay", pay, "discount", (long) discount(contest), "day", deadline(contest),
                "status", notPay > 0 || list.isEmpty() ? UNPAID : "已支付", "list", list);
        return Reply.map("errorcode", 0, "IS_SUBMIT", signup.get("submitted"),
                "payType", contest.get("payType") == null ? 1L : contest.get("payType"),
                "payaccount", contest.get("payaccount"), "payremark", contest.get("payremark"), "beanString", beanString);
    }

    /** The entries of an application that the athlete userId is in (PersonApplyDataBean). */
    @StubServer.Route("app/company-application-app!showSetItemsByperson.action")
    public Object personApplyData(Request req) {
        Map<String, Object> signup = store.find("signups", "id", req.param("companyApplicantsId"));
        if (signup == null) {
            return Reply.map("errorcode", "1");
        }
        Map<String, Object> contest = contestOf(signup);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> entry : entries(signup)) {
            if (athleteIds(entry).contains(req.param("userId"))) {
                Map<String, Object> event = event(contest, Store.text(entry.get("setItemId")));
                String names = names(entry, true);
                String women = names(entry, false);
                list.add(Reply.map("userName", names.isEmpty() ? women : women.isEmpty() ? names : names + "," + women,
                        "setItemName", event.get("name"), "dance", event.get("danceType")));
            }
        }
        return Reply.map("errorcode", "0", "companyName", signup.get("name"), "beanString", list);
    }

    /** Deletes the entries setItemList, all or none: each must be in an application not yet submitted. */
    @StubServer.Route("app/company-application-app!deleteSetItem.action")
    public Object deleteEntries(Request req) {
        List<Map<String, Object>> doomed = new ArrayList<Map<String, Object>>();
        for (String id : req.params("setItemList")) {
            Map<String, Object> entry = store.find("signupEntries", "id", id);
            Map<String, Object> signup = entry == null ? null : store.find("signups", "id", entry.get("signupId"));
            if (signup == null || "yes".equals(signup.get("submitted"))) {
                return Reply.map("errorcode", 1);
            }
            doomed.add(entry);
        }
        if (doomed.isEmpty()) {
            return Reply.map("errorcode", 1);
        }
        store.list("signupEntries").removeAll(doomed);
        return Reply.map("errorcode", 0);
    }

    /** Submits the unit's application for the contest; one without entries, or submitted, is refused. */
    @StubServer.Route("app/company-application-app!submitSetItes.action")
    public Object submit(Request req) {
        Map<String, Object> signup = signup(req.param("userId"), req.param("competitionId"));
        if (signup == null || "yes".equals(signup.get("submitted")) || entries(signup).isEmpty()) {
            return Reply.map("errorcode", 1);
        }
        signup.put("submitted", "yes");
        return Reply.map("errorcode", 0);
    }

    // ---- pay for the sign-up (ContestPayActivity) ----

    /**
     * The unpaid entries trandNo of the user's submitted application for the contest, or null
     * when one of them is not such.
     */
    private List<Map<String, Object>> payable(String userId, String competitionId, String trandNo) {
        Map<String, Object> signup = signup(userId, competitionId);
        List<Map<String, Object>> entries = new ArrayList<Map<String, Object>>();
        if (signup == null || !"yes".equals(signup.get("submitted"))) {
            return null;
        }
        for (String id : split(trandNo)) {
            Map<String, Object> entry = store.find("signupEntries", "id", id);
            if (entry == null || !Store.text(entry.get("signupId")).equals(signup.get("id"))
                    || !UNPAID.equals(entry.get("status"))) {
                return null;
            }
            entries.add(entry);
        }
        return entries.isEmpty() ? null : entries;
    }

    /** A new unpaid order for the entries, their fees less the contest's discount. */
    private Map<String, Object> order(String userId, String competitionId, List<Map<String, Object>> entries,
                                      String channel) {
        double amount = 0;
        List<String> ids = new ArrayList<String>();
        for (Map<String, Object> entry : entries) {
            amount += fee(entry);
            ids.add(Store.text(entry.get("id")));
        }
        Map<String, Object> contest = store.find("contests", "id", competitionId);
        Map<String, Object> payment = new LinkedHashMap<String, Object>();
        payment.put("userId", userId);
        payment.put("channel", channel);
        payment.put("entryIds", ids);
        payment.put("amount", amount * discount(contest) / 100.0);
        payment.put("subject", contest.get("name") + "报名费");
        payment.put("status", "unpaid");
        String id = store.insert("signupPayments", payment);
        payment.put("outTradeNo", "BM" + id + store.digits(6));
        return payment;
    }

    /** Alipay's order string for a payment, as PayTask takes it. */
    private static String orderInfo(Map<String, Object> payment) {
        return "out_trade_no=\"" + payment.get("outTradeNo") + "\"&subject=\"" + payment.get("subject")
                + "\"&total_fee=\"" + String.format("%.2f", (Double) payment.get("amount")) + "\"";
    }

    /**
     * beanString {competitionId, userId, trandNo}: an Alipay order for those entries;
     * CompanyRegistBean whose beanString is the encrypted order string DisburseUtil pays.
     */
    @StubServer.Route("app/alipay-app!AlipayPay.action")
    public Object alipayOrder(Request req) throws Exception {
        Map<String, Object> bean = req.bean();
        String userId = text(bean, "userId");
        String competitionId = text(bean, "competitionId");
        List<Map<String, Object>> entries = payable(userId, competitionId, text(bean, "trandNo"));
        if (entries == null) {
            return Reply.map("errorcode", "1", "beanString", "没有待支付的报名");
        }
        return Reply.map("errorcode", "0",
                "beanString", DataEncryptor.encrypt(orderInfo(order(userId, competitionId, entries, "alipay"))));
    }

    /** UnionPay for the entries trandNo (flag "1"): beanString is the address of the bank's pay page. */
    @StubServer.Route("app/alipay-app!nyPay.action")
    public Object unionPayOrder(Request req) {
        String userId = req.param("userId");
        String competitionId = req.param("competitionId");
        List<Map<String, Object>> entries = payable(userId, competitionId, req.param("trandNo"));
        if (entries == null) {
            return Reply.map("errorcode", "1", "beanString", "没有待支付的报名");
        }
        Map<String, Object> payment = order(userId, competitionId, entries, "unionpay");
        return Reply.map("errorcode", "0", "beanString", req.baseUrl() + "unionpay/" + payment.get("outTradeNo"));
    }

    /**
     * The UnionPay page YinLianWeb shows, of a sign-up's or a VIP order (CenterHandlers). There is
     * no bank gateway here: the page shows the order and says it stays unpaid.
     */
    @StubServer.Route("unionpay/{outTradeNo}")
    public Object unionPayPage(Request req) {
        Map<String, Object> payment = store.find("signupPayments", "outTradeNo", req.param("outTradeNo"));
        if (payment == null) {
            payment = store.find("vipOrders", "outTradeNo", req.param("outTradeNo"));
        }
        if (payment == null) {
            return Reply.status(404, "no such order");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>银联支付</title></head><body>"
                + "<h3>" + payment.get("subject") + "</h3><p>订单号：" + payment.get("outTradeNo") + "</p>"
                + "<p>金额：" + String.format("%.2f", (Double) payment.get("amount")) + " 元</p>"
                + "<p>本环境没有银联支付网关，订单保持未支付。</p></body></html>";
        return new Reply(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
