/*
 * Tests the bank-card screens of the personal centre against a server that
 * CentreSupport.startServer starts once per class. Toasts are reset before each test, so
 * getTextOfLatestToast reads only the toasts of that test. The server's store is shared by every
 * test in the class, so each test that changes the bank cards of user 2 puts them back at its end.
 * The delete test re-adds the removed card, and the bind test removes the card it added. Both go
 * through WalletSupport to log in with a mall phone and to open screens from the centre.
 */
package com.velsavel.cdsf.ui;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.BankCardActivity;
import com.velsavel.cdsf.mall.activity.FillBankCardActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * Bank cards from the personal centre: the list, deleting one by a long press, and binding a new
 * one whose bank is named from its first six digits.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts on a free port and sets the cdsf.baseUrl system property to it, so the app's
        // requests reach this server.
        server = CentreSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetToasts() {
        ShadowToast.reset();
    }

    private static String text(RecyclerView list, int row, int id) {
        // Reads a RecyclerView row through WalletSupport.row and throws if the view with that id
        // is not a TextView.
        return ((TextView) WalletSupport.row(list, row).findViewById(id)).getText().toString();
    }

    private static void type(FillBankCardActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void listThenDeleteOneByALongPress() throws Exception {
        WalletSupport.loginWithPhone(server, "2", "13800000002");
        BankCardActivity cards = WalletSupport.fromCentre(R.id.bt_bank, BankCardActivity.class);
        RecyclerView list = (RecyclerView) cards.findViewById(R.id.recy);
        // User 2 starts with two cards. The test waits for both because the list loads in the
        // background.
        WalletSupport.awaitCount(list, 2);
        assertEquals("中国工商银行", text(list, 0, R.id.card_type));
        assertEquals("**** **** **** 6688", text(list, 1, R.id.card_num));

        // A long press on a row opens a dialog; its del button deletes that card on the server,
        // and the list reloads.
        WalletSupport.row(list, 0).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.del).performClick();
        WalletSupport.awaitCount(list, 1);
        assertEquals("招商银行", text(list, 0, R.id.card_type));
        assertEquals(1, server.getStore().findAll("bankCards", "uid", "2").size());
        // Puts the deleted card back at index 0, so the store again lists it first for the tests
        // that follow.
        server.getStore().list("bankCards").add(0, deletedCard());
    }

    private static Map<String, Object> deletedCard() {
        // The same fields the deleted card had. b_status is a Long so that it matches the type of
        // the stored value.
        return stubserver.Reply.map("id", "1", "uid", "2", "bname", "中国工商银行", "cardNumber", "6222020200112233445",
                "b_sub_name", "朝阳支行", "b_address", "北京朝阳区建国路1号", "uname", "李娜", "b_status", 1L);
    }

    @Test
    public void bindACardNamedByItsPrefix() throws Exception {
        WalletSupport.loginWithPhone(server, "2", "13800000002");
        BankCardActivity cards = WalletSupport.fromCentre(R.id.bt_bank, BankCardActivity.class);
        cards.findViewById(R.id.base_tv_right).performClick();
        final FillBankCardActivity form = CentreSupport.follow(cards, FillBankCardActivity.class);
        // The account name is filled from the server after the form opens, so the test polls for
        // it before it reads the phone field.
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "李娜".equals(((TextView) form.findViewById(R.id.account_name)).getText().toString());
            }
        });
        assertEquals("13800000002", ((TextView) form.findViewById(R.id.phone)).getText().toString());

        // Six digits are enough for the form to name the bank, and typing the rest of the same
        // number keeps that name.
        type(form, R.id.card_num, "622848");
        TextView bank = (TextView) form.findViewById(R.id.card_type);
        assertEquals("中国农业银行", bank.getText().toString());
        type(form, R.id.card_num, "6228480402564890018");
        assertEquals("中国农业银行", bank.getText().toString());
        // A whole number pasted over another is named from its own first six digits.
        type(form, R.id.card_num, "6222020200112233445");
        assertEquals("中国工商银行", bank.getText().toString());
        type(form, R.id.card_num, "6228480402564890018");
        assertEquals("中国农业银行", bank.getText().toString());

        // The branch is left empty: refused on the screen.
        form.findViewById(R.id.next).performClick();
        // Submitting without a branch is refused on the device, so no request is made and the card
        // number stays valid for the real submit below.
        assertEquals("输入开户支行", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.bt_auth).performClick();
        // bt_auth asks the server for a code; the toast shows the request has finished, so the
        // code is in the store afterwards.
        WalletSupport.awaitToast("验证码已发送");
        type(form, R.id.zh, "西单支行");
        type(form, R.id.zh_address, "北京西城区西单北大街1号");
        // Reads the code the server stored for this phone in its "codes" object, just as the user
        // would type it from a text message.
        type(form, R.id.check_code, (String) server.getStore().object("codes").get("13800000002"));
        form.findViewById(R.id.next).performClick();
        // After a successful submit the form finishes itself; the test waits for that before it
        // checks the toast and the store.
        WalletSupport.awaitFinished(form);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> card = server.getStore().find("bankCards", "cardNumber", "6228480402564890018");
        assertNotNull(card);
        // The stored bank name is the one the form derived from the prefix, and the account name
        // is the one the form loaded from the server.
        assertEquals("中国农业银行", card.get("bname"));
        assertEquals("李娜", card.get("uname"));
        // Removes the new card, so user 2 is back to two cards for the list test.
        server.getStore().list("bankCards").remove(card);
    }

    @Test
    public void anUncertifiedUserCannotFillInACard() throws Exception {
        WalletSupport.loginWithPhone(server, "1", "13800000001");
        BankCardActivity cards = WalletSupport.fromCentre(R.id.bt_bank, BankCardActivity.class);
        cards.findViewById(R.id.base_tv_right).performClick();
        FillBankCardActivity form = CentreSupport.follow(cards, FillBankCardActivity.class);
        // User 1 is not certified: the form finishes itself at once with a toast, while the card
        // list behind it stays open.
        WalletSupport.awaitFinished(form);
        assertEquals("请先通过实名认证", ShadowToast.getTextOfLatestToast());
        assertFalse(cards.isFinishing());
    }
}
