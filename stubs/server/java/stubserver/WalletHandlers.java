/*
 * Stand-in for the app's backend (see stubs/server): the mall wallet of a user - balance, its
 * records and withdrawals to a bank card, bank cards, real-name certification, the mall phone,
 * delivery addresses and the region tree the address form picks from.
 *
 * Replies use the mall envelope the beans read: {"status": 1 | 0, "message": ..., "listhash": [...]}
 * (RequestBean's regions under hasp.city). 1 is success; 0 is a refusal whose message the screens
 * show. Users are keyed by the mall user id (the users' ids). The stand-in has no SMS gateway: a
 * code sent by msg/send_yzm is kept in the store's "codes" under the phone number.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletHandlers {

    private final Store store;

    public WalletHandlers(Store store) {
        this.store = store;
    }

    private static Map<String, Object> ok(String message, Object listhash) {
        return Reply.map("status", 1, "message", message, "listhash", listhash);
    }

    private static Map<String, Object> refused(String message) {
        return Reply.map("status", 0, "message", message, "listhash", null);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static double number(Object value) {
        return value == null ? 0 : Double.parseDouble(Store.text(value));
    }

    private static int flag(Object value) {
        return (int) number(value);
    }

    /** The mall phone of a user (the Fmobile the login stores as user_mall_phone). */
    private String mallPhone(String uid) {
        Map<String, Object> user = store.find("users", "id", uid);
        return user == null || user.get("Fmobile") == null ? null : Store.text(user.get("Fmobile"));
    }

    /** True when code is the last one sent to phone; a matching code is used up. */
    private boolean takeCode(String phone, String code) {
        Map<String, Object> codes = store.object("codes");
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    // ---- verification code (transfer, bank card, certification, mall phone) ----

    /** A new six-digit code for mobile; s_tyle says what it is for (2, 3, 4, 6) and is not checked. */
    @StubServer.Route("msg/send_yzm")
    public Object sendCode(Request req) {
        String mobile = req.nonBlank("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return refused("请输入正确的手机号");
        }
        store.object("codes").put(mobile, store.digits(6));
        return ok("验证码已发送", null);
    }

    // ---- balance ----

    private Map<String, Object> balanceOf(String uid) {
        Map<String, Object> balance = store.find("balances", "uid", uid);
        if (balance == null) {
            balance = Reply.map("uid", uid, "c_balance", 0.0, "c_status", 1L);
            store.list("balances").add(balance);
        }
        return balance;
    }

    @StubServer.Route("app/credit_user_relation_app/find_balance/{uid}")
    public Object balance(Request req) {
        String uid = req.param("uid");
        if (store.find("users", "id", uid) == null) {
            return refused("用户不存在");
        }
        Map<String, Object> balance = balanceOf(uid);
        List<Object> list = new ArrayList<Object>();
        list.add(Reply.map("c_balance", number(balance.get("c_balance")), "c_status", flag(balance.get("c_status"))));
        return ok("", list);
    }

    /** The user's records, newest first, page (from 1) of nums; past the last page the list is empty. */
    @StubServer.Route("app/user_balance_detail/find_user_balance_detail")
    public Object balanceRecords(Request req) {
        String uid = req.nonBlank("uid");
        int page = Integer.parseInt(req.param("page"));
        int nums = Integer.parseInt(req.param("nums"));
        if (page < 1 || nums < 1) {
            return refused("参数错误");
        }
        List<Map<String, Object>> all = store.findAll("balanceRecords", "uid", uid);
        Collections.reverse(all);
        List<Object> list = new ArrayList<Object>();
        for (int i = (page - 1) * nums; i < Math.min(all.size(), page * nums); i++) {
            Map<String, Object> r = all.get(i);
            list.add(Reply.map("id", r.get("id"), "b_value", r.get("b_value"), "b_desc", r.get("b_desc"),
                    "y_balance", r.get("y_balance"), "b_create_time", r.get("b_create_time")));
        }
        return ok("", list);
    }

    /** Withdraws d_money to the user's card bank_id, confirmed by the code sent to the mall phone. */
    @StubServer.Route("app/deposit_trans/save_deposit_trans")
    public Object withdraw(Request req) {
        String uid = req.nonBlank("uid");
        Map<String, Object> card = store.find("bankCards", "id", req.nonBlank("bank_id"));
        if (uid == null || card == null || !uid.equals(Store.text(card.get("uid")))) {
            return refused("请选择银行卡");
        }
        double money;
        try {
            money = Double.parseDouble(req.nonBlank("d_money"));
        } catch (Exception e) {
            return refused("请输入正确的金额");
        }
        Map<String, Object> balance = balanceOf(uid);
        if (flag(balance.get("c_status")) == 2) {
            return refused("账号已冻结");
        }
        double left = number(balance.get("c_balance"));
        if (money <= 0 || money > left) {
            return refused("余额不足");
        }
        if (!takeCode(mallPhone(uid), req.nonBlank("s_num"))) {
            return refused("验证码错误");
        }
        left = Math.round((left - money) * 100) / 100.0;
        balance.put("c_balance", left);
        String number = Store.text(card.get("cardNumber"));
        String tail = number.substring(number.length() - 4);
        store.insert("balanceRecords", Reply.map("uid", uid, "b_value", -money,
                "b_desc", "提现到" + card.get("bname") + "(" + tail + ") -" + String.format("%.2f", money),
                "y_balance", left, "b_create_time", now()));
        store.insert("deposits", Reply.map("uid", uid, "bank_id", card.get("id"), "d_money", money,
                "d_status", 0L, "d_create_time", now()));
        return ok("提现申请已提交", null);
    }

    // ---- bank cards ----

    private static Map<String, Object> cardRow(Map<String, Object> c) {
        String number = Store.text(c.get("cardNumber"));
        return Reply.map("id", c.get("id"), "uid", c.get("uid"), "bname", c.get("bname"),
                "b_card", number.substring(number.length() - 4), "uname", c.get("uname"),
                "b_status", c.get("b_status"), "c_status", "1");
    }

    /** The user's cards; none is a refusal (status 0, no list), which the transfer screen reads as "no card". */
    @StubServer.Route("app/bankcard_info_user/find_all/{id}")
    public Object cards(Request req) {
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> c : store.findAll("bankCards", "uid", req.param("id"))) {
            list.add(cardRow(c));
        }
        return list.isEmpty() ? refused("暂无银行卡") : ok("", list);
    }

    @StubServer.Route("app/bankcard_info_user/del_bankcard")
    public Object deleteCard(Request req) {
        Map<String, Object> card = store.find("bankCards", "id", req.nonBlank("id"));
        if (card == null) {
            return refused("银行卡不存在");
        }
        store.list("bankCards").remove(card);
        return ok("删除成功", null);
    }

    /** Binds a card to a certified user, confirmed by the code sent to the mall phone. */
    @StubServer.Route("app/bankcard_info_user/save_bankcard")
    public Object addCard(Request req) {
        String uid = req.nonBlank("uid");
        String number = req.nonBlank("b_card");
        String bank = req.nonBlank("bname");
        if (passedCertification(uid) == null) {
            return refused("请先通过实名认证");
        }
        if (number == null || !number.matches("\\d{16,19}")) {
            return refused("银行卡号不正确");
        }
        if (bank == null || req.nonBlank("b_sub_name") == null || req.nonBlank("b_address") == null) {
            return refused("请填写开户行信息");
        }
        if (store.find("bankCards", "cardNumber", number) != null) {
            return refused("该银行卡已绑定");
        }
        if (!takeCode(mallPhone(uid), req.nonBlank("s_num"))) {
            return refused("验证码错误");
        }
        store.insert("bankCards", Reply.map("uid", uid, "bname", bank, "cardNumber", number,
                "b_sub_name", req.nonBlank("b_sub_name"), "b_address", req.nonBlank("b_address"),
                "uname", req.nonBlank("uname"), "b_status", 1L));
        return ok("添加成功", null);
    }

    // ---- real-name certification ----

    private Map<String, Object> passedCertification(String uid) {
        for (Map<String, Object> c : store.findAll("certifications", "u_id", uid)) {
            if (flag(c.get("a_status")) == 0) {
                return c;
            }
        }
        return null;
    }

    /** The user's certification; one never submitted reads as a_status 4. The ID number loses its last four digits. */
    @StubServer.Route("app/authen_user/find_all/{uid}")
    public Object certification(Request req) {
        String uid = req.param("uid");
        if (store.find("users", "id", uid) == null) {
            return refused("用户不存在");
        }
        Map<String, Object> c = store.find("certifications", "u_id", uid);
        List<Object> list = new ArrayList<Object>();
        if (c == null) {
            list.add(Reply.map("id", 0L, "u_id", uid, "a_status", 4L, "a_username", null, "a_card", null));
        } else {
            String card = Store.text(c.get("a_card"));
            list.add(Reply.map("id", c.get("id"), "u_id", uid, "a_status", c.get("a_status"),
                    "a_username", c.get("a_username"), "a_card", card.substring(0, card.length() - 4)));
        }
        return ok("", list);
    }

    /** The certified name and the mall phone, for the bank card form; refused before certification passed. */
    @StubServer.Route("app/authen_user/find_by_uid_sta/{uid}")
    public Object certifiedName(Request req) {
        String uid = req.param("uid");
        Map<String, Object> c = passedCertification(uid);
        if (c == null) {
            return refused("请先通过实名认证");
        }
        List<Object> list = new ArrayList<Object>();
        list.add(Reply.map("a_status", c.get("a_status"), "a_username", c.get("a_username"), "phone", mallPhone(uid)));
        return ok("", list);
    }

    /** Name, ID number, the code sent to the mall phone and two photos (parts named upload); waits for review (2). */
    @StubServer.Route("file/save_authen_user")
    public Object certify(Request req) {
        String uid = req.nonBlank("uid");
        String name = req.nonBlank("a_username");
        String card = req.nonBlank("a_card");
        if (store.find("users", "id", uid) == null) {
            return refused("用户不存在");
        }
        if (name == null || card == null || !card.matches("\\d{17}[\\dXx]")) {
            return refused("请填写姓名和身份证号");
        }
        List<String> photos = new ArrayList<String>();
        for (Request.Part part : req.parts()) {
            if ("upload".equals(part.name) && part.data.length > 0) {
                photos.add(store.saveFile(part.data, part.contentType, ".jpg"));
            }
        }
        if (photos.size() != 2) {
            return refused("请上传身份证正反面照片");
        }
        if (!takeCode(mallPhone(uid), req.nonBlank("s_num"))) {
            return refused("验证码错误");
        }
        Map<String, Object> c = store.find("certifications", "u_id", uid);
        if (c != null && flag(c.get("a_status")) != 3) {
            return refused("已提交认证");
        }
        if (c == null) {
            c = new LinkedHashMap<String, Object>();
            c.put("u_id", uid);
            store.insert("certifications", c);
        }
        c.put("a_status", 2L);
        c.put("a_username", name);
        c.put("a_card", card);
        c.put("front", "upload/" + photos.get(0));
        c.put("back", "upload/" + photos.get(1));
        return ok("提交成功", null);
    }

    // ---- mall phone ----

    /** Binds mobile as the user's mall phone, confirmed by the code sent to that number. */
    @StubServer.Route("app/authen_user/save_autnen_mobile")
    public Object bindPhone(Request req) {
        String uid = req.nonBlank("uid");
        String mobile = req.nonBlank("mobile");
        Map<String, Object> user = store.find("users", "id", uid);
        if (user == null) {
            return refused("用户不存在");
        }
        if (!takeCode(mobile, req.nonBlank("s_num"))) {
            return refused("验证码错误");
        }
        user.put("Fmobile", mobile);
        return ok("修改成功", null);
    }

    // ---- addresses and regions ----

    private String cityName(Object id) {
        Map<String, Object> city = store.find("cities", "id", id);
        return city == null ? "" : (String) city.get("c_chinese_name");
    }

    private Map<String, Object> addressRow(Map<String, Object> a) {
        Map<String, Object> row = new LinkedHashMap<String, Object>(a);
        row.put("ucity1", cityName(a.get("u_city1")));
        row.put("ucity2", cityName(a.get("u_city2")));
        row.put("ucity3", cityName(a.get("u_city3")));
        return row;
    }

    /** The user's addresses; none gives no list (null), which shows the screen's empty note. */
    @StubServer.Route("app/address_user_box/find_all/{id}")
    public Object addresses(Request req) {
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> a : store.findAll("addresses", "uid", req.param("id"))) {
            list.add(addressRow(a));
        }
        return ok("", list.isEmpty() ? null : list);
    }

    @StubServer.Route("app/address_user_box/getby_uid_address")
    public Object defaultAddress(Request req) {
        for (Map<String, Object> a : store.findAll("addresses", "uid", req.nonBlank("uid"))) {
            if (flag(a.get("u_default")) == 1) {
                List<Object> list = new ArrayList<Object>();
                list.add(addressRow(a));
                return ok("", list);
            }
        }
        return refused("请添加收货地址");
    }

    private void makeDefault(String uid, Map<String, Object> chosen) {
        for (Map<String, Object> a : store.findAll("addresses", "uid", uid)) {
            a.put("u_default", a == chosen ? 1L : 0L);
        }
    }

    @StubServer.Route("app/address_user_box/updete_address_default")
    public Object setDefault(Request req) {
        String uid = req.nonBlank("uid");
        Map<String, Object> a = store.find("addresses", "id", req.nonBlank("id"));
        if (a == null || !Store.text(a.get("uid")).equals(uid)) {
            return refused("地址不存在");
        }
        makeDefault(uid, a);
        return ok("设置成功", null);
    }

    /** Removes the address; when it was the default (u_default 1) the first one left becomes it. */
    @StubServer.Route("app/address_user_box/del_address")
    public Object deleteAddress(Request req) {
        String uid = req.nonBlank("uid");
        Map<String, Object> a = store.find("addresses", "id", req.nonBlank("id"));
        if (a == null || !Store.text(a.get("uid")).equals(uid)) {
            return refused("地址不存在");
        }
        store.list("addresses").remove(a);
        List<Map<String, Object>> left = store.findAll("addresses", "uid", uid);
        if ("1".equals(req.nonBlank("u_default")) && !left.isEmpty()) {
            makeDefault(uid, left.get(0));
        }
        return ok("删除成功", null);
    }

    /** Saves a new address, or the one named by id; a user's first address is the default. */
    @StubServer.Route("app/address_user_box/save_address")
    public Object saveAddress(Request req) {
        String uid = req.nonBlank("uid");
        if (store.find("users", "id", uid) == null) {
            return refused("用户不存在");
        }
        Object[] cities = {req.nonBlank("u_city1"), req.nonBlank("u_city2"), req.nonBlank("u_city3")};
        for (int level = 1; level <= 3; level++) {
            Map<String, Object> city = store.find("cities", "id", cities[level - 1]);
            if (city == null || flag(city.get("c_level")) != level
                    || (level > 1 && !Store.text(city.get("pid")).equals(cities[level - 2]))) {
                return refused("请选择所在区域");
            }
        }
        String name = req.nonBlank("uname");
        String phone = req.nonBlank("u_phone");
        String street = req.nonBlank("u_adrress");
        if (name == null || phone == null || street == null) {
            return refused("请填写收货人、电话和详细地址");
        }
        Map<String, Object> a;
        String id = req.nonBlank("id");
        if (id != null) {
            a = store.find("addresses", "id", id);
            if (a == null || !Store.text(a.get("uid")).equals(uid)) {
                return refused("地址不存在");
            }
        } else {
            a = new LinkedHashMap<String, Object>();
            a.put("uid", uid);
            a.put("u_default", 0L);
            store.insert("addresses", a);
        }
        a.put("uname", name);
        a.put("u_phone", phone);
        a.put("u_city1", Long.parseLong((String) cities[0]));
        a.put("u_city2", Long.parseLong((String) cities[1]));
        a.put("u_city3", Long.parseLong((String) cities[2]));
        a.put("u_adrress", street);
        List<Map<String, Object>> all = store.findAll("addresses", "uid", uid);
        if ("1".equals(req.nonBlank("u_default")) || all.size() == 1) {
            makeDefault(uid, a);
        } else if (flag(a.get("u_default")) == 1) {
            // An edit that turns the default off leaves the user with none, as the form asked.
            a.put("u_default", 0L);
        }
        return ok("保存成功", null);
    }

    /** The regions under pid at level (RequestBean: hasp.city). */
    @StubServer.Route("app/city_info/find_all_city")
    public Object cities(Request req) {
        String pid = req.nonBlank("pid");
        String level = req.nonBlank("level");
        List<Object> city = new ArrayList<Object>();
        for (Map<String, Object> c : store.findAll("cities", "pid", pid)) {
            if (Store.text(c.get("c_level")).equals(level)) {
                city.add(c);
            }
        }
        Map<String, Object> reply = ok("", null);
        reply.put("hasp", Reply.map("city", city));
        return reply;
    }
}
