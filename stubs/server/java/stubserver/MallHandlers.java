/*
 * Stand-in for the app's backend (see stubs/server): the mall. The mall tab's hot goods and
 * banners, the goods list with its filters and search, goods detail, collecting, the user's
 * collection, and the help page address of WebViewActivity.
 *
 * Mall replies carry {"status", "message", ...}: status 1 is success; status 0 is a failure whose
 * message the screens show. The mall user id is a user's "ids". Goods live in "goods" (directory
 * 1 服装, 2 舞鞋, 3 饰品, 4 化妆; status 1 on sale, 3 taken down, 4 sold).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MallHandlers {

    private static final int PAGE_SIZE = 10;

    private final Store store;

    public MallHandlers(Store store) {
        this.store = store;
    }

    static Map<String, Object> ok(Object... more) {
        Map<String, Object> reply = Reply.map("status", 1, "message", "成功");
        for (int i = 0; i + 1 < more.length; i += 2) {
            reply.put((String) more[i], more[i + 1]);
        }
        return reply;
    }

    static Map<String, Object> failed(String message) {
        return Reply.map("status", 0, "message", message);
    }

    static int number(Object value, int otherwise) {
        if (value == null) {
            return otherwise;
        }
        try {
            return (int) Double.parseDouble(Store.text(value).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static double money(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(Store.text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The given page (from 1) of a list, PAGE_SIZE long. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private Map<String, Object> seller(Object sellerId) {
        return store.find("users", "ids", sellerId);
    }

    private int creditOf(Object sellerId) {
        Map<String, Object> seller = seller(sellerId);
        return seller == null ? 0 : number(seller.get("mallCredit"), 0);
    }

    private Map<String, Object> goods(Object id) {
        return store.find("goods", "id", id);
    }

    private String logo(Request req, Object stored) {
        String path = stored == null ? "" : Store.text(stored);
        return path.isEmpty() || path.startsWith("http") ? path : req.baseUrl() + path;
    }

    /** One goods item in the fields the list beans read (GoodsHomeBean, GoodsListBean, MyGoodsBean). */
    Map<String, Object> item(Request req, Map<String, Object> g) {
        Map<String, Object> seller = seller(g.get("sellerId"));
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("id", number(g.get("id"), 0));
        item.put("uid", number(g.get("sellerId"), 0));
        item.put("p_titile", g.get("name"));
        item.put("p_out_price", money(g.get("price")));
        item.put("p_in_price", money(g.get("originalPrice")));
        item.put("p_ems_money", money(g.get("emsMoney")));
        item.put("p_logo", logo(req, g.get("img")));
        item.put("p_view_num", number(g.get("views"), 0));
        item.put("p_collection_num", number(g.get("collected"), 0));
        item.put("p_create_time", g.get("createTime"));
        item.put("p_status", number(g.get("status"), 1));
        item.put("p_desc", g.get("description"));
        item.put("h_status", g.get("degree") == null ? "" : "【" + g.get("degree") + "】");
        item.put("u_username", seller == null ? "" : seller.get("userName"));
        item.put("u_logo", seller == null ? "" : logo(req, seller.get("logoUrl")));
        item.put("dlogo", "");
        return item;
    }

    private List<Map<String, Object>> onSale() {
        return store.findAll("goods", "status", 1);
    }

    private static void sortBy(List<Map<String, Object>> list, final String field, final boolean numeric,
                               final boolean descending) {
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                int order = numeric ? Double.compare(money(a.get(field)), money(b.get(field)))
                        : Store.text(a.get(field)).compareTo(Store.text(b.get(field)));
                return descending ? -order : order;
            }
        });
    }

    // ---- mall tab (MallFragment) ----

    /** Hot goods (most viewed first) in listhash, the banners in listhash1. */
    @StubServer.Route("app/product_parameter/find_pro_all")
    public Object home(Request req) {
        List<Map<String, Object>> hot = onSale();
        sortBy(hot, "views", true, true);
        List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> g : page(hot, number(req.param("page"), 1))) {
            goods.add(item(req, g));
        }
        List<Map<String, Object>> banners = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> b : store.list("mallBanners")) {
            banners.add(Reply.map("id", number(b.get("id"), 0), "p_type", number(b.get("type"), 0),
                    "t_path", logo(req, b.get("path")), "t_keyword", b.get("keyword"), "p_logo", logo(req, b.get("logo"))));
        }
        return ok("listhash", goods, "listhash1", banners);
    }

    /** Counts a banner click. */
    @StubServer.Route("app/shop_carousel_figure_app/find_view_num/{id}")
    public Object bannerHit(Request req) {
        Map<String, Object> banner = store.find("mallBanners", "id", req.param("id"));
        if (banner == null) {
            return failed("没有该广告");
        }
        banner.put("hits", number(banner.get("hits"), 0) + 1);
        return ok();
    }

    // ---- goods list and search (GoodsListActivity) ----

    /**
     * On-sale goods whose title or description holds keyword, of directory (0 all); sorted by
     * views (p_view 1), seller credit (credit 1), price (1 rising, 0 falling) or time listed
     * (1 newest first, 0 oldest first); 2 leaves a field out.
     */
    @StubServer.Route("app/product_parameter/find_pro_key")
    public Object search(Request req) {
        String keyword = req.nonBlank("keyword");
        int directory = number(req.param("directory"), 0);
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> g : onSale()) {
            if (directory != 0 && number(g.get("directory"), 0) != directory) {
                continue;
            }
            if (keyword != null && !(Store.text(g.get("name")).contains(keyword)
                    || Store.text(g.get("category")).contains(keyword)
                    || Store.text(g.get("description")).contains(keyword))) {
                continue;
            }
            found.add(g);
        }
        if (number(req.param("p_view"), 2) == 1) {
            sortBy(found, "views", true, true);
        } else if (number(req.param("price"), 2) != 2) {
            sortBy(found, "price", true, number(req.param("price"), 2) == 0);
        } else if (number(req.param("show_time"), 2) != 2) {
            sortBy(found, "createTime", false, number(req.param("show_time"), 2) == 1);
        } else if (number(req.param("credit"), 2) == 1) {
            Collections.sort(found, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    return creditOf(b.get("sellerId")) - creditOf(a.get("sellerId"));
                }
            });
        }
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> g : page(found, number(req.param("page"), 1))) {
            items.add(item(req, g));
        }
        return ok("listhash", items);
    }

    // ---- goods detail and collecting (GoodsDetailActivity, MyCollectActivity) ----

    /** hasp: pro (the goods, ucid the user's collection id or 0), proimg, procomment; counts a view. */
    @StubServer.Route("app/product_parameter/find_pro_parameter")
    public Object detail(Request req) {
        Map<String, Object> g = goods(req.param("pid"));
        if (g == null) {
            return failed("商品不存在");
        }
        g.put("views", number(g.get("views"), 0) + 1);
        Map<String, Object> pro = item(req, g);
        Map<String, Object> collection = collection(req.param("uid"), g.get("id"));
        pro.put("ucid", collection == null ? 0 : number(collection.get("id"), 0));
        List<Object> imgs = new ArrayList<Object>();
        List<?> photos = g.get("photos") instanceof List ? (List<?>) g.get("photos") : Collections.singletonList(g.get("img"));
        for (int i = 0; i < photos.size(); i++) {
            imgs.add(Reply.map("id", i + 1, "pimgid", pro.get("id"), "i_logo", logo(req, photos.get(i))));
        }
        List<Object> comments = new ArrayList<Object>();
        for (Map<String, Object> c : store.findAll("goodsComments", "pid", g.get("id"))) {
            Map<String, Object> user = seller(c.get("uid"));
            comments.add(Reply.map("id", number(c.get("id"), 0), "s_desc", c.get("text"),
                    "s_ceate_time", c.get("createTime"), "user_name", user == null ? "" : user.get("userName"),
                    "logo", user == null ? "" : logo(req, user.get("logoUrl"))));
        }
        List<Object> pros = new ArrayList<Object>();
        pros.add(pro);
        return ok("hasp", Reply.map("pro", pros, "proimg", imgs, "procomment", comments.isEmpty() ? null : comments));
    }

    private Map<String, Object> collection(Object uid, Object pid) {
        if (uid == null) {
            return null;
        }
        for (Map<String, Object> c : store.findAll("collections", "uid", uid)) {
            if (Store.text(c.get("pid")).equals(Store.text(pid))) {
                return c;
            }
        }
        return null;
    }

    private Object collect(String uid, String pid, boolean keep) {
        Map<String, Object> g = goods(pid);
        if (g == null || uid == null || seller(uid) == null) {
            return failed("商品不存在");
        }
        Map<String, Object> c = collection(uid, pid);
        if (keep && c == null) {
            store.insert("collections", Reply.map("uid", number(uid, 0), "pid", number(pid, 0),
                    "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
            g.put("collected", number(g.get("collected"), 0) + 1);
        } else if (!keep && c != null) {
            store.list("collections").remove(c);
            g.put("collected", Math.max(0, number(g.get("collected"), 0) - 1));
        }
        return ok();
    }

    @StubServer.Route("app/product_parameter/save_product_collection")
    public Object addCollection(Request req) {
        return collect(req.nonBlank("uid"), req.nonBlank("pid"), true);
    }

    @StubServer.Route("app/product_parameter/save_product_collection_no")
    public Object removeCollection(Request req) {
        return collect(req.nonBlank("uid"), req.nonBlank("pid"), false);
    }

    @StubServer.Route("app/product_collection/del_product_collection/{uid}/{pid}")
    public Object deleteCollection(Request req) {
        if (collection(req.param("uid"), req.param("pid")) == null) {
            return failed("未收藏该商品");
        }
        return collect(req.param("uid"), req.param("pid"), false);
    }

    /** The user's collection, newest first; id is the goods id. */
    @StubServer.Route("app/product_collection/find_product_collection/{uid}/{page}")
    public Object collections(Request req) {
        List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>(
                store.findAll("collections", "uid", req.param("uid")));
        Collections.reverse(mine);
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : page(mine, number(req.param("page"), 1))) {
            Map<String, Object> g = goods(c.get("pid"));
            if (g == null) {
                continue;
            }
            Map<String, Object> item = item(req, g);
            item.put("pdlogo", item.get("dlogo"));
            item.put("create_time", c.get("createTime"));
            items.add(item);
        }
        return ok("listhash", items);
    }

    // ---- buying (ConfirmOrderActivity, PaymentActivity) ----

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /**
     * Places an unpaid order (o_pay_status 0, in OrderHandlers' fields) for goods on sale that is
     * not the buyer's own; hasp holds the order id, its number and the buyer's balance.
     */
    @StubServer.Route("app/order_info/save_order_info")
    public Object submitOrder(Request req) {
        Map<String, Object> g = goods(req.nonBlank("pid"));
        Map<String, Object> buyer = seller(req.nonBlank("uid"));
        if (g == null || buyer == null) {
            return failed("商品不存在");
        }
        if (number(g.get("status"), 0) != 1 || number(g.get("stock"), 0) <= 0) {
            return failed("商品已下架");
        }
        if (Store.text(g.get("sellerId")).equals(Store.text(buyer.get("ids")))) {
            return failed("不能购买自己的商品");
        }
        if (req.nonBlank("b_name") == null || req.nonBlank("b_phone") == null || req.nonBlank("b_buy_adrress") == null) {
            return failed("请填写收货地址");
        }
        Map<String, Object> order = new LinkedHashMap<String, Object>();
        order.put("num", "M" + System.currentTimeMillis() + store.digits(3));
        order.put("pid", number(g.get("id"), 0));
        order.put("buyerId", Store.text(buyer.get("ids")));
        order.put("sellerId", Store.text(g.get("sellerId")));
        order.put("o_pay_status", 0);
        order.put("o_status", 0);
        order.put("o_pay_money", money(g.get("price")) + money(g.get("emsMoney")));
        order.put("p_ems_money", money(g.get("emsMoney")));
        order.put("o_creatre_time", now());
        order.put("o_des", req.param("des"));
        order.put("b_name", req.param("b_name"));
        order.put("b_phone", req.param("b_phone"));
        order.put("b_buy_adrress", req.param("b_buy_adrress"));
        order.put("city1", cityName(req.param("b_city1")));
        order.put("city2", cityName(req.param("b_city2")));
        order.put("city3", cityName(req.param("b_city3")));
        List<Object> flow = new ArrayList<Object>();
        flow.add(Reply.map("o_desc", "买家已下单", "o_create_time", order.get("o_creatre_time")));
        order.put("flow", flow);
        String id = store.insert("orders", order);
        return ok("hasp", Reply.map("oid", number(id, 0), "num", order.get("num"),
                "c_balance", balanceOf(buyer.get("ids"))));
    }

    /** The region's name in "cities", as WalletHandlers names an address's regions. */
    private String cityName(Object id) {
        Map<String, Object> city = store.find("cities", "id", id);
        return city == null ? "" : (String) city.get("c_chinese_name");
    }

    private Map<String, Object> unpaidOrder(String num) {
        Map<String, Object> order = store.find("orders", "num", num);
        return order != null && number(order.get("o_pay_status"), 0) == 0 ? order : null;
    }

    private Map<String, Object> unpaidCouponOrder(Object num) {
        Map<String, Object> record = store.find("couponOrders", "num", num);
        return record != null && "1".equals(Store.text(record.get("status"))) ? record : null;
    }

    /** The user's balance in WalletHandlers' "balances"; 0 when the user has none. */
    private double balanceOf(Object uid) {
        Map<String, Object> balance = store.find("balances", "uid", Store.text(uid));
        return balance == null ? 0 : money(balance.get("c_balance"));
    }

    /**
     * Pays from the balance, confirmed by the code sent to the buyer's mall phone: the balance
     * must cover the price; it is taken off, recorded, and the price is returned for the caller to
     * mark its order paid. null with the reason in refusal when it can't be paid.
     */
    private Map<String, Object> payFromBalance(String uid, double price, String code, String what) {
        Map<String, Object> user = seller(uid);
        Map<String, Object> codes = store.object("codes");
        if (user == null || user.get("Fmobile") == null || code == null
                || !code.equals(codes.get(Store.text(user.get("Fmobile"))))) {
            return failed("验证码错误");
        }
        Map<String, Object> balance = store.find("balances", "uid", Store.text(uid));
        if (balance == null || money(balance.get("c_balance")) < price) {
            return failed("余额不足");
        }
        if (number(balance.get("c_status"), 1) == 2) {
            return failed("账户已冻结");
        }
        codes.remove(Store.text(user.get("Fmobile")));
        double left = money(balance.get("c_balance")) - price;
        balance.put("c_balance", left);
        store.insert("balanceRecords", Reply.map("uid", Store.text(uid), "b_value", -price,
                "b_desc", what + String.format(" -%.2f", price), "y_balance", left, "b_create_time", now()));
        return null;
    }

    /** uid, oid, s_num (the code): pays an unpaid order from the balance. */
    @StubServer.Route("app/order_info_u/find_otrder_info_pay_ye")
    public Object balancePayOrder(Request req) {
        Map<String, Object> order = store.find("orders", "id", req.nonBlank("oid"));
        if (order == null || number(order.get("o_pay_status"), 0) != 0
                || !Store.text(order.get("buyerId")).equals(req.nonBlank("uid"))) {
            return failed("订单不存在或已支付");
        }
        Map<String, Object> refusal = payFromBalance(req.nonBlank("uid"), money(order.get("o_pay_money")),
                req.nonBlank("s_num"), "购买商品");
        if (refusal != null) {
            return refusal;
        }
        order.put("o_pay_status", 1);
        order.put("o_pay_type", "余额");
        ((List<Object>) order.get("flow")).add(Reply.map("o_desc", "买家已付款", "o_create_time", now()));
        return Reply.map("status", 1, "message", "支付成功");
    }

    /** uid, rid (the coupon purchase), s_num (the code): pays a coupon purchase from the balance. */
    @StubServer.Route("app/user_coupon/find_user_coupon_pay_ye")
    public Object balancePayCoupon(Request req) {
        Map<String, Object> record = store.find("couponOrders", "id", req.nonBlank("rid"));
        if (record == null || !"1".equals(Store.text(record.get("status")))) {
            return failed("订单不存在或已支付");
        }
        Map<String, Object> refusal = payFromBalance(req.nonBlank("uid"), money(record.get("price")),
                req.nonBlank("s_num"), "购买卡券");
        if (refusal != null) {
            return refusal;
        }
        record.put("status", "2");
        Map<String, Object> pack = store.find("couponPacks", "id", record.get("packId"));
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.add(java.util.Calendar.MONTH, 6);
        store.insert("userCoupons", Reply.map("uid", record.get("uid"), "type", number(pack.get("type"), 0),
                "count", number(pack.get("count"), 0), "status", 1, "createTime", today(),
                "endTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(end.getTime())));
        return Reply.map("status", 1, "message", "支付成功");
    }

    /** The Alipay order string (encrypted as the app's DataEncryptor reads it) of an unpaid order. */
    @StubServer.Route("aliapi/rsa/pay_order")
    public Object alipayOrder(Request req) throws Exception {
        Map<String, Object> order = unpaidOrder(req.nonBlank("num"));
        if (order == null) {
            return failed("订单不存在或已支付");
        }
        // This order string has only out_trade_no, subject and total_fee. It has no partner,
        // seller_id, sign or sign_type, so Alipay's mobile pay SDK would refuse it. A real order
        // string must be signed with the merchant's key.
        String info = "out_trade_no=\"" + order.get("num") + "\"&subject=\"CDSF\"&total_fee=\""
                + String.format("%.2f", money(order.get("o_pay_money"))) + "\"";
        return ok("url", com.velsavel.cdsf.utils.DataEncryptor.encrypt(info));
    }

    /** A WeChat prepay request of an unpaid order or coupon purchase; the WeChat stand-in never sends it. */
    @StubServer.Route({"wxpay/pay/order", "wxpay/pay/coupon"})
    public Object wechatOrder(Request req) {
        Map<String, Object> order = req.path.endsWith("coupon")
                ? unpaidCouponOrder(req.nonBlank("num")) : unpaidOrder(req.nonBlank("num"));
        if (order == null) {
            return failed("订单不存在或已支付");
        }
        // Here appid and partnerid are fixed, and prepayid, noncestr and sign are made locally
        // from the order number and random digits, so WeChat would refuse this request. WeChat
        // Pay's app payment takes its prepayid from WeChat's unified order API and needs a sign
        // computed over these fields with the merchant's key.
        return ok("haspstr", Reply.map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "0",
                "prepayid", "wx" + order.get("num"), "noncestr", store.digits(16),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                "sign", store.digits(32)));
    }

    // ---- selling (MallFragment's publish button, GoodsReleaseActivity, TagSelectDialog) ----

    /** The entries of the goods directory at level under parent pid (0 for the top). */
    @StubServer.Route("app/p_directory/find_all_p_directory/{pid}/{level}")
    public Object directory(Request req) {
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> d : store.findAll("goodsDirectories", "pid", req.param("pid"))) {
            if (number(d.get("level"), 0) == number(req.param("level"), 0)) {
                list.add(Reply.map("id", number(d.get("id"), 0), "p_name", d.get("name"), "p_level", d.get("level")));
            }
        }
        return ok("listhash", list);
    }

    /**
     * Publishes goods from the release form (multipart: the fields and one "upload" part per
     * photo) for an approved seller; it goes on sale at once.
     */
    @StubServer.Route("file/save_product")
    public Object release(Request req) {
        String seller = req.nonBlank("p_seller_id");
        boolean approved = false;
        for (Map<String, Object> a : store.findAll("certifications", "u_id", seller)) {
            approved |= number(a.get("a_status"), 4) == 0;
        }
        if (seller(seller) == null || !approved) {
            return failed("请先完成实名认证");
        }
        String title = req.nonBlank("p_titile");
        if (title == null || req.nonBlank("p_out_price") == null || req.nonBlank("p_desc") == null) {
            return failed("请填写完整的商品信息");
        }
        Map<String, Object> top = store.find("goodsDirectories", "id", req.param("p_directory_p1"));
        if (top == null || number(top.get("level"), 0) != 1) {
            return failed("请选择商品分类");
        }
        List<String> photos = new ArrayList<String>();
        for (Request.Part part : req.parts()) {
            if (part.filename != null && part.data.length > 0) {
                photos.add("upload/" + store.saveFile(part.data, part.contentType == null ? "image/jpeg" : part.contentType, ".jpg"));
            }
        }
        if (photos.isEmpty()) {
            return failed("请上传商品图片");
        }
        String[] degrees = {"全新", "九成新", "八成新", "七成新", "六成新及以下"};
        int degree = number(req.param("p_degree"), 0);
        Map<String, Object> g = new LinkedHashMap<String, Object>();
        g.put("name", title);
        g.put("price", req.nonBlank("p_out_price"));
        g.put("stock", 1);
        g.put("img", photos.get(0));
        g.put("photos", photos);
        g.put("sellerId", number(seller, 0));
        g.put("category", top.get("name"));
        g.put("description", req.param("p_desc"));
        g.put("directory", number(top.get("id"), 0));
        g.put("directory2", number(req.param("p_directory_p2"), 0));
        g.put("directory3", number(req.param("p_directory_p3"), 0));
        g.put("label", req.param("p_label"));
        g.put("status", 1);
        g.put("originalPrice", req.param("p_in_price"));
        g.put("emsMoney", req.nonBlank("p_ems_money") == null ? "0" : req.param("p_ems_money"));
        g.put("views", 0);
        g.put("collected", 0);
        g.put("createTime", now());
        g.put("closenum", 7 * 24 * 60);
        g.put("degree", degree >= 1 && degree <= degrees.length ? degrees[degree - 1] : "");
        String id = store.insert("goods", g);
        return ok("id", number(id, 0));
    }

    // ---- my goods and a seller's goods (MyGoodsActivity, UserGoodsActivity) ----

    /** A page of the seller's goods of one status (1 on sale, 3 taken down, 4 sold), newest first. */
    private Object goodsOf(Request req, String uid, String status) {
        List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> g : store.findAll("goods", "sellerId", uid)) {
            if (Store.text(g.get("status")).equals(status)) {
                mine.add(g);
            }
        }
        sortBy(mine, "createTime", false, true);
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> g : page(mine, number(req.param("page"), 1))) {
            Map<String, Object> item = item(req, g);
            item.put("closenum", number(g.get("closenum"), 0));
            items.add(item);
        }
        return ok("listhash", items);
    }

    @StubServer.Route("app/product_parameter_u/find_all")
    public Object myGoods(Request req) {
        return goodsOf(req, req.nonBlank("uid"), Store.text(req.param("p_status")));
    }

    @StubServer.Route("app/product_parameter_u/find_pro_mai")
    public Object sellerGoods(Request req) {
        return goodsOf(req, req.nonBlank("uid"), Store.text(req.param("p_status")));
    }

    /** The seller's name, logo, credit, number of goods on sale and level. */
    @StubServer.Route("app/user_app/find_user_pro/{uid}")
    public Object sellerInfo(Request req) {
        Map<String, Object> user = seller(req.param("uid"));
        if (user == null) {
            return failed("用户不存在");
        }
        int onSale = 0;
        for (Map<String, Object> g : store.findAll("goods", "sellerId", req.param("uid"))) {
            onSale += number(g.get("status"), 0) == 1 ? 1 : 0;
        }
        int credit = number(user.get("mallCredit"), 0);
        List<Object> list = new ArrayList<Object>();
        list.add(Reply.map("u_username", user.get("userName"), "u_logo", logo(req, user.get("logoUrl")),
                "c_num", credit, "p_num", onSale, "level", levelOf(credit)));
        return ok("listhash", list);
    }

    /** The user's unused coupons (status 1; 2 expired, 3 used) of a type (0 any). */
    private List<Map<String, Object>> unusedCoupons(Object uid, int type) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : store.findAll("userCoupons", "uid", uid)) {
            if (number(c.get("status"), 0) == 1 && (type == 0 || number(c.get("type"), 0) == type)) {
                list.add(c);
            }
        }
        return list;
    }

    /** How many coupons the user can spend, as the reply's status (MyGoodsActivity's check). */
    @StubServer.Route("app/user_coupon/find_coupon_boolean")
    public Object couponCount(Request req) {
        int count = 0;
        for (Map<String, Object> c : unusedCoupons(req.nonBlank("uid"), 0)) {
            count += number(c.get("count"), 1);
        }
        return Reply.map("status", count, "message", count == 0 ? "没有可用的劵" : "");
    }

    /** Spends one coupon of the user's of a type (0 any); false when there is none. */
    private boolean spendCoupon(Object uid, int type) {
        for (Map<String, Object> c : unusedCoupons(uid, type)) {
            int left = number(c.get("count"), 1) - 1;
            c.put("count", left);
            if (left <= 0) {
                c.put("status", 3);
            }
            return true;
        }
        return false;
    }

    /** The seller's own goods named by pid, or null. */
    private Map<String, Object> ownGoods(Request req, String sellerField) {
        Map<String, Object> g = goods(req.nonBlank("pid"));
        return g != null && Store.text(g.get("sellerId")).equals(Store.text(req.param(sellerField))) ? g : null;
    }

    /**
     * Changes the seller's goods: to status (null keeps it), spending a coupon of the given type
     * (2 用于刷新, 3 用于延长, 0 any, -1 none).
     */
    private Object change(Request req, String from, String to, int coupon, int moreMinutes) {
        Map<String, Object> g = ownGoods(req, "p_seller_id");
        if (g == null) {
            return failed("商品不存在");
        }
        if (from != null && !Store.text(g.get("status")).equals(from)) {
            return failed("商品状态已改变");
        }
        if (coupon >= 0 && !spendCoupon(g.get("sellerId"), coupon)) {
            return failed("没有可用的劵");
        }
        if (to != null) {
            g.put("status", Integer.parseInt(to));
        }
        if (moreMinutes > 0) {
            g.put("closenum", number(g.get("closenum"), 0) + moreMinutes);
        }
        return ok();
    }

    @StubServer.Route("app/product_parameter_u/save_product_show_time")
    public Object refreshGoods(Request req) {
        Object reply = change(req, "1", null, 2, 0);
        if (number(((Map<?, ?>) reply).get("status"), 0) == 1) {
            goods(req.param("pid")).put("createTime", now());
        }
        return reply;
    }

    @StubServer.Route("app/product_parameter_u/save_product_status_up")
    public Object restartGoods(Request req) {
        return change(req, "3", "1", 0, 0);
    }

    @StubServer.Route("app/product_parameter_u/save_product_status_down")
    public Object takeDownGoods(Request req) {
        return change(req, "1", "3", -1, 0);
    }

    @StubServer.Route("app/product_parameter_u/save_product_close_time")
    public Object delayGoods(Request req) {
        return change(req, "1", null, 3, 7 * 24 * 60);
    }

    @StubServer.Route("app/product_parameter_u/del_product")
    public Object deleteGoods(Request req) {
        Map<String, Object> g = ownGoods(req, "uid");
        if (g == null || "1".equals(Store.text(g.get("status")))) {
            return failed(g == null ? "商品不存在" : "请先下架商品");
        }
        store.list("goods").remove(g);
        return ok();
    }

    // ---- points, sign-in and credit (JumpActivity, DailyAttendanceActivity, CreditActivity) ----

    private Map<String, Object> points(Object uid) {
        Map<String, Object> p = store.find("fleaPoints", "uid", uid);
        if (p == null) {
            p = Reply.map("uid", number(uid, 0), "points0", 0, "points1", 0, "points2", 0);
            store.insert("fleaPoints", p);
        }
        return p;
    }

    /** The user's points by kind (0 sign-in, 1 selling, 2 buying) and their total. */
    @StubServer.Route("app/flea_points_relation/find_flea_points_relation/{uid}")
    public Object jump(Request req) {
        if (seller(req.param("uid")) == null) {
            return failed("用户不存在");
        }
        Map<String, Object> p = points(req.param("uid"));
        int p0 = number(p.get("points0"), 0);
        int p1 = number(p.get("points1"), 0);
        int p2 = number(p.get("points2"), 0);
        List<Object> list = new ArrayList<Object>();
        list.add(Reply.map("f_points0", p0, "f_points1", p1, "f_points2", p2, "zf_points", p0 + p1 + p2));
        return ok("listhash", list);
    }

    /** A page (nums long) of the user's points changes, newest first. */
    @StubServer.Route("app/flea_points_detail/find_flea_points_detail")
    public Object jumpList(Request req) {
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> d : newestPage(store.findAll("fleaPointsDetail", "uid", req.nonBlank("uid")), req)) {
            list.add(Reply.map("f_desc", d.get("desc"), "f_create_time", d.get("createTime")));
        }
        return ok("listhash", list);
    }

    private static List<Map<String, Object>> newestPage(List<Map<String, Object>> all, Request req) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(all);
        Collections.reverse(list);
        int nums = Math.max(1, number(req.param("nums"), PAGE_SIZE));
        int from = Math.max(0, (number(req.param("page"), 1) - 1) * nums);
        return from >= list.size() ? new ArrayList<Map<String, Object>>()
                : list.subList(from, Math.min(list.size(), from + nums));
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    private static String yesterday() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
    }

    /** s_number the days signed in a row (up to today or yesterday), is_sign -1 once signed today. */
    @StubServer.Route("app/sign_reward_user/is_sign/{uid}")
    public Object signInfo(Request req) {
        if (seller(req.param("uid")) == null) {
            return failed("用户不存在");
        }
        Map<String, Object> p = points(req.param("uid"));
        String last = Store.text(p.get("lastSign"));
        int streak = last.equals(today()) || last.equals(yesterday()) ? number(p.get("signDays"), 0) : 0;
        List<Object> list = new ArrayList<Object>();
        list.add(Reply.map("s_number", streak, "is_sign", last.equals(today()) ? -1 : 0));
        return ok("listhash", list);
    }

    /** Signs in for today: one sign-in point and a points record; a second time today is refused. */
    @StubServer.Route("app/sign_reward_user/sign/{uid}")
    public Object signIn(Request req) {
        if (seller(req.param("uid")) == null) {
            return failed("用户不存在");
        }
        Map<String, Object> p = points(req.param("uid"));
        String last = Store.text(p.get("lastSign"));
        if (last.equals(today())) {
            return failed("今天已经签到过了");
        }
        p.put("signDays", last.equals(yesterday()) ? number(p.get("signDays"), 0) + 1 : 1);
        p.put("lastSign", today());
        p.put("points0", number(p.get("points0"), 0) + 1);
        store.insert("fleaPointsDetail", Reply.map("uid", number(req.param("uid"), 0), "desc", "每日签到 +1",
                "createTime", now()));
        return ok();
    }

    /** The name of the level in "creditLevels" that holds the credit value; "" when none does. */
    private String levelOf(int value) {
        for (Map<String, Object> l : store.list("creditLevels")) {
            if (value >= number(l.get("min"), 0) && value <= number(l.get("max"), 0)) {
                return Store.text(l.get("name"));
            }
        }
        return "";
    }

    /** The user's credit value and level name, and the table of levels. */
    @StubServer.Route("app/credit_user_relation_app/find_all/{id}")
    public Object credit(Request req) {
        Map<String, Object> user = seller(req.param("id"));
        if (user == null) {
            return failed("用户不存在");
        }
        int value = number(user.get("mallCredit"), 0);
        List<Object> levels = new ArrayList<Object>();
        for (Map<String, Object> l : store.list("creditLevels")) {
            levels.add(Reply.map("min", number(l.get("min"), 0), "max", number(l.get("max"), 0), "c_name", l.get("name")));
        }
        List<Object> credit = new ArrayList<Object>();
        credit.add(Reply.map("c_credit_value", String.valueOf(value), "c_name", levelOf(value)));
        return ok("hasp", Reply.map("credit", credit, "level", levels));
    }

    /** A page (nums long) of the user's credit changes, newest first. */
    @StubServer.Route("app/credit_user_relation_app/find_credit_user_mx")
    public Object creditList(Request req) {
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> c : newestPage(store.findAll("creditDetail", "uid", req.nonBlank("uid")), req)) {
            list.add(Reply.map("uid", number(c.get("uid"), 0), "c_credit_value", number(c.get("value"), 0),
                    "c_desc", c.get("desc"), "c_create_time", c.get("createTime")));
        }
        return ok("listhash", list);
    }

    // ---- coupons and card stock (CardStockPackageActivity, CouponDetialActivity, BuyCardStockActivity) ----

    /** How many unused coupons of each colour (1 red, 2 green, 3 blue) the user holds, in that order. */
    @StubServer.Route("app/user_coupon/find_coupon/{uid}")
    public Object cardNumbers(Request req) {
        List<Object> list = new ArrayList<Object>();
        for (int type = 1; type <= 3; type++) {
            int count = 0;
            for (Map<String, Object> c : unusedCoupons(req.param("uid"), type)) {
                count += number(c.get("count"), 1);
            }
            list.add(Reply.map("c_num", String.valueOf(count)));
        }
        return ok("listhash", list);
    }

    /** A page of the user's coupons of a colour and status (1 unused, 2 expired, 3 used). */
    @StubServer.Route("app/user_coupon/find_coupon_no_use")
    public Object coupons(Request req) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : store.findAll("userCoupons", "uid", req.nonBlank("uid"))) {
            if (number(c.get("type"), 0) == number(req.param("c_type"), 0)
                    && number(c.get("status"), 0) == number(req.param("status"), 0)) {
                found.add(c);
            }
        }
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> c : newestPage(found, req)) {
            list.add(Reply.map("id", number(c.get("id"), 0), "c_type", number(c.get("type"), 0),
                    "c_num", Store.text(c.get("count")), "c_create_time", c.get("createTime"), "c_end_time", c.get("endTime")));
        }
        if (list.isEmpty()) {
            return Reply.map("status", 0, "message", "没有更多了");
        }
        return ok("listhash", list);
    }

    /** The packs of coupons of a colour on sale. */
    @StubServer.Route("app/shop_coupon/find_coupon/{c_type}")
    public Object cardPacks(Request req) {
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> k : store.findAll("couponPacks", "type", req.param("c_type"))) {
            list.add(Reply.map("id", number(k.get("id"), 0), "c_num", number(k.get("count"), 0),
                    "c_price", money(k.get("price")), "checked", false));
        }
        return ok("listhash", list);
    }

    /** An unpaid purchase of a coupon pack; hasp holds its id (rid), number and the buyer's balance. */
    @StubServer.Route("app/shop_coupon_record/add_shop_coupon_record")
    public Object buyCardPack(Request req) {
        Map<String, Object> user = seller(req.nonBlank("uid"));
        Map<String, Object> pack = store.find("couponPacks", "id", req.nonBlank("cid"));
        if (user == null || pack == null) {
            return failed("请选择卡劵");
        }
        Map<String, Object> record = Reply.map("num", "C" + System.currentTimeMillis() + store.digits(3),
                "uid", number(user.get("ids"), 0), "packId", number(pack.get("id"), 0),
                "price", money(pack.get("price")), "status", "1", "createTime", now());
        String id = store.insert("couponOrders", record);
        return ok("hasp", Reply.map("rid", number(id, 0), "num", record.get("num"), "c_balance", balanceOf(user.get("ids"))));
    }

    /** The Alipay order string of an unpaid coupon purchase. */
    @StubServer.Route("aliapi/rsa/pay_voucher")
    public Object alipayCoupon(Request req) throws Exception {
        Map<String, Object> record = unpaidCouponOrder(req.nonBlank("num"));
        if (record == null) {
            return failed("订单不存在或已支付");
        }
        // As with the goods order, this string has no partner, seller_id or sign, so Alipay's SDK
        // would not accept it. A real coupon payment would need an order string signed with the
        // merchant's key.
        String info = "out_trade_no=\"" + record.get("num") + "\"&subject=\"CDSF coupon\"&total_fee=\""
                + String.format("%.2f", money(record.get("price"))) + "\"";
        return ok("url", com.velsavel.cdsf.utils.DataEncryptor.encrypt(info));
    }

    // ---- help pages (WebViewActivity, JumpWebActivity, GoodsReleaseActivity's notice) ----

    /** A page of "mallPages", keyed by its name under static/help/. */
    @StubServer.Route("static/help/{page}")
    public Object helpPage(Request req) {
        Object html = store.object("mallPages").get(req.param("page"));
        if (html == null) {
            return Reply.status(404, "no such page");
        }
        return new Reply(200, "text/html; charset=UTF-8", String.valueOf(html).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
