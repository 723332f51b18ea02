/*
 * Wraps each mall endpoint in a static method that builds the call, passes it to send and supplies
 * a Reply subclass that decides what to do with the result. Reply is the shared subscriber: onNext
 * is written per method, while the always and failed hooks are overridden to stop spinners and
 * dialogs and to report a lost connection. ok turns a reply's status and message into pass or
 * fail, toasting the message on failure. statusOf and messageOf do the same work for replies read
 * as plain maps. The class keeps no mutable state, so requests are independent and can overlap.
 */
package com.velsavel.cdsf.mall.activity.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.ApplySepareteBean;
import com.velsavel.cdsf.bean.GoodsReleaseBean;
import com.velsavel.cdsf.mall.activity.AuthenticateActivity;
import com.velsavel.cdsf.mall.activity.ConfirmOrderActivity;
import com.velsavel.cdsf.mall.activity.GoodsListActivity;
import com.velsavel.cdsf.mall.activity.addmallphone.bean.ResultBean;
import com.velsavel.cdsf.mall.activity.addmallphone.contract.AddMobileContract;
import com.velsavel.cdsf.mall.activity.bean.AuthBean;
import com.velsavel.cdsf.mall.activity.bean.AuthNameBean;
import com.velsavel.cdsf.mall.activity.bean.BalanceBean;
import com.velsavel.cdsf.mall.activity.bean.BalanceListBean;
import com.velsavel.cdsf.mall.activity.bean.BankCardBean;
import com.velsavel.cdsf.mall.activity.bean.CardNumberBean;
import com.velsavel.cdsf.mall.activity.bean.CollectionBean;
import com.velsavel.cdsf.mall.activity.bean.CouponItemBean;
import com.velsavel.cdsf.mall.activity.bean.CreditDetialBean;
import com.velsavel.cdsf.mall.activity.bean.CreditListBean;
import com.velsavel.cdsf.mall.activity.bean.DirectoryBean;
import com.velsavel.cdsf.mall.activity.bean.EmsBean;
import com.velsavel.cdsf.mall.activity.bean.GoodsHomeBean;
import com.velsavel.cdsf.mall.activity.bean.GoodsListBean;
import com.velsavel.cdsf.mall.activity.bean.JumpBean;
import com.velsavel.cdsf.mall.activity.bean.JumpListBean;
import com.velsavel.cdsf.mall.activity.bean.MyGoodsBean;
import com.velsavel.cdsf.mall.activity.bean.OrderBalanceBean;
import com.velsavel.cdsf.mall.activity.bean.OrderBuyBean;
import com.velsavel.cdsf.mall.activity.bean.OrderDetial;
import com.velsavel.cdsf.mall.activity.bean.OrderStockBean;
import com.velsavel.cdsf.mall.activity.bean.RequestBean;
import com.velsavel.cdsf.mall.activity.bean.Request_Address_Bean;
import com.velsavel.cdsf.mall.activity.bean.ReturnBean;
import com.velsavel.cdsf.mall.activity.bean.SellerBean;
import com.velsavel.cdsf.mall.activity.bean.SignInBean;
import com.velsavel.cdsf.mall.activity.bean.StockBean;
import com.velsavel.cdsf.mall.activity.bean.ZfbPayBean;
import com.velsavel.cdsf.mall.activity.inter.EmsListListener;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.inter.OnOrderListListener;
import com.velsavel.cdsf.mall.activity.inter.OnReturnListListener;
import com.velsavel.cdsf.mall.activity.inter.OperationListener;
import com.velsavel.cdsf.mall.activity.inter.ReturnResultListener;
import com.velsavel.cdsf.mall.activity.messagecenter.bean.KfBean;
import com.velsavel.cdsf.mall.activity.messagecenter.bean.SystemMessageBean;
import com.velsavel.cdsf.mall.activity.messagecenter.contract.OnKfListListener;
import com.velsavel.cdsf.mall.activity.messagecenter.contract.SystemMessageContract;
import com.velsavel.cdsf.mall.activity.release.GoodsReleaseActivity;
import com.velsavel.cdsf.utils.CustomProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * The mall's requests: each method sends one call of CDSFApplication.mallHttpService on the io
 * scheduler and reports back on the main thread, through the listener it is given or straight to
 * the views it is given. Every mall reply carries status and message; status 0 means the request
 * failed and message says why, which is then shown as a toast. A failed connection shows "网络忙".
 * The error callback of a listener is called for both kinds of failure unless a method says
 * otherwise.
 */
public class MallApiClient {
    /**
     * Reply.onError shows this text as a toast, and modifyMobile and loadPushMessages pass it to
     * their contracts as the failure text, so a lost connection reads the same everywhere.
     */
    private static final String BUSY = "网络忙";
    /**
     * Every plain-text multipart field goes through text(), which builds it with this type.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    /**
     * Every uploaded picture, including both ID card photos, is labelled as JPEG whatever format
     * the file actually has.
     */
    private static final MediaType IMAGE = MediaType.parse("image/jpeg");

    /**
     * Receives one reply. onCompleted and onError both run always(), so a spinner can be stopped
     * in one place; onError also shows "网络忙" when there is a context, and runs failed().
     */
    private abstract static class Reply<T> extends Subscriber<T> {
        /**
         * This is null for calls made without a screen, such as reportBannerClick, loadDirectory
         * and loadPushMessages. That keeps their failures free of toasts.
         */
        private final Context context;

        Reply(Context context) {
            this.context = context;
        }

        @Override
        public void onCompleted() {
            always();
        }

        @Override
        public void onError(Throwable e) {
            // The stack trace only goes to the log. The subclass learns nothing of the cause, only
            // that failed() runs.
            e.printStackTrace();
            // always() runs before the toast and before failed(), so a dialog or spinner is
            // already stopped when failed() reports to the listener.
            always();
            if (context != null) {
                toast(context, BUSY);
            }
            failed();
        }

        /**
         * The default does nothing. RxJava ends a stream with either onCompleted or onError, so an
         * override runs once for each finished request. After a successful reply it runs after
         * onNext, which means onNext still sees a dialog showing.
         */
        void always() {
        }

