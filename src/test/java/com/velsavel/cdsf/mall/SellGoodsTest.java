/*
 * Runs the sell flow from the mall tab against a stub server that both tests share. An approved
 * seller fills the publish form and picks a three-level tag from successive dialogs. The seller
 * then picks a condition and supplies two photos through a faked photo-picker result. The test
 * then checks the stored goods, the detail page's photo pager and the remaining-time text in my
 * goods. A seller whose review is still pending is instead sent to authentication. Dialog rows are
 * read from the newest dialog each time, so each helper call acts on the dialog that the previous
 * step opened.
 */
package com.velsavel.cdsf.mall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.AuthenticateActivity;
import com.velsavel.cdsf.mall.activity.GoodsDetailActivity;
import com.velsavel.cdsf.mall.activity.MyGoodsActivity;
import com.velsavel.cdsf.mall.activity.release.GoodsReleaseActivity;
import com.velsavel.cdsf.ui.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Selling from the mall tab: the publish form with photos, category, condition and price. */
@RunWith(RobolectricTestRunner.class)
public class SellGoodsTest {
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
     * Writes a 64×48 JPEG of one solid colour into the app's cache directory and returns its
     * absolute path, which can be handed to the form as a picked photo. The same name overwrites
     * the earlier file.
     */
    private static String photo(String name, int colour) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    /**
     * Clicks the row whose text matches in the newest dialog's list. It makes at most two passes,
     * each first waiting for more than one row and then scanning every row. It sleeps 100 ms
     * between passes and throws AssertionError if neither pass finds the name.
     */
    private static void pickInDialog(String name) throws Exception {
        final RecyclerView rows = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recy);
        for (int tries = 0; tries < 2; tries++) {
            MallSupport.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return rows.getAdapter().getItemCount() > 1;
                }
            });
            // The row count is read again on each pass, so rows that arrive during the wait are
            // included.
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                if (name.equals(MallSupport.textAt(rows, i, R.id.tv))) {
                    MallSupport.clickRow(rows, i, R.id.tv);
                    return;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void approvedSellerPublishesGoodsWithPhotos() throws Exception {
        MallSupport.loginAs(server, "5");
        // Stores the seller's phone in the app prefs before the publish tap. The second test does
        // the same for user 6.
        MallSupport.prefs().edit().putString("user_mall_phone", "13700000005").commit();
        final HomeActivity home = MallSupport.openMall();
        home.findViewById(R.id.mall_fb).performClick();
        // The tap only starts the release screen after some asynchronous step, so the test waits
        // until an activity has been started before following it.
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(home).peekNextStartedActivity() != null;
            }
        });
        GoodsReleaseActivity release = MallSupport.follow(home, GoodsReleaseActivity.class);

        ((EditText) release.findViewById(R.id.et_title)).setText("拉丁舞比赛服（红）");
        ((EditText) release.findViewById(R.id.et_dj)).setText("680");
        ((EditText) release.findViewById(R.id.et_wj)).setText("1500");
        ((EditText) release.findViewById(R.id.et_introduce)).setText("只穿过一次。");
        ((CheckBox) release.findViewById(R.id.check)).setChecked(true);
        release.findViewById(R.id.tv_biaoqian).performClick();
        // Each pick opens the next level's dialog. Only the last pick, "比赛服", ends up in the tag
        // field.
        pickInDialog("服装");
        pickInDialog("摩登舞服");
        pickInDialog("比赛服");
        assertEquals("比赛服", ((TextView) release.findViewById(R.id.tv_biaoqian)).getText().toString());
        // Opening the tags again and closing them keeps the tag and its ids picked before.
        release.findViewById(R.id.tv_biaoqian).performClick();
        // Cancelling the reopened tag dialog must not clear the picked tag. The stored goods later
        // still carry directory3 121.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        release.findViewById(R.id.tv_cd).performClick();
        RecyclerView degrees = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recy);
        // The condition dialog lists five grades. Row 1 is "九成新".
        assertEquals(5, degrees.getAdapter().getItemCount());
        MallSupport.clickRow(degrees, 1, R.id.tv);
        assertEquals("九成新", ((TextView) release.findViewById(R.id.tv_cd)).getText().toString());

        // no photo yet: refused before anything is sent
        release.findViewById(R.id.fabu).performClick();
        assertEquals("选择上传张图片", ShadowToast.getTextOfLatestToast());

        // The photo area's first child holds the thumbnails followed by the add cell. Before any
        // photo is picked, its first child is the add cell.
        ViewGroup photos = (ViewGroup) release.findViewById(R.id.photo);
        ((ViewGroup) photos.getChildAt(0)).getChildAt(0).performClick();
        // The add cell starts the photo picker for a result. The test feeds back two file paths
        // under "SELECTED_PHOTOS" instead of opening the picker.
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        assertEquals("me.iwf.photopicker.PickerActivity", picker.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<String>();
        chosen.add(photo("front.jpg", Color.RED));
        chosen.add(photo("back.jpg", Color.BLUE));
        shadowOf(release).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));
        // two thumbnails and the add cell
        assertEquals(3, ((ViewGroup) photos.getChildAt(0)).getChildCount());

        release.findViewById(R.id.fabu).performClick();
        MallSupport.await(MallSupport.toast("发布成功"));
        assertTrue(release.isFinishing());
        // The goods are looked up by the exact title. The price is stored as the string "680",
        // while directory3 is the number 121.
        Map<String, Object> goods = server.getStore().find("goods", "name", "拉丁舞比赛服（红）");
        assertEquals("680", goods.get("price"));
        assertEquals("九成新", goods.get("degree"));
        assertEquals(121, goods.get("directory3"));
        // String.valueOf lets the check pass whether the store holds the seller id as a number or
        // as a string.
        assertEquals("5", String.valueOf(goods.get("sellerId")));

        // the detail pages through both photos, and my goods shows the week it stays on sale
        final GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent()
                .putExtra("id", Integer.parseInt((String) goods.get("id")))).setup().get();
        MallSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewPager) detail.findViewById(R.id.container)).getAdapter().getCount() == 2;
            }
        });
        // Goes back to the third tab of the same home screen to reach my goods. Idling the looper
        // lets the tab switch finish first.
        home.findViewById(R.id.rb_three).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.bt_goods).performClick();
        RecyclerView mine = (RecyclerView) MallSupport.follow(home, MyGoodsActivity.class).findViewById(R.id.recy);
        MallSupport.await(MallSupport.itemsIn(mine, 1));
        // The remaining time uses the same days-and-hours form that ReleaseRulesTest checks.
        assertEquals("剩余7天0小时", MallSupport.textAt(mine, 0, R.id.goods_item_xiajia_time));
    }

    @Test
    public void sellerUnderReviewIsSentToAuthentication() throws Exception {
        // User 6 is a seller whose review is still pending. The publish tap shows a toast and
        // starts the authentication screen instead of the form.
        MallSupport.loginAs(server, "6");
        MallSupport.prefs().edit().putString("user_mall_phone", "13700000006").commit();
        final HomeActivity home = MallSupport.openMall();
        home.findViewById(R.id.mall_fb).performClick();
        MallSupport.await(MallSupport.toast("请先完成实名认证"));
        assertEquals(AuthenticateActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
