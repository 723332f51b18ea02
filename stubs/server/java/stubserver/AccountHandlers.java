/*
 * Stand-in for the app's backend (see stubs/server): update check, verification code,
 * registration (person, unit, athlete) with the image upload and unit list the registration
 * screens use, login, forgotten and changed passwords.
 *
 * Replies use the app's CompanyRegistBean / YZMbean shape {"errorcode": "0" | "1", "beanString": ...}:
 * "0" is success; on failure beanString carries the message the screens show. The stand-in has no
 * SMS or mail gateway, so a new verification code or reset password comes back in beanString.
 */
package stubserver;

import com.velsavel.cdsf.utils.DataEncryptor;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountHandlers {

    /** The user fields LoginActivity and CommonUtils.autoLogin read from bean.RegistOk. */
    private static final String[] LOGIN_FIELDS = {"id", "ids", "userName", "photos", "logo", "integral",
            "partner", "style", "companyStyle", "member", "phone", "realName", "Frealstatus", "score",
            "Fmobile", "logoUrl"};

    /** The fields each registration form sends that are kept on the user. */
    private static final String[] PERSON_FIELDS = {"userName", "password", "phone"};
    private static final String[] COMPANY_FIELDS = {"userName", "password", "realName", "email", "leader",
            "leaderPhone", "companyStyle", "city", "county", "certificate", "coach", "coachPhone", "admins",
            "adminsPhone"};
    private static final String[] ATHLETE_FIELDS = {"userName", "realName", "wdsfNumber", "card", "sex",
            "danceStyle", "age", "phone", "pid", "guardian", "photos", "certificate"};

    private final Store store;
    private final Gson gson = new Gson();

    public AccountHandlers(Store store) {
        this.store = store;
    }

    private static Map<String, Object> result(String errorcode, Object beanString) {
        return Reply.map("errorcode", errorcode, "beanString", beanString);
    }

    private static String text(Map<String, Object> bean, String key) {
        Object value = bean.get(key);
        return value == null ? null : Store.text(value).trim();
    }

    private static boolean blank(String value) {
        return value == null || value.isEmpty();
    }

    /** A user whose userName or phone is the given account name. */
    private Map<String, Object> findAccount(String account) {
        Map<String, Object> user = store.find("users", "userName", account);
        return user != null ? user : store.find("users", "phone", account);
    }

    /** Copies the named fields that the form sent (non-blank) onto a new user record. */
    private static Map<String, Object> copy(Map<String, Object> bean, String[] fields) {
        Map<String, Object> user = new LinkedHashMap<String, Object>();
        for (String field : fields) {
            String value = text(bean, field);
            if (!blank(value)) {
                user.put(field, bean.get(field) instanceof String ? value : bean.get(field));
            }
        }
        return user;
    }

    /**
     * Adds the user under the next id, not a VIP member and with no points; ids, the int user id
     * the mall reads, is the same number.
     */
    private String addUser(Map<String, Object> user, String style) {
        user.put("style", style);
        user.put("Frealstatus", 0L);
        user.put("member", "未开通");
        user.put("integral", "0");
        String id = store.insert("users", user);
        user.put("ids", Long.parseLong(id));
        return id;
    }

    // ---- update check (utils.UpdateManager) ----

    /** The store's appVersion record; DOWNLOAD_URL and PATCH_URL point at this server. */
    @StubServer.Route({"app/cdsf-app!updateInterface.action", "app/cdsf-app!updateInterfaceNewEdit.action"})
    public Object update(Request req) {
        Map<String, Object> version = new LinkedHashMap<String, Object>(store.object("appVersion"));
        Object apk = version.remove("apkPath");
        Object patch = version.remove("patchPath");
        if (apk != null) {
            version.put("DOWNLOAD_URL", req.baseUrl() + apk);
        }
        if (patch != null) {
            version.put("PATCH_URL", req.baseUrl() + patch);
        }
        return version;
    }

    // ---- verification code (PersonnerRegistFragment) ----

    /** A new six-digit code kept for the phone in the store's "codes"; a registered phone gets none. */
    @StubServer.Route("app/cdsf-app!findCode.action")
    public Object code(Request req) {
        String phone = req.nonBlank("phone");
        if (phone == null) {
            return result("1", "请输入手机号码");
        }
        if (store.find("users", "phone", phone) != null) {
            return result("1", "该手机号已注册");
        }
        String code = store.digits(6);
        store.object("codes").put(phone, code);
        return result("0", code);
    }

    // ---- registration ----

    /** Person (visitor, style "3"): userName, password, phone and the code sent to that phone. */
    @StubServer.Route("app/cdsf-app!registerTouristApp.action")
    public Object registerPerson(Request req) {
        Map<String, Object> bean = req.bean();
        if (bean == null) {
            return result("1", "数据错误");
        }
        String userName = text(bean, "userName");
        String password = text(bean, "password");
        String phone = text(bean, "phone");
        String code = text(bean, "code");
        if (blank(userName)) {
            return result("1", "用户名不能为空");
        }
        if (blank(password)) {
            return result("1", "密码不能为空");
        }
        if (blank(phone)) {
            return result("1", "请输入手机号码");
        }
        if (blank(code)) {
            return result("1", "请输入验证码");
        }
        if (findAccount(userName) != null) {
            return result("1", "该用户名已存在");
        }
        if (store.find("users", "phone", phone) != null) {
            return result("1", "该手机号已注册");
        }
        if (!code.equals(store.object("codes").get(phone))) {
            return result("1", "验证码错误");
        }
        store.object("codes").remove(phone);
        addUser(copy(bean, PERSON_FIELDS), "3");
        return result("0", "注册成功");
    }

    /** Unit (style "2"): the unit's user name and name must both be new. */
    @StubServer.Route("app/cdsf-app!registerUser.action")
    public Object registerCompany(Request req) {
        Map<String, Object> bean = req.bean();
        if (bean == null) {
            return result("1", "数据错误");
        }
        String userName = text(bean, "userName");
        String realName = text(bean, "realName");
        if (blank(userName)) {
            return result("1", "用户名不能为空");
        }
        if (blank(text(bean, "password"))) {
            return result("1", "密码不能为空");
        }
        if (blank(realName)) {
            return result("1", "单位名称不能为空");
        }
        if (findAccount(userName) != null) {
            return result("1", "该用户名已存在");
        }
        if (hasStyle(store.findAll("users", "realName", realName), "2")) {
            return result("1", "该单位已注册");
        }
        addUser(copy(bean, COMPANY_FIELDS), "2");
        return result("0", "注册成功");
    }

    private static boolean hasStyle(List<Map<String, Object>> users, String style) {
        for (Map<String, Object> user : users) {
            if (style.equals(user.get("style"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Athlete (style "1") under the unit pid. The initial password is the phone's last six digits,
     * or 000000 without a phone, as AthleteRegistFragment tells the user.
     */
    @StubServer.Route("app/cdsf-app!registerUserPers.action")
    public Object registerAthlete(Request req) {
        Map<String, Object> bean = req.bean();
        if (bean == null) {
            return result("1", "数据错误");
        }
        String userName = text(bean, "userName");
        String phone = text(bean, "phone");
        String pid = text(bean, "pid");
        if (blank(text(bean, "realName"))) {
            return result("1", "姓名不能为空");
        }
        if (blank(pid)) {
            return result("1", "代表单位不能为空");
        }
        Map<String, Object> unit = store.find("users", "id", pid);
        if (unit == null || !"2".equals(unit.get("style"))) {
            return result("1", "代表单位不存在");
        }
        if (!blank(userName) && findAccount(userName) != null) {
            return result("1", "该用户名已存在");
        }
        if (!blank(phone) && store.find("users", "phone", phone) != null) {
            return result("1", "该手机号已注册");
        }
        Map<String, Object> user = copy(bean, ATHLETE_FIELDS);
        user.put("password", blank(phone) ? "000000" : phone.substring(5));
        addUser(user, "1");
        return result("0", "注册成功");
    }

    /** Units an athlete can register under (bean.UnitBean): the unit users, style "2". */
    @StubServer.Route("app/cdsf-app!UserStyle2.action")
    public Object units(Request req) {
        List<Map<String, Object>> units = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> user : store.findAll("users", "style", "2")) {
            units.add(Reply.map("id", user.get("id"), "realName", user.get("realName")));
        }
        return units;
    }

    /**
     * Registration images (base.RegistPhotoResult): each "upload" part is kept, and the reply names
     * its link under the part's file name without extension, "photopath" or "certificatepath".
     */
    @StubServer.Route("app/cdsf-app!image.action")
    public Object image(Request req) {
        Map<String, Object> links = new LinkedHashMap<String, Object>();
        for (Request.Part part : req.parts()) {
            if (!part.name.equals("upload") || part.data.length == 0) {
                continue;
            }
            int dot = part.filename.lastIndexOf('.');
            String key = dot < 0 ? part.filename : part.filename.substring(0, dot);
            String extension = dot < 0 ? "" : part.filename.substring(dot);
            links.put(key, req.baseUrl() + "upload/" + store.saveFile(part.data, part.contentType, extension));
        }
        if (links.isEmpty()) {
            return Reply.status(400, "no upload part");
        }
        return links;
    }

    /** An uploaded file, at the link image.action returned. */
    @StubServer.Route("upload/{name}")
    public Object uploaded(Request req) {
        Store.Upload file = store.file(req.param("name"));
        if (file == null) {
            return Reply.status(404, "no such file");
        }
        return new Reply(200, file.contentType != null ? file.contentType : "application/octet-stream", file.data);
    }

    // ---- login (LoginActivity, CommonUtils.autoLogin) ----

    /**
     * beanString {"userName", "password"}, where userName may also be the phone. Success sends the
     * user's RegistOk fields as encrypted JSON; failure sends plain JSON of bean.ErrorBean.
     */
    @StubServer.Route("app/cdsf-app!finalLogin.action")
    public Object login(Request req) throws Exception {
        Map<String, Object> bean = req.bean();
        String userName = bean == null ? null : text(bean, "userName");
        String password = bean == null ? null : text(bean, "password");
        if (blank(userName) || blank(password)) {
            return loginError("用户名或密码不能为空");
        }
        Map<String, Object> user = findAccount(userName);
        if (user == null) {
            return loginError("用户名不存在");
        }
        if (!password.equals(Store.text(user.get("password")))) {
            return loginError("密码错误");
        }
        Map<String, Object> profile = new LinkedHashMap<String, Object>();
        for (String field : LOGIN_FIELDS) {
            if (user.get(field) != null) {
                profile.put(field, user.get(field));
            }
        }
        return result("0", DataEncryptor.encrypt(gson.toJson(profile)));
    }

    private Map<String, Object> loginError(String message) {
        return result("1", gson.toJson(Reply.map("beanString", message)));
    }

    // ---- passwords ----

    /**
     * ForgotActivity: userName with its phone (or mail) in the field "Phone". A match gets a new
     * six-digit password ("0"); anything else is "1".
     */
    @StubServer.Route("app/cdsf-app!getcodenumber.action")
    public Object forgotPassword(Request req) {
        String userName = req.nonBlank("userName");
        String contact = req.nonBlank("Phone");
        Map<String, Object> user = store.find("users", "userName", userName);
        if (user == null || contact == null
                || !(contact.equals(user.get("phone")) || contact.equals(user.get("email")))) {
            return result("1", "用户名或电话错误");
        }
        String password = store.digits(6);
        user.put("password", password);
        return result("0", password);
    }

    /** ModifyFragment: beanString {"userId", "oldPwd", "newPwd"}; it checks the texts below. */
    @StubServer.Route("app/cdsf-app!saveUserPassword.action")
    public Object changePassword(Request req) {
        Map<String, Object> bean = req.bean();
        if (bean == null) {
            return result("1", "数据错误");
        }
        String newPwd = text(bean, "newPwd");
        Map<String, Object> user = store.find("users", "id", text(bean, "userId"));
        if (user == null) {
            return result("1", "用户不存在");
        }
        if (!Store.text(user.get("password")).equals(text(bean, "oldPwd"))) {
            return result("1", "原密码错误");
        }
        if (blank(newPwd)) {
            return result("1", "新密码不能为空");
        }
        user.put("password", newPwd);
        return result("0", "修改成功");
    }
}