        /**
         * This is reached only from onError, when the call itself failed. A reply with status 0
         * goes through onNext instead, so methods that want both cases reported handle them in two
         * places.
         */
        void failed() {
        }
    }

    private static <T> void send(Observable<T> call, Subscriber<T> reply) {
        // subscribeOn moves the request to an io thread; for releaseGoods that includes the
        // deferred compression. observeOn brings onNext, onCompleted and onError back to the main
        // thread, where views, dialogs and toasts may be touched.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply);
    }

    private static void toast(Context context, String text) {
        // An empty or null text shows nothing, so a status 0 reply without a message fails with no
        // toast.
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True for a reply that succeeded; for a failed one the server's message is shown.
     */
    private static boolean ok(Context context, int status, String message) {
        // Any non-zero status counts as success, not only 1. For example, status 2 passes and
        // status 0 fails.
        if (status != 0) {
            return true;
        }
        toast(context, message);
        return false;
    }

    /**
     * status of a reply the service leaves untyped (Gson reads it as a map); 0 when absent.
     */
    private static int statusOf(Object reply) {
        // Example: the map {status=1.0, message=ok} gives 1, because Gson reads JSON numbers in an
        // untyped map as Double and intValue truncates. A missing or non-numeric status gives 0
        // and so counts as a failure in ok.
        if (reply instanceof Map) {
            Object status = ((Map<?, ?>) reply).get("status");
            if (status instanceof Number) {
                return ((Number) status).intValue();
            }
        }
        return 0;
    }

    private static String messageOf(Object reply) {
        if (reply instanceof Map) {
            Object message = ((Map<?, ?>) reply).get("message");
            // Any non-null value becomes text through toString, so a numeric message shows as that
            // number. A missing one yields null, and toast then shows nothing.
            if (message != null) {
                return message.toString();
            }
        }
        return null;
    }

    private static void stopRefreshing(SwipyRefreshLayout swipy) {
        if (swipy != null) {
            swipy.setRefreshing(false);
        }
    }

    private static <T> List<T> orEmpty(List<T> list) {
        // A new list is made on each call, so listeners never receive null for these pages and may
        // add to the list without touching a shared one.
        return list != null ? list : new ArrayList<T>();
    }

    /**
     * For the replies that only confirm an operation: on success the listener is notified (e.g.
     * to reload or to close the screen).
     */
    private static Reply<Object> notifying(final Context context, final NotificationListener listener) {
        // Used by cancelOrder, signDelivery and submitReturn, whose replies the service leaves
        // untyped, which is why status and message are read from a map. The listener hears only of
        // success; a refusal gets the server's toast and a lost connection gets the busy toast.
        return new Reply<Object>(context) {
            @Override
            public void onNext(Object reply) {
                if (ok(context, statusOf(reply), messageOf(reply))) {
                    listener.notification();
                }
            }
        };
    }

    /**
     * Same as notifying but for replies typed as ReturnBean. It is shared by the delivery, refund,
     * revoke, comment, payment, card-deletion and collection-removal actions, and it likewise
     * tells the listener only of success.
     */
    private static Reply<ReturnBean> notifyingReturn(final Context context, final NotificationListener listener) {
        return new Reply<ReturnBean>(context) {
            @Override
            public void onNext(ReturnBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    listener.notification();
                }
            }
        };
    }

