/*
 * Shows the results of one event within a competition. onCreate takes the competition id, the item
 * id and a display name from the intent, shows the name as the title, and requests the results
 * through the shared HTTP service. On success the response is placed into the list through
 * SettingRankingAdapter.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.SettingRankingAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.SettingRankingBean;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingRankingActivity extends BaseActivity{

    @Bind(R.id.setting_ranking_name)
    TextView settingRankingName;
    @Bind(R.id.setting_des_list_lv)
    ListView settingDesListLv;

    /**
     * Kept so the anonymous observer can pass the activity to the adapter without qualifying this.
     */
    private SettingRankingActivity activity;
    private SettingRankingAdapter settingRankingAdapter;
    private String competitionId;
    private String itemId;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Intent intent = getIntent();
        // This screen reads the competition id from the key "competitionId", not "id" as the other
        // screens do.
        competitionId =intent.getStringExtra("competitionId");
        itemId = intent.getStringExtra("itemId");
        name = intent.getStringExtra("name");
        baseCreateView(R.layout.setting_ranking_activity,"",null,0,true);
        ButterKnife.bind(this);
        settingRankingName.setText(name);

        // The request runs on an IO thread and its callbacks are delivered on the main thread,
        // which allows onNext and onError to touch views directly.
        CDSFApplication.httpService.getSettingAchievement(itemId, competitionId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                Toast.makeText(SettingRankingActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onNext(Object o) {
                handleBean((SettingRankingBean) o);
            }

            public void handleBean(SettingRankingBean bean){
                // Only an error code of exactly "0" fills the list. Any other code leaves the list
                // empty, and no message is shown to the user.
                if (bean.getErrorcode().equals("0")){
                    settingRankingAdapter = new SettingRankingAdapter(activity,bean);
                    settingDesListLv.setAdapter(settingRankingAdapter);
                }
            }
        });
    }
}
