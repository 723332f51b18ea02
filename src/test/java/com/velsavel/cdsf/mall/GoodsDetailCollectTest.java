/*
 * Checks goods detail and collecting against a stub server shared by the class. openSecondHotGoods
 * opens the second hot goods from the mall list and returns its activity controller, so a test can
 * pause the detail screen. Pausing is what sends the collection to the server. The tests cover a
 * buyer collecting and later removing the goods from MyCollectActivity, the seller seeing no buy
 * or talk buttons on his own goods, and a logged-out user being sent to LoginActivity on
 * collecting.
 */
package com.velsavel.cdsf.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.GoodsDetailActivity;
import com.velsavel.cdsf.mall.activity.MyCollectActivity;
import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.ui.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail from the mall tab, collecting it, and the collection in the personal centre. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailCollectTest {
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
     * Waits for the title before returning, so callers see a detail screen filled from the server
     * and not its empty layout.
     */
    private static ActivityController<GoodsDetailActivity> openSecondHotGoods(HomeActivity home) throws Exception {
        RecyclerView goods = (RecyclerView) home.findViewById(R.id.recy);
        MallSupport.await(MallSupport.itemsIn(goods, 4));
        MallSupport.clickRow(goods, 1, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        final ActivityController<GoodsDetailActivity> detail = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup();
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "水钻耳饰".equals(((TextView) detail.get().findViewById(R.id.title)).getText().toString());
            }
        });
        return detail;
    }

    @Test
    public void collectedGoodsAppearInTheCollectionAndCanBeRemoved() throws Exception {
        MallSupport.loginAs(server, "5");
        HomeActivity home = MallSupport.openMall();
        ActivityController<GoodsDetailActivity> detail = openSecondHotGoods(home);
        assertTrue(detail.get().findViewById(R.id.buy).isShown());
        TextView likes = (TextView) detail.get().findViewById(R.id.like);
        assertEquals("0", likes.getText().toString());
        ((CheckBox) detail.get().findViewById(R.id.like_cb)).setChecked(true);
        // The like count changes on the screen as soon as the box is checked, before anything
        // reaches the server.
        assertEquals("1", likes.getText().toString());
        // Pausing the detail screen sends the collection; the store then holds two collections for
        // the user, the one already there plus this one.
        detail.pause();
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getStore().findAll("collections", "uid", "5").size() == 2;
            }
        });

        home.findViewById(R.id.rb_three).performClick();
        // Runs the tab switch's pending main-thread work so that the collection button on the
        // shown page can be clicked.
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.bt_like).performClick();
        MyCollectActivity mine = MallSupport.follow(home, MyCollectActivity.class);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.recy);
        MallSupport.await(MallSupport.itemsIn(list, 2));
        // The newly collected goods is listed first, ahead of the one collected earlier.
        assertEquals("水钻耳饰", MallSupport.textAt(list, 0, R.id.goods_item_goodsname));
        assertEquals("标准舞比赛服", MallSupport.textAt(list, 1, R.id.goods_item_goodsname));

        MallSupport.clickRow(list, 0, R.id.goods_item_bt_delete);
        // Deleting asks for confirmation first; the first dialog button confirms, and only then is
        // the row removed.
        ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1).performClick();
        MallSupport.await(MallSupport.itemsIn(list, 1));
        assertEquals("标准舞比赛服", MallSupport.textAt(list, 0, R.id.goods_item_goodsname));
        // Removing the collection brings the goods' collected count back to 0 on the server.
        assertEquals("0", String.valueOf(server.getStore().find("goods", "id", "4").get("collected")));
    }

    @Test
    public void sellerIsNotOfferedToBuyHisOwnGoods() throws Exception {
        // User 2 is the seller of the goods opened here, so the detail hides both buy and talk.
        MallSupport.loginAs(server, "2");
        ActivityController<GoodsDetailActivity> detail = openSecondHotGoods(MallSupport.openMall());
        assertFalse(detail.get().findViewById(R.id.buy).isShown());
        assertFalse(detail.get().findViewById(R.id.talk).isShown());
    }

    @Test
    public void loggedOutUserIsSentToLogInToCollect() throws Exception {
        // The preferences are cleared to drop the login, while isFirstUse is set back to false
        // before the mall is opened.
        MallSupport.prefs().edit().clear().putBoolean("isFirstUse", false).commit();
        HomeActivity home = MallSupport.openMall();
        ActivityController<GoodsDetailActivity> detail = openSecondHotGoods(home);
        ((CheckBox) detail.get().findViewById(R.id.like_cb)).setChecked(true);
        // For a logged-out user, checking the collect box starts LoginActivity instead of
        // collecting.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
