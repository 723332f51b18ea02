/*
 * Walks a mall purchase from the goods list through ConfirmOrderActivity to PaymentActivity
 * against a stub server shared by the class, and checks the order records in the server's store.
 * One test places an order through the screens and sees Alipay leave it unpaid. The other opens
 * PaymentActivity directly for a stored order and pays from the balance, confirmed by an SMS code
 * the server stores per phone. Activities are followed through Robolectric's started intents, and
 * asynchronous answers are waited for with MallSupport.await conditions.
 */
package com.velsavel.cdsf.mall;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.BuyActivity;
import com.velsavel.cdsf.mall.activity.ConfirmOrderActivity;
import com.velsavel.cdsf.mall.activity.GoodsDetailActivity;
import com.velsavel.cdsf.mall.activity.PaymentActivity;
import com.velsavel.cdsf.mall.activity.bean.Request_Address_Bean;
import com.velsavel.cdsf.ui.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Buying from the goods detail: confirming the order with an address and paying (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class BuyAndPayTest {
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
    public void orderIsPlacedWithAnAddressAndAlipayLeavesItUnpaid() throws Exception {
        MallSupport.loginAs(server, "5");
        HomeActivity home = MallSupport.openMall();
        RecyclerView goods = (RecyclerView) home.findViewById(R.id.recy);
        // Four hot goods must be loaded before row 2 is clicked; clicking earlier would hit a
        // missing row.
        MallSupport.await(MallSupport.itemsIn(goods, 4));
        MallSupport.clickRow(goods, 2, 0);
        final GoodsDetailActivity detail = MallSupport.follow(home, GoodsDetailActivity.class);
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "拉丁舞鞋（女款）".equals(((TextView) detail.findViewById(R.id.title)).getText().toString());
            }
        });
        detail.findViewById(R.id.buy).performClick();
        final ConfirmOrderActivity confirm = MallSupport.follow(detail, ConfirmOrderActivity.class);
        // 278.0 is the price of the goods opened, and the same figure must come through to the
        // payment screen.
        assertEquals("￥:278.0", ((TextView) confirm.findViewById(R.id.tv_price)).getText().toString());

        // no address chosen yet: the order is refused on the screen
        final int seeded = server.getStore().list("orders").size();
        confirm.findViewById(R.id.submit).performClick();
        assertEquals("选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(seeded, server.getStore().list("orders").size());

        confirm.findViewById(R.id.address).performClick();
        Intent pick = shadowOf(confirm).getNextStartedActivity();
        Request_Address_Bean.ListhashBean address = new Request_Address_Bean.ListhashBean();
        address.setUname("刘洋");
        address.setU_phone("13700000005");
        address.setU_adrress("人民路1号");
        address.setU_city1(1);
        address.setU_city2(11);
        address.setU_city3(111);
        // Delivers the picked address as the address screen would, with request code 1001 and the
        // bean under "bean", without running that screen.
        shadowOf(confirm).receiveResult(pick, 1001, new Intent().putExtra("bean", address));
        ((EditText) confirm.findViewById(R.id.desc)).setText("37码");
        confirm.findViewById(R.id.submit).performClick();

        final List<Map<String, Object>> orders = server.getStore().list("orders");
        // Rereads the size of the list obtained from the store, so the wait ends once the new
        // order has been added to it.
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return orders.size() == seeded + 1;
            }
        });
        Map<String, Object> order = orders.get(seeded);
        assertEquals("37码", order.get("o_des"));
        assertEquals("人民路1号", order.get("b_buy_adrress"));
        // The leading "" makes + join the three city fields as text, and the result must match the
        // expected place text.
        assertEquals("北京北京市朝阳区", "" + order.get("city1") + order.get("city2") + order.get("city3"));
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(confirm).peekNextStartedActivity() != null;
            }
        });
        PaymentActivity payment = MallSupport.follow(confirm, PaymentActivity.class);
        assertEquals("278.0", ((TextView) payment.findViewById(R.id.price)).getText().toString());

        ShadowToast.reset();
        payment.findViewById(R.id.zfb).performClick();
        MallSupport.await(MallSupport.toast("支付失败"));
        // o_pay_status 0 means the failed Alipay answer left the order unpaid, and the payment
        // screen stays open for another try.
        assertEquals(0, ((Number) order.get("o_pay_status")).intValue());
        assertFalse(payment.isFinishing());
    }

    @Test
    public void balancePaysTheOrderWithTheCodeSentToTheMallPhone() throws Exception {
        MallSupport.loginAs(server, "5");
        // Balance payment sends its code to the mall phone from the preferences, and the user
        // record must carry the same number.
        MallSupport.prefs().edit().putString("user_mall_phone", "13700000005").commit();
        server.getStore().find("users", "id", "5").put("Fmobile", "13700000005");
        Map<String, Object> balance = server.getStore().find("balances", "uid", "5");
        balance.put("c_balance", 500.0);
        // c_status 1 lets the balance be used, and c_balance 500.0 covers the 278.0 price.
        balance.put("c_status", 1L);
        Map<String, Object> order = server.getStore().find("orders", "num", "20240301001");
        order.put("buyerId", "5");
        // As ConfirmOrderActivity opens the payment for the order it placed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("flag0", Integer.parseInt((String) order.get("id"))).putExtra("flag1", (String) order.get("num"))
                .putExtra("flag2", "278.0").putExtra("flag3", 500.0).putExtra("flag4", 0);
        // Built straight from the intent, so this test reuses a stored order instead of placing a
        // new one.
        final PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen shows the balance fetched from the server, so this waits for that
                // answer before paying.
                return ((TextView) payment.findViewById(R.id.balance_text)).getText().toString().equals("500.0");
            }
        });
        payment.findViewById(R.id.balance).performClick();
        Dialog sms = ShadowDialog.getLatestDialog();
        // The code is generated only when the dialog's time button asks the server to send it,
        // after which the store holds it under the phone number.
        sms.findViewById(R.id.time_button).performClick();
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getStore().object("codes").get("13700000005") != null;
            }
        });

        // A wrong code is refused and nothing is paid.
        ((EditText) sms.findViewById(R.id.check_code)).setText("000000");
        sms.findViewById(R.id.subimt).performClick();
        MallSupport.await(MallSupport.toast("验证码错误"));
        assertEquals(0, ((Number) order.get("o_pay_status")).intValue());

        ((EditText) sms.findViewById(R.id.check_code)).setText((String) server.getStore().object("codes").get("13700000005"));
        sms.findViewById(R.id.subimt).performClick();
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(payment).peekNextStartedActivity() != null;
            }
        });
        // On success the payment screen moves on to BuyActivity and the order is marked paid.
        assertEquals(BuyActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ((Number) order.get("o_pay_status")).intValue());
        // The balance drops by the price: 500.0 − 278.0 = 222.0.
        assertEquals(222.0, (Double) balance.get("c_balance"), 0.001);
    }
}
