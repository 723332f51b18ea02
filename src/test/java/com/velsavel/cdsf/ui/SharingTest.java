/*
 * Checks two sharing paths against a StubServer started once for the class. A news article's share
 * button must start a system chooser wrapping an ACTION_SEND intent whose subject and image come
 * from app defaults and whose text ends in the article's page URL. The WeChat entry activity must
 * toast app-extend info and relaunch MainActivity on get-message requests. The server's port is
 * read back to build the expected URL, so the server runs before any test and is stopped after the
 * last.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.widget.ListView;

import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.velsavel.cdsf.MainActivity;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.sharesdk.wxapi.WXEntryActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing: a news article handed to the share panel (ShareHelper, ShareSDKUtils), and the WeChat
 * entry screen's answers to WeChat's requests.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    /**
     * Shared by every test in the class; its port appears in the expected share text.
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

    @Test
    public void newsArticleSharesItsPageWithDefaultTitleAndPicture() throws Exception {
        // The first-use flag is cleared before home is built, and the news flow below assumes that
        // state.
        CentreSupport.prefs().edit().putBoolean("isFirstUse", false).commit();
        NewsActivity news = CentreSupport.follow(openHome(), NewsActivity.class);
        // Waiting for five titles makes sure the list holds the row tapped next; position 1 is the
        // second article.
        NewsTest.awaitTitles(news, 5);
        ListView list = (ListView) news.findViewById(R.id.news_list);
        // performItemClick needs a view, so one is built from the adapter for the same position.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        NewsInformationActivity article = CentreSupport.follow(news, NewsInformationActivity.class);
        // Content and id come from the article screen's own intent, so the expectation follows
        // whatever article the server returns at that position.
        String content = article.getIntent().getStringExtra("content");
        String id = article.getIntent().getStringExtra("id");

        article.findViewById(R.id.base_tv_right).performClick();
        Intent chooser = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The article names no title or picture: the app's own defaults go instead.
        assertEquals("星光舞坊", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://i1.piimg.com/539924/06c78d364cca8731.jpg", send.getStringExtra("imageUrl"));
        assertEquals(content + "\nhttp://127.0.0.1:" + server.getPort() + "/upload/app/clothes/news/" + id + ".html",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.contest_news).performClick();
        return home;
    }

    @Test
    public void weChatEntryShowsAppExtendInfoAndReopensTheApp() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();

        WXMediaMessage shown = new WXMediaMessage();
        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "contest=3";
        shown.mediaObject = extend;
        // An app-extend object makes the entry screen toast its extInfo string unchanged.
        entry.onShowMessageFromWXReq(shown);
        assertEquals("contest=3", ShadowToast.getTextOfLatestToast());

        // Other media and empty requests show nothing.
        WXMediaMessage other = new WXMediaMessage();
        other.mediaObject = "text";
        entry.onShowMessageFromWXReq(other);
        entry.onShowMessageFromWXReq(null);
        // The count stays at one: neither the plain-string media nor the null message produced a
        // toast.
        assertEquals(1, ShadowToast.shownToastCount());

        // A null request starts nothing, while any non-null message, even an empty one, starts
        // MainActivity.
        entry.onGetMessageFromWXReq(null);
        assertNull(shadowOf(entry).getNextStartedActivity());
        entry.onGetMessageFromWXReq(new WXMediaMessage());
        Intent launch = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    }
}
