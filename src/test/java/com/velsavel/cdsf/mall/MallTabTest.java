/*
 * Checks the mall tab of HomeActivity under Robolectric against a StubServer that runs for the
 * whole class. After logging in as user 5, the first test waits for the goods grid, both banner
 * pictures and the grid's layout, then follows a category button into GoodsListActivity. The
 * second test checks that the publish button shows a dialog and starts no screen for this user.
 */
package com.velsavel.cdsf.mall;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.GoodsListActivity;
import com.velsavel.cdsf.ui.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The mall tab of HomeActivity: hot goods, banners, categories and the publish check. */
@RunWith(RobolectricTestRunner.class)
public class MallTabTest {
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
    public void mallTabShowsGoodsOnSaleAndOpensACategory() throws Exception {
        MallSupport.loginAs(server, "5");
        HomeActivity home = MallSupport.openMall();
        final RecyclerView goods = (RecyclerView) home.findViewById(R.id.recy);
        // four of the five goods are on sale; the fifth was taken down
        MallSupport.await(MallSupport.itemsIn(goods, 4));
        // both seeded banners show their pictures, and the goods grid is laid out in the scroll view
        final ViewGroup banners = (ViewGroup) ((ViewGroup) home.findViewById(R.id.ad_view)).getChildAt(0);
        // The pictures and the grid's height can arrive after the rows do, so all of them are
        // polled together on the looper instead of asserted once.
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banners.getChildCount() == 2 && ((ImageView) banners.getChildAt(0)).getDrawable() != null
                        && ((ImageView) banners.getChildAt(1)).getDrawable() != null && goods.getHeight() > 0;
            }
        });
        // No toast may have been shown while the tab loaded.
        assertNull(ShadowToast.getTextOfLatestToast());

        // mall_shones opens the list for one category, whose list must end up with exactly one
        // row.
        home.findViewById(R.id.mall_shones).performClick();
        GoodsListActivity list = MallSupport.follow(home, GoodsListActivity.class);
        RecyclerView shoes = (RecyclerView) list.findViewById(R.id.recy);
        MallSupport.await(MallSupport.itemsIn(shoes, 1));
    }

    @Test
    public void publishingWithoutAPhoneAsksForOne() throws Exception {
        MallSupport.loginAs(server, "5");
        HomeActivity home = MallSupport.openMall();
        home.findViewById(R.id.mall_fb).performClick();
        // The dialog comes first, and no screen may start before it is answered.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(null, org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
    }
}
