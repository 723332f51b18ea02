/*
 * Checks the account balance screen against the StubServer store, which CentreSupport starts once
 * per class. Each test logs a user in by phone through WalletSupport and opens
 * AccountBalanceActivity from the personal centre. Users 2, 5 and 1 cover an ordinary account, a
 * frozen one and one without a bank card. The withdrawal test walks from the balance screen to the
 * transfer screen, then to SelectBankActivity, whose result is handed back by hand. It then asks
 * for a code and submits, and checks the store: the balance is lower by the amount, there is one
 * deposit and one more balance record. Toasts are cleared before each test, so the latest-toast
 * checks see only that test's toasts.
 */
package com.velsavel.cdsf.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.AccountBalanceActivity;
import com.velsavel.cdsf.mall.activity.AccountBalanceListActivity;
import com.velsavel.cdsf.mall.activity.AccountBalanceTransfer;
import com.velsavel.cdsf.mall.activity.SelectBankActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account balance from the personal centre: the amount, its records, a withdrawal to a bank
 * card with the verification code, and a frozen account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBalanceTest {
    /**
     * One server and store per class, shared by every test in it, so writes made by one test are
     * still in the store for the tests that follow.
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

    @Before
    public void resetToasts() {
        ShadowToast.reset();
    }

    /**
     * Builds a condition for CentreSupport.await that reads the view's text again on each poll, so
     * it turns true once the loaded value is shown.
     */
    private static Callable<Boolean> shows(final TextView view, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        };
    }

    /**
     * Returns null until the card label exists inside ll_bank, which is what the wait on the
     * transfer screen polls for.
     */
    private static TextView chosenCard(AccountBalanceTransfer transfer) {
        LinearLayout bank = (LinearLayout) transfer.findViewById(R.id.ll_bank);
        return (TextView) bank.findViewById(R.id.yhk);
    }

    @Test
    public void balanceAndItsRecordsNewestFirst() throws Exception {
        WalletSupport.loginWithPhone(server, "2", "13800000002");
        AccountBalanceActivity balance = WalletSupport.fromCentre(R.id.bt_balance, AccountBalanceActivity.class);
        CentreSupport.await(shows((TextView) balance.findViewById(R.id.balance), "860.5"));
        // Only user 5's account is frozen, so user 2's status must not show the frozen text.
        assertFalse("账号已冻结".equals(((TextView) balance.findViewById(R.id.status)).getText().toString()));

        balance.findViewById(R.id.detial).performClick();
        AccountBalanceListActivity records = CentreSupport.follow(balance, AccountBalanceListActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recy);
        // User 2 has three records, shown newest first, so row 0 is the latest purchase and row 2
        // holds the oldest time.
        WalletSupport.awaitCount(list, 3);
        View first = WalletSupport.row(list, 0);
        assertEquals("余额购买卡券 -19.50", ((TextView) first.findViewById(R.id.operation)).getText().toString());
        assertEquals("2026-11-02 10:15",
                ((TextView) WalletSupport.row(list, 2).findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void frozenAccountSaysSo() throws Exception {
        WalletSupport.loginWithPhone(server, "5", "13700000005");
        AccountBalanceActivity balance = WalletSupport.fromCentre(R.id.bt_balance, AccountBalanceActivity.class);
        TextView status = (TextView) balance.findViewById(R.id.status);
        CentreSupport.await(shows(status, "账号已冻结"));
        assertEquals("20.0", ((TextView) balance.findViewById(R.id.balance)).getText().toString());
        status.performClick();
        // Tapping the frozen status starts an ACTION_VIEW intent at once, so it is read without
        // waiting.
        Intent help = shadowOf(balance).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertTrue(help.getDataString().endsWith("static/help/freeze.html"));
        // The help page is fetched over HTTP from the server; the "\A" delimiter makes next()
        // return the whole stream as one string.
        Scanner page = new Scanner(new URL(help.getDataString()).openStream(), "UTF-8").useDelimiter("\\A");
        assertTrue(page.next().contains("账号冻结"));
    }

    @Test
    public void withdrawToTheSecondCardWithTheCode() throws Exception {
        WalletSupport.loginWithPhone(server, "2", "13800000002");
        AccountBalanceActivity balance = WalletSupport.fromCentre(R.id.bt_balance, AccountBalanceActivity.class);
        balance.findViewById(R.id.withdrawing).performClick();
        final AccountBalanceTransfer transfer = CentreSupport.follow(balance, AccountBalanceTransfer.class);
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chosenCard(transfer) != null;
            }
        });
        assertEquals("中国工商银行(3445)", chosenCard(transfer).getText().toString());

        // The other card is picked from the list of the user's cards.
        transfer.findViewById(R.id.ll_bank).performClick();
        ShadowActivity shadow = shadowOf(transfer);
        // The card list is opened for a result. Robolectric does not pass results between
        // activities built separately, so the select screen is built from the same intent and its
        // result code and data are delivered back with receiveResult.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        SelectBankActivity select = org.robolectric.Robolectric.buildActivity(SelectBankActivity.class, pick.intent)
                .setup().get();
        RecyclerView cards = (RecyclerView) select.findViewById(R.id.recy);
        WalletSupport.awaitCount(cards, 2);
        // Tapping the second card must finish the select screen with its result, which turns the
        // chosen card label into the other bank.
        WalletSupport.row(cards, 1).performClick();
        assertTrue(select.isFinishing());
        shadow.receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("招商银行(6688)", chosenCard(transfer).getText().toString());

        // A missing amount is refused before anything is sent.
        transfer.findViewById(R.id.next).performClick();
        assertEquals("输入金额", ShadowToast.getTextOfLatestToast());

        // Asking for a code sends it for the logged-in phone; the button must then be disabled.
        View code = transfer.findViewById(R.id.bt_auth);
        code.performClick();
        WalletSupport.awaitToast("验证码已发送");
        assertFalse(code.isEnabled());
        ((EditText) transfer.findViewById(R.id.money)).setText("100");
        ((EditText) transfer.findViewById(R.id.yzm)).setText(
                (String) server.getStore().object("codes").get("13800000002"));
        transfer.findViewById(R.id.next).performClick();
        // Submission is asynchronous; the screen finishes only after the server accepts the
        // request.
        WalletSupport.awaitFinished(transfer);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        Map<String, Object> account = server.getStore().find("balances", "uid", "2");
        // 860.5 minus the 100 withdrawn leaves 760.5.
        assertEquals("760.5", Store.text(account.get("c_balance")));
        List<Map<String, Object>> deposits = server.getStore().findAll("deposits", "uid", "2");
        assertEquals(1, deposits.size());
        // Bank id "2" is the second card, the one picked from the list.
        assertEquals("2", Store.text(deposits.get(0).get("bank_id")));
        // The three earlier records plus the new withdrawal give four.
        assertEquals(4, server.getStore().findAll("balanceRecords", "uid", "2").size());
    }

    @Test
    public void withoutACardTheTransferOffersToBindOne() throws Exception {
        WalletSupport.loginWithPhone(server, "1", "13800000001");
        AccountBalanceActivity balance = WalletSupport.fromCentre(R.id.bt_balance, AccountBalanceActivity.class);
        balance.findViewById(R.id.withdrawing).performClick();
        AccountBalanceTransfer transfer = CentreSupport.follow(balance, AccountBalanceTransfer.class);
        // Polls up to 40 times, each advancing the looper 50 ms and sleeping 50 ms of real time,
        // about 2 s in all, for the dialog that appears when the user has no card.
        for (int i = 0; i < 40 && org.robolectric.shadows.ShadowDialog.getLatestDialog() == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Confirming the dialog must start the bank card screen and finish the transfer screen.
        WalletSupport.confirm(R.id.nifty_button1);
        assertEquals("com.velsavel.cdsf.mall.activity.BankCardActivity",
                shadowOf(transfer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(transfer.isFinishing());
    }
}
