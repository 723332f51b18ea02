/*
 * Holds helpers shared by the order tests, which run under Robolectric against a StubServer.
 * startServer points the app at the server through a system property, and loginAs writes the
 * preferences the app reads for a logged-in user. openFromCentre and follow move from
 * HomeActivity's personal centre into the next screen. list, layout and row find a pager tab's
 * RecyclerView, give it a fixed size so its rows exist as child views, and pick a row by goods
 * name and status. reseed puts back the order and user collections before each test.
 */
package com.velsavel.cdsf.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the order tests share: the stand-in server, a login, lists and rows, and the next screen. */
final class OrderSupport {

    private OrderSupport() {
    }

    static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        // The base address goes into a system property, so it has to be set before any activity is
        // built.
        System.setProperty("cdsf.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    /** Stores what LoginActivity stores for the user with this id, past the guide. */
    static void loginAs(StubServer server, String id) {
        Map<String, Object> user = server.getStore().find("users", "id", id);
        // commit writes at once, so screens built straight after this see the login.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_configure", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstUse", false)
                .putString("user_id", id)
                .putInt("mall_user_id", Integer.parseInt(id))
                .putString("style", (String) user.get("style"))
                .putString("user_name", (String) user.get("userName"))
                .commit();
    }

    /**
     * Polls up to 200 times: each round runs 50 ms of main-looper time, checks the condition, then
     * really sleeps 50 ms so replies can come in. After about ten seconds of sleeping, one last
     * check must pass or the test fails.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out waiting", condition.call());
    }

    /** The personal centre's button (my purchases, my sales) and the screen it opens. */
    static <T extends Activity> T openFromCentre(int button, Class<T> type) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // rb_three is the personal centre tab, and idling the looper lets its work run before the
        // given button is clicked.
        home.findViewById(R.id.rb_three).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(button).performClick();
        return follow(home, type);
    }

    /** Puts back the seeded orders and users, so each test starts from the seed. */
    static void reseed(StubServer server) throws Exception {
        // The seed file comes from the stubserver.data property when that is set, and otherwise
        // from the server's default.
        Store seed = Store.load(System.getProperty("stubserver.data", StubServer.DEFAULT_DATA));
        // Only these four collections are replaced, so a test that changes goods must put them
        // back itself.
        for (String key : new String[]{"orders", "orderReturns", "orderComments", "users"}) {
            server.getStore().put(key, seed.get(key));
        }
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static Object order(StubServer server, int oid, String field) {
        return Store.text(server.getStore().find("orders", "id", String.valueOf(oid)).get(field));
    }

    /** The list of the pager's tab once it holds rows, laid out. */
    static RecyclerView list(final FragmentActivity activity, final Class<? extends Fragment> tab) throws Exception {
        // A one-slot array lets the polling callback hand back the list it found.
        final RecyclerView[] found = new RecyclerView[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    // The first fragment of the tab's class that has a view decides the result,
                    // and its list must hold at least one row.
                    if (tab.isInstance(f) && f.getView() != null) {
                        found[0] = (RecyclerView) f.getView().findViewById(R.id.recy);
                        return found[0].getAdapter().getItemCount() > 0;
                    }
                }
                return false;
            }
        });
        // Lays the list out so its rows exist as child views for row to search.
        layout(found[0]);
        return found[0];
    }

    static void layout(View view) {
        // An exact size of 1080 by 20000 pixels is tall enough for every row of these short lists,
        // and RecyclerView only makes child views for rows inside its bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The row whose order number is shown, with every text view it holds. */
    static View row(RecyclerView list, String title, String status) {
        // Lays the list out again so rows bound since the last pass are children. A row matches
        // only on both goods name and status, since one goods can appear in several orders, and on
        // failure the message lists every name and status pair seen.
        layout(list);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (title.equals(text(child, R.id.goods_item_goodsname)) && status.equals(text(child, R.id.order_status))) {
                return child;
            }
            seen.append(text(child, R.id.goods_item_goodsname)).append('/').append(text(child, R.id.order_status)).append(' ');
        }
        throw new AssertionError("no row " + title + " / " + status + " in " + seen);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Presses the button of the latest dialog (1 yes, 2 no). */
    static void dialogButton(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // A value of 1 presses nifty_button1, and any other value presses nifty_button2.
        dialog.findViewById(button == 1 ? R.id.nifty_button1 : R.id.nifty_button2).performClick();
    }
}
