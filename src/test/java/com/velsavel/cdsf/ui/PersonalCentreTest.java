/*
 * Drives the personal-centre tab of HomeActivity under Robolectric against one StubServer that the
 * class setup starts and the teardown stops, so every test shares its store and port. Each test
 * logs in through CentreSupport as a user id and opens the centre. It then clicks views and feeds
 * activity results through the ShadowActivity to replay the pick, camera and crop round trips.
 * Avatar tests pass once the user_real_logo preference is set, checked against that user's logoUrl
 * in the server's store. The partner test waits for a toast instead.
 */
package com.velsavel.cdsf.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.fragment.CenterFragment;
import com.velsavel.cdsf.utils.CommonUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal-centre tab of HomeActivity: CenterFragment for a person, TeamCenterFragment for a
 * unit, and the new avatar each one uploads.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
    /**
     * Started once for the class, so every test here talks to the same server instance and the
     * same random port.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CentreSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polled by CentreSupport.await: true once any value is stored under user_real_logo, the key
     * the cancel test also expects to stay null.
     */
    private static Callable<Boolean> logoStored() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CentreSupport.prefs().getString("user_real_logo", null) != null;
            }
        };
    }

    /**
     * The avatar chooser is a dialog, so this must run right after the click that opens it, before
     * any later dialog becomes the latest one.
     */
    private static void clickInLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    /** The centre's avatar: the mall tab's goods rows hold views with the same id. */
    private static View centreHeader(HomeActivity home) {
        // Searches the attached fragments instead of home.findViewById(R.id.header), which could
        // find a goods row's view first; fails the test when no CenterFragment is attached.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CenterFragment) {
                return fragment.getView().findViewById(R.id.header);
            }
        }
        throw new AssertionError("no centre page");
    }

    /**
     * Album path: tap the avatar, choose pick, answer ACTION_PICK with a content URI, answer the
     * crop with a 30x30 bitmap, then wait for the link to be stored.
     */
    @Test
    public void personPicksAnAvatarFromTheAlbumAndItIsUploaded() throws Exception {
        // User 5 gets the person centre, whose name and points views are checked before the avatar
        // flow.
        CentreSupport.loginAs(server, "5");
        HomeActivity home = CentreSupport.openCentre();
        assertEquals("liuyang", ((TextView) home.findViewById(R.id.name)).getText().toString());
        assertEquals("积分120", ((TextView) home.findViewById(R.id.jifen)).getText().toString());

        centreHeader(home).performClick();
        clickInLatestDialog(R.id.dialog_tv_pick);
        ShadowActivity shadow = shadowOf(home);
        // getNextStartedActivityForResult removes the request it returns, so the later call yields
        // the crop request that the pick result makes the app start.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult hands the result to the activity with the request code the app used, so
        // the app's own result handling runs as on a device.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        // On this path the crop returns its picture inline under the data extra.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        // await idles the main looper until the link is stored, or fails the test after its time
        // runs out.
        CentreSupport.await(logoStored());
        String link = CentreSupport.prefs().getString("user_real_logo", null);
        // The stored link must equal what the server recorded for user 5 and lie under this
        // server's /upload/ path on its random port.
        assertEquals(server.getStore().find("users", "id", "5").get("logoUrl"), link);
        assertTrue(link.startsWith("http://127.0.0.1:" + server.getPort() + "/upload/"));
    }

    /**
     * A cancelled crop must leave both the local preference and the server's record of user 1
     * empty.
     */
    @Test
    public void cancelledCropUploadsNothing() throws Exception {
        CentreSupport.loginAs(server, "1");
        HomeActivity home = CentreSupport.openCentre();
        centreHeader(home).performClick();
        clickInLatestDialog(R.id.dialog_tv_pick);
        ShadowActivity shadow = shadowOf(home);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/2")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // RESULT_CANCELED with no data intent, as a crop screen closed without saving would
        // return.
        shadow.receiveResult(crop, Activity.RESULT_CANCELED, null);

        // With nothing to await, the test sleeps and drains the looper so that any upload already
        // begun has time to reach the preferences and the server before the null checks.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(CentreSupport.prefs().getString("user_real_logo", null));
        assertNull(server.getStore().find("users", "id", "1").get("logoUrl"));
    }

    /**
     * Camera path for a unit account, which needs the camera permission and a storage folder for
     * the photo and crop files.
     */
    @Test
    public void unitTakesAPhotoWithTheCameraAndItIsUploaded() throws Exception {
        // Granted on the application so the app's permission check passes when the camera row is
        // clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // As on a device, the public Pictures folder lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // User 3 is a unit, so the centre shows TeamCenterFragment with its team_name view and the
        // comp_detail_userphoto avatar.
        CentreSupport.loginAs(server, "3");
        HomeActivity home = CentreSupport.openCentre();
        assertEquals("xingguang", ((TextView) home.findViewById(R.id.team_name)).getText().toString());

        home.findViewById(R.id.comp_detail_userphoto).performClick();
        clickInLatestDialog(R.id.dialog_tv_camera);
        ShadowActivity shadow = shadowOf(home);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        // The camera answers with no data intent, and the app follows with the crop request
        // asserted below.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop screen writes its picture to the file the app named.
        FileOutputStream out = new FileOutputStream(CommonUtils.cropPhotoFile);
        // A 40x40 JPEG at quality 90 is written and closed before the crop result arrives, since
        // that result is an empty intent and the picture must come from the file.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());

        CentreSupport.await(logoStored());
        Map<String, Object> unit = server.getStore().find("users", "id", "3");
        assertEquals(unit.get("logoUrl"), CentreSupport.prefs().getString("user_real_logo", null));
    }

    /**
     * The break button succeeds for user 5 and fails for user 1, and each outcome is shown only as
     * a toast.
     */
    @Test
    public void partingFromAPartnerNeedsAPartner() throws Exception {
        CentreSupport.loginAs(server, "5");
        HomeActivity home = CentreSupport.openCentre();
        home.findViewById(R.id.break_com).performClick();
        // toastShown matches both outcomes, so the exact text is compared only after await
        // returns.
        CentreSupport.await(toastShown());
        assertEquals("已申请解除", ShadowToast.getTextOfLatestToast());

        // Clears the first toast so the second await cannot pass on the text left from user 5.
        ShadowToast.reset();
        // Logging in again and opening a new HomeActivity gives the second click a fresh centre
        // for user 1.
        CentreSupport.loginAs(server, "1");
        home = CentreSupport.openCentre();
        home.findViewById(R.id.break_com).performClick();
        CentreSupport.await(toastShown());
        assertEquals("申请失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Both expected texts contain 申, so this matches success and failure alike; a null text means
     * no toast yet.
     */
    private static Callable<Boolean> toastShown() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String text = ShadowToast.getTextOfLatestToast();
                return text != null && text.contains("申");
            }
        };
    }
}
