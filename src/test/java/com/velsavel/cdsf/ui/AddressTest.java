/*
 * Checks delivery addresses from the personal centre against the "addresses" collection in the
 * store of a StubServer started once per class. A user is logged in through WalletSupport and
 * AllAddressActivity is opened. The tests then drive the default checkbox, delete with its confirm
 * dialog, the add form with a three-level region picker shown in a dialog, and editing through the
 * edit row's intent. Each step that reaches the server is awaited, and the result is checked both
 * on screen and in the store.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.bean.Request_Address_Bean;
import com.velsavel.cdsf.mall.activity.address.AddAddressActivity;
import com.velsavel.cdsf.mall.activity.address.AllAddressActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Delivery addresses from the personal centre: the list, the default, deleting, adding one with
 * the region picked level by level, and editing one.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the id of the first of the user's addresses whose u_default reads "1"; null when
     * none is marked or the user has none.
     */
    private static String defaultOf(String uid) {
        for (Map<String, Object> a : server.getStore().findAll("addresses", "uid", uid)) {
            if ("1".equals(Store.text(a.get("u_default")))) {
                return Store.text(a.get("id"));
            }
        }
        return null;
    }

    /** Taps the region named at the current level of the open picker. */
    private static void pick(final RecyclerView regions, final String name) throws Exception {
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < regions.getAdapter().getItemCount(); i++) {
                    if (name.equals(text(WalletSupport.row(regions, i), R.id.tv))) {
                        return true;
                    }
                }
                return false;
            }
        });
        for (int i = 0; i < regions.getAdapter().getItemCount(); i++) {
            View row = WalletSupport.row(regions, i);
            if (name.equals(text(row, R.id.tv))) {
                row.performClick();
                return;
            }
        }
    }

    @Test
    public void listChooseTheDefaultAndDelete() throws Exception {
        WalletSupport.loginWithPhone(server, "2", "13800000002");
        AllAddressActivity screen = WalletSupport.fromCentre(R.id.bt_address, AllAddressActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.listview);
        // User 2 has two addresses, and the first, shown checked, is the default.
        WalletSupport.awaitCount(list, 2);
        View first = WalletSupport.row(list, 0);
        assertEquals("北京北京市朝阳区 建国路88号", text(first, R.id.address));
        assertTrue(((CheckBox) first.findViewById(R.id.cb)).isChecked());

        // Ticking the second row's checkbox makes address "2" the default on the server; the store
        // is polled because the request is asynchronous.
        WalletSupport.row(list, 1).findViewById(R.id.cb).performClick();
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(defaultOf("2"));
            }
        });

        // Deleting the default makes the one left the default: once the list is loaded again,
        // the row of the new default is deleted.
        final ListView shown = list;
        // A one-element array lets the anonymous Callable hand the found index back out.
        final int[] newDefault = {-1};
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < shown.getAdapter().getCount(); i++) {
                    Request_Address_Bean.ListhashBean item = (Request_Address_Bean.ListhashBean) shown.getAdapter().getItem(i);
                    // After the reload the rows are found by content, not by position: the row
                    // whose address matches and that carries the default flag.
                    if (item.getU_default() == 1 && "世纪大道100号".equals(item.getU_adrress())) {
                        newDefault[0] = i;
                        return true;
                    }
                }
                return false;
            }
        });
        WalletSupport.row(list, newDefault[0]).findViewById(R.id.delete).performClick();
        WalletSupport.confirm(R.id.nifty_button1);
        WalletSupport.awaitCount(list, 1);
        // Once the default is deleted, the remaining address, id 1, must become the default, and
        // the list shrinks to that one row.
        assertEquals("1", defaultOf("2"));
        assertEquals("北京北京市朝阳区 建国路88号", text(WalletSupport.row(list, 0), R.id.address));
    }

    @Test
    public void addOneWithTheRegionPickedThenEditIt() throws Exception {
        WalletSupport.loginWithPhone(server, "5", "13700000005");
        AllAddressActivity screen = WalletSupport.fromCentre(R.id.bt_address, AllAddressActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.listview);
        // User 5 has no addresses, so the test waits for the loading dialog to close and then
        // expects the empty view.
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());

        screen.findViewById(R.id.base_tv_right).performClick();
        AddAddressActivity form = CentreSupport.follow(screen, AddAddressActivity.class);
        // Without a name the form refuses.
        form.findViewById(R.id.base_tv_right).performClick();
        assertEquals("收货人不可为空", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.tv_area).performClick();
        // The picker's list sits in a dialog; its first level shows three regions.
        RecyclerView regions = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recy);
        WalletSupport.awaitCount(regions, 3);
        pick(regions, "广东");
        pick(regions, "深圳市");
        pick(regions, "南山区");
        // The form joins the picked levels with hyphens, while the list row below joins them
        // without separators and adds a space before the street.
        assertEquals("广东-深圳市-南山区", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("刘洋");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13700000005");
        ((EditText) form.findViewById(R.id.et_xx)).setText("科技园南路1号");
        form.findViewById(R.id.base_tv_right).performClick();
        WalletSupport.awaitFinished(form);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Back on the list (onResume reloads), the new address is there; edit it.
        List<Map<String, Object>> mine = server.getStore().findAll("addresses", "uid", "5");
        assertEquals(1, mine.size());
        // A user's only address is stored as their default.
        assertEquals(Store.text(mine.get(0).get("id")), defaultOf("5"));
        // A new list screen is built rather than resuming the first, so its load runs during
        // setup.
        screen.finish();
        AllAddressActivity again = Robolectric.buildActivity(AllAddressActivity.class).setup().get();
        ListView rows = (ListView) again.findViewById(R.id.listview);
        WalletSupport.awaitCount(rows, 1);
        assertEquals("广东深圳市南山区 科技园南路1号", text(WalletSupport.row(rows, 0), R.id.address));
        WalletSupport.row(rows, 0).findViewById(R.id.edit).performClick();
        // The edit tap starts the form with the address in its intent, so the area is already
        // filled in from the store.
        Intent edit = shadowOf(again).getNextStartedActivity();
        AddAddressActivity editing = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        assertEquals("广东-深圳市-南山区", ((TextView) editing.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) editing.findViewById(R.id.et_xx)).setText("科技园南路8号");
        editing.findViewById(R.id.base_tv_right).performClick();
        WalletSupport.awaitFinished(editing);
        // Editing changes the existing address in place: still one entry, with the new street.
        mine = server.getStore().findAll("addresses", "uid", "5");
        assertEquals(1, mine.size());
        assertEquals("科技园南路8号", mine.get(0).get("u_adrress"));
    }
}
