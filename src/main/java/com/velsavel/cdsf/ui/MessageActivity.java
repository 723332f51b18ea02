/*
 * Lists the notices for one contest, whose id arrives as the "id" intent extra. onCreate starts an
 * asynchronous fetch whose result is delivered on the main thread. On success each notice is
 * stored in the local notice table unless a row with its news id already exists, and the list is
 * then filled from the fetched notices. Tapping a row opens the detail screen for that notice,
 * reading from the same list the adapter was built from.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.NewsAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.app.db.NewsRecord;
import com.velsavel.cdsf.app.db.NewsRecordDao;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.NewsBean;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.massage_list)
    ListView massageList;

    private NewsAdapter newsAdapter;
    private List<NewsBean.News> newses;

    //创建数据库操作Dao
    private NewsRecordDao newsDao;
    private MessageActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.massage_layout, "赛事通知", null, 0, true);
        ButterKnife.bind(this);
        activity = this;
        String id = getIntent().getStringExtra("id");
        massageList.setOnItemClickListener(this);
        network(id);
    }

    private void network(final String id) {
        // The request runs on an io thread and is observed on the main thread, so the toasts and
        // adapter changes in the callbacks run on the UI thread.
        CDSFApplication.httpService.getContestNews(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(activity, "错误", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onNext(Object o) {
                handleNewsResult((NewsBean) o);
            }

            public void handleNewsResult(NewsBean arg0) {
                if (arg0.errorcode == 0) {
                    newsDao = new NewsRecordDao(activity);
                    newses = arg0.result;
                    int count = 0;
                    // An empty result list sets no adapter and shows no toast, which leaves the
                    // screen's list blank.
                    if (newses.size() > 0) {
                        for (int i = 0; i < newses.size(); i++) {
                            String newsId = newses.get(i).id;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            long time = 0;
                            try {
                                // createDate must match yyyy-MM-dd HH:mm:ss; if parsing fails,
                                // time stays 0 and the record is still written.
                                time = sdf.parse(newses.get(i).createDate).getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            //数据库操作
                            NewsRecord news = new NewsRecord(id, newsId, 0, time);
                            try {
                                // The existence check on news_id keeps repeat visits from
                                // inserting the same notice twice; only new ids are added.
                                if (newsDao.getQueryBuilder().where().eq("news_id", newsId).countOf() == 0L) {
                                    newsDao.addRecord(news);
                                }
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }

                        }

                        try {
                            count = (int) newsDao.getQueryBuilder().where().eq("contest_id", id).countOf();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        } finally {
                            // Because the adapter is set in finally, the list is shown even when
                            // the contest count query throws.
                            newsAdapter = new NewsAdapter(activity, newses);
                            massageList.setAdapter(newsAdapter);
                        }

                    }
                } else {
                    Toast.makeText(activity, "暂无通知", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes newses directly because the adapter was built from that same list; the
        // raw createDate string is passed on as the time extra.
        IntentHelper.startActivityWithTwoStringExtras(MessageActivity.this, NewsInformationActivity.class, "id", newses.get(position).id, "time", newses.get(position).createDate);
    }
}
