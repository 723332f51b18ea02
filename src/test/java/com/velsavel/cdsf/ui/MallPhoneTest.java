/*
 * Drives the mall-phone binding screen opened from the personal centre through four steps: a
 * refused short number, a sent code, a wrong code and then the right one. Each step is checked
 * against the toast it shows and the server's store. The server is started once for the class. The
 * code the server issues is read straight from its store, so the test works whatever code is
 * generated.
 */
package com.velsavel.cdsf.ui;

import android.widget.EditText;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.addmallphone.activity.AddMallPhoneActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Binding the mall phone from the personal centre, confirmed by the code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class MallPhoneTest {
    /**
     * Shared by the whole class. It is started before the first test and stopped after the last,
     * so any store changes made here stay for the rest of the class.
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

    @Test
    public void bindAPhoneWithItsCode() throws Exception {
        CentreSupport.loginAs(server, "1");
        AddMallPhoneActivity screen = WalletSupport.fromCentre(R.id.bt_shop_phone, AddMallPhoneActivity.class);
        EditText phone = (EditText) screen.findViewById(R.id.phone);
        assertEquals("", phone.getText().toString());

        phone.setText("1380000");
        screen.findViewById(R.id.bt_auth).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // The short number is refused on the device: nothing is recorded under it in the server's
        // "codes" object.
        assertEquals(null, server.getStore().object("codes").get("1380000"));

        phone.setText("13912345678");
        screen.findViewById(R.id.bt_auth).performClick();
        WalletSupport.awaitToast("验证码已发送");
        // The wrong code below is built from this one: "111111" when the issued code is "000000",
        // otherwise "000000". It can therefore never match.
        String code = (String) server.getStore().object("codes").get("13912345678");

        // A wrong code: the server refuses and the screen stays.
        ((EditText) screen.findViewById(R.id.check_code)).setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.next).performClick();
        WalletSupport.awaitToast("验证码错误");
        // A refused code leaves the screen open so the user can retry.
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.check_code)).setText(code);
        screen.findViewById(R.id.next).performClick();
        // Waits for the success reply to close the screen, and only then reads the toast.
        WalletSupport.awaitFinished(screen);
        assertEquals("修改手机号成功", ShadowToast.getTextOfLatestToast());
        // Success is recorded twice: in the local "user_mall_phone" preference and in the server
        // user row's "Fmobile" field.
        assertEquals("13912345678", CentreSupport.prefs().getString("user_mall_phone", null));
        assertEquals("13912345678", server.getStore().find("users", "id", "1").get("Fmobile"));
    }
}
