/*
 * Shows a paged news list fetched over the network, with pull-to-refresh and load-more on an
 * XListView. The first load and both gestures go through networking, which sets the page number,
 * and then network, which requests that page on an IO thread and handles the result on the main
 * thread. The page counter, the list newsBeanList and the single adapter are state shared by every
 * refresh and load-more. Tapping a row opens NewsInformationActivity with that item's id,
 * competition id, title and creation date.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.NewsAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.NewsBean;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.view.list.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新闻咨询
 */
public class NewsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private NewsActivity newsActivity;
    private NewsAdapter newsAdapter;
    /**
     * Page number sent to getNews2. It starts at 1, goes back to 1 on refresh and rises by one on
     * load more.
     */
    private int page = 1;
    private long currentTime;
    private long connSuccTime;
    /**
     * List shown by the adapter. It is set from the first non-empty response, and later responses
     * change it in place.
     */
    private List<NewsBean.News> newsBeanList;
    private NewsBean newsBeans;
    @Bind(R.id.news_list)
    XListView newsList;
    @Bind(R.id.img_wdsf_hide_show)
    ImageView imgWdsfHideShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.news_activity, "新闻资讯", null, 0, true);
        newsActivity = this;
        // Fills newsList and imgWdsfHideShow, which the listener setup right below uses, so this
        // call must come before it.
        ButterKnife.bind(this);

        //显示进度
        CommonUtils.showProgress(this);
        newsList.setOnItemClickListener(this);
        newsList.setPullLoadEnable(true);
        newsList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // onLoad runs right after the request starts, so the refresh and load-more
                // indicators stop without waiting for the response.
                networking(false);
                onLoad();
            }

            @Override
            public void onLoadMore() {
                networking(true);
                onLoad();
            }
        });
        //第一次网络请求
        networking(false);
    }

    /**
     * When b is true (load more), page goes up by one, for example from 2 to 3. When b is false
     * (refresh), page goes back to 1.
     */
    private void networking(boolean b) {
        currentTime = System.currentTimeMillis();
        if (b) {
            page++;
        } else {
            page = 1;
        }
        network(b);
    }

    private void network(final boolean b) {
        // The request runs on the IO scheduler and its callbacks arrive on the main thread, so
        // onNext and onError can change views.
        CDSFApplication.httpService.getNews2(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment of a failed load more. If page was 3, rose to 4 and
                        // the request failed, it returns to 3, and the next load more asks for
                        // page 4 again.
                        if (b) {
                            page--;
                        }
                        //关闭进度
                        CommonUtils.progressDialog.dismiss();
                        Toast.makeText(newsActivity, "错误", Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    public void onNext(Object o) {
                        showNews((NewsBean) o);
                    }

                    public void showNews(NewsBean o) {
                        newsBeans = o;
                        //关闭进度
                        CommonUtils.progressDialog.dismiss();
                        connSuccTime = System.currentTimeMillis();
                        // Any non-null response hides imgWdsfHideShow, even one whose result list
                        // is empty.
                        if (o != null) {
                            imgWdsfHideShow.setVisibility(View.GONE);
                        }
                        if(newsBeans.result.size() > 0){
                            // The list of the first non-empty response becomes newsBeanList
                            // itself; later responses only change its contents.
                            if(newsBeanList == null){
                                newsBeanList = newsBeans.result;
                            }else if(!b){
                                // A refresh replaces the items of the list the adapter shows; load
                                // more appends the new items to it.
                                newsBeanList.clear();
                                newsBeanList.addAll(o.result);
                            }else{
                                newsBeanList.addAll(o.result);
                            }

                            // The adapter is created once, with newsBeanList. After that, in-place
                            // changes to that list are announced with notifyDataSetChanged.
                            if(newsAdapter == null){
                                newsAdapter = new NewsAdapter(newsActivity, newsBeanList);
                                newsList.setAdapter(newsAdapter);
                            } else {
                                newsAdapter.notifyDataSetChanged();
                            }
                        }else {
                            // An empty result leaves the shown list and the adapter unchanged.
                            Toast.makeText(newsActivity, "没有更多数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 让上拉背景恢复原状
     */
    private void onLoad() {
        // Both indicators are stopped whichever gesture started the request, and the refresh time
        // label is set to the current time.
        newsList.stopRefresh();
        newsList.stopLoadMore();
        newsList.setRefreshTime(getCurrentTime());
    }

    /**
     * 显示上拉下拉刷新的时间
     */
    private String getCurrentTime() {
        Date now = new Date();
        // Uses a 24-hour clock to the second, in the device's default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(now);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows on return to this screen. Before the first non-empty response there is
        // no adapter yet, so nothing happens.
        if (newsAdapter != null) {
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not mapped to a news item. Every other position p reads newsBeanList at
        // index p - 1, so tapping position 1 opens the first item.
        if (position > 0) {
            Intent intent = new Intent(this, NewsInformationActivity.class);
            // NewsInformationActivity reads these four extras. It uses id to build the page URL,
            // and it parses time with the same pattern that getCurrentTime uses.
            intent.putExtra("id", newsBeanList.get(position - 1).id);
            intent.putExtra("contestId", newsBeanList.get(position - 1).competitionId);
            intent.putExtra("content", newsBeanList.get(position - 1).title);
            intent.putExtra("time", newsBeanList.get(position - 1).createDate);
            startActivity(intent);
        }
    }
}
