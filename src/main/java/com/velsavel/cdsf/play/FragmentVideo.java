/*
 * Shows a paged list of video items in a pull-to-refresh RecyclerView and fetches each page from
 * the application's HTTP service through RxJava. The title set at creation picks the live or the
 * regular adapter with its backing CircularArray, and it is also sent with each request.
 * onCreateView wires the views, the adapter, and the load-more and refresh listeners, then
 * requests page 1. netWork's observer fills the chosen array on the main thread, and onCompleted
 * redraws the adapter. Load-more, refresh and error handling all change the shared page field, so
 * it has to track what was actually loaded.
 */
package com.velsavel.cdsf.play;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.CircularArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.BaseLoadingAdapter;
import com.velsavel.cdsf.adapter.VideoDataAdapter;
import com.velsavel.cdsf.adapter.VideoLiveDataAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.VideoDataBean;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentVideo extends Fragment {
    private String mTitle;
    private String url;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout SwipeRefreshLayout;
    /**
     * Page most recently requested: it starts at 1, load-more increments it, refresh resets it to
     * 1, and a failed load-more decrements it.
     */
    private int page = 1;
    private BaseLoadingAdapter videoDataAdapter;
    /**
     * This same instance is passed to VideoDataAdapter, and netWork refills it in place rather
     * than replacing it.
     */
    private CircularArray<VideoDataBean.DataBean.ResultBean> mDatas = new CircularArray<>();
    /**
     * This same instance is passed to VideoLiveDataAdapter and is refilled in place like mDatas.
     */
    private CircularArray<VideoDataBean.DataBean.DataLiveBean> mLiveDatas = new CircularArray<>();

    /**
     * The title must be set before onCreateView runs, because it picks the adapter there and goes
     * out with every request.
     */
    public static FragmentVideo getInstance(String Data, String url) {
        FragmentVideo sf = new FragmentVideo();
        sf.mTitle = Data;
        sf.url = url;
        return sf;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.video_data_layout, null);
        // Binding must come before any use of recyclerView or SwipeRefreshLayout below, since the
        // binder assigns those fields.
        ButterKnife.bind(this, view);
        SwipeRefreshLayout.setColorSchemeResources(R.color.blueStatus);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Only the exact title "直播" selects the live adapter and mLiveDatas. A null title or any
        // other title gets VideoDataAdapter with mDatas.
        if (mTitle != null && mTitle.equals("直播")) {
            videoDataAdapter = new VideoLiveDataAdapter(getContext(), recyclerView,mLiveDatas);
        } else {
            videoDataAdapter = new VideoDataAdapter(getContext(), recyclerView, mDatas,mTitle);
        }
        recyclerView.setAdapter(videoDataAdapter);
        videoDataAdapter.setOnLoadingListener(new BaseLoadingAdapter.OnLoadingListener() {
            @Override
            public void loading() {
                // The increment comes before the request, so the request asks for the next page.
                // With page 1 loaded, the first load-more requests page 2, and onError sets the
                // field back to 1 if that request fails.
                page += 1;
                videoDataAdapter.setLoadingComplete();
                netWork(true, page);
            }

            @Override
            public void fistview(boolean isFistView) {
            }
        },page);
        SwipeRefreshLayout.setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and sends isLoadMore false, so onNext replaces the
                // list instead of appending to it.
                page = 1;
                netWork(false, page);
            }
        });
        netWork(false, page);
        return view;
    }

    /**
     * The page parameter shadows the field. The request uses the parameter, and onError compares
     * the parameter with the field.
     */
    private void netWork(final boolean isLoadMore, final int page) {
        System.out.println("--------触发---"+mTitle);
        // The network call runs on an io thread and the observer callbacks run on the main thread,
        // so views and the adapter can be touched inside them.
        CDSFApplication.httpService.getVideoData(mTitle, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).
                subscribe(new Observer<VideoDataBean>() {

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more gives its page back so the next load-more asks for it again.
                        if (isLoadMore && FragmentVideo.this.page == page) {
                            FragmentVideo.this.page -= 1;
                        }
                        // onDestroyView unbinding sets this field to null, and a response can
                        // still arrive after that.
                        if (SwipeRefreshLayout != null) {
                            SwipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(VideoDataBean videoDataBean) {
                        // The branch is chosen by the title, as in onCreateView, so the response
                        // fills the array that the adapter was built with.
                        if ("直播".equals(mTitle)) {
                            // Only error code "0" changes data. Any other code leaves the list as
                            // it was, although onCompleted still stops the spinner and notifies
                            // the adapter.
                            if (videoDataBean.getErrorcode().equals("0")) {
                                // An empty live list leaves the current items in place, even on a
                                // refresh.
                                if (videoDataBean.getData().getLive().size() > 0) {
                                    if (videoDataAdapter == null) {
                                        mLiveDatas.clear();
                                        for (VideoDataBean.DataBean.DataLiveBean newsSingleBean : videoDataBean.getData().getLive()) {
                                            mLiveDatas.addLast(newsSingleBean);
                                        }
                                        SwipeRefreshLayout.setRefreshing(false);
                                    } else {
                                        // Load-more appends. Both other branches clear and refill,
                                        // so a refresh or first load replaces the whole list
                                        // whether or not the spinner is showing.
                                        if (isLoadMore == true) {
                                            for (VideoDataBean.DataBean.DataLiveBean newsSingleBean : videoDataBean.getData().getLive()) {
                                                mLiveDatas.addLast(newsSingleBean);
                                            }
                                        } else if (SwipeRefreshLayout != null && SwipeRefreshLayout.isRefreshing()) {
                                            mLiveDatas.clear();
                                            for (VideoDataBean.DataBean.DataLiveBean newsSingleBean : videoDataBean.getData().getLive()) {
                                                mLiveDatas.addLast(newsSingleBean);
                                            }
                                        } else {
                                            mLiveDatas.clear();
                                            for (VideoDataBean.DataBean.DataLiveBean newsSingleBean : videoDataBean.getData().getLive()) {
                                                mLiveDatas.addLast(newsSingleBean);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // The live branch checks for an empty list, but this one does not, so
                            // an empty result on a refresh clears the regular list.
                            if (videoDataBean.getErrorcode().equals("0")) {
                                if (videoDataAdapter == null) {
                                    mDatas.clear();
                                    for (VideoDataBean.DataBean.ResultBean newsSingleBean : videoDataBean.getData().getResult()) {
                                        mDatas.addLast(newsSingleBean);
                                    }
                                } else {
                                    // Appends only for load-more. Every other successful response
                                    // replaces the list.
                                    if (isLoadMore) {
                                        for (VideoDataBean.DataBean.ResultBean newsSingleBean : videoDataBean.getData().getResult()) {
                                            mDatas.addLast(newsSingleBean);
                                        }
                                    } else if (SwipeRefreshLayout != null && SwipeRefreshLayout.isRefreshing()) {
                                        mDatas.clear();
                                        for (VideoDataBean.DataBean.ResultBean newsSingleBean : videoDataBean.getData().getResult()) {
                                            mDatas.addLast(newsSingleBean);
                                        }
                                    } else {
                                        mDatas.clear();
                                        for (VideoDataBean.DataBean.ResultBean newsSingleBean : videoDataBean.getData().getResult()) {
                                            mDatas.addLast(newsSingleBean);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The spinner stops here on success and in onError on failure.
                        if (SwipeRefreshLayout != null) {
                            SwipeRefreshLayout.setRefreshing(false);
                        }
                        // The adapter is told about changed data only here, so items added in
                        // onNext appear after the stream completes.
                        videoDataAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which sets recyclerView and SwipeRefreshLayout to null. The
        // null checks in the observer rely on this.
        ButterKnife.unbind(this);
    }
}
