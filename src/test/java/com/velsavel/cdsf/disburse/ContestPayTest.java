/*
 * Tests the sign-up payment path on a shared SignUpFixture. Each test starts from cleared
 * sign-ups, an open sign-up window and a unit login, creates a pair's application, and reaches
 * ContestPayActivity either by submitting through ApplyDataAcivity or from an already submitted
 * application via payScreen. The tests then check what each pay button starts and what the
 * fixture's store records. The contest fields that one test sets are removed in tearDown, so later
 * tests see the default contest.
 */
package com.velsavel.cdsf.disburse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.SignUpFixture;
import com.velsavel.cdsf.ui.ApplyDataAcivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying for a sign-up: submitting the apply data leads to ContestPayActivity, whose Alipay
 * stand-in answers unpaid (a shadow makes it paid for one test), and whose bank pay opens the
 * UnionPay page.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestPayTest {
    /**
     * Created once for the class and stopped after it, so its server and store outlive single
     * tests; setUp and tearDown reset the parts the tests change.
     */
    private static SignUpFixture fixture;

    @BeforeClass
    public static void startServer() throws Exception {
        fixture = new SignUpFixture();
    }

    @AfterClass
    public static void stopServer() {
        fixture.stop();
    }

    @Before
    public void setUp() {
        // Order matters: sign-ups are cleared before a new pair is signed up, and the login
        // happens last, as the unit whose application the screens load.
        fixture.clearSignUps();
        fixture.closeSignUpIn(30);
        fixture.login(SignUpFixture.UNIT);
    }

    @After
    public void tearDown() {
        // Only bankTransferContestShowsItsAccountAndDiscount sets these keys, and removing them
        // keeps later tests on the default pay type at the undiscounted fee.
        for (String field : new String[]{"payType", "payaccount", "payremark", "discount"}) {
            fixture.contest().remove(field);
        }
    }

    private static String message(Dialog dialog) {
        // All prompts here use the same dialog layout, so the message view identifies which dialog
        // is the latest.
        return ((TextView) dialog.findViewById(R.id.nifty_message)).getText().toString();
    }

    /** The unit's apply data with the pair's two entries, loaded. */
    private static ApplyDataAcivity applyData(String applicationId) throws Exception {
        ApplyDataAcivity screen = Robolectric.buildActivity(ApplyDataAcivity.class,
                fixture.applyDataIntent(applicationId)).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.list_apply);
        // Two rows means both entries of the pair are loaded, which the later amount and trandNo
        // checks need.
        SignUpFixture.await(() -> list.getAdapter().getCount() == 2);
        return screen;
    }

    /** Submits on the apply data screen and confirms. */
    private static void submit(ApplyDataAcivity screen) throws Exception {
        screen.findViewById(R.id.list_apply_bottom_button).performClick();
        final Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("报名表提交后将不能修改,您确定要提交吗?", message(confirm));
        confirm.findViewById(R.id.nifty_button1).performClick();
        // The wait ends once the confirm dialog is replaced by a newer one or has closed, so the
        // caller can look at ShadowDialog.getLatestDialog for what came next.
        SignUpFixture.await(() -> ShadowDialog.getLatestDialog() != confirm || !confirm.isShowing());
    }

    /** The pay screen as the apply data of a submitted sign-up opens it with its 去支付 button. */
    private static ContestPayActivity payScreen() throws Exception {
        // The application is submitted through the fixture and not through the screen, so the
        // apply data opens already in its submitted state with the pay button.
        String applicationId = fixture.signUpPair();
        fixture.submit();
        final ApplyDataAcivity screen = applyData(applicationId);
        Button bottom = (Button) screen.findViewById(R.id.list_apply_bottom_button);
        assertEquals("去支付", bottom.getText().toString());
        // A submitted application's rows are not marked for deleting.
        ((ListView) screen.findViewById(R.id.list_apply)).performItemClick(null, 0, 0);
        assertEquals("去支付", bottom.getText().toString());
        bottom.performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContestPayActivity.class.getName(), pay.getComponent().getClassName());
        return Robolectric.buildActivity(ContestPayActivity.class, pay).setup().get();
    }

    @Test
    public void submittedSignUpGoesToPayAndAlipayAnswersUnpaid() throws Exception {
        String applicationId = fixture.signUpPair();
        final ApplyDataAcivity screen = applyData(applicationId);
        submit(screen);
        // The submit from the screen must reach the server, marking the first stored sign-up as
        // submitted.
        assertEquals("yes", fixture.server.getStore().list("signups").get(0).get("submitted"));
        // After a successful submit the screen shows a second dialog asking for payment, and its
        // first button leads to the pay screen.
        Dialog toPay = ShadowDialog.getLatestDialog();
        assertEquals("报名费用支付", message(toPay));
        toPay.findViewById(R.id.nifty_button1).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContestPayActivity.class.getName(), intent.getComponent().getClassName());
        List<Map<String, Object>> entries = fixture.server.getStore().list("signupEntries");
        // The trade number is the two entry ids joined by a comma in stored order; for ids 3 and 4
        // it would be "3,4".
        assertEquals(entries.get(0).get("id") + "," + entries.get(1).get("id"), intent.getStringExtra("trandNo"));
        assertEquals(applicationId, intent.getStringExtra("companyApplicationId"));

        final ContestPayActivity pay = Robolectric.buildActivity(ContestPayActivity.class, intent).setup().get();
        pay.findViewById(R.id.zhifubao).performClick();
        // A failed Alipay answer closes the pay screen, so waiting for isFinishing waits for the
        // whole pay round trip.
        SignUpFixture.await(pay::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = fixture.server.getStore().list("signupPayments").get(0);
        assertEquals("alipay", order.get("channel"));
        // The recorded amount for the pair's two entries is 600.0, compared with a tolerance
        // because the store holds a Double.
        assertEquals(600.0, (Double) order.get("amount"), 0.001);
        assertEquals("unpaid", order.get("status"));
        assertEquals("未支付", entries.get(0).get("status"));
    }

    /**
     * The shadow replaces PayTask.pay for this test only, so the Alipay call answers with status
     * 9000 and the paid branch runs.
     */
    @Test
    @Config(shadows = ShadowPaidPayTask.class)
    public void paidSignUpGoesBackToTheApplyData() throws Exception {
        final ContestPayActivity pay = payScreen();
        pay.findViewById(R.id.zhifubao).performClick();
        // The started activity appears only after the background pay call returns, so the test
        // waits for it before reading it.
        SignUpFixture.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(ApplyDataAcivity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankPayOpensTheUnionPayPageOfTheOrder() throws Exception {
        final ContestPayActivity pay = payScreen();
        pay.findViewById(R.id.bank_pay).performClick();
        SignUpFixture.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent web = shadowOf(pay).getNextStartedActivity();
        assertEquals(YinLianWeb.class.getName(), web.getComponent().getClassName());
        // The URL is fetched over real HTTP from the stub server, checking that the page exists
        // for the order the bank pay created.
        HttpURLConnection page = (HttpURLConnection) new URL(web.getStringExtra("url")).openConnection();
        assertEquals(200, page.getResponseCode());
        String html = read(page.getInputStream());
        // The page shows the amount with two decimals and the order's outTradeNo, tying it to the
        // one payment record made by the click.
        assertTrue(html, html.contains("600.00"));
        assertTrue(html, html.contains((String) fixture.server.getStore().list("signupPayments").get(0).get("outTradeNo")));
    }

    @Test
    public void bankTransferContestShowsItsAccountAndDiscount() throws Exception {
        // Pay type 0 together with an account makes the contest a bank-transfer contest, and
        // discount 80 lowers the fee shown.
        fixture.contest().put("payType", 0L);
        fixture.contest().put("payaccount", "6222020200001234567");
        fixture.contest().put("payremark", "北京市体育舞蹈协会");
        fixture.contest().put("discount", 80L);
        final ApplyDataAcivity screen = applyData(fixture.signUpPair());
        // 480.0 is 600 × 80 / 100, the pair's 600 fee taken at a discount of 80.
        assertEquals("480.0", ((TextView) screen.findViewById(R.id.maney)).getText().toString());
        submit(screen);
        // For a bank-transfer contest the account row appears after the submit, in place of the
        // payment dialog path.
        SignUpFixture.await(() -> screen.findViewById(R.id.ll_bank_id).getVisibility() == View.VISIBLE);
        assertEquals("账号: 6222020200001234567", ((TextView) screen.findViewById(R.id.bank_id)).getText().toString());
        // The bottom button is hidden, so there is no pay step in the app for this contest.
        assertEquals(View.GONE, screen.findViewById(R.id.list_apply_bottom_button).getVisibility());
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads in 4096-byte chunks until read returns -1, appending only the n bytes each call
        // filled.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // Decodes the whole body at once, so a multi-byte UTF-8 character split across two chunks
        // is still read correctly.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
