/*
 * Tests a contest's lists. CurrentContestInfoActivity is opened with a contest id, and its list
 * entry leads to ListActivity. The delegation and referee tabs load web pages whose URLs end in
 * the contest id, and those pages are fetched to check their contents. The grouped tab fills a
 * ListView from the server, and tapping a group opens GroupedListItemActivity with its entries. A
 * group with none shows the tag view instead of the list.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.fragment.current.CurrentContestInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static com.velsavel.cdsf.ui.IntegralTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lists of a contest: its delegations, referees and groups, and who is entered in a group.
 */
@RunWith(RobolectricTestRunner.class)
public class ListTest extends ScoresTestBase {

    private static ListActivity openLists(String contestId) {
        // The extra's key is "flog", as the screen reads it; 2 is the value it is given here.
        Intent intent = new Intent().putExtra("contestId", contestId).putExtra("flog", 2);
        CurrentContestInfoActivity contest = Robolectric.buildActivity(CurrentContestInfoActivity.class, intent)
                .setup().get();
        contest.findViewById(R.id.cci_list).performClick();
        return follow(contest, ListActivity.class);
    }

    private static String loadedPage(ListActivity lists, int webViewId) {
        // Idling lets the tab switch load its page before the URL is read.
        ShadowLooper.idleMainLooper();
        return shadowOf((WebView) lists.findViewById(webViewId)).getLastLoadedUrl();
    }

    private static ListView groups(final ListActivity lists) throws Exception {
        lists.findViewById(R.id.list_grouped).performClick();
        // Groups come from the server, so the wait lasts until the list exists and has an adapter.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) lists.findViewById(R.id.grouped_list);
                return list != null && list.getAdapter() != null;
            }
        });
        return (ListView) lists.findViewById(R.id.grouped_list);
    }

    @Test
    public void contestListsShowDelegationsRefereesAndAGroupsEntries() throws Exception {
        ListActivity lists = openLists("2");
        String delegations = loadedPage(lists, R.id.wb_delegation);
        // The page name is the contest id, 2.
        assertEquals(baseUrl + "upload/app/name/md/2.html", delegations);
        String html = fetch(delegations);
        assertTrue(html, html.contains("星光舞蹈俱乐部") && html.contains("云端少儿舞蹈学校"));

        lists.findViewById(R.id.list_referee).performClick();
        String referees = loadedPage(lists, R.id.wb_list_referee);
        assertEquals(baseUrl + "upload/app/name/jsjgmd/2.html", referees);
        html = fetch(referees);
        assertTrue(html, html.contains("吴晓梅") && html.contains("郑海") && !html.contains("周建国"));

        ListView groups = groups(lists);
        assertEquals(2, groups.getAdapter().getCount());
        View youth = row(groups, 0);
        assertEquals("青年组拉丁舞", text(youth, R.id.grouped_list_itemsName));
        // The group's count of 3 matches the three entries listed below.
        assertEquals("3", text(youth, R.id.grouped_list_number));
        groups.performItemClick(youth, 0, 0);
        GroupedListItemActivity entries = follow(lists, GroupedListItemActivity.class);
        assertEquals("青年组拉丁舞", entries.itemName.getText().toString());
        ListView list = entries.groupedItemList;
        awaitRows(list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("101", text(row(list, 0), R.id.user_backnum));
        assertEquals("刘洋", text(row(list, 0), R.id.user_name));
        assertEquals("云端少儿舞蹈学校", text(row(list, 1), R.id.company_name));
        // The tag stays hidden while there are entries.
        assertEquals(View.GONE, entries.tag.getVisibility());
    }

    @Test
    public void aGroupWithoutEntriesSaysSo() throws Exception {
        ListActivity lists = openLists("1");
        ListView groups = groups(lists);
        assertEquals(4, groups.getAdapter().getCount());
        View standard = row(groups, 1);
        assertEquals("成人组标准舞", text(standard, R.id.grouped_list_itemsName));
        // A count of "0" is what leads to the empty screen below.
        assertEquals("0", text(standard, R.id.grouped_list_number));
        groups.performItemClick(standard, 1, 1);
        final GroupedListItemActivity entries = follow(lists, GroupedListItemActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return entries.tag.getVisibility() == View.VISIBLE;
            }
        });
        // With no entries the list is hidden and the tag is shown in its place.
        assertEquals(View.GONE, entries.groupedItemList.getVisibility());
    }
}
