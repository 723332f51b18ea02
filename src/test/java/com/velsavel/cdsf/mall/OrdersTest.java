package com.velsavel.cdsf.mall;

import android.app.Dialog;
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
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    private static final String SHOES = "拉丁舞鞋（女款）";
    private static final String DRESS = "标准舞比赛服";
    private static final String SUIT = "练功服套装";

    /** One server for the class (the app reads its address once); each test works on its own orders. */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = OrderSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Callable<Boolean> is(final StubServer server, final int oid, final String field, final String value) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return value.equals(order(server, oid, field));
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
        assertEquals(6, all.getAdapter().getItemCount());

        View unpaid = row(all, SHOES, "待支付");
        assertEquals("取消订单", text(unpaid, R.id.bt1));
        unpaid.findViewById(R.id.bt1).performClick();
        await(is(server, 1, "o_pay_status", "2"));
        awaitRow(buy, FragmentOrderBuyAll.class, SHOES, "订单已取消");

        buy.findViewById(R.id.rb_wait_delivery).performClick();
        RecyclerView waiting = list(buy, FragmentOrderBuyWaitDelivery.class);
        assertEquals(2, waiting.getAdapter().getItemCount());
        row(waiting, DRESS, "未发货");
        row(waiting, SUIT, "已发货");
    }
}
