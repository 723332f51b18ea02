/*
 * Shows a two-column, paged grid of videos that comes either from one competition or from a text
 * search, chosen once in onCreate by whether the vlaFrom extra is null. Both paths share page,
 * mDatas and the adapter. Pull-to-refresh resets page to 1 and replaces mDatas, scrolling to the
 * end increments page and appends, and a failed append rolls page back. Tapping a grid item opens
 * VodActivity with that item's video data. netWork and networkSearch differ only in the request
 * they make and in the order of their error steps.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.CircularArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.BaseLoadingAdapter;
import com.velsavel.cdsf.adapter.MyGridViewAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.VideoListBean2;
import com.velsavel.cdsf.play.VodActivity;
import com.velsavel.cdsf.view.recycle_division.DividerGridItemDecoration;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoListMoreActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    private VideoListMoreActivity moreActivity;
    /**
     * Next page to request. It starts at 1, rises by one per load-more and falls back by one when
     * that load fails, so a retry asks for the same page. Example: at page 2 a scroll requests 3;
     * on error page returns to 2, and the next scroll requests 3 again.
     */
    private int page = 1;
    private String competitionId,name,content;
    private VideoListBean2 bean;
    private String from;
    private MyGridViewAdapter adapter;
    /**
     * Holds every loaded item in display order. It is handed to the adapter at construction and
     * indexed by position in the click handler, so it must be changed only on the main thread,
     * followed by notifyDataSetChanged.
     */
    private CircularArray<VideoListBean2.ResultBean> mDatas=new CircularArray<VideoListBean2.ResultBean>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moreActivity = this;
        baseCreateView(R.layout.video_list_more, "赛事视频", null, 0, true);
        ButterKnife.bind(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.blueStatus);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        //添加分割线
        recyclerView.addItemDecoration(new DividerGridItemDecoration(moreActivity));


        /**接收需要请求数据的id*/
        Intent intent = getIntent();
        // Only null versus non-null matters: any vlaFrom value selects the search request with
        // content, while null selects the competition request with competitionId.
        from=intent.getStringExtra("vlaFrom");
        competitionId = intent.getStringExtra("competitionId");
        name = intent.getStringExtra("name");
        content=intent.getStringExtra("content");
        initAdapter();
        /**根据上个界面传来的id网络请求数据*/
        if (from==null){
            // The first load passes is=false, so when it succeeds it replaces the list rather than
            // appending.
            netWork(page, false);
        }else{
            networkSearch(page, false);
        }
        tvContent.setText(name);
    }

    /**初始化适配器 下拉刷新、下拉加载、数据填充*/
    private void initAdapter() {
        // Creating the adapter only when it is null means a second call keeps the existing adapter
        // and data but sets fresh listeners.
        if (adapter == null) {
            adapter = new MyGridViewAdapter(moreActivity, recyclerView, mDatas,
                    new MyGridViewAdapter.recycleViewOnClickListener() {
                        @Override
                        public void onClick(View v, int position) {
                            // Builds the player launch: the data bundle carries the item's
                            // video_unique plus fixed values, and the extras carry the item's pay
                            // flag, image, name and browse count, together with the competition
                            // name.
                            Intent intent = new Intent(VideoListMoreActivity.this.moreActivity, VodActivity.class);
                            Bundle dataBundle = new Bundle();
                            dataBundle.putInt("playMode", 10000);
                            dataBundle.putString("uuid", "YOUR_UUID");
                            dataBundle.putString("vuid", mDatas.get(position).getVideo_unique());
                            dataBundle.putString("checkCode", "");
                            dataBundle.putString("payname", "0");
                            dataBundle.putString("userkey", "YOUR_USER_KEY");
                            dataBundle.putString("businessline", "101");
                            dataBundle.putBoolean("pano", false);
                            dataBundle.putBoolean("hasSkin", true);
                            intent.putExtra("data", dataBundle);
                            intent.putExtra("is_pay", mDatas.get(position).getIs_pay());
                            intent.putExtra("compName", name);
                            intent.putExtra("resouse", 1);
                            intent.putExtra("imgUrl",mDatas.get(position).getImg());
                            intent.putExtra("videoName",mDatas.get(position).getVideo_name());
                            intent.putExtra("browse",mDatas.get(position).getVideo_browse());
                            startActivity(intent);
                        }
                    });
            //绑定适配器
            recyclerView.setAdapter(adapter);
        }
        // The listener fires when the grid asks for more. page is raised before the request, so
        // the request and any rollback in onError use the same value. The page passed at the end
        // is its value at setup time, 1.
        adapter.setOnLoadingListener(new BaseLoadingAdapter.OnLoadingListener() {
            @Override
            public void loading() {
                /**加载数据*/
                page++;
                if (from==null){
                    netWork(page, true);

                }else {
                    networkSearch(page, true);
                }
            }

            @Override
            public void fistview(boolean tun) {

            }

        }, page);
        // Refresh always restarts at page 1 with is=false, which makes the success handler clear
        // mDatas before refilling it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                /**下拉刷新*/
                page = 1;
                if (from==null){
                    netWork(page, false);
                }else {
                    networkSearch(page, false);
                }
            }
        });
    }

    /**
     * 请求网络数据
     */
    private void netWork(int page, final boolean is) {
        Observable<VideoListBean2> observable = CDSFApplication.httpService.getMoreVideo2(page, competitionId);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<VideoListBean2>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (is) {
                    // Uses the field rather than the shadowing page parameter, so the rollback
                    // persists; only load-more failures roll back, since the first load and
                    // refreshes already sit at page 1.
                    VideoListMoreActivity.this.page--;
                }
                // Both the refresh spinner and the adapter's loading state are cleared, so the
                // user can pull or scroll again after the error.
                swipeRefreshLayout.setRefreshing(false);
                adapter.setLoadingComplete();
                Toast.makeText(moreActivity, "网络数据异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(VideoListBean2 videoListBean2) {
                onListLoaded(videoListBean2);
            }

            public void onListLoaded(VideoListBean2 videoListBean2) {
                bean = videoListBean2;
                // An empty or missing result leaves mDatas as it was; after a load-more, page
                // keeps its raised value.
                if (bean == null || bean.getResult() == null || bean.getResult().size() <= 0) {
                    Toast.makeText(moreActivity, "没有数据", Toast.LENGTH_SHORT).show();
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.setLoadingComplete();
                } else {
                      adapter.setLoadingComplete();
                    // is=true appends the new page after the items already shown; example: 10
                    // items held plus 10 returned gives 20.
                    if (is) {
                        for (VideoListBean2.ResultBean videolist : videoListBean2.getResult()) {
                            mDatas.addLast(videolist);
                        }
                        adapter.notifyDataSetChanged();
                        adapter.setLoadingComplete();
                    } else {
                        // Both branches replace the whole list; the only difference is that a
                        // pull-to-refresh also has its spinner stopped.
                        if (swipeRefreshLayout.isRefreshing()) {
                            mDatas.clear();
                            for (VideoListBean2.ResultBean videolist : videoListBean2.getResult()) {
                                mDatas.addLast(videolist);
                            }
                            swipeRefreshLayout.setRefreshing(false);
                            adapter.notifyDataSetChanged();
                        } else {
                            mDatas.clear();
                            for (VideoListBean2.ResultBean videolist : videoListBean2.getResult()) {
                                mDatas.addLast(videolist);
                            }
                           adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 请求网络数据
     */
    private void networkSearch(int page, final boolean is) {
        // Same flow as netWork but queries by the search text in content; the page handling and
        // list updates match step for step.
        Observable<VideoListBean2> observable = CDSFApplication.httpService.searchVideo( page,content);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<VideoListBean2>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Rolls back the shared page field only for a failed load-more.
                if (is) {
                    VideoListMoreActivity.this.page--;
                }
                Toast.makeText(moreActivity, "网络数据异常", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
                adapter.setLoadingComplete();
            }

            @Override
            public void onNext(VideoListBean2 videoListBean2) {
                onSearchLoaded(videoListBean2);
            }

            public void onSearchLoaded(VideoListBean2 videoListBean2) {
                bean = videoListBean2;
                // No matches leaves the grid unchanged and shows the toast.
                if (bean == null || bean.getResult() == null || bean.getResult().size() <= 0) {
                    Toast.makeText(moreActivity,"没有数据",Toast.LENGTH_SHORT).show();
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.setLoadingComplete();
                } else {
                    adapter.setLoadingComplete();
                    // Load-more appends to mDatas; a first load or a refresh clears it first.
                    if (is) {
                        for (VideoListBean2.ResultBean videolist : videoListBean2.getResult()) {
                            mDatas.addLast(videolist);
                        }
                        adapter.notifyDataSetChanged();
                        adapter.setLoadingComplete();
                    } else {
                        if (swipeRefreshLayout.isRefreshing()) {
                            mDatas.clear();
                            for (VideoListBean2.ResultBean videolist : videoListBean2.getResult()) {
                                mDatas.addLast(videolist);
                            }
                            swipeRefreshLayout.setRefreshing(false);
                            adapter.notifyDataSetChanged();
                        } else {
                            mDatas.clear();
                            for (VideoListBean2.ResultBean videolist : videoListBean2.getResult()) {
                                mDatas.addLast(videolist);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        });
    }
}
