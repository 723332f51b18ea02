/*
 * Drives PersonalCpHistoAdapter directly, with no activity, by calling getView with a plain
 * FrameLayout as parent. Each check reads the title text and the visibility of the saicheng,
 * chengji and sing_up_mingxi views. One test covers the adapter built with null data. The other
 * loads contests through teamSetData, then passes each row back in as convertView, checking that
 * binding resets every field a recycled row carried.
 */
package com.velsavel.cdsf.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.Competion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The rows of the competition history: a placeholder when nothing could be loaded, and per
 * contest either its schedule (still running) or its results (over).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCpHistoAdapterTest {

    /**
     * Every contest shares id 1, and only the name and the over flag differ, so the tests tell
     * rows apart by their titles.
     */
    private static Competion.BeanStringBean contest(String name, boolean over) {
        Competion.BeanStringBean bean = new Competion.BeanStringBean();
        bean.setId("1");
        bean.setCname(name);
        bean.setStatus(over);
        return bean;
    }

    @Test
    public void nothingLoadedShowsOnePlaceholderRowWithoutLinks() {
        // With null data the adapter still reports one row, not zero.
        PersonalCpHistoAdapter adapter = new PersonalCpHistoAdapter(RuntimeEnvironment.getApplication(), null);
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("暂无历史赛事", ((TextView) row.findViewById(R.id.tv_teamcphisadapter)).getText().toString());
        // The placeholder row hides all three link views.
        assertEquals(View.GONE, row.findViewById(R.id.sing_up_mingxi).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.chengji).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.saicheng).getVisibility());
    }

    @Test
    public void aRunningContestOffersItsScheduleAndAFinishedOneItsResults() {
        Competion competion = new Competion();
        competion.setBeanString(Arrays.asList(contest("锦标赛", false), contest("联赛", true)));
        PersonalCpHistoAdapter adapter = new PersonalCpHistoAdapter(RuntimeEnvironment.getApplication(), null);
        // The contests reach the adapter through teamSetData, not through the constructor.
        adapter.teamSetData(competion);
        assertEquals(2, adapter.getCount());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        View running = adapter.getView(0, null, parent);
        assertEquals("锦标赛", ((TextView) running.findViewById(R.id.tv_teamcphisadapter)).getText().toString());
        assertEquals(View.VISIBLE, running.findViewById(R.id.saicheng).getVisibility());
        assertEquals(View.GONE, running.findViewById(R.id.chengji).getVisibility());

        // A recycled row takes the other contest's state.
        View over = adapter.getView(1, running, parent);
        // Passing the previous row as convertView checks that binding a finished contest switches
        // saicheng off and chengji on, rather than keeping the running row's state.
        assertEquals("联赛", ((TextView) over.findViewById(R.id.tv_teamcphisadapter)).getText().toString());
        assertEquals(View.GONE, over.findViewById(R.id.saicheng).getVisibility());
        assertEquals(View.VISIBLE, over.findViewById(R.id.chengji).getVisibility());
        // sing_up_mingxi must also be visible for the finished contest.
        assertEquals(View.VISIBLE, over.findViewById(R.id.sing_up_mingxi).getVisibility());

        // A contest with no name does not keep the recycled row's title.
        competion.setBeanString(Arrays.asList(contest("", true)));
        // The list is replaced on the same adapter, and the finished contest's row is then reused
        // as convertView.
        adapter.teamSetData(competion);
        View unnamed = adapter.getView(0, over, parent);
        // Exact text equality is used, so the stale title 联赛 or the placeholder text would both
        // fail here.
        assertEquals("", ((TextView) unnamed.findViewById(R.id.tv_teamcphisadapter)).getText().toString());
    }
}
