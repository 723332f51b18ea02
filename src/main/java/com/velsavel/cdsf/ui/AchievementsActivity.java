/*
 * Shows a user's results for one competition. onCreate reads the stored user id and the intent's
 * competition id and flag, builds the layout, shows a progress dialog and starts the achievements
 * request. The reply arrives on the main thread, where the dialog is dismissed and the list gets
 * an adapter if the error code is "0". onDestroy cancels the request if it is still subscribed.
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
import com.velsavel.cdsf.adapter.AchievementsAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.AchievementsBean;
import com.velsavel.cdsf.utils.CommonUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AchievementsActivity extends BaseActivity {

    @Bind(R.id.achievements_des_list_lv)
    ListView achievementsDesListLv;
    private AchievementsAdapter achievementsAdapter;
    private String userId;
    private String competitionId;
    private boolean flg;
    private SharedPreferences loginSp;
    private AchievementsActivity activity;
    private Subscription achievementSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        loginSp=getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        // userId is null when nothing is stored under "user_id", and it is passed to the request
        // unchanged.
        userId=loginSp.getString("user_id",null);
        Intent intent=getIntent();
        competitionId=intent.getStringExtra("id");
        // flg defaults to true when the launching intent has no "flg" extra.
        flg=intent.getBooleanExtra("flg",true);
        baseCreateView(R.layout.achievements_activity, "查看成绩", null, 0, true);
        ButterKnife.bind(this);
        CommonUtils.showProgress(activity);
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers the results on
        // the main thread so the ListView can be updated safely.
        achievementSubscription=CDSFApplication.httpService.getAchievement(userId,competitionId,flg)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the dialog is dismissed, and the list is left without an
                        // adapter.
                        CommonUtils.progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(Object o) {
                        showAchievements((AchievementsBean) o);
                    }
                    public void showAchievements(AchievementsBean achievementsBean){
                        CommonUtils.progressDialog.dismiss();
                        // Any error code other than "0" likewise leaves the list empty once the
                        // dialog has closed.
                        if(achievementsBean.getErrorcode().equals("0")){
                            achievementsAdapter=new AchievementsAdapter(competitionId,achievementsBean,activity);
                            achievementsDesListLv.setAdapter(achievementsAdapter);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a late reply from touching the views or the dialog of an activity
        // that has been destroyed.
        if(achievementSubscription!=null&&!achievementSubscription.isUnsubscribed()){
            achievementSubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
