/*
 * Drives the buyer and seller order screens under Robolectric against one StubServer for the
 * class. Orders, returns, comments and users are reseeded before each test, so every test starts
 * from the same data. Each test logs in as a buyer (user 1 or 2) or the seller (user 3) and opens
 * the bought or sold list from the personal centre. It then finds a row by goods name and status,
 * presses one of its buttons and waits for a field of the server's order record to reach a given
 * value. Goods are not reseeded, so the one test that changes a price puts it back in a finally
 * block.
 */
package com.velsavel.cdsf.mall;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.BuyActivity;
import com.velsavel.cdsf.mall.activity.CancelOrderHandler;
import com.velsavel.cdsf.mall.activity.CommentActivity;
import com.velsavel.cdsf.mall.activity.FillExpress;
import com.velsavel.cdsf.mall.activity.OrderDetailActivity;
import com.velsavel.cdsf.mall.activity.ReturnRequestActivity;
import com.velsavel.cdsf.mall.activity.ReturnedHanding;
import com.velsavel.cdsf.mall.activity.SellActivity;
import com.velsavel.cdsf.mall.activity.fragment.FragmentOrderBuyAll;
import com.velsavel.cdsf.mall.activity.fragment.FragmentOrderBuyWaitDelivery;
import com.velsavel.cdsf.mall.activity.fragment.FragmentOrderSellAll;
import com.velsavel.cdsf.mall.activity.fragment.FragmentOrderSellReturnGoods;
import com.velsavel.cdsf.mall.activity.fragment.FragmentOrderSellWaitDeliver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static com.velsavel.cdsf.mall.OrderSupport.await;
import static com.velsavel.cdsf.mall.OrderSupport.dialogButton;
import static com.velsavel.cdsf.mall.OrderSupport.follow;
import static com.velsavel.cdsf.mall.OrderSupport.list;
import static com.velsavel.cdsf.mall.OrderSupport.loginAs;
import static com.velsavel.cdsf.mall.OrderSupport.openFromCentre;
import static com.velsavel.cdsf.mall.OrderSupport.order;
import static com.velsavel.cdsf.mall.OrderSupport.row;
import static com.velsavel.cdsf.mall.OrderSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall's orders: bought and sold lists, detail, cancel, return, express and comment. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Goods names as rows show them; with the status text they pick out one order's row.
     */
    private static final String SHOES = "拉丁舞鞋（女款）";
    private static final String DRESS = "标准舞比赛服";
    private static final String SUIT = "练功服套装";

    /** One server for the class (the app reads its address once); each test works on its own orders. */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = OrderSupport.startServer();
    }

    /**
     * Runs before each test, after the class's server has started.
     */
    @Before
    public void reseed() throws Exception {
        OrderSupport.reseed(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls one field of one order on the server until it equals the value as text.
     */
    private static Callable<Boolean> is(final StubServer server, final int oid, final String field, final String value) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return value.equals(order(server, oid, field));
            }
        };
    }

    /**
     * Passes once the activity has called finish.
     */
    private static Callable<Boolean> finishing(final android.app.Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    /** Waits until the tab's list shows the row. */
    private static View awaitRow(final android.support.v4.app.FragmentActivity activity,
                                 final Class<? extends android.support.v4.app.Fragment> tab,
                                 final String title, final String status) throws Exception {
        final View[] found = new View[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    // row throws AssertionError while no row matches, which here only means the
                    // tab has not reloaded yet, so the poll goes on; list itself first waits for
                    // the tab to hold rows.
                    found[0] = row(list(activity, tab), title, status);
                    return true;
                } catch (AssertionError e) {
                    return false;
                }
            }
        });
        return found[0];
    }

    @Test
    public void boughtListsByStateAndCancelUnpaid() throws Exception {
        loginAs(server, "1");
        BuyActivity buy = openFromCentre(R.id.bt_buying, BuyActivity.class);
        RecyclerView all = list(buy, FragmentOrderBuyAll.class);
        // Buyer 1's all tab holds six orders across every state.
        assertEquals(6, all.getAdapter().getItemCount());

        View unpaid = row(all, SHOES, "待支付");
        assertEquals("取消订单", text(unpaid, R.id.bt1));
        // Cancelling an unpaid order sets o_pay_status to 2 on order 1, and the row stays in the
        // all tab with the cancelled status.
        unpaid.findViewById(R.id.bt1).performClick();
        await(is(server, 1, "o_pay_status", "2"));
        awaitRow(buy, FragmentOrderBuyAll.class, SHOES, "订单已取消");

        // The waiting-for-delivery tab holds both the unshipped and the shipped order.
        buy.findViewById(R.id.rb_wait_delivery).performClick();
        RecyclerView waiting = list(buy, FragmentOrderBuyWaitDelivery.class);
        assertEquals(2, waiting.getAdapter().getItemCount());
        row(waiting, DRESS, "未发货");
        row(waiting, SUIT, "已发货");
    }

    @Test
    public void soldListsAndShipFaceToFace() throws Exception {
        loginAs(server, "3");
        SellActivity sell = openFromCentre(R.id.bt_selloff, SellActivity.class);
        // Seller 3's all tab holds eight sold orders.
        assertEquals(8, list(sell, FragmentOrderSellAll.class).getAdapter().getItemCount());

        // On the sold screen rb_wait_pay brings up the FragmentOrderSellWaitDeliver tab, and the
        // row is awaited there.
        sell.findViewById(R.id.rb_wait_pay).performClick();
        View toShip = awaitRow(sell, FragmentOrderSellWaitDeliver.class, SHOES, "未发货");
        assertEquals("发货", text(toShip, R.id.bt2));
        toShip.findViewById(R.id.bt2).performClick();
        // Pressing the dialog's first button confirms shipping, which moves order 7 to o_status 9.
        dialogButton(1);
        await(is(server, 7, "o_status", "9"));
    }

    @Test
    public void detailShowsFlowAndBuyerSigns() throws Exception {
        loginAs(server, "1");
        BuyActivity buy = openFromCentre(R.id.bt_buying, BuyActivity.class);
        row(list(buy, FragmentOrderBuyAll.class), SUIT, "已发货").performClick();
        final OrderDetailActivity detail = follow(buy, OrderDetailActivity.class);
        // The status text is filled in only after the detail reply, so it is polled before any
        // other field is read.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "卖家已发货".equals(((TextView) detail.findViewById(R.id.order_status)).getText().toString());
            }
        });
        assertEquals("20240303001", ((TextView) detail.findViewById(R.id.ordernum)).getText().toString());
        assertEquals("顺丰速运", ((TextView) detail.findViewById(R.id.express_company)).getText().toString());
        // bt2 on this shipped order signs for it, which moves order 3 to o_status 2, and the
        // screen then shows the completed status.
        detail.findViewById(R.id.bt2).performClick();
        dialogButton(1);
        await(is(server, 3, "o_status", "2"));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "交易完成".equals(((TextView) detail.findViewById(R.id.order_status)).getText().toString());
            }
        });
        RecyclerView flow = (RecyclerView) detail.findViewById(R.id.recy);
        // The order's flow list holds two steps at this point.
        assertEquals(2, flow.getAdapter().getItemCount());
        // The flow sits below the window's fold: scrolled to, its last step shows on the screen.
        View last = flow.getChildAt(1);
        // Passing true asks the parents to scroll at once. After the looper idles,
        // getGlobalVisibleRect must find part of the row on screen.
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        ShadowLooper.idleMainLooper();
        assertTrue(last.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void buyerPaysFromTheDetail() throws Exception {
        // This is the server's live goods record, so the app loads this price; the finally block
        // restores 268.00 because goods are not reseeded.
        Map<String, Object> shoes = server.getStore().find("goods", "id", "1");
        shoes.put("price", "268.50");
        try {
            loginAs(server, "1");
            BuyActivity buy = openFromCentre(R.id.bt_buying, BuyActivity.class);
            row(list(buy, FragmentOrderBuyAll.class), SHOES, "待支付").performClick();
            final OrderDetailActivity detail = follow(buy, OrderDetailActivity.class);
            await(() -> "待付款".equals(((TextView) detail.findViewById(R.id.order_status)).getText().toString()));
            detail.findViewById(R.id.bt3).performClick();
            // Payment is for this order, at its whole price.
            Intent pay = shadowOf(detail).getNextStartedActivity();
            // flag0 carries order id 1, and the server's 268.50 must arrive in flag2 as "268.5".
            assertEquals(1, pay.getIntExtra("flag0", 0));
            assertEquals("268.5", pay.getStringExtra("flag2"));
        } finally {
            shoes.put("price", "268.00");
        }
    }

    @Test
    public void sellerCancelsWithACard() throws Exception {
        loginAs(server, "3");
        SellActivity sell = openFromCentre(R.id.bt_selloff, SellActivity.class);
        View paid = row(list(sell, FragmentOrderSellAll.class), DRESS, "未发货");
        assertEquals("取消交易", text(paid, R.id.bt1));
        paid.findViewById(R.id.bt1).performClick();
        final CancelOrderHandler cancel = follow(sell, CancelOrderHandler.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // count is polled until it reads 2; afterwards the user's cardCount is 1, so
                // cancelling spends the one card that need shows.
                return "2".equals(((TextView) cancel.findViewById(R.id.count)).getText().toString());
            }
        });
        assertEquals("1", ((TextView) cancel.findViewById(R.id.need)).getText().toString());
        assertEquals("1280", ((TextView) cancel.findViewById(R.id.price)).getText().toString());
        // kou spends the card, which moves order 2 to o_status 10 and closes the screen.
        cancel.findViewById(R.id.kou).performClick();
        await(is(server, 2, "o_status", "10"));
        assertEquals("1", stubserver.Store.text(server.getStore().find("users", "id", "3").get("cardCount")));
        await(finishing(cancel));
    }

    @Test
    public void buyerAsksForARefund() throws Exception {
        loginAs(server, "2");
        BuyActivity buy = openFromCentre(R.id.bt_buying, BuyActivity.class);
        View paid = row(list(buy, FragmentOrderBuyAll.class), SHOES, "未发货");  // order 7
        assertEquals("申请退款", text(paid, R.id.bt3));
        paid.findViewById(R.id.bt3).performClick();
        ReturnRequestActivity request = follow(buy, ReturnRequestActivity.class);
        request.findViewById(R.id.submit).performClick();
        // The toast is checked without waiting, so it has to be shown during the click itself.
        assertEquals("填写退款原因", ShadowToast.getTextOfLatestToast());
        ((EditText) request.findViewById(R.id.et_reason)).setText("买错了尺码");
        request.findViewById(R.id.submit).performClick();
        // Once a reason is given, order 7 moves to o_status 3 and exactly one return record is
        // added for oid 7.
        await(is(server, 7, "o_status", "3"));
        assertEquals(1, server.getStore().findAll("orderReturns", "oid", 7).size());
    }

    @Test
    public void sellerHandlesReturns() throws Exception {
        loginAs(server, "3");
        SellActivity sell = openFromCentre(R.id.bt_selloff, SellActivity.class);
        // On the sold screen rb_wait_delivery brings up the returns tab, which holds three orders.
        sell.findViewById(R.id.rb_wait_delivery).performClick();
        RecyclerView returns = list(sell, FragmentOrderSellReturnGoods.class);
        assertEquals(3, returns.getAdapter().getItemCount());

        // Goods back: confirming refunds the buyer and the order leaves the tab.
        row(returns, DRESS, "退货中").findViewById(R.id.bt1).performClick();
        await(is(server, 10, "o_status", "13"));
        // returns is the same list object, so its count drops to 2 once the tab reloads without
        // order 10.
        await(MallSupport.itemsIn(returns, 2));

        // Not shipped: refusing is not allowed, agreeing refunds at once.
        row(returns, SHOES, "买家申请退货").findViewById(R.id.bt1).performClick();
        final ReturnedHanding unshipped = follow(sell, ReturnedHanding.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "不想要了".equals(((TextView) unshipped.findViewById(R.id.et_reason)).getText().toString());
            }
        });
        // Clearing the dialogs first means the wait below passes only for a dialog raised by bt3.
        ShadowDialog.reset();
        unshipped.findViewById(R.id.bt3).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        // Refusing an unshipped return only shows a dialog, and order 9 stays at o_status 3.
        assertEquals("3", order(server, 9, "o_status"));
        unshipped.findViewById(R.id.bt1).performClick();
        // bt1 agrees to the return, which moves order 9 to o_status 6 and closes the handler
        // screen.
        await(is(server, 9, "o_status", "6"));
        await(finishing(unshipped));

        // Shipped: agreeing asks for the goods back and goes on to the express form.
        row(returns, DRESS, "买家申请退货").findViewById(R.id.bt1).performClick();
        final ReturnedHanding shipped = follow(sell, ReturnedHanding.class);
        shipped.findViewById(R.id.bt1).performClick();
        // Agreeing to the shipped dress's return moves order 5 to o_status 14.
        await(is(server, 5, "o_status", "14"));
        await(finishing(shipped));
        // The handler starts the express form before it finishes, and the form shows that order's
        // number.
        FillExpress form = follow(shipped, FillExpress.class);
        assertEquals("20240305001", ((TextView) form.findViewById(R.id.tv_orderid)).getText().toString());
    }

    @Test
    public void buyerFillsTheReturnExpress() throws Exception {
        loginAs(server, "1");
        BuyActivity buy = openFromCentre(R.id.bt_buying, BuyActivity.class);
        View toReturn = row(list(buy, FragmentOrderBuyAll.class), SUIT, "待退货");
        assertEquals("填写退货单", text(toReturn, R.id.bt1));
        toReturn.findViewById(R.id.bt1).performClick();
        final FillExpress form = follow(buy, FillExpress.class);
        form.findViewById(R.id.submit).performClick();
        assertEquals("填写快递单号", ShadowToast.getTextOfLatestToast());

        // tv_express opens a dialog whose list must hold three couriers; it is polled because the
        // list may fill later.
        form.findViewById(R.id.tv_express).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.findViewById(R.id.listview) != null
                        && ((ListView) d.findViewById(R.id.listview)).getAdapter().getCount() == 3;
            }
        });
        ListView couriers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // getView builds row 1 and clicks it directly, which stands in for tapping the second
        // courier; the form then shows its name.
        couriers.getAdapter().getView(1, null, couriers).performClick();
        assertEquals("中通快递", ((TextView) form.findViewById(R.id.tv_express)).getText().toString());
        ((EditText) form.findViewById(R.id.et_express_number)).setText("ZT2024001");
        form.findViewById(R.id.submit).performClick();
        // With a courier and a number filled in, order 6 moves to o_status 5 and stores both the
        // number and courier id 2.
        await(is(server, 6, "o_status", "5"));
        assertEquals("ZT2024001", order(server, 6, "eo_num"));
        assertEquals("2", order(server, 6, "eid"));
        await(finishing(form));
    }

    @Test
    public void buyerCommentsOnASignedOrder() throws Exception {
        loginAs(server, "1");
        BuyActivity buy = openFromCentre(R.id.bt_buying, BuyActivity.class);
        View signed = row(list(buy, FragmentOrderBuyAll.class), SHOES, "已签收");
        assertEquals("评价", text(signed, R.id.bt3));
        signed.findViewById(R.id.bt3).performClick();
        CommentActivity comment = follow(buy, CommentActivity.class);
        comment.findViewById(R.id.comment_yse).performClick();
        // An empty comment only raises a toast, which is checked during the click itself.
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.comment_edit)).setText("鞋子很合脚");
        comment.findViewById(R.id.comment_yse).performClick();
        // Order 4 moves to o_status 12, and the first comment stored for oid 4 holds the text in
        // s_desc.
        await(is(server, 4, "o_status", "12"));
        assertEquals("鞋子很合脚", server.getStore().findAll("orderComments", "oid", 4).get(0).get("s_desc"));
    }
}
