/*
 * Exercises a seller's goods screens under Robolectric with a StubServer that runs for the whole
 * class. The first test logs in as user 3, reaches MyGoodsActivity from the personal centre and
 * presses each row button through its confirmation dialog, checking both the list and the server's
 * goods record. Its steps must stay in this order, because the user's single coupon is spent by
 * relisting before refreshing is tried. The second test logs in as user 5 and opens a seller's
 * page from a goods row on the mall tab. The dialog helpers read the latest dialog, so each check
 * has to come after the click that opens it.
 */
package com.velsavel.cdsf.mall;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.MyGoodsActivity;
import com.velsavel.cdsf.mall.activity.UserGoodsActivity;
import com.velsavel.cdsf.ui.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** A seller's own goods from the personal centre, and a seller's goods from the mall tab. */
@RunWith(RobolectricTestRunner.class)
public class MyGoodsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Presses the first button of the latest dialog; if no dialog has been shown, getLatestDialog
     * gives null and this throws.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1).performClick();
    }

    /**
     * Passes only while the latest dialog is showing with exactly this message, so an earlier
     * dialog with different text does not match.
     */
    private static Callable<Boolean> dialogSays(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nifty_message))
                        .getText().toString());
            }
        };
    }

    @Test
    public void sellerTakesGoodsDownAndPutsThemBackWithACoupon() throws Exception {
        MallSupport.loginAs(server, "3");
        HomeActivity home = MallSupport.openMall();
        // rb_three switches to the personal centre tab, and idling the looper runs the work that
        // switch posted before bt_goods is clicked.
        home.findViewById(R.id.rb_three).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.bt_goods).performClick();
        MyGoodsActivity mine = MallSupport.follow(home, MyGoodsActivity.class);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.recy);
        MallSupport.await(MallSupport.itemsIn(list, 2));
        assertEquals("标准舞比赛服", MallSupport.textAt(list, 0, R.id.goods_item_goodsname));
        // Row 0 is the dress, with its remaining display time as the adapter binds it.
        assertEquals("剩余6天1小时", MallSupport.textAt(list, 0, R.id.goods_item_xiajia_time));

        // the seller's one coupon is for refreshing (用于刷新), not for delaying: delaying is refused
        MallSupport.clickRow(list, 0, R.id.goods_item_bt_delayed);
        MallSupport.await(dialogSays("延时展示将使用一张劵，你还有1张劵"));
        confirm();
        MallSupport.await(MallSupport.toast("没有可用的劵"));
        // closenum on the dress record stays at 8700, so the refused delay changed nothing on the
        // server.
        assertEquals(8700L, server.getStore().find("goods", "id", "2").get("closenum"));

        // Taking the dress down removes it from the on-sale list, which leaves the shoes as row 0.
        MallSupport.clickRow(list, 0, R.id.goods_item_bt_xiajia);
        confirm();
        MallSupport.await(MallSupport.itemsIn(list, 1));
        assertEquals("拉丁舞鞋（女款）", MallSupport.textAt(list, 0, R.id.goods_item_goodsname));

        ((RadioButton) mine.findViewById(R.id.xiajia)).setChecked(true);
        MallSupport.await(MallSupport.itemsIn(list, 2));
        assertEquals("标准舞比赛服", MallSupport.textAt(list, 0, R.id.goods_item_goodsname));
        MallSupport.clickRow(list, 0, R.id.goods_item_bt_shangjia);
        MallSupport.await(dialogSays("重新上架将使用一张劵，你还有1张劵"));
        confirm();
        MallSupport.await(MallSupport.itemsIn(list, 1));
        Map<String, Object> dress = server.getStore().find("goods", "id", "2");
        // Relisting sets the dress's status to 1 on the server and shortens the taken-down list to
        // one row.
        assertEquals("1", String.valueOf(dress.get("status")));

        // the only coupon is spent: refreshing now offers to buy coupons and changes nothing
        ((RadioButton) mine.findViewById(R.id.zaishou)).setChecked(true);
        MallSupport.await(MallSupport.itemsIn(list, 2));
        // dress is the server's live record, so reading createTime after the click would see any
        // change; it must not change.
        Object listed = dress.get("createTime");
        MallSupport.clickRow(list, 0, R.id.goods_item_bt_refresh);
        MallSupport.await(dialogSays("沒有劵是否去购买"));
        assertEquals(listed, dress.get("createTime"));
    }

    @Test
    public void sellerPageShowsTheSellersGoodsOnSale() throws Exception {
        MallSupport.loginAs(server, "5");
        // Seller 3's mallCredit is set to 60 before the page loads, and the grade shown in dengji
        // is checked against that value.
        server.getStore().find("users", "id", "3").put("mallCredit", 60L);
        HomeActivity home = MallSupport.openMall();
        RecyclerView goods = (RecyclerView) home.findViewById(R.id.recy);
        MallSupport.await(MallSupport.itemsIn(goods, 4));
        // Clicking the user area of row 0 opens that goods' seller, whose name is awaited as
        // xingguang.
        MallSupport.clickRow(goods, 0, R.id.user_ll);
        final UserGoodsActivity seller = MallSupport.follow(home, UserGoodsActivity.class);
        RecyclerView list = (RecyclerView) seller.findViewById(R.id.recy);
        MallSupport.await(MallSupport.itemsIn(list, 2));
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "xingguang".equals(((TextView) seller.findViewById(R.id.tv_name)).getText().toString());
            }
        });
        // pnum must read 2, matching the two rows in the seller's list, and caption reads the
        // label the layout places before it.
        assertEquals("2", ((TextView) seller.findViewById(R.id.pnum)).getText().toString());
        assertEquals("在售商品", MallSupport.caption(seller.findViewById(R.id.pnum)));
        assertEquals("银牌卖家", ((TextView) seller.findViewById(R.id.dengji)).getText().toString());
    }
}
