/*
 * Drives the mall search under Robolectric against a StubServer that runs for the whole class. The
 * mall tab's search box opens SearchHistoryActivity, a keyword there opens GoodsListActivity, and
 * that screen's sort buttons reorder its rows. Both tests log in as user 5 through MallSupport and
 * open the mall. Each started intent is followed with MallSupport.follow, and the tests wait on
 * list sizes with MallSupport.await because replies are handled on the main looper. Nothing resets
 * the server's data between the two tests.
 */
package com.velsavel.cdsf.mall;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.GoodsListActivity;
import com.velsavel.cdsf.mall.activity.SearchHistoryActivity;
import com.velsavel.cdsf.ui.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Searching the mall from its tab: the history, the goods found and their sort orders. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void searchKeepsHistoryAndListsTheGoodsFoundInPriceOrder() throws Exception {
        MallSupport.loginAs(server, "5");
        HomeActivity home = MallSupport.openMall();
        home.findViewById(R.id.search_et_input).performClick();
        // Clicking the search box only records a started intent, and follow builds that activity
        // so the test can drive it.
        SearchHistoryActivity history = MallSupport.follow(home, SearchHistoryActivity.class);

        // a blank search starts nothing
        ((EditText) history.findViewById(R.id.search_et_input)).setText("   ");
        // The search input holds only spaces, so this click must start no screen at all.
        history.findViewById(R.id.search_text).performClick();
        assertNull(shadowOf(history).getNextStartedActivity());

        ((EditText) history.findViewById(R.id.search_et_input)).setText("舞");
        history.findViewById(R.id.search_text).performClick();
        GoodsListActivity list = MallSupport.follow(history, GoodsListActivity.class);
        RecyclerView goods = (RecyclerView) list.findViewById(R.id.recy);
        // the shoes and the contest dress; the old dress is no longer on sale
        MallSupport.await(MallSupport.itemsIn(goods, 2));

        // The rows are counted again after the sort click and before the titles are read, so the
        // titles checked come from the list as it stands after sorting.
        list.findViewById(R.id.rb_jg).performClick();
        MallSupport.await(MallSupport.itemsIn(goods, 2));
        // textAt binds a new holder at the position, so it reads what the adapter would show even
        // when the RecyclerView has no laid-out children.
        assertEquals("拉丁舞鞋（女款）", MallSupport.textAt(goods, 0, R.id.tv_title));
        assertEquals("标准舞比赛服", MallSupport.textAt(goods, 1, R.id.tv_title));

        // A SearchHistoryActivity built directly must list exactly one word, the keyword searched
        // above; the blank search added nothing.
        SearchHistoryActivity again = org.robolectric.Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        RecyclerView words = (RecyclerView) again.findViewById(R.id.recy);
        assertEquals(1, words.getAdapter().getItemCount());
        // Clicking that word's row must run the same search again and give the same two goods.
        MallSupport.clickRow(words, 0, R.id.tv);
        GoodsListActivity fromHistory = MallSupport.follow(again, GoodsListActivity.class);
        MallSupport.await(MallSupport.itemsIn((RecyclerView) fromHistory.findViewById(R.id.recy), 2));
    }

    @Test
    public void creditOrderListsTheGoodsOfTheSellerWithMoreCreditFirst() throws Exception {
        MallSupport.loginAs(server, "5");
        HomeActivity home = MallSupport.openMall();
        // The more button opens the goods list with no keyword, which holds all four goods on
        // sale.
        home.findViewById(R.id.more).performClick();
        GoodsListActivity list = MallSupport.follow(home, GoodsListActivity.class);
        RecyclerView goods = (RecyclerView) list.findViewById(R.id.recy);
        MallSupport.await(MallSupport.itemsIn(goods, 4));
        // rb_xx switches to credit order, and the rows are counted again before the titles are
        // compared.
        list.findViewById(R.id.rb_xx).performClick();
        MallSupport.await(MallSupport.itemsIn(goods, 4));
        // xingguang (credit 120) before lina (no credit)
        assertEquals("拉丁舞鞋（女款）", MallSupport.textAt(goods, 0, R.id.tv_title));
        assertEquals("标准舞比赛服", MallSupport.textAt(goods, 1, R.id.tv_title));
    }
}
