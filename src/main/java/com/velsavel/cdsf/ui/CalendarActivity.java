/*
 * Fetches the schedule for one competition and lists its dates, or shows a placeholder tag when
 * there is none. onCreate reads the competition id, name and image address from the intent and
 * starts the request. The response is delivered on the main thread and decides which of the list
 * and the tag is visible. Tapping a date forwards those three extras plus the tapped date to the
 * schedule details screen.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.CalendarAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.CalendarBean;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 赛程表主界面
 */

public class CalendarActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private String competitionId;
    private CalendarActivity calendarAct;
    private CalendarAdapter calendarAdapter;
    /**
     * Dates backing the list. They are set only when a response with beanString "0" is rendered,
     * which is also the only case where the list becomes visible.
     */
    private List<String> time;
    private String contextName;
    private String imageUrl;

    @Bind(R.id.calendar_list)
    ListView calendarList;

    @Bind(R.id.calendar_tag)
    TextView calendarTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calendarAct = this;
        baseCreateView(R.layout.calendar_activity, "赛程表", null, 0, true);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        competitionId = intent.getStringExtra("id");
        contextName = intent.getStringExtra("contextName");
        imageUrl = intent.getStringExtra("imgUrl");

        networkCalendar(competitionId);

        calendarList.setOnItemClickListener(this);
    }

    /**
     * 获取赛程表列表
     *
     * @param competitionId 比赛id
     */
    private void networkCalendar(String competitionId) {
        Observer<CalendarBean> observer = new Observer<CalendarBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(calendarAct, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(CalendarBean calendarBean) {
                renderCalendar(calendarBean);
            }
        };

        // subscribeOn runs the request on an io thread wherever it appears in the chain, and
        // observeOn delivers the callbacks on the main thread so they can touch views.
        CDSFApplication.httpService.getCalendar(competitionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 渲染视图
     *
     * @param bean CalendarBean对象
     */
    public void renderCalendar(CalendarBean bean) {
        // beanString "0" shows the date list and "1" shows the tag instead. Any other value keeps
        // the views as they are and shows a data error toast.
        if (bean.beanString.equals("0")) {
            time = bean.time;
            calendarTag.setVisibility(View.GONE);
            calendarList.setVisibility(View.VISIBLE);
            calendarAdapter = new CalendarAdapter(calendarAct, bean.time);
            calendarList.setAdapter(calendarAdapter);
        } else if (bean.beanString.equals("1")) {
            calendarTag.setVisibility(View.VISIBLE);
            calendarList.setVisibility(View.GONE);
        } else {
            Toast.makeText(calendarAct, "网络数据异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // time.get(position) relies on the list holding the same entries as time, since both come
        // from bean.time.
        IntentHelper.startActivityWithFourStringExtras(CalendarActivity.this, CalendarItemActivity.class,
                "id", competitionId,
                "competitionScheduleTableDate", time.get(position),
                "contextName", contextName,
                "imageUrl", imageUrl);
    }
}
