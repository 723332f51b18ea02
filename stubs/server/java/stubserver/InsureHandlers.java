/*
 * Stand-in for the app's backend (see stubs/server): insurance. The insurer's pages, served here
 * in place of the outside site: the product list the insurance tab shows (BaoxianFragment, the
 * setting cdsf.insureUrl), a product's page that InsureActivity's bridge page calls
 * "getInterfaceFromObjC" from, and a unit's athlete table (ToBaoxianActivity, its address from
 * findUnitById); and the insurance order that the personal details screen's pay step asks for.
 *
 * No payment is ever made here: an insurance order is kept unpaid.
 */
package stubserver;

import com.google.gson.Gson;
import com.velsavel.cdsf.utils.DataEncryptor;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class InsureHandlers {

    private final Store store;
    private final Gson gson = new Gson();

    public InsureHandlers(Store store) {
        this.store = store;
    }

    private static String text(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : Store.text(value).trim();
    }

    private static String escape(Object value) {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    private static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title><meta name=\"viewport\" content=\"width=device-width\"></head><body><h3>"
                + escape(title) + "</h3>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---- the insurer's pages ----

    /** The products of "insuranceProducts", each linking to its page. */
    @StubServer.Route("insure/list.html")
    public Object list(Request req) {
        StringBuilder body = new StringBuilder("<ul>");
        for (Map<String, Object> product : store.list("insuranceProducts")) {
            body.append("<li><a href=\"product/").append(escape(product.get("id"))).append("\">")
                    .append(escape(product.get("product_name"))).append("</a> ")
                    .append(escape(Store.text(product.get("money")))).append("元/天</li>");
        }
        return html("竞赛保险", body.append("</ul>").toString());
    }

    /**
     * One product. Its button hands the product to the app through the bridge handler
     * "getInterfaceFromObjC" as the JSON bean.BaoxianBean reads (product_id, product_name, amount,
     * money); the payload sits in the button's data-product attribute.
     */
    @StubServer.Route("insure/product/{id}")
    public Object product(Request req) {
        Map<String, Object> product = store.find("insuranceProducts", "id", req.param("id"));
        if (product == null) {
            return Reply.status(404, "no such product");
        }
        String payload = gson.toJson(Reply.map("product_id", product.get("product_id"),
                "product_name", product.get("product_name"), "amount", product.get("amount"),
                "money", product.get("money")));
        String body = "<p>" + escape(product.get("intro")) + "</p><p>保额 " + escape(Store.text(product.get("amount")))
                + " 元，" + escape(Store.text(product.get("money"))) + " 元/天</p>"
                + "<button id=\"buy\" data-product=\"" + escape(payload) + "\" onclick=\"buy(this)\">投保</button>"
                + "<p id=\"answer\"></p><script>function buy(b){if(!window.WebViewJavascriptBridge){return;}"
                + "WebViewJavascriptBridge.callHandler('getInterfaceFromObjC',b.getAttribute('data-product'),"
                + "function(r){document.getElementById('answer').textContent=r;});}</script>";
        return html(String.valueOf(product.get("product_name")), body);
    }

    /** A unit's athletes (users whose pid is the unit) and the insurance orders each holds. */
    @StubServer.Route("insure/unit/{id}")
    public Object unitAthletes(Request req) {
        Map<String, Object> unit = store.find("users", "id", req.param("id"));
        if (unit == null || !"2".equals(text(unit, "style"))) {
            return Reply.status(404, "no such unit");
        }
        StringBuilder body = new StringBuilder("<table><tr><th>姓名</th><th>身份证</th><th>保险</th></tr>");
        for (Map<String, Object> athlete : store.findAll("users", "pid", unit.get("id"))) {
            StringBuilder orders = new StringBuilder();
            for (Map<String, Object> order : store.findAll("insuranceOrders", "userId", athlete.get("id"))) {
                orders.append(escape(order.get("product_name"))).append("（")
                        .append("paid".equals(order.get("status")) ? "已支付" : "未支付").append("）");
            }
            body.append("<tr><td>").append(escape(athlete.get("realName"))).append("</td><td>")
                    .append(escape(athlete.get("card"))).append("</td><td>")
                    .append(orders.length() == 0 ? "未投保" : orders.toString()).append("</td></tr>");
        }
        return html(unit.get("realName") + " 运动员信息表", body.append("</table>").toString());
    }

    // ---- paths of network/HttpService ----

    /** bean.ToBaoxian: errorcode 0 and the unit's athlete table for a unit (style "2"), else 1. */
    @StubServer.Route("app/cdsf-app!findUnitById.action")
    public Object unitPage(Request req) {
        Map<String, Object> unit = store.find("users", "id", req.nonBlank("userId"));
        if (unit == null || !"2".equals(text(unit, "style"))) {
            return Reply.map("errorcode", 1);
        }
        return Reply.map("errorcode", 0, "url", req.baseUrl() + "insure/unit/" + unit.get("id"));
    }

    /**
     * beanString (encrypted) {"competitionId", "userId", "amount", "money", "order_id" (the
     * product_id), "product_name"}: an unpaid order in "insuranceOrders", answered as
     * bean.SingPayInfoBean (userInsuranceId and payInfo, the encrypted order string handed to the
     * pay task). An unknown user, contest or product, or a sum that is not a whole number of the
     * product's days, is refused with 400.
     */
    @StubServer.Route("app/user-app!SaveInsurance.action")
    public Object order(Request req) throws Exception {
        Map<String, Object> bean = req.bean();
        Map<String, Object> user = bean == null ? null : store.find("users", "id", text(bean, "userId"));
        Map<String, Object> contest = bean == null ? null : store.find("contests", "id", text(bean, "competitionId"));
        Map<String, Object> product = bean == null ? null : store.find("insuranceProducts", "product_id", text(bean, "order_id"));
        if (user == null || contest == null || product == null) {
            return Reply.status(400, "no such user, contest or product");
        }
        String money = text(bean, "money");
        long perDay = Long.parseLong(Store.text(product.get("money")));
        if (money == null || !money.matches("\\d+") || Long.parseLong(money) == 0 || Long.parseLong(money) % perDay != 0) {
            return Reply.status(400, "wrong sum");
        }
        String orderId = store.insert("insuranceOrders", Reply.map("userId", user.get("id"),
                "competitionId", contest.get("id"), "product_id", product.get("product_id"),
                "product_name", product.get("product_name"), "amount", product.get("amount"),
                "days", Long.parseLong(money) / perDay, "money", money, "status", "unpaid"));
        String orderInfo = "out_trade_no=\"insure" + orderId + "\"&subject=\"" + product.get("product_name")
                + "\"&total_fee=\"" + money + "\"";
        return Reply.map("userInsuranceId", orderId, "payInfo", DataEncryptor.encrypt(orderInfo));
    }
}
