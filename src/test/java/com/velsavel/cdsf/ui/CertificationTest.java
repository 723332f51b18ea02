/*
 * Tests real-name certification from the personal centre against a server started once per class.
 * Before each test, toasts are reset and Robolectric's external storage is pointed at the parent
 * of the public Pictures directory. takePhoto plays the camera and the crop screen: it writes a
 * small JPEG under the file name the capture intent's output Uri gives, then returns RESULT_OK to
 * each. The tests use different users: one already certified, one who applies, one whose camera
 * request is not granted, and one without a mall phone. The screens poll for the rzzt state text
 * because it arrives from the server.
 */
package com.velsavel.cdsf.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.AuthenticateActivity;
import com.velsavel.cdsf.mall.activity.CertificationActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-name certification from the personal centre: the state shown, and a new application with
 * both sides of the ID card taken by the camera and the code sent to the mall phone.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CentreSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void storage() {
        ShadowToast.reset();
        // Roots Robolectric's external storage where the public Pictures directory lies, so
        // getExternalFilesDir resolves to a writable folder where takePhoto and the form can use
        // the same files.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
    }

    /**
     * Builds a poll for CentreSupport.await that holds once the rzzt text equals the state
     * exactly.
     */
    private static Callable<Boolean> shows(final AuthenticateActivity screen, final String state) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return state.equals(((TextView) screen.findViewById(R.id.rzzt)).getText().toString());
            }
        };
    }

    /** Taps a photo, lets the camera and the crop screen write a picture into the file named. */
    private static void takePhoto(CertificationActivity form, int view) throws Exception {
        form.findViewById(view).performClick();
        ShadowActivity shadow = shadowOf(form);
        // The photo tap must start the camera for a result; if nothing was started,
        // getNextStartedActivityForResult returns null and this line throws.
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The output Uri tells where the camera must write; its last path segment is the file name
        // inside the app's images folder.
        Uri file = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is another app: it gets the file through the app's FileProvider.
        assertEquals("content", file.getScheme());
        File photos = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "CDSF/images");
        // The picture is written where a real camera would put it: the images folder of the app's
        // external Pictures files, under the Uri's file name.
        FileOutputStream out = new FileOutputStream(new File(photos, file.getLastPathSegment()));
        // Writes a 40 by 30 ARGB_8888 bitmap as JPEG at quality 90, which is enough for the form
        // to accept the photo.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Answers the camera with RESULT_OK and no data, since the picture is already in the file.
        // The form then starts the crop screen.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result gets an empty Intent instead of null, so the form has a result Intent to
        // read when cropping finishes.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void certifiedUserSeesItPassed() throws Exception {
        WalletSupport.loginWithPhone(server, "2", "13800000002");
        AuthenticateActivity screen = WalletSupport.fromCentre(R.id.bt_auth, AuthenticateActivity.class);
        CentreSupport.await(shows(screen, "审核通过"));
        assertEquals("李娜", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        // The ID number comes back masked, with its last four characters shown as asterisks.
        assertEquals("11010119920202****", ((TextView) screen.findViewById(R.id.sfz)).getText().toString());
        // A certified user gets no apply button; it is INVISIBLE, so the layout keeps its space.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.auth).getVisibility());
    }

    @Test
    public void applyWithBothPhotosAndTheCode() throws Exception {
        // The camera alone: the photos need no storage permission, which Android 13 on never grants.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WalletSupport.loginWithPhone(server, "1", "13800000001");
        // Gives user 1 a mall phone in the store, so the form shows this number and sends the code
        // to it.
        server.getStore().find("users", "id", "1").put("Fmobile", "13800000001");
        AuthenticateActivity screen = WalletSupport.fromCentre(R.id.bt_auth, AuthenticateActivity.class);
        CentreSupport.await(shows(screen, "未添加审核"));
        screen.findViewById(R.id.auth).performClick();
        CertificationActivity form = CentreSupport.follow(screen, CertificationActivity.class);
        assertEquals("13800000001", ((TextView) form.findViewById(R.id.phone)).getText().toString());

        ((EditText) form.findViewById(R.id.name)).setText("张伟");
        ((EditText) form.findViewById(R.id.sfz_id)).setText("110101199001010015");
        // Requests a code; the toast confirms the request finished, so the store now holds the
        // code for this phone.
        form.findViewById(R.id.bt_auth).performClick();
        WalletSupport.awaitToast("验证码已发送");
        ((EditText) form.findViewById(R.id.yzm)).setText((String) server.getStore().object("codes").get("13800000001"));

        // Without the photos the form refuses.
        form.findViewById(R.id.submit).performClick();
        // Submitting with no photo is refused on the device, and the message names the front photo
        // first.
        assertEquals("请选择正面照片", ShadowToast.getTextOfLatestToast());

        takePhoto(form, R.id.front_pic);
        takePhoto(form, R.id.back_pic);
        // The ID photos are the app's own files, and none is kept once submitted.
        File photos = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "CDSF/images");
        // Exactly the two cropped photos are in the folder before submitting, and none remains
        // after a successful submit.
        assertEquals(2, photos.list().length);
        form.findViewById(R.id.submit).performClick();
        // Waits for the form to finish, which happens only after the server has accepted the
        // upload.
        WalletSupport.awaitFinished(form);
        assertEquals(0, photos.list().length);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        Map<String, Object> applied = server.getStore().find("certifications", "u_id", "1");
        // a_status is read through Store.text before it is compared with "2", the status the
        // server gives to a new application.
        assertEquals("2", Store.text(applied.get("a_status")));
        assertEquals("张伟", applied.get("a_username"));
        // The server stores the uploaded front photo under an upload/ path.
        assertTrue(String.valueOf(applied.get("front")).startsWith("upload/"));
    }

    @Test
    public void withoutCameraPermissionNoPhotoIsTaken() throws Exception {
        // Nothing in this test grants CAMERA, so the photo tap has to ask for it.
        WalletSupport.loginWithPhone(server, "4", "13900000004");
        AuthenticateActivity screen = WalletSupport.fromCentre(R.id.bt_auth, AuthenticateActivity.class);
        CentreSupport.await(shows(screen, "未添加审核"));
        screen.findViewById(R.id.auth).performClick();
        CertificationActivity form = CentreSupport.follow(screen, CertificationActivity.class);
        form.findViewById(R.id.front_pic).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The only screen started is the system's permission request, not the camera.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(form).getNextStartedActivityForResult().intent.getAction());
        // Drains every other intent started for a result and fails if any of them is a camera
        // capture.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(form).getNextStartedActivityForResult()) != null; ) {
            assertTrue(!"android.media.action.IMAGE_CAPTURE".equals(next.intent.getAction()));
        }
    }

    @Test
    public void withoutAMallPhoneTheUserIsSentToAddOne() throws Exception {
        CentreSupport.loginAs(server, "7");
        // Removes the mall phone that loginAs may leave in the preferences, so the form has no
        // phone to send a code to.
        CentreSupport.prefs().edit().remove("user_mall_phone").commit();
        AuthenticateActivity screen = WalletSupport.fromCentre(R.id.bt_auth, AuthenticateActivity.class);
        CentreSupport.await(shows(screen, "未添加审核"));
        screen.findViewById(R.id.auth).performClick();
        // Applying without a mall phone opens a dialog; nifty_button1 accepts it and leads to the
        // screen for adding a phone.
        WalletSupport.confirm(R.id.nifty_button1);
        assertEquals("com.velsavel.cdsf.mall.activity.addmallphone.activity.AddMallPhoneActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