    /**
     * Used by the five goods actions below (refresh, restart, sold out, delay, delete), whose
     * replies are typed as MyGoodsBean.
     */
    private static Reply<MyGoodsBean> notifyingGoods(final Context context, final NotificationListener listener) {
        return new Reply<MyGoodsBean>(context) {
            @Override
            public void onNext(MyGoodsBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    listener.notification();
                }
            }
        };
    }

    private static RequestBody text(String value) {
        // A null value is sent as an empty field, not left out, so every key put in the map
        // reaches the server.
        return RequestBody.create(TEXT, value == null ? "" : value);
    }

    // ---- home, goods and publishing ----

    /**
     * Home page: hot goods and banners (a GoodsHomeBean).
     */
    public static void getHomeData(final Context context, int page, final ObjectResultListener listener) {
        // The goods list endpoint is called with the page number, and the reply is read as a
        // GoodsHomeBean.
        send(CDSFApplication.mallHttpService.goodsList(page), new Reply<GoodsHomeBean>(context) {
            @Override
            public void onNext(GoodsHomeBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    listener.OnResultSuccessful(bean);
                } else {
                    // A refusal from the server and a failed connection (through failed below)
                    // both reach onResultError, so the listener hears of every failure.
                    listener.onResultError();
                }
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * Counts a click on a banner; nothing is shown.
     */
    public static void reportBannerClick(String bannerId) {
        // With a null context even a lost connection shows nothing, and the reply is ignored.
        send(CDSFApplication.mallHttpService.Hits(bannerId), new Reply<Object>(null) {
            @Override
            public void onNext(Object reply) {
            }
        });
    }

    /**
     * Publishing needs an approved real-name authentication (a_status 0): with one the publish
     * screen opens, otherwise the authentication screen.
     */
    public static void startPublish(final Context context, String uid) {
        send(CDSFApplication.mallHttpService.getAuth(uid), new Reply<AuthBean>(context) {
            @Override
            public void onNext(AuthBean bean) {
                if (!ok(context, bean.getStatus(), bean.getMessage())) {
                    return;
                }
                List<AuthBean.ListhashBean> list = bean.getListhash();
                // Only the first authentication entry is checked. An empty or null list, or any
                // a_status other than 0 (for example 1), shows the prompt and opens
                // AuthenticateActivity. A refused reply opens neither screen.
                if (list != null && !list.isEmpty() && list.get(0).getA_status() == 0) {
                    context.startActivity(new Intent(context, GoodsReleaseActivity.class));
                } else {
                    toast(context, "请先完成实名认证");
                    context.startActivity(new Intent(context, AuthenticateActivity.class));
                }
            }
        });
    }

    /**
     * Goods of the list screen for the given filters; the page is added to the screen's list.
     */
    public static void loadGoodsDirectory(final GoodsListActivity activity, String keyword, String directory,
                                          String credit, String p_view, String price, String show_time,
                                          int page, final SwipyRefreshLayout swipy) {
        send(CDSFApplication.mallHttpService.goodsDirectoryList(keyword, directory, credit, p_view, price, show_time, page),
                new Reply<GoodsListBean>(activity) {
                    @Override
                    public void onNext(GoodsListBean bean) {
                        if (ok(activity, bean.getStatus(), bean.getMessage())) {
                            // orEmpty makes sure setList never gets null, even for a page past the
                            // end. A refusal leaves the screen's list as it was.
                            activity.setList(orEmpty(bean.getListhash()));
                        }
                    }

                    @Override
                    void always() {
                        // This runs on success and on failure, so the pull spinner stops however
                        // the request ends.
                        stopRefreshing(swipy);
                    }
                });
    }

    /**
     * Shows a seller's profile: logo, name, credit, number of goods and level, and the name as
     * the screen title.
     */
    public static void loadSellerInfo(final Context context, String uid, final ImageView logo, final TextView name,
                                      final TextView credit, final TextView goodsCount, final TextView level,
                                      final TextView title) {
        send(CDSFApplication.mallHttpService.getUserInfo(uid), new Reply<SellerBean>(context) {
            @Override
            public void onNext(SellerBean bean) {
                // A refused reply or an empty seller list leaves every view as it was.
                if (!ok(context, bean.getStatus(), bean.getMessage())
                        || bean.getListhash() == null || bean.getListhash().isEmpty()) {
                    return;
                }
                SellerBean.ListhashBean seller = bean.getListhash().get(0);
                // Picasso rejects an empty path, so a blank logo URL is skipped and the ImageView
                // keeps whatever it already shows.
                if (!TextUtils.isEmpty(seller.getU_logo())) {
                    Picasso.with(context).load(seller.getU_logo()).into(logo);
                }
                name.setText(seller.getU_username());
                // Both counts are turned into text first, because TextView.setText with an int
                // would treat the number as a string resource id.
                credit.setText(String.valueOf(seller.getC_num()));
                goodsCount.setText(String.valueOf(seller.getP_num()));
                level.setText(seller.getLevel());
                title.setText(seller.getU_username());
            }
        });
    }

    /**
     * A seller's goods of one status; the listener gets the page's list of MyGoodsBean entries
     * (null when the page is empty).
     */
    public static void loadUserGoods(final Context context, String uid, String status, int page,
                                     final SwipyRefreshLayout swipy, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.userGoods(uid, status, page), new Reply<MyGoodsBean>(context) {
            @Override
            public void onNext(MyGoodsBean bean) {
                // Unlike loadSelfGoods, a refusal here reaches onResultError, and a lost
                // connection does too.
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    listener.OnResultSuccessful(bean.getListhash());
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void always() {
                stopRefreshing(swipy);
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * The user's own goods of one status, handed to setGoodsList (null when the page is empty).
     */
    public static void loadSelfGoods(final Context context, String uid, String status, final SwipyRefreshLayout swipy,
                                     int page, final OnReturnListListener listener) {
        send(CDSFApplication.mallHttpService.selfGoods(uid, status, page), new Reply<MyGoodsBean>(context) {
            @Override
            public void onNext(MyGoodsBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    // A refused reply calls nothing on the listener. Only the toast and the
                    // stopped spinner show it.
                    listener.setGoodsList(bean.getListhash());
                }
            }

            @Override
            void always() {
                stopRefreshing(swipy);
            }
        });
    }

    /**
     * This and the next four goods actions send the goods id and uid, and only tell the listener
     * on success. deleteGoods also sends the status tab the item sits in.
     */
    public static void refreshGoods(Context context, String goodsId, String uid, NotificationListener listener) {
        send(CDSFApplication.mallHttpService.goodsreFresh(goodsId, uid), notifyingGoods(context, listener));
    }

    public static void restartGoods(Context context, String goodsId, String uid, NotificationListener listener) {
        send(CDSFApplication.mallHttpService.goodsRestart(goodsId, uid), notifyingGoods(context, listener));
    }

    public static void soldOutGoods(Context context, String goodsId, String uid, NotificationListener listener) {
        send(CDSFApplication.mallHttpService.goodsSoldOut(goodsId, uid), notifyingGoods(context, listener));
    }

    public static void delayGoods(Context context, String goodsId, String uid, NotificationListener listener) {
        send(CDSFApplication.mallHttpService.goodsreDelayed(goodsId, uid), notifyingGoods(context, listener));
    }

    public static void deleteGoods(Context context, String goodsId, String uid, String status, NotificationListener listener) {
        send(CDSFApplication.mallHttpService.goodsreDel(goodsId, uid, status), notifyingGoods(context, listener));
    }

    /**
     * Asks how many coupons the user can spend (the reply's status is that number) and hands it
     * to the listener.
     */
    public static void checkCoupon(Context context, String uid, final OperationListener listener) {
        // ok() is not used here, because status 0 stands for zero coupons rather than a failure.
        // It reaches the listener without a toast. A lost connection only toasts, and the listener
        // is not told.
        send(CDSFApplication.mallHttpService.checkCoupon(uid), new Reply<GoodsReleaseBean>(context) {
            @Override
            public void onNext(GoodsReleaseBean bean) {
                listener.returnCardCount(bean.getStatus());
            }
        });
    }

    /**
     * Publishes a goods item: the pictures are compressed and sent with the form fields in one
     * multipart request. While it runs the publish button is disabled; on success the screen
     * closes, on failure the button is enabled again. The courier fee is sent as 0 when the seller
     * does not charge one. windowWidth is not needed here.
     */
    public static void releaseGoods(final ProgressDialog dialog, int windowWidth, final Activity activity,
                                     final List<String> pictures, String title, String price, String originalPrice,
                                     String courierFee, String directory1, String directory2, String directory3,
                                     String degree, String introduce, String label, String uid, boolean chargesCourier,
                                     final View publishButton) {
        // Each key becomes the name of one multipart form part, and the value its body.
        final Map<String, RequestBody> fields = new HashMap<String, RequestBody>();
        fields.put("p_titile", text(title));
        fields.put("p_out_price", text(price));
        fields.put("p_in_price", text(originalPrice));
        // Example: with chargesCourier false and courierFee 12, p_ems_money is sent as 0. With
        // chargesCourier true, it is sent as 12.
        fields.put("p_ems_money", text(chargesCourier ? courierFee : "0"));
        fields.put("p_directory_p1", text(directory1));
        fields.put("p_directory_p2", text(directory2));
        fields.put("p_directory_p3", text(directory3));
        fields.put("p_degree", text(degree));
        fields.put("p_desc", text(introduce));
        fields.put("p_label", text(label));
        fields.put("p_seller_id", text(uid));
        // The button is disabled before anything runs so a second tap cannot publish twice. It is
        // enabled again only on a refusal or a lost connection, since success closes the screen.
        publishButton.setEnabled(false);
        // defer runs its body only when send subscribes, so the loop below, and the writes to
        // fields, happen on the io thread and not on the caller's.
        Observable<GoodsReleaseBean> call = Observable.defer(new Func0<Observable<GoodsReleaseBean>>() {
            @Override
            public Observable<GoodsReleaseBean> call() {
                // compression reads and writes files, so it runs here on the io scheduler
                for (int i = 0; i < pictures.size(); i++) {
                    File picture = new File(pictures.get(i));
                    File compressed = ImageCompressor.compress(activity, picture);
                    // When compression returns null, the original picture is uploaded instead.
                    File upload = compressed != null ? compressed : picture;
                    // The key carries the file name into the part header: the quote closes
                    // name="upload and adds a filename, so every picture goes up under the part
                    // name upload. The index prefix keeps the keys distinct, so a.jpg picked twice
                    // becomes 0_a.jpg and 1_a.jpg rather than one map entry replacing the other.
                    fields.put("upload\"; filename=\"" + i + "_" + upload.getName(), RequestBody.create(IMAGE, upload));
                }
                return CDSFApplication.mallHttpService.goodsRelease(fields);
            }
        });
        send(call, new Reply<GoodsReleaseBean>(activity) {
            @Override
            public void onNext(GoodsReleaseBean bean) {
                if (ok(activity, bean.getStatus(), bean.getMessage())) {
                    toast(activity, "发布成功");
                    activity.finish();
                } else {
                    publishButton.setEnabled(true);
                }
            }

            @Override
            void always() {
                // The caller creates and shows the progress dialog. It is closed here on every
                // outcome, and only if it is still showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            void failed() {
                publishButton.setEnabled(true);
            }
        });
    }

    /**
     * One level of the goods directory (a DirectoryBean).
     */
    public static void loadDirectory(int parentId, int level, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getDirectory(parentId, level), new Reply<DirectoryBean>(null) {
            @Override
            public void onNext(DirectoryBean bean) {
                // There is no ok() call and no context, so a status 0 reply reaches onResultError
                // without any toast.
                if (bean.getStatus() != 0) {
                    listener.OnResultSuccessful(bean);
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * Adds the goods to the user's collection; nothing is shown.
     */
    public static void collectGoods(String uid, String goodsId) {
        // The outcome is ignored, and with no context even a lost connection stays silent.
        send(CDSFApplication.mallHttpService.goodsreCollect(uid, goodsId), new Reply<RequestBean>(null) {
            @Override
            public void onNext(RequestBean bean) {
            }
        });
    }

    /**
     * Removes the goods from the user's collection; nothing is shown.
     */
    public static void uncollectGoods(String uid, String goodsId) {
        send(CDSFApplication.mallHttpService.goodsreUnCollect(uid, goodsId), new Reply<RequestBean>(null) {
            @Override
            public void onNext(RequestBean bean) {
            }
        });
    }

    /**
     * A page of the user's collection (a CollectionBean).
     */
    public static void loadMyCollects(final Context context, String uid, int page, final SwipyRefreshLayout swipy,
                                      final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.myCollects(uid, page), new Reply<CollectionBean>(context) {
            @Override
            public void onNext(CollectionBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    listener.OnResultSuccessful(bean);
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void always() {
                stopRefreshing(swipy);
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    public static void deleteCollect(Context context, String uid, int goodsId, NotificationListener listener) {
        // The goods id is an int here, unlike the String ids that collectGoods and uncollectGoods
        // send.
        send(CDSFApplication.mallHttpService.delCollect(uid, goodsId), notifyingReturn(context, listener));
    }

    // ---- orders ----

    /**
     * A page of the user's purchases of one status. The progress dialog shows for a first load
     * (refresh false), the pull spinner for a refresh; the listener gets the page's list of
     * OrderBuyBean entries (null when empty) and the refresh flag.
     */
    public static void loadBuyOrders(final CustomProgressDialog dialog, final Context context,
                                     final OnOrderListListener listener, String uid, String status, int page,
                                     final SwipyRefreshLayout swipy, final boolean refresh) {
        // On a refresh the pull spinner is already showing, so the dialog is skipped. A null
        // dialog is allowed in either case.
        if (!refresh && dialog != null) {
            dialog.show();
        }
        send(CDSFApplication.mallHttpService.OrderBuy(uid, status, page), new Reply<OrderBuyBean>(context) {
            @Override
            public void onNext(OrderBuyBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    listener.OnReturnListener(bean.getListhash(), refresh);
                }
            }

            @Override
            void always() {
                // Both indicators are cleared whichever one was started, since the same hook ends
                // first loads and refreshes alike.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                stopRefreshing(swipy);
            }
        });
    }

    public static void loadBuyOrderList(CustomProgressDialog dialog, Context context, OnOrderListListener listener,
                                        String uid, String status, int page, SwipyRefreshLayout swipy, boolean refresh) {
        // This is the same request under another name; it only forwards its arguments.
        loadBuyOrders(dialog, context, listener, uid, status, page, swipy, refresh);
    }

    /**
     * A page of the user's sales of one status; the listener gets the page's list of
     * OrderBuyBean entries (null when empty) and the refresh flag.
     */
    public static void loadSellOrders(final Context context, final OnOrderListListener listener, String uid,
                                      String status, int page, final SwipyRefreshLayout swipy, final boolean refresh) {
        send(CDSFApplication.mallHttpService.OrderSell(uid, status, page), new Reply<OrderBuyBean>(context) {
            @Override
            public void onNext(OrderBuyBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    listener.OnReturnListener(bean.getListhash(), refresh);
                }
            }

            @Override
            void always() {
                stopRefreshing(swipy);
            }
        });
    }

    public static void loadSellOrderList(Context context, OnOrderListListener listener, String uid, String status,
                                         int page, SwipyRefreshLayout swipy, boolean refresh) {
        // This is the same request under another name; it only forwards its arguments.
        loadSellOrders(context, listener, uid, status, page, swipy, refresh);
    }

    /**
     * The order's detail; the listener gets its OrderDetial.HaspBean.
     */
    public static void loadOrderDetail(final Context context, int orderId, final OnOrderListListener listener) {
        send(CDSFApplication.mallHttpService.OrderDetial(orderId), new Reply<OrderDetial>(context) {
            @Override
            public void onNext(OrderDetial bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    // The flag passed is always true here, while the list loaders pass the
                    // caller's refresh flag.
                    listener.OnReturnListener(bean.getHasp(), true);
                }
            }
        });
    }

    public static void cancelOrder(Context context, int orderId, int goodsId, String uid, NotificationListener listener) {
        // The service leaves this reply untyped, so notifying reads status and message from a map.
        send(CDSFApplication.mallHttpService.CancelOrder(orderId, goodsId, uid), notifying(context, listener));
    }

    /**
     * The buyer signs for the delivered order.
     */
    public static void signDelivery(Context context, String buyerId, String sellerId, int orderId,
                                    NotificationListener listener) {
        // The service call takes orderId first and then buyer and seller, which is a different
        // order from this method's parameters.
        send(CDSFApplication.mallHttpService.SingDelivery(orderId, buyerId, sellerId), notifying(context, listener));
    }

    /**
     * The seller marks the order shipped without express details.
     */
    public static void merchantDelivery(Context context, int orderId, String uid, NotificationListener listener) {
        send(CDSFApplication.mallHttpService.MdMDelivery(orderId, uid), notifyingReturn(context, listener));
    }

    public static void confirmDeliver(Context context, int orderId, String uid, NotificationListener listener) {
        // This only forwards to merchantDelivery.
        merchantDelivery(context, orderId, uid, listener);
    }

    /**
     * The seller takes the returned goods back and refunds the buyer.
     */
    public static void refund(Context context, int orderId, String uid, NotificationListener listener) {
        send(CDSFApplication.mallHttpService.Refund(orderId, uid), notifyingReturn(context, listener));
    }

    public static void confirmReturn(Context context, int orderId, String uid, NotificationListener listener) {
        // This only forwards to refund.
        refund(context, orderId, uid, listener);
    }

    /**
     * The seller ships the order: courier eid, tracking number, and goodsta as the screen was
     * opened with.
     */
    public static void deliverGoods(Context context, int orderId, int courierId, String trackingNumber, String uid,
                                    int goodsta, NotificationListener listener) {
        // goodsta is forwarded unchanged. Like the other shipment call below, only success reaches
        // the listener.
        send(CDSFApplication.mallHttpService.Delivery(orderId, courierId, trackingNumber, uid, goodsta),
                notifyingRequest(context, listener));
    }

    /**
     * The buyer sends the returned goods back to the seller.
     */
    public static void returnGoodsToMerchant(Context context, int orderId, int courierId, String trackingNumber,
                                             String uid, NotificationListener listener) {
        send(CDSFApplication.mallHttpService.MaijiaHuiTuiHuoWu(orderId, courierId, trackingNumber, uid),
                notifyingRequest(context, listener));
    }

    /**
     * Variant of notifying for replies typed as RequestBean, used by the two express forms above.
     */
    private static Reply<RequestBean> notifyingRequest(final Context context, final NotificationListener listener) {
        return new Reply<RequestBean>(context) {
            @Override
            public void onNext(RequestBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    listener.notification();
                }
            }
        };
    }

    /**
     * The couriers to choose from (an EmsBean).
     */
    public static void loadEmsList(final Context context, final EmsListListener listener) {
        send(CDSFApplication.mallHttpService.GetEmsInfo(), new Reply<EmsBean>(context) {
            @Override
            public void onNext(EmsBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    // The whole bean is passed on, and the listener reads the courier list from
                    // it. A refusal or a lost connection never reaches the listener.
                    listener.OnReturnEmsList(bean);
                }
            }
        });
    }

    /**
     * The buyer asks to return the order, giving the reason.
     */
    public static void submitReturn(Context context, String uid, int orderId, String reason, NotificationListener listener) {
        send(CDSFApplication.mallHttpService.SubmitReturnApplication(uid, orderId, reason), notifying(context, listener));
    }

    /**
     * The buyer's return request of the order (a ReturnBean).
     */
    public static void loadReturnInfo(final Context context, int orderId, String uid, final OnOrderListListener listener) {
        send(CDSFApplication.mallHttpService.getReturnInfo(orderId, uid), new Reply<ReturnBean>(context) {
            @Override
            public void onNext(ReturnBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    // The flag passed is true, as in loadOrderDetail. A refusal is only toasted.
                    listener.OnReturnListener(bean, true);
                }
            }
        });
    }

    /**
     * The seller agrees to the return. An order that was shipped (the reply lists its express
     * records) needs the goods sent back, so the express form follows; otherwise the money is
     * refunded at once.
     */
    public static void checkReturnEms(final Context context, int orderId, String uid, final ReturnResultListener listener) {
        send(CDSFApplication.mallHttpService.ReturnAndCheckEmsStatus(orderId, uid), new Reply<ReturnBean>(context) {
            @Override
            public void onNext(ReturnBean bean) {
                if (!ok(context, bean.getStatus(), bean.getMessage())) {
                    return;
                }
                // Example: a reply listing one express record leads to OnReturnNeedFillEms, while
                // a null or empty list leads to OnReturnRefundOK. A refused reply calls neither.
                if (bean.getListhash() != null && !bean.getListhash().isEmpty()) {
                    listener.OnReturnNeedFillEms();
                } else {
                    listener.OnReturnRefundOK();
                }
            }
        });
    }

    /**
     * The seller refunds the money and the buyer keeps the goods.
     */
    public static void applyBackMoneyOnly(final Context context, int orderId, String uid, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.ReturnApplyBackOnlyMoney(orderId, uid), new Reply<ReturnBean>(context) {
            @Override
            public void onNext(ReturnBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    // A refusal is only toasted, and a lost connection only shows the busy toast.
                    // onResultError is never called here.
                    listener.OnResultSuccessful(bean);
                }
            }
        });
    }

    /**
     * The seller refuses the return. A refusal the server does not accept goes to onResultError
     * without a toast, since the screen explains it.
     */
    public static void disagreeReturn(Context context, int orderId, String uid, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.ReturnDisgree(orderId, uid), new Reply<ReturnBean>(context) {
            @Override
            public void onNext(ReturnBean bean) {
                // Any non-zero status passes. A lost connection still shows the busy toast from
                // onError, but the listener is not told.
                if (bean.getStatus() != 0) {
                    listener.OnResultSuccessful(bean);
                } else {
                    listener.onResultError();
                }
            }
        });
    }

    /**
     * The coupon cards a cancellation needs and the user holds (a StockBean).
     */
    public static void loadRevokeCard(final Context context, int orderId, String uid, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getRevokeCard(orderId, uid), new Reply<StockBean>(context) {
            @Override
            public void onNext(StockBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    listener.OnResultSuccessful(bean);
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * The seller cancels the sold order.
     */
    public static void revokeHandler(Context context, int orderId, int goodsId, String uid, NotificationListener listener) {
        send(CDSFApplication.mallHttpService.RevokeHandler(orderId, goodsId, uid), notifyingReturn(context, listener));
    }

    public static void submitComment(Context context, String sellerId, String buyerId, int orderId, int goodsId,
                                     String comment, NotificationListener listener) {
        send(CDSFApplication.mallHttpService.comment(sellerId, buyerId, orderId, goodsId, comment),
                notifyingReturn(context, listener));
    }

    /**
     * The user's default address, shown in the order screen's address frame through
     * fillAddress. With none the frame keeps its prompt.
     */
    public static void loadDefaultAddress(final ConfirmOrderActivity activity, String uid, View addressFrame) {
        send(CDSFApplication.mallHttpService.getDefaultAddress(uid), new Reply<Request_Address_Bean>(activity) {
            @Override
            public void onNext(Request_Address_Bean bean) {
                // Only the first listed address goes to fillAddress. A refused reply shows no
                // toast, because ok() is not used here.
                if (bean.getStatus() != 0 && bean.getListhash() != null && !bean.getListhash().isEmpty()) {
                    activity.fillAddress(bean.getListhash().get(0));
                }
            }
        });
    }

    /**
     * Places the order (an OrderBalanceBean comes back, to pay it).
     */
    public static void submitOrder(final Context context, String goodsId, String remark, String uid, int city1,
                                   int city2, int city3, String address, String name, String phone,
                                   final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.submitOrder(goodsId, remark, uid, city1, city2, city3, address, name, phone),
                new Reply<OrderBalanceBean>(context) {
                    @Override
                    public void onNext(OrderBalanceBean bean) {
                        // The whole OrderBalanceBean goes to the listener, so the payment step can
                        // read the order from it. A refusal is both toasted and reported.
                        if (ok(context, bean.getStatus(), bean.getMessage())) {
                            listener.OnResultSuccessful(bean);
                        } else {
                            listener.onResultError();
                        }
                    }

                    @Override
                    void failed() {
                        listener.onResultError();
                    }
                });
    }

    /**
     * The regions under parentId at the given level (a RequestBean).
     */
    public static void loadAllCity(String parentId, String level, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getAllCity(parentId, level), new Reply<RequestBean>(null) {
            @Override
            public void onNext(RequestBean bean) {
                // As in loadDirectory, there is no context, so a status 0 reply reaches
                // onResultError silently.
                if (bean.getStatus() != 0) {
                    listener.OnResultSuccessful(bean);
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    // ---- payment, balance, cards ----

    /**
     * Sends a verification code to the phone; style tells the server what it is for.
     */
    public static void loadCheckCode(final Context context, String uid, String phone, int style) {
        send(CDSFApplication.mallHttpService.getCheckCode(uid, phone, style), new Reply<ReturnBean>(context) {
            @Override
            public void onNext(ReturnBean bean) {
                // The caller is never told whether the code was sent. Success and refusal each
                // show only a toast.
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    toast(context, "验证码已发送");
                }
            }
        });
    }

    /**
     * The Alipay order string of an order (a ZfbPayBean).
     */
    public static void loadZfbPay(Context context, String orderNumber, ObjectResultListener listener) {
        // Both Alipay loaders share zfbReply; only the endpoint differs.
        send(CDSFApplication.mallHttpService.getZfbPayInfo(orderNumber), zfbReply(context, listener));
    }

    /**
     * The Alipay order string of a coupon purchase (a ZfbPayBean).
     */
    public static void loadZfbCouponPay(Context context, String orderNumber, ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getZfbCouponPayInfo(orderNumber), zfbReply(context, listener));
    }

    /**
     * The listener gets the whole ZfbPayBean on success, and onResultError on a refusal or a lost
     * connection.
     */
    private static Reply<ZfbPayBean> zfbReply(final Context context, final ObjectResultListener listener) {
        return new Reply<ZfbPayBean>(context) {
            @Override
            public void onNext(ZfbPayBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    listener.OnResultSuccessful(bean);
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        };
    }

    /**
     * Pays the order from the account balance, confirmed by the SMS code.
     */
    public static void balancePay(Context context, String uid, int orderId, String code, NotificationListener listener) {
        // The listener is told only on success. A wrong code shows the server's message as a
        // toast.
        send(CDSFApplication.mallHttpService.balancePay(uid, orderId, code), notifyingReturn(context, listener));
    }

    /**
     * Pays the coupon purchase from the account balance, confirmed by the SMS code.
     */
    public static void balancePayCoupon(Context context, String uid, int recordId, String code, NotificationListener listener) {
        send(CDSFApplication.mallHttpService.balancePayCoupon(uid, recordId, code), notifyingReturn(context, listener));
    }

    /**
     * The account balance (a BalanceBean).
     */
    public static void loadAccountBalance(final Context context, String uid, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getAccountBalance(uid), new Reply<BalanceBean>(context) {
            @Override
            public void onNext(BalanceBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    listener.OnResultSuccessful(bean);
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * A page of balance movements; the listener gets the page's list of BalanceListBean entries.
     */
    public static void loadBalanceList(final Context context, String uid, int page, int nums,
                                       final SwipyRefreshLayout swipy, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getAccountBalanceList(uid, page, nums), new Reply<BalanceListBean>(context) {
            @Override
            public void onNext(BalanceListBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    // orEmpty keeps the listener from receiving null when the page has no rows.
                    listener.OnResultSuccessful(orEmpty(bean.getListhash()));
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void always() {
                stopRefreshing(swipy);
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * Withdraws money from the balance to a bank card; on success the screen closes.
     */
    public static void transferBalance(final Context context, String uid, String bankCardId, String money, String code) {
        send(CDSFApplication.mallHttpService.getTransfer(uid, bankCardId, money, code), new Reply<ReturnBean>(context) {
            @Override
            public void onNext(ReturnBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    toast(context, "提现申请已提交");
                    // The screen closes only when the context is an Activity. With any other
                    // context, only the toast shows.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        });
    }

    /**
     * The user's bank cards (a BankCardBean, whose list is null when there are none).
     */
    public static void loadBankCard(final Context context, String uid, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getBankCardInfo(uid), new Reply<BankCardBean>(context) {
            @Override
            public void onNext(BankCardBean bean) {
                // ok() is not used here, so a refused reply reaches onResultError without a toast,
                // while a lost connection is toasted by onError first.
                if (bean.getStatus() != 0) {
                    listener.OnResultSuccessful(bean);
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    public static void deleteBankCard(Context context, int cardId, NotificationListener listener) {
        send(CDSFApplication.mallHttpService.delBankCard(cardId), notifyingReturn(context, listener));
    }

    /**
     * Binds a bank card: bank, branch, branch address, holder, card number and SMS code. On
     * success the form closes; a refusal is shown and goes to onResultError.
     */
    public static void addBankCard(final Context context, String uid, String bankName, String branch, String branchAddress,
                                   String holder, String cardNumber, String code, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.addBankCard(uid, bankName, branch, branchAddress, holder, cardNumber, code),
                new Reply<ReturnBean>(context) {
                    @Override
                    public void onNext(ReturnBean bean) {
                        if (ok(context, bean.getStatus(), bean.getMessage())) {
                            toast(context, "添加成功");
                            // On success the listener is not called at all. Closing the form is
                            // the only signal.
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                        } else {
                            listener.onResultError();
                        }
                    }

                    @Override
                    void failed() {
                        listener.onResultError();
                    }
                });
    }

    /**
     * The real name and phone of the user's authentication; the listener gets the first
     * AuthNameBean entry.
     */
    public static void loadAuthName(final Context context, String uid, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getAuthName(uid), new Reply<AuthNameBean>(context) {
            @Override
            public void onNext(AuthNameBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())
                        && bean.getListhash() != null && !bean.getListhash().isEmpty()) {
                    // Only the first entry is passed. An empty or null list is treated like a
                    // refusal, but without a toast when the status itself passed.
                    listener.OnResultSuccessful(bean.getListhash().get(0));
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * The user's real-name authentication; the listener gets the first AuthBean entry.
     */
    public static void loadAuth(final Context context, String uid, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getAuth(uid), new Reply<AuthBean>(context) {
            @Override
            public void onNext(AuthBean bean) {
                // As in loadAuthName, an empty list goes to onResultError, so OnResultSuccessful
                // never gets null.
                if (ok(context, bean.getStatus(), bean.getMessage())
                        && bean.getListhash() != null && !bean.getListhash().isEmpty()) {
                    listener.OnResultSuccessful(bean.getListhash().get(0));
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * Sends the real-name authentication: name, ID number, SMS code and the photos of both sides
     * of the ID card.
     */
    public static void submitCertification(final Context context, String uid, String name, String idNumber, String code,
                                           File front, File back, final NotificationListener listener) {
        Map<String, RequestBody> parts = new HashMap<String, RequestBody>();
        parts.put("uid", text(uid));
        parts.put("a_username", text(name));
        parts.put("a_card", text(idNumber));
        parts.put("s_num", text(code));
        // This uses the same part-name technique as releaseGoods: both photos go up under upload,
        // and the front_ and back_ prefixes keep their keys distinct even when the two files share
        // a name.
        parts.put("upload\"; filename=\"front_" + front.getName(), RequestBody.create(IMAGE, front));
        parts.put("upload\"; filename=\"back_" + back.getName(), RequestBody.create(IMAGE, back));
        send(CDSFApplication.mallHttpService.Certification(parts), new Reply<ReturnBean>(context) {
            @Override
            public void onNext(ReturnBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    toast(context, "提交成功，等待审核");
                    listener.notification();
                }
            }
        });
    }

    /**
     * Changes the user's mall phone, confirmed by the SMS code; the new number is stored.
     */
    public static void modifyMobile(final Context context, String uid, final String phone, String code,
                                    final AddMobileContract contract) {
        send(CDSFApplication.mallHttpService.modifyMobile(uid, phone, code), new Reply<ResultBean>(context) {
            @Override
            public void onNext(ResultBean bean) {
                if (bean.getStatus() != 0) {
                    // commit writes before returning, so the new number is stored by the time
                    // addMobileSuccessful runs.
                    context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE).edit()
                            .putString("user_mall_phone", phone).commit();
                    contract.addMobileSuccessful();
                } else {
                    // The server's message goes to the contract instead of a toast, because ok()
                    // is not used on this path.
                    contract.addMobileFail(bean.getMessage());
                }
            }

            @Override
            void failed() {
                contract.addMobileFail(BUSY);
            }
        });
    }

    // ---- coupons, credit, points, sign-in, messages ----

    /**
     * Orders a coupon card of the given kind (an OrderStockBean comes back, to pay it).
     */
    public static void loadBuyStock(String uid, int cardId, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getBuyStockId(uid, cardId), new Reply<OrderStockBean>(null) {
            @Override
            public void onNext(OrderStockBean bean) {
                // There is no context, so a refusal or a lost connection reaches onResultError
                // silently.
                if (bean.getStatus() != 0) {
                    listener.OnResultSuccessful(bean);
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * How many cards of each colour the user holds (a CardNumberBean).
     */
    public static void loadCardNumber(final Context context, String uid, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getCardNumber(uid), new Reply<CardNumberBean>(context) {
            @Override
            public void onNext(CardNumberBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    listener.OnResultSuccessful(bean);
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * A page of the user's coupons of one type and status (a CouponItemBean).
     */
    public static void loadCouponList(final Context context, String uid, int type, int status, int page, int nums,
                                      final SwipyRefreshLayout swipy, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getCouponList(uid, type, status, page, nums), new Reply<CouponItemBean>(context) {
            @Override
            public void onNext(CouponItemBean bean) {
                // Every reply, status 0 included, goes to OnResultSuccessful, so the listener must
                // read the status itself.
                listener.OnResultSuccessful(bean);
            }

            @Override
            void always() {
                stopRefreshing(swipy);
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * The user's credit and level (a CreditDetialBean).
     */
    public static void loadCredit(String uid, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getCredit(uid), new Reply<CreditDetialBean>(null) {
            @Override
            public void onNext(CreditDetialBean bean) {
                if (bean.getStatus() != 0) {
                    listener.OnResultSuccessful(bean);
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * A page of credit changes (a CreditListBean).
     */
    public static void loadCreditList(final Context context, String uid, int page, int nums,
                                      final SwipyRefreshLayout swipy, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getCreditList(uid, page, nums), new Reply<CreditListBean>(context) {
            @Override
            public void onNext(CreditListBean bean) {
                // A null listhash counts as a failure here, while loadBalanceList and loadJumpList
                // pass an empty list instead.
                if (ok(context, bean.getStatus(), bean.getMessage()) && bean.getListhash() != null) {
                    listener.OnResultSuccessful(bean);
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void always() {
                stopRefreshing(swipy);
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * The user's points (a JumpBean).
     */
    public static void loadJump(final Context context, String uid, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getJump(uid), new Reply<JumpBean>(context) {
            @Override
            public void onNext(JumpBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    listener.OnResultSuccessful(bean);
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * A page of points changes; the listener gets the page's list of JumpListBean entries.
     */
    public static void loadJumpList(final Context context, String uid, int page, int nums,
                                    final SwipyRefreshLayout swipy, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getJumpList(uid, page, nums), new Reply<JumpListBean>(context) {
            @Override
            public void onNext(JumpListBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    // orEmpty keeps the listener from receiving null when the page has no rows.
                    listener.OnResultSuccessful(orEmpty(bean.getListhash()));
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void always() {
                stopRefreshing(swipy);
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * Whether and how often the user has signed in (a SignInBean).
     */
    public static void loadSignInfo(final Context context, String uid, final ObjectResultListener listener) {
        send(CDSFApplication.mallHttpService.getSignInfo(uid), new Reply<SignInBean>(context) {
            @Override
            public void onNext(SignInBean bean) {
                if (ok(context, bean.getStatus(), bean.getMessage())) {
                    listener.OnResultSuccessful(bean);
                } else {
                    listener.onResultError();
                }
            }

            @Override
            void failed() {
                listener.onResultError();
            }
        });
    }

    /**
     * Signs the user in for today.
     */
    public static void signIn(final Context context, String uid, final NotificationListener listener) {
        send(CDSFApplication.mallHttpService.SignIn(uid), new Reply<Object>(context) {
            @Override
            public void onNext(Object reply) {
                // The sign-in reply is untyped, so status and message come from the map. The
                // listener is told only after the success toast.
                if (ok(context, statusOf(reply), messageOf(reply))) {
                    toast(context, "签到成功");
                    listener.notification();
                }
            }
        });
    }

    /**
     * The system messages pushed to the user.
     */
    public static void loadPushMessages(String uid, final SystemMessageContract contract) {
        send(CDSFApplication.mallHttpService.getPushMessage(uid), new Reply<SystemMessageBean>(null) {
            @Override
            public void onNext(SystemMessageBean bean) {
                if (bean.getStatus() != 0) {
                    // A status 0 reply passes the server's message to the contract. No toast
                    // shows, because there is no context.
                    contract.getPushMessageSuccessful(orEmpty(bean.getListhash()));
                } else {
                    contract.getPushMessageFail(bean.getMessage());
                }
            }

            @Override
            void failed() {
                contract.getPushMessageFail(BUSY);
            }
        });
    }

    /**
     * The customer service accounts, one chat id per agent.
     */
    public static void loadKfList(final OnKfListListener listener) {
        send(CDSFApplication.mallHttpService.getKfList(), new Reply<KfBean>(null) {
            @Override
            public void onNext(KfBean bean) {
                // A null listhash is treated like a refusal, so returnList never receives null.
                if (bean.getStatus() != 0 && bean.getListhash() != null) {
                    listener.returnList(bean.getListhash());
                } else {
                    listener.returnfail();
                }
            }

            @Override
            void failed() {
                listener.returnfail();
            }
        });
    }

    /**
     * Ends the user's partnership with their unit (main service; errorcode "0" is success).
     */
    public static void loadApplySeparate(final Context context, String userId) {
        // This goes through CDSFApplication.httpService, not the mall service, and its reply has
        // errorcode instead of status. So ok() is not used, and each outcome shows a fixed toast.
        send(CDSFApplication.httpService.getApplySeparate(userId), new Reply<ApplySepareteBean>(context) {
            @Override
            public void onNext(ApplySepareteBean bean) {
                // Calling equals on the literal keeps a null errorcode on the failure path instead
                // of throwing.
                if ("0".equals(bean.getErrorcode())) {
                    toast(context, "已申请解除");
                } else {
                    toast(context, "申请失败");
                }
            }
        });
    }
}
