/*
 * Shows a team's photo grid inside a pull-to-refresh layout. Tapping a cell opens
 * TeamPhotoPerActivity, and clicking the back view finishes the host activity. onCreateView runs
 * init, initDate and setListener in that order. init finds the views; initDate then needs the grid
 * and the refresh layout to attach the adapter and the refresh listener, and setListener needs the
 * back view and the grid.
 */
package com.velsavel.cdsf.ui.fragment.TeamDetailFragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.TeamPhotoShowAdapter;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.ui.TeamPhotoPerActivity;
import com.velsavel.cdsf.view.PullToRefreshLayout;
import com.velsavel.cdsf.view.pullableview.PullableGridView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TeamPhoShowFragment extends Fragment implements View.OnClickListener {
    private Context context;
    private View view;
    private TeamPhotoShowAdapter adapter;
    private PullableGridView gridView;
    private View linear;
    PullToRefreshLayout refreshView;
    private long currentTime;
    private long connSuccessTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_photo_show, container, false);
        init();
        initDate();
        setListener();
        return view;
    }

    private void initDate() {
        adapter = new TeamPhotoShowAdapter(context);
        gridView.setAdapter(adapter);

        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-to-refresh ends after min(|connSuccessTime - currentTime|, 2000)
                // milliseconds: a gap of 3500 gives 2000, and a gap of 800 gives 800. Nothing in
                // this class assigns either field, so both stay 0 and the delay is 0. When the
                // message arrives, the layout is told to finish and shows the current time as its
                // refresh time.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        refreshView.refreshFinish(0);
                        refreshView.setRefreshTime(getCurrentTime());
                    }
                }.sendEmptyMessageDelayed(0, 2000 >= Math.abs(connSuccessTime - currentTime) ? Math.abs(connSuccessTime - currentTime) : 2000);

            }

            // A load-more pull gets no response from this listener.
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });
    }

    private void setListener() {
        linear.setOnClickListener(this);
        gridView.setOnItemClickListener(new MyGridViewListener());
    }

    private void init() {
        linear = view.findViewById(R.id.login_back);
        gridView = (PullableGridView) view.findViewById(R.id.team_grid);
        refreshView = (PullToRefreshLayout) view.findViewById(R.id.refresh_view_team);
        refreshView.myPull(true, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // context is set in onAttach, so the host activity is finished only once the fragment has
        // been attached.
        if (context != null) {
            getActivity().finish();
        }
    }

    private class MyGridViewListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked cell's position is passed to IntentHelper together with the activity
            // class to open.
            IntentHelper.startActivityWithFlag(context, TeamPhotoPerActivity.class, position);
        }
    }

    /**
     * Formats the present moment as year-month-day followed by 24-hour hours, minutes and seconds,
     * building a new formatter on each call.
     */
    private String getCurrentTime() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
