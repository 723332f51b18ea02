package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.view.list.XListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news list (home, contest tab, "新闻资讯"), its pages and its articles, against the
 * stand-in server. Seven news items, five to a page, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private static final List<String> PAGE_1 = Arrays.asList("协会年度工作会议召开", "锦标赛住宿安排",
            "锦标赛竞赛规程发布", "2027全国体育舞蹈锦标赛开始报名", "裁判员培训班通知");
    private static final List<String> PAGE_2 = Arrays.asList("联赛上海站成绩公布", "联赛上海站圆满落幕");

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("cdsf.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** Opens the news list from the home screen's contest tab and waits for its first page. */
    private ActivityController<NewsActivity> openNewsFromHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.contest_news).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class, intent).setup();
        awaitTitles(controller.get(), PAGE_1.size());
        return controller;
    }

    /** Runs the main looper until the list holds count news rows (at most five seconds). */
    static void awaitTitles(NewsActivity news, int count) throws InterruptedException {
        XListView list = (XListView) news.findViewById(R.id.news_list);
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getCount() - 2 != count); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until a toast with this text has been shown (at most five seconds). */
    static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 300 && !ShadowToast.showedToast(text); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The titles of the news rows, read from the row views the list's adapter makes. */
    static List<String> titles(XListView list) {
        List<String> titles = new ArrayList<String>();
        // Row 0 is the pull header and the last row the load-more footer.
        for (int position = 1; position < list.getAdapter().getCount() - 1; position++) {
            View row = list.getAdapter().getView(position, null, list);
            titles.add(((TextView) row.findViewById(R.id.news_des)).getText().toString());
        }
        return titles;
    }

    private static void tapFooter(XListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View footer = (View) list.findViewById(R.id.view_xlist_footer_content).getParent();
        footer.performClick();
    }

    /** Pulls the list down from its top far enough to refresh and lets go. */
    private static void pullDown(XListView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 40; y <= 400; y += 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 400, 0));
    }

    @Test
    public void newsListLoadsTheNextPageAndOpensAnArticle() throws Exception {
        NewsActivity news = openNewsFromHome().get();
        XListView list = (XListView) news.findViewById(R.id.news_list);
        assertEquals(PAGE_1, titles(list));

        // "查看更多" under the list brings page 2 below page 1.
        tapFooter(list);
        awaitTitles(news, PAGE_1.size() + PAGE_2.size());
        List<String> both = new ArrayList<String>(PAGE_1);
        both.addAll(PAGE_2);
        assertEquals(both, titles(list));

        // The last item (news 2) opens its article page on the server.
        int position = both.size();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent intent = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsInformationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("联赛上海站圆满落幕", intent.getStringExtra("content"));
        NewsInformationActivity article = Robolectric.buildActivity(NewsInformationActivity.class, intent).setup().get();
        WebView page = (WebView) article.findViewById(R.id.webview_information);
        assertEquals("http://127.0.0.1:" + server.getPort() + "/upload/app/clothes/news/2.html",
                shadowOf(page).getLastLoadedUrl());

        // Past the last page the list stays as it is and says there is no more.
        tapFooter(list);
        awaitToast("没有更多数据");
        assertTrue(ShadowToast.showedToast("没有更多数据"));
        assertEquals(both, titles(list));
    }

    @Test
    public void pullingDownAfterLoadingMoreShowsPageOneAgain() throws Exception {
        NewsActivity news = openNewsFromHome().get();
        XListView list = (XListView) news.findViewById(R.id.news_list);
        tapFooter(list);
        awaitTitles(news, PAGE_1.size() + PAGE_2.size());

        // At rest the pull header (row 0) takes no room.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildAt(0).getHeight());
        pullDown(list);
        awaitTitles(news, PAGE_1.size());
        assertEquals(PAGE_1, titles(list));

        // Each shown row opens its own news item.
        int position = PAGE_1.size();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent intent = shadowOf(news).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("3", intent.getStringExtra("id"));
    }

    @Test
    public void anOpenedArticleLosesItsUnreadMark() throws Exception {
        ActivityController<NewsActivity> controller = openNewsFromHome();
        NewsActivity news = controller.get();
        XListView list = (XListView) news.findViewById(R.id.news_list);
        for (int position = 1; position <= PAGE_1.size(); position++) {
            assertEquals(View.VISIBLE, remind(list, position));
        }

        // news 5, the second row
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Intent intent = shadowOf(news).getNextStartedActivity();
        assertEquals("5", intent.getStringExtra("id"));
        controller.pause().stop();
        Robolectric.buildActivity(NewsInformationActivity.class, intent).setup().get().finish();
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, remind(list, 1));
        assertEquals(View.GONE, remind(list, 2));
        assertEquals(View.VISIBLE, remind(list, 3));
        assertTrue(news.findViewById(R.id.img_wdsf_hide_show).getVisibility() == View.GONE);
    }

    private static int remind(XListView list, int position) {
        return list.getAdapter().getView(position, null, list).findViewById(R.id.remind).getVisibility();
    }
}
