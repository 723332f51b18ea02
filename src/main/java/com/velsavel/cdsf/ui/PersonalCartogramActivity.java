/*
 * Shows one person's chart data. onCreate reads the id, style, name and "zu" group extras, builds
 * the base layout, binds views and requests the cartogram for that id and style. The request runs
 * on the io scheduler and delivers on the main thread. There a successful bean fills the list
 * through CartogramAdapter2 and adds a MultiAxisChart03View to the frame. A failed request shows a
 * short toast instead.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.CartogramAdapter2;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.CartogramBean;
import com.velsavel.cdsf.view.MyListView;
import com.velsavel.cdsf.view.statistical_graph.MultiAxisChart03View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalCartogramActivity extends BaseActivity {
    @Bind(R.id.cartogram_list)
    MyListView cartogramList;
    private CartogramAdapter2 adapter;
    @Bind(R.id.fl)
    FrameLayout fl;
    /**
     * Holds this instance so the anonymous observer can pass the activity as a Context without
     * qualifying it.
     */
    private PersonalCartogramActivity activity;
    private String id;
    private String style;
    private String name;
    private String group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Intent intent = getIntent();
        style = intent.getStringExtra("style");
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        // The group value is read from the "zu" extra and is only passed on to the chart view.
        group = intent.getStringExtra("zu");
        baseCreateView(R.layout.personal_cartogram_activity, "", null, 0, true);
        // Views must be bound before the request starts, because the observer writes into
        // cartogramList and fl.
        ButterKnife.bind(this);
        CDSFApplication.httpService.getPersonalCartogram(id, style)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PersonalCartogramActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        showCartogram((CartogramBean) o);
                    }

                    public void showCartogram(CartogramBean bean) {
                        // An error code other than 0 leaves the list and frame empty. Only code 0
                        // builds both the adapter and the chart from the same bean.
                        if (bean.getErrorcode() == 0) {
                            adapter = new CartogramAdapter2(activity, bean);
                            cartogramList.setAdapter(adapter);

                            MultiAxisChart03View chart = new MultiAxisChart03View(activity, bean, group, name);
                            fl.addView(chart);
                        }
                    }
                });
    }
}
