/*
 * Shows a points ranking list. It requests the data from the shared http service and builds a list
 * adapter from the result. It also adds a footer view inflated from integral_list_foot to the
 * list.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.IntegralAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.InteralBean;
import com.velsavel.cdsf.view.MyListView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntegralActivity extends BaseActivity {

    @Bind(R.id.integral_grid)
    MyListView integralGrid;
    private IntegralAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before network() is called, because bindAdapter passes this reference to the
        // adapter.
        activity = this;
        baseCreateView(R.layout.integral_activity, "积分榜", null, 0, true);
        ButterKnife.bind(this);
        View view = LayoutInflater.from(this).inflate(R.layout.integral_list_foot, null);
        // The result is posted to the main thread, so bindAdapter runs only after onCreate
        // returns. By then the footer below has already been added, before setAdapter is called.
        network();
        integralGrid.addFooterView(view);
    }

    private IntegralActivity activity;

    private void network() {
        // The request runs on the io scheduler and results are delivered on the main thread.
        // A failed request leaves the list empty and shows a notice.
        CDSFApplication.httpService.getInteral()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(IntegralActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Object o) {
                // The emitted item is cast to a list of InteralBean without a check.
                bindAdapter((List<InteralBean>) o);
            }

            public void bindAdapter(List<InteralBean> list) {
                // Each emission replaces the adapter with a new one built from that list.
                adapter = new IntegralAdapter(activity, list);
                integralGrid.setAdapter(adapter);
            }
        });
    }
}
