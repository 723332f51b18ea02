/*
 * Stand-in for the app's backend (see stubs/server): the personal centre. Profile read and save
 * (PerInfoPersonInfoFragment2, VisitorInforFragment; TeamInfo reads the same path), the avatar
 * upload of CenterFragment and TeamCenterFragment, the partner
 * separation request, feedback, the VIP options and the VIP order, and the pages of the rules,
 * about and VIP agreement screens.
 *
 * No payment is ever made here: a VIP order is kept unpaid and the user stays a non-member; a
 * UnionPay (bank) order gets the UnionPay page of SignUpHandlers, which says it stays unpaid.
 */
package stubserver;

import com.google.gson.JsonParser;
import com.velsavel.cdsf.utils.DataEncryptor;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CenterHandlers {

    /** Fields a profile save never changes; company is kept as pid. */
    private static final List<String> FIXED_FIELDS = Arrays.asList("id", "ids", "password", "style", "company");

    private final Store store;

    public CenterHandlers(Store store) {
        this.store = store;
    }

    private static Map<String, Object> result(String errorcode, Object beanString) {
        return Reply.map("errorcode", errorcode, "beanString", beanString);
    }

    private static String text(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : Store.text(value).trim();
    }

    private static boolean blank(String value) {
        return value == null || value.isEmpty();
    }

    /** A JSON object sent as plain text (these screens send their beanString unencrypted). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> plainJson(String text) {
        if (text == null) {
            return null;
        }
        try {
            Object plain = Store.toPlain(new JsonParser().parse(text));
            return plain instanceof Map ? (Map<String, Object>) plain : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- profile (PersonInfo, TeamInfo) ----

    /**
     * {"beanString": the user's fields without the password}; company is the name of the unit the
     * user belongs to (pid), and a numeric sex reads as 男 (1) or 女.
     */
    @StubServer.Route("app/cdsf-app!usersPerson.action")
    public Object profile(Request req) {
        Map<String, Object> user = store.find("users", "id", req.nonBlank("id"));
        if (user == null) {
            return Reply.status(404, "no such user");
        }
        Map<String, Object> profile = new LinkedHashMap<String, Object>(user);
        profile.remove("password");
        Map<String, Object> unit = store.find("users", "id", user.get("pid"));
        if (unit != null) {
            profile.put("company", unit.get("realName"));
        }
        if (user.get("leaderPhone") != null) {
            profile.put("leaderPhones", user.get("leaderPhone"));
        }
        Object sex = user.get("sex");
        if (sex != null && Store.text(sex).matches("\\d")) {
            profile.put("sex", "1".equals(Store.text(sex)) ? "男" : "女");
        }
        return Reply.map("beanString", profile);
    }

    /**
     * The profile screens' save: beanString is the profile as plain JSON with the user's id;
     * company, when sent, is the id of a unit (style "2"), kept as pid. A visitor (sort "3") who
     * names a unit becomes that unit's athlete (style "1"). The reply's beanString is JSON whose
     * own beanString is 修改成功 on success; danceType is the user's style after the save.
     */
    @StubServer.Route("app/cdsf-app!save.action")
    public Object saveProfile(Request req) {
        Map<String, Object> bean = plainJson(req.param("beanString"));
        if (bean == null) {
            return saved("1", "数据错误", null);
        }
        Map<String, Object> user = store.find("users", "id", text(bean, "id"));
        if (user == null) {
            return saved("1", "用户不存在", null);
        }
        Map<String, Object> unit = null;
        if (!blank(text(bean, "company"))) {
            unit = store.find("users", "id", text(bean, "company"));
            if (unit == null || !"2".equals(unit.get("style"))) {
                return saved("1", "代表单位不存在", null);
            }
        }
        for (String field : bean.keySet()) {
            if (!FIXED_FIELDS.contains(field)) {
                user.put(field, bean.get(field) instanceof String ? text(bean, field) : bean.get(field));
            }
        }
        if (unit != null) {
            user.put("pid", unit.get("id"));
            if ("3".equals(req.param("sort")) && "3".equals(user.get("style"))) {
                user.put("style", "1");
            }
        }
        return saved("0", "修改成功", user.get("style"));
    }

    private static Map<String, Object> saved(String errorcode, String message, Object style) {
        Map<String, Object> reply = result(errorcode, "{\"beanString\":\"" + message + "\"}");
        reply.put("danceType", style);
        return reply;
    }

    // ---- avatar (CenterImageUploadBean) ----

    /**
     * Multipart "id" and an "upload" file part: the file is kept and becomes the user's logoUrl,
     * which login hands back. errorcode is a number here, 0 on success.
     */
    @StubServer.Route("app/cdsf-app!saveUserImg.action")
    public Object saveAvatar(Request req) {
        Map<String, Object> user = store.find("users", "id", req.nonBlank("id"));
        Request.Part upload = null;
        for (Request.Part part : req.parts()) {
            if (part.name.equals("upload") && part.data.length > 0) {
                upload = part;
            }
        }
        if (user == null || upload == null) {
            return Reply.map("errorcode", 1, "beanString", user == null ? "用户不存在" : "没有图片");
        }
        int dot = upload.filename.lastIndexOf('.');
        String link = req.baseUrl() + "upload/"
                + store.saveFile(upload.data, upload.contentType, dot < 0 ? "" : upload.filename.substring(dot));
        user.put("logoUrl", link);
        return Reply.map("errorcode", 0, "beanString", link, "logoUrl", link);
    }

    // ---- partner (CenterFragment's break_com, bean.ApplySepareteBean) ----

    /** An athlete with a partner asks to part ("0"); without a partner there is nothing to part ("1"). */
    @StubServer.Route("app/user-app!RemovePartner.action")
    public Object removePartner(Request req) {
        Map<String, Object> user = store.find("users", "id", req.nonBlank("userId"));
        if (user == null || blank(text(user, "partner"))) {
            return Reply.map("errorcode", "1");
        }
        user.put("partnerRemoval", "applied");
        return Reply.map("errorcode", "0");
    }

    // ---- feedback (FeedbackFragment) ----

    /** beanString {"userId", "content"} as plain JSON; the text is kept in "feedback". */
    @StubServer.Route("app/cdsf-app!personAdvice.action")
    public Object feedback(Request req) {
        Map<String, Object> bean = plainJson(req.param("beanString"));
        String content = bean == null ? null : text(bean, "content");
        if (blank(content)) {
            return result("1", "反馈内容不能为空");
        }
        store.insert("feedback", Reply.map("userId", text(bean, "userId"), "content", content));
        return result("0", "反馈成功");
    }

    // ---- VIP (bean.OpenVipBean, bean.SingPayInfoBean) ----

    /** The options of "vipServices", the privilege text, and msg true when the user is a member. */
    @StubServer.Route("app/user-app!findUserService.action")
    public Object vipOptions(Request req) {
        Map<String, Object> user = store.find("users", "id", req.nonBlank("userId"));
        boolean member = user != null && "已开通".equals(text(user, "member"));
        return Reply.map("msg", member, "VIP", store.list("vipServices"),
                "privilege", Reply.map("privilege", store.get("vipPrivilege")));
    }

    /**
     * beanString (encrypted) {"userId", "serviceId"}: an unpaid order in "vipOrders", and payInfo,
     * the encrypted order string handed to the pay task. Paying is never confirmed here, so the
     * user's member flag does not change.
     */
    @StubServer.Route("app/user-app!SaveUserMember.action")
    public Object vipOrder(Request req) throws Exception {
        Map<String, Object> order = newVipOrder(req, "alipay");
        if (order == null) {
            return Reply.status(400, "no such user or service");
        }
        String orderInfo = "out_trade_no=\"" + order.get("outTradeNo") + "\"&subject=\"" + order.get("subject")
                + "\"&total_fee=\"" + Store.text(order.get("cost")) + "\"";
        return Reply.map("payInfo", DataEncryptor.encrypt(orderInfo));
    }

    /**
     * An unpaid order in "vipOrders" for beanString's (encrypted) {"userId", "serviceId"}, paid
     * through the channel; null when the user or the service is unknown.
     */
    private Map<String, Object> newVipOrder(Request req, String channel) {
        Map<String, Object> bean = req.bean();
        Map<String, Object> user = bean == null ? null : store.find("users", "id", text(bean, "userId"));
        Map<String, Object> service = bean == null ? null : store.find("vipServices", "id", text(bean, "serviceId"));
        if (user == null || service == null) {
            return null;
        }
        Map<String, Object> order = Reply.map("userId", user.get("id"), "serviceId", service.get("id"),
                "cost", service.get("cost"), "status", "unpaid", "channel", channel,
                "subject", service.get("type"), "amount", service.get("cost"));
        order.put("outTradeNo", "vip" + store.insert("vipOrders", order));
        return order;
    }

    /**
     * beanString (encrypted) {"userId", "serviceId"}: an unpaid UnionPay order in "vipOrders";
     * beanString is the address of its UnionPay page (SignUpHandlers' unionpay/{outTradeNo}).
     */
    @StubServer.Route("app/alipay-app!nyPayByCustomer.action")
    public Object bankPay(Request req) {
        Map<String, Object> order = newVipOrder(req, "unionpay");
        if (order == null) {
            return result("1", "没有该会员服务");
        }
        return result("0", req.baseUrl() + "unionpay/" + order.get("outTradeNo"));
    }

    // ---- pages (RulePageFragment, OdlActivity, AgreementActivity) ----

    /** A page of "centerPages", keyed by its path under upload/. */
    @StubServer.Route({"upload/app/rule/{page}", "upload/app/about/{page}", "upload/app/vip/{page}"})
    public Object page(Request req) {
        String key = req.path.substring("upload/".length());
        Object html = store.object("centerPages").get(key);
        if (html == null) {
            return Reply.status(404, "no such page");
        }
        return new Reply(200, "text/html; charset=UTF-8", String.valueOf(html).getBytes(StandardCharsets.UTF_8));
    }
}
