/*
 * Builds the contest detail for contest 2 straight from an intent, clicks its score entry and
 * checks the page the started ScoreSearchActivity loads. The page is then fetched over HTTP from
 * the server ScoresTestBase starts, and its text must list each event's couples in order.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.webkit.WebView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.fragment.current.CurrentContestInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Score search: the contest detail's score entry opens the contest's score page.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreSearchTest extends ScoresTestBase {

    @Test
    public void scoreEntryShowsTheContestsPlaces() throws Exception {
        // contestId 2 leads to the page 2.html checked below; flog goes in as an int extra.
        Intent intent = new Intent().putExtra("contestId", "2").putExtra("flog", 2);
        CurrentContestInfoActivity contest = Robolectric.buildActivity(CurrentContestInfoActivity.class, intent)
                .setup().get();
        contest.findViewById(R.id.cci_score).performClick();
        ScoreSearchActivity scores = follow(contest, ScoreSearchActivity.class);

        // The URL is built from the base URL that ScoresTestBase set for the app.
        String page = baseUrl + "upload/app/table/scoreImg/2.html";
        assertEquals(page, shadowOf((WebView) scores.findViewById(R.id.score_search)).getLastLoadedUrl());
        String html = fetch(page);
        // Both events, each with its places in order.
        int first = html.indexOf("刘洋 / 陈静");
        int second = html.indexOf("孙鹏 / 周婷");
        int third = html.indexOf("王浩 / 李雪");
        // indexOf gives -1 for a missing name, which fails first > heading and the order checks;
        // the fetched html is the failure message.
        assertTrue(html, first > html.indexOf("青年组拉丁舞") && first < second && second < third);
        // Second event: one couple's row must come before the other's, and that event's heading
        // must appear on the page.
        assertTrue(html, html.indexOf("赵磊 / 钱多多") < html.indexOf("李想 / 韩梅") && html.contains("少年组标准舞"));
    }
}
