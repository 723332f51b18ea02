/*
 * Opens contest 4's rules screen from its detail and checks the URL its WebView loaded and the
 * fetched page's content. Then it presses the title bar's share button and checks the shared text
 * ends with that URL.
 */
package com.velsavel.cdsf.contest;

import android.content.Intent;
import android.webkit.WebView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.FlowActivity;
import com.velsavel.cdsf.ui.fragment.current.CurrentContestInfoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A contest's rules and flow (FlowActivity): the page of its groups and events, and sharing it.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theRulesPageOfAContestIsShownAndShared() throws Exception {
        CurrentContestInfoActivity detail = ContestDetailTest.openDetail("4", 1);
        detail.findViewById(R.id.cci_rule).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(FlowActivity.class.getName(), intent.getComponent().getClassName());
        FlowActivity flow = Robolectric.buildActivity(FlowActivity.class, intent).setup().get();
        String url = shadowOf((WebView) flow.findViewById(R.id.score_search)).getLastLoadedUrl();
        // The rules page is named by contest id, so contest 4's page must list its own event and
        // fee and none of contest 1's adult groups.
        assertTrue(url, url.endsWith("upload/app/table/guic/4.html"));
        String page = ContestServer.fetch(url);
        assertTrue(page.contains("公开组拉丁舞") && page.contains("520") && !page.contains("成人组"));

        flow.findViewById(R.id.base_tv_right).performClick();
        // sharedText takes the chooser intent's wrapped EXTRA_TEXT, so the link must be the last
        // part of the shared text.
        assertTrue(ContestServer.sharedText(flow).endsWith(url));
    }
}
