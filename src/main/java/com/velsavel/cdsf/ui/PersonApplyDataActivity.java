/*
 * Shows the sign-up details of one company application. onCreate takes the unit id from the
 * user_id preference and the company name and application id from the intent. It shows the name,
 * attaches an empty adapter to the list and starts getApplyData. That request runs on an IO
 * thread, and its result, delivered on the main thread, fills in the company name and, when the
 * error code is "0", the adapter's list. onDestroy cancels the request if it is still active.
 */
package com.velsavel.cdsf.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.PersonApplyDataAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.PersonApplyDataBean;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人报名详情
 */
public class PersonApplyDataActivity extends BaseActivity {

    @Bind(R.id.cname)
    TextView mCname;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    private PersonApplyDataBean bean;
    private PersonApplyDataAdapter mAdapter;
    private List<PersonApplyDataBean.BeanStringBean> list;
    private PersonApplyDataActivity activity;
    private SharedPreferences loginSp;
    private String cname;
    private String companyApplicationId;
    private String unitId;
    /**
     * Kept so that onDestroy can cancel the request; otherwise a late response would still set
     * text on views of a destroyed screen.
     */
    private Subscription applySubscription;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.list_apply)
    ListView listApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        loginSp = getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        unitId = loginSp.getString("user_id", null);
        baseCreateView(R.layout.person_apply_data_activity, "报名明细", null, 0, true);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        cname = intent.getStringExtra("cname");
        companyApplicationId = intent.getStringExtra("companyApplicationId");
        mCname.setText(cname);

        // The adapter starts empty so the list can be attached before data arrives; setList fills
        // it later.
        mAdapter = new PersonApplyDataAdapter(activity);
        //给listView填充数据
        listApply.setAdapter(mAdapter);
        //网络请求
        getApplyData(companyApplicationId);

    }


    //取得报名详情
    private void getApplyData(String applicationId) {
        applySubscription = CDSFApplication.httpService.getPersonSaveApplyData(applicationId, unitId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, "网络数据异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        showApplyData((PersonApplyDataBean) o);
                    }

                    public void showApplyData(PersonApplyDataBean o) {
                        // The company name is shown before the error code is checked, so it
                        // appears even when the list is not filled.
                        name.setText(o.getCompanyName());
                        // Only error code "0" fills the list. Any other code leaves the adapter as
                        // it was and shows no message.
                        if (o.getErrorcode().equals("0")) {
                            bean = o;
                            list = bean.getBeanString();
                            mAdapter.setList(list);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Only a subscription that is still active is cancelled; a null value means the request
        // was never started.
        if (applySubscription != null && !applySubscription.isUnsubscribed()) {
            applySubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
