/*
 * Shows a pull-to-refresh grid of athletes and opens the athlete details screen when any cell is
 * tapped. onCreate sets the layout, binds views, attaches an adapter that starts with an empty
 * list, and wires the refresh and click listeners. A refresh waits a bounded delay, then tells the
 * layout that refreshing finished and stamps the current time.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.AthleteGridAdapter;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.view.PullToRefreshLayout;
import com.velsavel.cdsf.view.pullableview.PullableGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 运动员主界面
 */

public class AthleteActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Their absolute difference, capped at 2000 ms, is the delay before a pull-to-refresh is
     * reported as finished.
     */
    private long connSuccessTime, currentTime;
    private AthleteGridAdapter athleteGridAdapter;

    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    @Bind(R.id.athlete_grid)
    PullableGridView athleteGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.athlete_activity, "运动员", null, 0, true);
        ButterKnife.bind(this);

        athleteGridAdapter = new AthleteGridAdapter
                (AthleteActivity.this, new ArrayList<>());
        athleteGrid.setAdapter(athleteGridAdapter);


        refreshView = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        refreshView.myPull(true, true);
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The delay is |connSuccessTime - currentTime| if that is at most 2000, else 2000:
                // a difference of 500 waits 500 ms, while one of 5000 waits 2000 ms.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // 千万别忘了告诉控件刷新完毕了哦！
                        refreshView.refreshFinish(0);
                        refreshView.setRefreshTime(getCurrentTime());
                    }
                }.sendEmptyMessageDelayed(0, Math.abs(connSuccessTime - currentTime) <= 2000 ?
                        Math.abs(connSuccessTime - currentTime) : 2000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });

        athleteGrid.setOnItemClickListener(this);

    }

    /**
     * 获取当前时间作为刷新时间
     */
    private String getCurrentTime() {
        // SimpleDateFormat built from a pattern alone uses the device's default locale and time
        // zone.
        Date date = new Date();
        return new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss").format(date);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No position or id is passed, so every cell opens the same details screen.
        IntentHelper.startActivity(AthleteActivity.this, AthleteParticularsActivity.class);
    }
}
