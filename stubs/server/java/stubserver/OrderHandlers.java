/*
 * Stand-in for the app's backend (see stubs/server): the mall's orders as the buyer and the
 * seller see them (lists by state, detail with its flow), cancelling, shipping, signing, the
 * return request and the seller's handling of it, express companies and the buyer's comment.
 *
 * Replies have the mall's shape {"status": 1 | 0, "message": ..., "listhash" | "hasp": ...}:
 * 1 is success; on 0 the message says why and the screens show it. Orders live in the store's
 * "orders" (fields: id, num, pid, buyerId, sellerId, o_pay_status, o_status, o_ems_status,
 * o_pay_money, p_ems_money, o_creatre_time, b_name, b_phone, city1..3, b_buy_adrress, o_des,
 * o_pay_type, eid, eo_num, shipped, flow); return requests in "orderReturns", comments in
 * "orderComments", express companies in "couriers", a seller's cancellation cards in the user's
 * "cardCount".
 *
 * o_pay_status: 0 unpaid, 1 paid, 2 cancelled by the buyer, 3 timed out. o_status (when paid):
 * 0 not shipped, 1 shipped by express, 2 signed, 3 return asked, 5 goods sent back, 6 refunded,
 * 7 return refused, 9 handed over face to face, 10 cancelled by the seller, 12 commented,
 * 13 refunded after the goods came back, 14 goods to be sent back.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OrderHandlers {

    private static final int PAGE_SIZE = 10;

    private final Store store;

    public OrderHandlers(Store store) {
        this.store = store;
    }

    private static Map<String, Object> ok(String message) {
        return Reply.map("status", 1, "message", message);
    }

    private static Map<String, Object> fail(String message) {
        return Reply.map("status", 0, "message", message);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int num(Object value) {
        if (value == null) {
            return 0;
        }
        String text = Store.text(value).trim();
        return text.matches("-?\\d+") ? Integer.parseInt(text) : 0;
    }

    private static double money(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(Store.text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(Object value) {
        return value == null ? "" : Store.text(value);
    }

    private Map<String, Object> order(Request req) {
        return store.find("orders", "id", req.nonBlank("oid"));
    }

    private static int payStatus(Map<String, Object> order) {
        return num(order.get("o_pay_status"));
    }

    private static int status(Map<String, Object> order) {
        return num(order.get("o_status"));
    }

    private static boolean is(Map<String, Object> order, String field, String uid) {
        return uid != null && str(order.get(field)).equals(uid);
    }

    /** Sets the paid order's state and adds the step to its flow. */
    @SuppressWarnings("unchecked")
    private static void step(Map<String, Object> order, int oStatus, String desc) {
        order.put("o_status", (long) oStatus);
        List<Object> flow = (List<Object>) order.get("flow");
        if (flow == null) {
            flow = new ArrayList<Object>();
            order.put("flow", flow);
        }
        flow.add(Reply.map("o_desc", desc, "o_create_time", now()));
    }

    // ---- lists (BuyActivity and SellActivity tabs) ----

    /** Whether a buyer's order belongs to the tab: "11" all, "0" unpaid, "1" not yet received, "2" done. */
    private static boolean buyTab(Map<String, Object> order, String tab) {
        int pay = payStatus(order);
        int st = status(order);
        if ("0".equals(tab)) {
            return pay == 0;
        } else if ("1".equals(tab)) {
            return pay == 1 && (st == 0 || st == 1 || st == 9);
        } else if ("2".equals(tab)) {
            return pay == 1 && (st == 2 || st == 12);
        }
        return true;
    }

    /** Whether a seller's order belongs to the tab: "11" all, "0" to ship, "3" returns, "2" done. */
    private static boolean sellTab(Map<String, Object> order, String tab) {
        int pay = payStatus(order);
        int st = status(order);
        if ("0".equals(tab)) {
            return pay == 1 && st == 0;
        } else if ("3".equals(tab)) {
            return pay == 1 && (st == 3 || st == 5 || st == 14);
        } else if ("2".equals(tab)) {
            return pay == 1 && (st == 2 || st == 12);
        }
        return true;
    }

    @StubServer.Route("app/order_info_u/find_otrder_info_buy")
    public Object buyOrders(Request req) {
        return orders(req, true);
    }

    @StubServer.Route("app/order_info_u/find_otrder_info_sell")
    public Object sellOrders(Request req) {
        return orders(req, false);
    }

    /** A page of ten, newest first; the other party's name and logo show on each row. */
    private Object orders(Request req, boolean buying) {
        String uid = req.nonBlank("uid");
        if (uid == null) {
            return fail("请先登录");
        }
        String tab = req.nonBlank("o_status");
        List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> order : store.list("orders")) {
            if (is(order, buying ? "buyerId" : "sellerId", uid)
                    && (buying ? buyTab(order, tab) : sellTab(order, tab))) {
                mine.add(order);
            }
        }
        Collections.reverse(mine);
        int page = Math.max(1, num(req.param("page")));
        List<Object> rows = new ArrayList<Object>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            rows.add(row(mine.get(i), buying));
        }
        Map<String, Object> reply = ok("");
        reply.put("listhash", rows);
        return reply;
    }

    /** The fields of OrderBuyBean.ListhashBean (and the list part of OrderDetial's OrderBean). */
    private Map<String, Object> row(Map<String, Object> order, boolean buying) {
        Map<String, Object> goods = store.find("goods", "id", order.get("pid"));
        Map<String, Object> other = store.find("users", "id", order.get(buying ? "sellerId" : "buyerId"));
        Map<String, Object> row = Reply.map(
                "oid", num(order.get("id")),
                "num", str(order.get("num")),
                "pid", num(order.get("pid")),
                "uid", num(order.get("sellerId")),
                "o_pay_status", payStatus(order),
                "o_status", status(order),
                "o_ems_status", num(order.get("o_ems_status")),
                "o_pay_money", money(order.get("o_pay_money")),
                "p_ems_money", money(order.get("p_ems_money")),
                "o_creatre_time", str(order.get("o_creatre_time")),
                "user_name", other == null ? "" : str(other.get("realName")),
                "ulogo", other == null ? "" : str(other.get("logo")));
        if (goods != null) {
            row.put("p_titile", str(goods.get("name")));
            row.put("p_out_price", money(goods.get("price")));
            row.put("p_logo", str(goods.get("img")));
            row.put("h_status", str(goods.get("category")));
        }
        return row;
    }

    // ---- detail (OrderDetailActivity) ----

    @StubServer.Route("app/order_info_u/find_otrder_info_byid")
    public Object detail(Request req) {
        Map<String, Object> order = order(req);
        if (order == null) {
            return fail("订单不存在");
        }
        Map<String, Object> bean = row(order, false);
        Map<String, Object> seller = store.find("users", "id", order.get("sellerId"));
        bean.put("user_name", seller == null ? "" : str(seller.get("realName")));
        bean.put("ulogo", seller == null ? "" : str(seller.get("logo")));
        bean.put("buid", str(order.get("buyerId")));
        for (String field : Arrays.asList("b_name", "b_phone", "city1", "city2", "city3", "b_buy_adrress",
                "o_des", "o_pay_type", "eo_num")) {
            bean.put(field, str(order.get(field)));
        }
        Map<String, Object> courier = store.find("couriers", "id", order.get("eid"));
        bean.put("en_name", courier == null ? "" : str(courier.get("en_name")));
        Object flow = order.get("flow");
        Map<String, Object> reply = ok("");
        reply.put("hasp", Reply.map("order", Collections.singletonList(bean),
                "orderPro", flow == null ? new ArrayList<Object>() : flow));
        return reply;
    }

    // ---- the buyer ----

    /** The buyer cancels an unpaid order. */
    @StubServer.Route("app/order_info_u/cancel_otrder_info_buy")
    public Object cancel(Request req) {
        Map<String, Object> order = order(req);
        if (order == null || !is(order, "buyerId", req.nonBlank("uid"))) {
            return fail("订单不存在");
        }
        if (payStatus(order) != 0) {
            return fail("订单已付款，不能取消");
        }
        order.put("o_pay_status", 2L);
        return ok("订单已取消");
    }

    /** The buyer signs for goods sent by express or handed over (also after a refused return). */
    @StubServer.Route("app/order_info_u/save_otrder_info_sign")
    public Object sign(Request req) {
        Map<String, Object> order = order(req);
        if (order == null || !is(order, "buyerId", req.nonBlank("buid"))) {
            return fail("订单不存在");
        }
        int st = status(order);
        if (payStatus(order) != 1 || !(st == 1 || st == 3 || st == 7 || st == 9)) {
            return fail("订单不能签收");
        }
        step(order, 2, "买家已签收");
        return ok("已签收");
    }

    /** The buyer asks to return a paid order that is not yet signed for, giving a reason. */
    @StubServer.Route("app/order_info_u/save_otrder_cancel_buy")
    public Object askReturn(Request req) {
        Map<String, Object> order = order(req);
        String reason = req.nonBlank("r_reason");
        if (order == null || !is(order, "buyerId", req.nonBlank("uid"))) {
            return fail("订单不存在");
        }
        if (reason == null) {
            return fail("请填写退货原因");
        }
        int st = status(order);
        if (payStatus(order) != 1 || !(st == 0 || st == 1 || st == 9)) {
            return fail("订单不能退货");
        }
        store.insert("orderReturns", Reply.map("oid", num(order.get("id")), "r_reason", reason,
                "r_price", money(order.get("o_pay_money")), "r_create_time", now(), "r_status", 0));
        step(order, 3, "买家申请退货：" + reason);
        return ok("已提交");
    }

    /** The buyer sends the goods back by express once the seller agreed. */
    @StubServer.Route("app/order_info_u/save_otrder_info_ems_sell")
    public Object sendBack(Request req) {
        Map<String, Object> order = order(req);
        if (order == null || !is(order, "buyerId", req.nonBlank("uid"))) {
            return fail("订单不存在");
        }
        if (status(order) != 14) {
            return fail("订单不在待退货状态");
        }
        return express(req, order, "买家已退回商品", 5);
    }

    /** The buyer comments on a signed order, which completes it. */
    @StubServer.Route("app/order_info_u/save_comment_buy")
    public Object comment(Request req) {
        Map<String, Object> order = order(req);
        String text = req.nonBlank("s_desc");
        if (order == null || !is(order, "buyerId", req.nonBlank("buy_uid"))) {
            return fail("订单不存在");
        }
        if (text == null) {
            return fail("评价内容不能为空");
        }
        if (status(order) != 2) {
            return fail("订单不能评价");
        }
        store.insert("orderComments", Reply.map("oid", num(order.get("id")), "pid", num(order.get("pid")),
                "buyerId", str(order.get("buyerId")), "sellerId", str(order.get("sellerId")),
                "s_desc", text, "time", now()));
        step(order, 12, "买家已评价");
        return ok("评价成功");
    }

    // ---- the seller ----

    /** The seller hands the goods over without express. */
    @StubServer.Route("app/order_info_u/save_otrder_info_emsface")
    public Object faceToFace(Request req) {
        Map<String, Object> order = order(req);
        if (order == null || !is(order, "sellerId", req.nonBlank("uid"))) {
            return fail("订单不存在");
        }
        if (payStatus(order) != 1 || status(order) != 0) {
            return fail("订单不能发货");
        }
        order.put("o_ems_status", 0L);
        order.put("shipped", true);
        step(order, 9, "卖家已面对面发货");
        return ok("已发货");
    }

    /**
     * The seller's express: goodsta 0 ships an order not yet shipped; goodsta 1 (from the return
     * handling) is the express the goods come back with.
     */
    @StubServer.Route("app/order_info_u/save_otrder_info_ems")
    public Object ship(Request req) {
        Map<String, Object> order = order(req);
        if (order == null || !is(order, "sellerId", req.nonBlank("uid"))) {
            return fail("订单不存在");
        }
        if (num(req.param("goodsta")) == 1) {
            if (status(order) != 14) {
                return fail("订单不在待退货状态");
            }
            return express(req, order, "退货快递已填写", 5);
        }
        if (payStatus(order) != 1 || status(order) != 0) {
            return fail("订单不能发货");
        }
        Object reply = express(req, order, "卖家已发货", 1);
        if (status(order) == 1) {
            order.put("o_ems_status", 1L);
            order.put("shipped", true);
        }
        return reply;
    }

    /** Records the courier and number and moves the order on to oStatus. */
    private Object express(Request req, Map<String, Object> order, String desc, int oStatus) {
        String number = req.nonBlank("eo_num");
        Map<String, Object> courier = store.find("couriers", "id", req.nonBlank("eid"));
        if (number == null) {
            return fail("请填写快递单号");
        }
        if (courier == null) {
            return fail("请选择快递公司");
        }
        order.put("eid", num(courier.get("id")));
        order.put("eo_num", number);
        step(order, oStatus, desc + " " + str(courier.get("en_name")) + " " + number);
        return ok("提交成功");
    }

    @StubServer.Route("app/ems_name/find_ems")
    public Object couriers(Request req) {
        Map<String, Object> reply = ok("");
        reply.put("listhash", store.list("couriers"));
        return reply;
    }

    /** The seller's cancellation cards: cnum held, ymun needed (one per order). */
    @StubServer.Route("app/user_coupon/find_coupon_boolean_blue")
    public Object revokeCards(Request req) {
        Map<String, Object> order = order(req);
        Map<String, Object> seller = store.find("users", "id", req.nonBlank("uid"));
        if (order == null || seller == null || !is(order, "sellerId", req.nonBlank("uid"))) {
            return fail("订单不存在");
        }
        Map<String, Object> reply = ok("");
        reply.put("hasp", Reply.map("cnum", num(seller.get("cardCount")), "ymun", 1));
        return reply;
    }

    /** The seller cancels a paid order not yet shipped, paying one card. */
    @StubServer.Route("app/order_info_u/order_info_sell_return")
    public Object revoke(Request req) {
        Map<String, Object> order = order(req);
        Map<String, Object> seller = store.find("users", "id", req.nonBlank("uid"));
        if (order == null || seller == null || !is(order, "sellerId", req.nonBlank("uid"))) {
            return fail("订单不存在");
        }
        if (payStatus(order) != 1 || status(order) != 0) {
            return fail("订单不能取消");
        }
        int cards = num(seller.get("cardCount"));
        if (cards < 1) {
            return fail("卡牌不足");
        }
        seller.put("cardCount", (long) (cards - 1));
        step(order, 10, "卖家取消交易");
        return ok("订单已取消");
    }

    /** The order's return requests, newest last. */
    @StubServer.Route("app/order_retrun/find_order_retrun_byoid")
    public Object returnInfo(Request req) {
        Map<String, Object> order = order(req);
        if (order == null) {
            return fail("订单不存在");
        }
        Map<String, Object> reply = ok("");
        reply.put("listhash", store.findAll("orderReturns", "oid", order.get("id")));
        return reply;
    }

    private Map<String, Object> askedReturn(Request req) {
        Map<String, Object> order = order(req);
        if (order == null || !is(order, "sellerId", req.nonBlank("uid")) || status(order) != 3) {
            return null;
        }
        return order;
    }

    private void closeReturns(Map<String, Object> order, int rStatus) {
        for (Map<String, Object> r : store.findAll("orderReturns", "oid", order.get("id"))) {
            r.put("r_status", (long) rStatus);
        }
    }

    /**
     * The seller agrees to return and refund. Goods never shipped: the money goes back at once
     * (no listhash). Goods out: they are to be sent back (14) and listhash holds the return
     * request, so the seller's screen goes on to the express form.
     */
    @StubServer.Route("app/order_info_u/find_order_info_ems")
    public Object agreeReturn(Request req) {
        Map<String, Object> order = askedReturn(req);
        if (order == null) {
            return fail("订单不在退货申请状态");
        }
        if (!Boolean.TRUE.equals(order.get("shipped"))) {
            closeReturns(order, 1);
            step(order, 6, "卖家同意退款，已退款");
            return ok("已退款");
        }
        step(order, 14, "卖家同意退货，待退回商品");
        Map<String, Object> reply = ok("请退回商品");
        reply.put("listhash", store.findAll("orderReturns", "oid", order.get("id")));
        return reply;
    }

    /** The seller refunds without taking the goods back. */
    @StubServer.Route("app/order_info_u/refund_order_info_buy")
    public Object refundOnly(Request req) {
        Map<String, Object> order = askedReturn(req);
        if (order == null) {
            return fail("订单不在退货申请状态");
        }
        closeReturns(order, 1);
        step(order, 6, "卖家已直接退款");
        return ok("已退款");
    }

    /** The seller refuses the return; an order never shipped cannot be refused. */
    @StubServer.Route("app/order_info_u/return_order_info_buy")
    public Object refuseReturn(Request req) {
        Map<String, Object> order = askedReturn(req);
        if (order == null) {
            return fail("订单不在退货申请状态");
        }
        if (!Boolean.TRUE.equals(order.get("shipped"))) {
            return fail("由于未发货，拒绝失败");
        }
        closeReturns(order, 2);
        step(order, 7, "卖家拒绝退货");
        return ok("已拒绝");
    }

    /** The seller has the returned goods back and confirms the refund. */
    @StubServer.Route("app/order_info_u/receive_order_info_buy")
    public Object confirmRefund(Request req) {
        Map<String, Object> order = order(req);
        if (order == null || !is(order, "sellerId", req.nonBlank("uid"))) {
            return fail("订单不存在");
        }
        if (status(order) != 5) {
            return fail("买家尚未退回商品");
        }
        closeReturns(order, 1);
        step(order, 13, "卖家确认收到退货，退款成功");
        return ok("退款成功");
    }
}
