/*
 * Drives the insurance screens under Robolectric against the HTTP server behind AppConfig's base
 * URL, checking which page each web view loads, what the JS bridge handler answers and which
 * screen it starts. The helpers feed each other. login writes one user's fields into the
 * "sp_configure" preferences, and insurePage then builds InsureActivity on a product URL.
 * productPayload fetches that page to recover what its button would send, and pageCalls delivers
 * it through the interface the web view registered, draining the main looper. The checks on
 * insurance orders read the server's shared store.
 */
package com.velsavel.cdsf.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.config.AppConfig;
import com.velsavel.cdsf.ui.fragment.BaoxianFragment;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Insurance: the insurance tab of home (the insurer's page, a setting), the insurance page whose
 * button calls the app through the JS bridge, and a unit's insurance page from the athlete
 * registration of the team centre.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest extends PeopleScreens {

    /**
     * Every expected URL is built from this, so the assertions follow whatever host AppConfig
     * reports.
     */
    private static String base() {
        return AppConfig.getBaseUrl();
    }

    /** The page as the web view gets it from the stand-in server. */
    private static String fetch(String url) throws Exception {
        // Reads the raw bytes of the response body.
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The loop ends when read returns -1 at end of stream. A 0 would also end it, but
        // read(byte[]) returns 0 only for an empty buffer, which this 4096-byte buffer is not.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // Decoding happens once, after all chunks are joined, so a multi-byte UTF-8 character
        // split across two reads stays whole.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** What the product page's button passes to the bridge: its data-product attribute. */
    private static String productPayload(String url) throws Exception {
        // Takes the first data-product attribute up to its closing quote. Inside the attribute,
        // quotes can only appear escaped as &quot;, so [^"]* captures the whole value.
        Matcher m = Pattern.compile("data-product=\"([^\"]*)\"").matcher(fetch(url));
        // Fails the test outright if the page carries no such attribute.
        assertTrue(m.find());
        // &amp; is undone last, so an escaped "&amp;quot;" becomes the text "&quot;" and not a
        // quote. For example, {&quot;a&quot;:1} comes back as {"a":1}.
        return m.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    /** The user fields LoginActivity keeps and InsureBridgeHandler reads; no user when id is null. */
    private static void login(String id) {
        // With a null id the store is not consulted, and every user field below is written as
        // null.
        Map<String, Object> user = id == null ? null : server.getStore().find("users", "id", id);
        // clear() removes the previous user's keys, so each call fully replaces who is logged in.
        // The store's "card" field lands under "user_id_card". commit() writes synchronously, so
        // an activity built right after reads these values.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_configure", Context.MODE_PRIVATE).edit()
                .clear().putBoolean("isFirstUse", false)
                .putString("user_id", id)
                .putString("style", user == null ? null : (String) user.get("style"))
                .putString("realName", user == null ? null : (String) user.get("realName"))
                .putString("user_id_card", user == null ? null : (String) user.get("card"))
                .putString("user_phone", user == null ? null : (String) user.get("phone")).commit();
    }

    /** InsureActivity on a product page, for contest 1 and three days. */
    private static InsureActivity insurePage(String productId) {
        // The "id" extra is a string and "day" an int. A unit's prompt later forwards both
        // unchanged as "1" and 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsureActivity.class)
                .putExtra("url", base() + "insure/product/" + productId).putExtra("id", "1").putExtra("day", 3);
        // setup() runs create, start and resume, so the web view has already been told to load the
        // URL when this returns.
        return Robolectric.buildActivity(InsureActivity.class, intent).setup().get();
    }

    /** The page's call WebViewJavascriptBridge.callHandler(name, data, callback) as it reaches the app. */
    private static void pageCalls(InsureActivity page, String handler, String data, String callbackId) {
        // Robolectric's web view runs no script, so the test takes the object registered as
        // "jsbridgeNative" and calls it the way the page's bridge would.
        BridgeWebView.PagePort port = (BridgeWebView.PagePort) shadowOf(page.wvInsure).getJavascriptInterface("jsbridgeNative");
        port.callHandler(handler, data, callbackId);
        // Runs whatever the handler posted to the main thread, so the evaluated answer, any dialog
        // and any started activity exist before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static NiftyDialogBuilder shownDialog() {
        // Asserting both type and showing state keeps the test from reading an older, already
        // closed dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NiftyDialogBuilder);
        assertTrue(dialog.isShowing());
        return (NiftyDialogBuilder) dialog;
    }

    /** The insurance tab's view. */
    private static View tabOf(HomeActivity home) {
        // Scans the attached fragments for the insurance tab. If the tab switch has not been
        // processed yet, none matches and the test fails below.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaoxianFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no insurance tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void insuranceTabShowsTheInsurersProductsAndStepsBackThroughItsPages() throws Exception {
        HomeActivity home = home("5", "1");
        // rb_five selects the insurance tab.
        home.findViewById(R.id.rb_five).performClick();
        // Idling lets the fragment transaction for the tab finish, so its view exists.
        ShadowLooper.idleMainLooper();
        View tab = tabOf(home);
        WebView web = (WebView) tab.findViewById(R.id.wv_insure);
        View back = tab.findViewById(R.id.base_back);
        String list = shadowOf(web).getLastLoadedUrl();
        assertEquals(base() + "insure/list.html", list);
        String page = fetch(list);
        assertTrue(page.contains("赛事意外伤害保险（基础）") && page.contains("赛事意外伤害保险（全面）"));

        // On the first page there is nothing to go back to: the back button hides and does nothing.
        shadowOf(web).pushEntryToHistory(list);
        // Full progress is what makes the tab re-check its history. With only the list in it, the
        // back button hides.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.INVISIBLE, back.getVisibility());
        back.performClick();
        assertEquals(0, shadowOf(web).getGoBackInvocations());

        // A product link opens inside the tab, and back steps to the list.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base() + "insure/product/2"));
        assertEquals(base() + "insure/product/2", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(base() + "insure/product/2");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        // One goBack call proves the visible button now steps the page.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // Back on the list, the back key no longer steps the page but asks to be pressed again.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // The first back press only warns, so the home screen must stay open.
        assertFalse(home.isFinishing());
    }

    @Test
    public void insurancePageBridgeSendsAnAthleteToPayForTheProduct() throws Exception {
        // User 5 must be logged in before the page is built.
        login("5");
        InsureActivity page = insurePage("2");
        String url = shadowOf(page.wvInsure).getLastLoadedUrl();
        assertEquals(base() + "insure/product/2", url);

        // A payload of 20 characters or fewer is answered as a failure and goes nowhere.
        pageCalls(page, "getInterfaceFromObjC", "{\"product_id\":102}", "js_1");
        // This payload is 18 characters, under the 20-character limit, so it gets the failure
        // answer.
        assertTrue(shadowOf(page.wvInsure).getLastEvaluatedJavascript().contains("回调内容为null或少于20位默认回调失败"));
        // peek leaves the queue untouched, so the later peek sees the activity this call would
        // have started.
        assertNull(shadowOf(page).peekNextStartedActivity());

        String product = productPayload(url);
        pageCalls(page, "getInterfaceFromObjC", product, "js_2");
        String answer = shadowOf(page.wvInsure).getLastEvaluatedJavascript();
        // The answer carries the page's callback id js_2, which is how the page's callback gets
        // matched.
        assertTrue(answer.contains("js_2") && answer.contains("回调成功，开始验证用户信息完整性"));
        Intent next = shadowOf(page).peekNextStartedActivity();
        assertEquals(2, next.getIntExtra("flag", 0));
        assertEquals("baoxian", next.getStringExtra("tags"));
        // The button's payload is passed on unchanged as the "data" extra.
        assertEquals(product, next.getStringExtra("data"));

        // The athlete's details screen pays for three days of the product; there is no cashier
        // here, so the order stays unpaid.
        final PerInfoDetailActivity detail = start(page, PerInfoDetailActivity.class);
        final View root = detail.findViewById(android.R.id.content);
        // Waits for the athlete's name to arrive from the server before the pay button is used.
        await(() -> "刘洋".equals(text(root, R.id.tv_team_ponal_name)));
        assertEquals("确认支付", text(root, R.id.btn_pserson_jianli));
        ShadowLooper.idleMainLooper();
        root.findViewById(R.id.btn_pserson_jianli).performClick();
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one order proves the click created it once.
        List<Map<String, Object>> orders = server.getStore().list("insuranceOrders");
        assertEquals(1, orders.size());
        assertEquals("5", orders.get(0).get("userId"));
        assertEquals("1", orders.get(0).get("competitionId"));
        assertEquals("36", orders.get(0).get("money"));
        assertEquals("unpaid", orders.get(0).get("status"));
        // A failed payment leaves the details screen open.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void bridgeCallFromOneWhoIsNoAthleteAsksToLogInOrToCompleteTheDetails() throws Exception {
        // The payload depends only on the server page, so it can be fetched before anyone logs in.
        String product = productPayload(base() + "insure/product/1");

        // Nobody logged in: the prompt leads to the login screen, tagged for insurance.
        login(null);
        InsureActivity page = insurePage("1");
        pageCalls(page, "getInterfaceFromObjC", product, "js_1");
        NiftyDialogBuilder dialog = shownDialog();
        assertEquals("请先登录", text(dialog.getWindow().getDecorView(), R.id.nifty_message));
        assertEquals("去登陆", text(dialog.getWindow().getDecorView(), R.id.nifty_button1));
        dialog.findViewById(R.id.nifty_button1).performClick();
        // get, unlike peek, removes the intent, so later checks only see activities started after
        // this.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("baoxian", next.getStringExtra("from"));
        assertFalse(dialog.isShowing());

        // A unit: cancelling closes the prompt; its button opens the details screen at step 3.
        login("3");
        page = insurePage("1");
        pageCalls(page, "getInterfaceFromObjC", product, "js_1");
        dialog = shownDialog();
        assertEquals("报名提示", text(dialog.getWindow().getDecorView(), R.id.nifty_title));
        assertEquals("去退出", text(dialog.getWindow().getDecorView(), R.id.nifty_button1));
        dialog.findViewById(R.id.nifty_button2).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling starts nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
        // A fresh call with a new callback id brings the prompt back for the other button.
        pageCalls(page, "getInterfaceFromObjC", product, "js_2");
        dialog = shownDialog();
        dialog.findViewById(R.id.nifty_button1).performClick();
        assertFalse(dialog.isShowing());
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(PerInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("flag", 0));
        assertEquals("1", next.getStringExtra("id"));
        // id "1" and day 3 are the extras insurePage gave, forwarded to the details screen.
        assertEquals(3, next.getIntExtra("day", 0));

        // A person: the button is to complete the details (step 2).
        login("1");
        page = insurePage("1");
        pageCalls(page, "getInterfaceFromObjC", product, "js_1");
        dialog = shownDialog();
        assertEquals("去完善", text(dialog.getWindow().getDecorView(), R.id.nifty_button1));
        dialog.findViewById(R.id.nifty_button1).performClick();
        assertEquals(2, shadowOf(page).getNextStartedActivity().getIntExtra("flag", 0));
    }

    @Test
    public void insuranceTabLoadsTheSetPageOnEveryResume() throws Exception {
        // Sets the page the tab loads. finally clears it so later tests in the same JVM see the
        // default list.
        System.setProperty("cdsf.insureUrl", base() + "insure/product/1");
        try {
            login("5");
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
            HomeActivity home = controller.get();
            home.findViewById(R.id.rb_five).performClick();
            ShadowLooper.idleMainLooper();
            WebView web = (WebView) home.findViewById(R.id.wv_insure);
            assertEquals(base() + "insure/product/1", shadowOf(web).getLastLoadedUrl());
            // Loads another page, so the reload on resume becomes visible.
            web.loadUrl(base() + "insure/list.html");
            // A pause and resume must bring back the set page.
            controller.pause().resume();
            assertEquals(base() + "insure/product/1", shadowOf(web).getLastLoadedUrl());
        } finally {
            System.clearProperty("cdsf.insureUrl");
        }
    }

    @Test
    public void unitOpensItsAthletesInsurancePageFromTheAthleteRegistration() throws Exception {
        HomeActivity home = home("3", "2");
        home.findViewById(R.id.rb_three).performClick();
        final TeamDetailActivity detail = open(home, home.findViewById(R.id.conter_athlete_regist), TeamDetailActivity.class);
        final View button = detail.findViewById(R.id.bt_baoxian);
        // The button opens nothing until the unit's data has arrived, so each poll taps it again
        // until an activity is queued.
        await(() -> {
            button.performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        ToBaoxianActivity insurance = start(detail, ToBaoxianActivity.class);
        WebView web = (WebView) insurance.findViewById(R.id.wv_insure);
        String url = shadowOf(web).getLastLoadedUrl();
        // The unit id in the URL is the first argument given to home.
        assertEquals(base() + "insure/unit/3", url);
        String page = fetch(url);
        // The page lists only that unit's athletes.
        assertTrue(page.contains("刘洋") && page.contains("陈静") && !page.contains("赵磊"));
    }

    @Test
    public void unknownUnitGetsNoInsurancePage() throws Exception {
        HomeActivity home = home("99", "2");
        home.findViewById(R.id.rb_three).performClick();
        TeamDetailActivity detail = open(home, home.findViewById(R.id.conter_athlete_regist), TeamDetailActivity.class);
        // Whether or not the answer has come, there is no page to open.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        detail.findViewById(R.id.bt_baoxian).performClick();
        assertEquals("数据获取失败，请退出重进！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
