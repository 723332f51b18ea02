/*
 * Tests the coupon holdings screen and buying a coupon pack against a stub server shared by the
 * class. The first test reads the per-colour counts in CardStockPackageActivity and the coupon
 * list per tab in CouponDetialActivity. The second orders a pack from BuyCardStockActivity, lets
 * Alipay fail and then pays from the balance with an SMS code. The balance payment ends on the
 * holdings screen with the green count raised. Asynchronous answers are awaited through conditions
 * on views, adapters or the server store.
 */
package com.velsavel.cdsf.mall;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.BuyCardStockActivity;
import com.velsavel.cdsf.mall.activity.CardStockPackageActivity;
import com.velsavel.cdsf.mall.activity.CouponDetialActivity;
import com.velsavel.cdsf.mall.activity.PaymentActivity;
import com.velsavel.cdsf.ui.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The card stock (coupons held) and its coupon lists, and buying a pack of coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponsAndCardStockTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void cardStockCountsCouponsAndListsThemByStatus() throws Exception {
        MallSupport.loginAs(server, "5");
        HomeActivity home = MallSupport.openMall();
        home.findViewById(R.id.rb_three).performClick();
        // Runs the pending main-thread work of the tab switch so that the package button belongs
        // to a shown page before it is clicked.
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.bt_package).performClick();
        CardStockPackageActivity stock = MallSupport.follow(home, CardStockPackageActivity.class);
        final TextView green = (TextView) stock.findViewById(R.id.green);
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting on the green count waits for the server answer; the red and blue counts
                // come from that same answer and are read without waiting.
                return "5".equals(green.getText().toString());
            }
        });
        assertEquals("0", ((TextView) stock.findViewById(R.id.red)).getText().toString());
        assertEquals("1", ((TextView) stock.findViewById(R.id.blue)).getText().toString());
        assertEquals("绿券（用于刷新）", MallSupport.caption(green));

        stock.findViewById(R.id.green_more).performClick();
        CouponDetialActivity coupons = MallSupport.follow(stock, CouponDetialActivity.class);
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.recy);
        // The green list has two rows, and the first row's quantity text reads two coupons.
        MallSupport.await(MallSupport.itemsIn(list, 2));
        assertEquals("用于刷新", MallSupport.textAt(list, 0, R.id.syfs));
        assertEquals("2张", MallSupport.textAt(list, 0, R.id.number));

        ((RadioButton) coupons.findViewById(R.id.rb_ysy)).setChecked(true);
        // Checking another tab reloads the list, here to one row.
        MallSupport.await(MallSupport.itemsIn(list, 1));

        // none expired: the server's message is shown over an empty list
        ((RadioButton) coupons.findViewById(R.id.rb_ygq)).setChecked(true);
        MallSupport.await(MallSupport.toast("没有更多了"));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void packOfCouponsIsOrderedAlipayLeavesItUnpaidAndTheBalancePaysIt() throws Exception {
        MallSupport.loginAs(server, "5");
        MallSupport.prefs().edit().putString("user_mall_phone", "13700000005").commit();
        HomeActivity home = MallSupport.openMall();
        home.findViewById(R.id.mall_kajuan).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BuyCardStockActivity.class.getName(), next.getComponent().getClassName());
        // Only create is run at first, so the data observer can be registered before start and
        // resume send the requests whose answers it counts.
        ActivityController<BuyCardStockActivity> controller = Robolectric.buildActivity(BuyCardStockActivity.class, next).create();
        final BuyCardStockActivity buy = controller.get();
        RecyclerView packs = (RecyclerView) buy.findViewById(R.id.recy);
        // The screen asks for the green packs twice (checking the green tab, then resuming), and
        // each answer lists the packs and preselects the first: four changes in all.
        final int[] changes = {0};
        packs.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        controller.start().resume().visible();
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Four changes cover both answers; stopping earlier could read the list or the pay
                // label between the two updates.
                return changes[0] >= 4;
            }
        });
        assertEquals(2, packs.getAdapter().getItemCount());
        final TextView pay = (TextView) buy.findViewById(R.id.pay);
        // The first pack is preselected, so the label shows its price 10.0 before any click.
        assertEquals("立即支付：10.0元", pay.getText().toString());
        MallSupport.clickRow(packs, 1, R.id.card);
        // Clicking the card of row 1 selects the second pack and the label follows with its price
        // 20.0.
        assertEquals("立即支付：20.0元", pay.getText().toString());

        pay.performClick();
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(buy).peekNextStartedActivity() != null;
            }
        });
        List<Map<String, Object>> orders = server.getStore().list("couponOrders");
        assertEquals(1, orders.size());
        // packId 2 is the second pack, the one selected when pay was clicked.
        assertEquals("2", String.valueOf(orders.get(0).get("packId")));
        PaymentActivity payment = MallSupport.follow(buy, PaymentActivity.class);
        assertEquals("20.0", ((TextView) payment.findViewById(R.id.price)).getText().toString());

        ShadowToast.reset();
        payment.findViewById(R.id.zfb).performClick();
        MallSupport.await(MallSupport.toast("支付失败"));
        // Status "1" is the order's state before and after the failed Alipay answer; the failure
        // does not change it.
        assertEquals("1", orders.get(0).get("status"));

        // paid from the balance, the pack's twelve green coupons join the five the user holds
        server.getStore().find("users", "id", "5").put("Fmobile", "13700000005");
        // The balance can only be used once the user has a mobile number and c_status is 1, so
        // both are set before the balance button is clicked.
        server.getStore().find("balances", "uid", "5").put("c_status", 1L);
        payment.findViewById(R.id.balance).performClick();
        Dialog sms = ShadowDialog.getLatestDialog();
        sms.findViewById(R.id.time_button).performClick();
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getStore().object("codes").get("13700000005") != null;
            }
        });
        ((EditText) sms.findViewById(R.id.check_code)).setText((String) server.getStore().object("codes").get("13700000005"));
        sms.findViewById(R.id.subimt).performClick();
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(payment).peekNextStartedActivity() != null;
            }
        });
        CardStockPackageActivity stock = MallSupport.follow(payment, CardStockPackageActivity.class);
        final TextView green = (TextView) stock.findViewById(R.id.green);
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 17 is the five green coupons the first screen showed plus the pack's twelve, so
                // reaching it proves the paid pack was credited.
                return "17".equals(green.getText().toString());
            }
        });
    }
}
