package com.velsavel.cdsf.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the mall tests share: the stand-in server, a login, waiting for replies, following screens. */
final class MallSupport {

    private MallSupport() {
    }

    static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("cdsf.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
    }

    /** Stores what LoginActivity stores for the user with this id. */
    static void loginAs(StubServer server, String id) {
        Map<String, Object> user = server.getStore().find("users", "id", id);
        prefs().edit().putBoolean("isFirstUse", false)
                .putString("user_id", id)
                .putInt("mall_user_id", Integer.parseInt(id))
                .putString("style", (String) user.get("style"))
                .putString("user_name", (String) user.get("userName"))
                .commit();
    }

    /** Runs the main looper until the condition holds (at most about ten seconds). */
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

    static Callable<Boolean> itemsIn(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        };
    }

    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /** The text of the view with this id in the list's row at position, as the adapter binds it. */
    @SuppressWarnings("unchecked")
    static String textAt(RecyclerView list, int position, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((android.widget.TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The caption the layout puts before a number on a screen. */
    static String caption(android.view.View number) {
        return ((android.widget.TextView) ((android.view.ViewGroup) number.getParent()).getChildAt(0)).getText().toString();
    }

    /** Clicks the row at position, as the adapter binds it. */
    @SuppressWarnings("unchecked")
    static void clickRow(RecyclerView list, int position, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        (id == 0 ? holder.itemView : holder.itemView.findViewById(id)).performClick();
    }

    /** HomeActivity on its mall tab. */
    static HomeActivity openMall() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_four).performClick();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The screen the activity started last, created and resumed. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
