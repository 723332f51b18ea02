/*
 * Shows a pull-to-refresh grid of personal photos through PersonalPhotoShowAdapter. A tap on a
 * cell starts PerInfoPhotoPerActivity with the tapped position, and a tap on the back view
 * finishes the host activity. onCreateView finds the views, attaches the adapter and refresh
 * listener, and then sets the click listeners. A pull loads nothing itself; it only ends the
 * refresh after a short delay and stamps the refresh time.
 */
package com.velsavel.cdsf.ui.fragment.personalinfofragment;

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
import com.velsavel.cdsf.adapter.PersonalPhotoShowAdapter;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.ui.PerInfoPhotoPerActivity;
import com.velsavel.cdsf.view.PullToRefreshLayout;
import com.velsavel.cdsf.view.pullableview.PullableGridView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个人照片展示
 */
public class PerInfoPhoShowFragment extends Fragment implements View.OnClickListener {

    private View linear;
    private View view;
    private PullableGridView gridView;
    private Context context;
    PullToRefreshLayout refreshView;
    //刷新相关
    private long connSuccessTime;
    private long currentTime;
    private PersonalPhotoShowAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_photo_show, container, false);
        init();
        initDate();
        setListener();
        return view;
    }

    private void initDate() {
        adapter = new PersonalPhotoShowAdapter(context);
        gridView.setAdapter(adapter);
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The delay is the absolute difference between the two timestamps, capped at 2000
                // ms. A 500 ms difference waits 500 ms, while a 3500 ms difference waits 2000 ms.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // 千万别忘了告诉控件刷新完毕了哦！
                        refreshView.refreshFinish(0);
                        refreshView.setRefreshTime(getCurrentTime());
                    }
                }.sendEmptyMessageDelayed(0, Math.abs(connSuccessTime - currentTime) <= 2000 ? Math.abs(connSuccessTime - currentTime) : 2000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
    }

    private void setListener() {
        linear.setOnClickListener(this);
        //给GridView设置点击事件
        gridView.setOnItemClickListener(new MyGridViewListener());
    }

    private void init() {
        linear = view.findViewById(R.id.login_back);
        gridView = view.findViewById(R.id.team_grid);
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
        // context is set in onAttach, so finish is only attempted once the fragment has been
        // attached.
        if (context != null) {
            getActivity().finish();
        }
    }

    /**
     * 网格视图监听
     */
    private class MyGridViewListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            IntentHelper.startActivityWithFlag(context, PerInfoPhotoPerActivity.class, position);
        }
    }

    /**
     * 获取当前的时间
     */
    private String getCurrentTime() {
        Date date = new Date();
        // The refresh label shows the date and the time down to seconds, in the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

}
