/*
 * Shows a schedule list. On creation it reads the stored user id and the launch extras, requests
 * the schedule over the network, and fills the ListView from the reply. The request runs on the io
 * scheduler and its callbacks run on the main thread, so views are touched only from the UI
 * thread. The progress dialog opened before the request is dismissed on both success and error.
 */
package com.velsavel.cdsf.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.UnitScheduleAdapter2;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.UnitScheduleBean;
import com.velsavel.cdsf.bean.UnitScheduleBean2;
import com.velsavel.cdsf.utils.CommonUtils;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnitScheduleActivity extends BaseActivity {

    @Bind(R.id.achievements_des_list_lv)
    ListView achievementsDesListLv;

    private String id;
    private boolean flg;
    private UnitScheduleActivity activity;
    private List<UnitScheduleBean.BeanStringBean> beanString;
    private UnitScheduleAdapter2 adapter;
    private String userId;
    private SharedPreferences loginSp;
    private List<String> titlelist;
    private String group;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        loginSp = getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        // Null when no login has stored a user id; the value is passed to the request as it is.
        userId = loginSp.getString("user_id", null);

        Intent intent = getIntent();
        // An absent flg extra counts as true.
        flg = intent.getBooleanExtra("flg", true);
        id = intent.getStringExtra("id");
        group = intent.getStringExtra("zubie");
        //视图
        baseCreateView(R.layout.unit_schedule_activity, "查看赛程", null, 0, true);
        ButterKnife.bind(this);
        CommonUtils.showProgress(activity);
        Observable<UnitScheduleBean2> observable = CDSFApplication.httpService.getUnitSchedule2(id, userId, flg);

        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UnitScheduleBean2>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the dialog; the list stays empty and no
                        // message is shown.
                        CommonUtils.progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(UnitScheduleBean2 unitScheduleBean) {
                        onScheduleLoaded(unitScheduleBean);
                    }

                    public void onScheduleLoaded(UnitScheduleBean2 unitScheduleBean) {
                        CommonUtils.progressDialog.dismiss();
                        // Only an error code of "0" fills the list; any other code leaves it
                        // empty, with the dialog already closed.
                        if (unitScheduleBean.getErrorcode().equals("0")) {
                            adapter = new UnitScheduleAdapter2(activity, unitScheduleBean.getBeanString());
                            achievementsDesListLv.setAdapter(adapter);
                        }
                    }
                });
    }


}
