/*
 * Shows one of several personal-info screens in frame_personal_detail, chosen by the int extra
 * flag. onCreate reads the user id and the mall user id from the sp_configure preferences.
 * initData then stores the tags, data, id and day extras in fields that have getters and setters,
 * and swaps in the fragment for the flag in one transaction. For flag 2 the style preference
 * decides between the visitor screen and the personal-info screen. A flag outside 0 to 7,
 * including the default 1000 used when the extra is missing, commits a transaction that adds no
 * fragment.
 */
package com.velsavel.cdsf.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.PerInfoCpHisFragment;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.PerInfoMyAddressFragment;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.PerInfoMyCollectFragment;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.PerInfoPersonInfoFragment2;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.PerInfoPhoShowFragment;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.PerInfoSetingFragment;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.PerInfoShopFragment;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.PerInfoTradeRecordFragment;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.VisitorInforFragment;

public class PerInfoDetailActivity extends BaseActivity {
    private String athleteId;
    /**
     * Day count from the day extra, 0 when the extra is absent; read and written through getDay
     * and setDay.
     */
    private int day;
    private SharedPreferences sp;
    private String style;
    private FragmentManager fm;
    private FragmentTransaction ft;
    private PerInfoMyCollectFragment perInfoMyCollectFragment;
    private PerInfoPersonInfoFragment2 perInfoPersonInfoFragment;
    private VisitorInforFragment visitorInforFragment;
    private PerInfoMyAddressFragment perInfoMyAddressFragment;
    private PerInfoShopFragment perInfoShopFragment;
    private PerInfoPhoShowFragment perInfoPhoShowFragment;
    private PerInfoCpHisFragment perInfoCpHisFragment;
    private PerInfoTradeRecordFragment perInfoTradeRecordFragment;
    private PerInfoSetingFragment perInfoSetingFragment;
    /**
     * The raw tags, data and id extras, set in initData and readable through the getters below.
     * Each one is null when its extra is missing.
     */
    String tags;
    String data;
    String contetionId;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Overrides the BaseActivity accessor, so callers that hold this activity as a BaseActivity
     * get the user id stored here.
     */
    @Override
    public String getAthleteId() {
        return athleteId;
    }

    @Override
    public void setAthleteId(String athleteId) {
        this.athleteId = athleteId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化配置信息
        sp = getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        setContentView(R.layout.activity_personal_detail);
        // The athlete id comes from user_id and is null if that key was never saved; mall_user_id
        // falls back to 0.
        setAthleteId(sp.getString("user_id", null));
        setMallId(sp.getInt("mall_user_id", 0));
        // initData runs after setContentView, so frame_personal_detail exists in the layout when
        // the transaction commits.
        initData();
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getContetionId() {
        return contetionId;
    }

    public void setContetionId(String contetionId) {
        this.contetionId = contetionId;
    }

    private void initData() {
        fm = getSupportFragmentManager();
        // A single transaction collects the chosen replace and is committed once, at the end of
        // this method.
        ft = fm.beginTransaction();
        //获取传入的数据值
        int tag = getIntent().getIntExtra("flag", 1000);
        tags = getIntent().getStringExtra("tags");
        data = getIntent().getStringExtra("data");
        contetionId = getIntent().getStringExtra("id");
        day = getIntent().getIntExtra("day", 0);

        switch (tag) {
            //比赛历史
            case 0:
                // Each fragment field is created only while it is null. initData is called only
                // from onCreate, so each call builds at most one fragment.
                if (perInfoCpHisFragment == null) {
                    perInfoCpHisFragment = new PerInfoCpHisFragment();
                }
                // replace removes whatever fragment frame_personal_detail holds and adds this one
                // in its place.
                ft.replace(R.id.frame_personal_detail, perInfoCpHisFragment);
                break;
            //照片展示
            case 1:
                if (perInfoPhoShowFragment == null) {
                    perInfoPhoShowFragment = new PerInfoPhoShowFragment();
                }
                ft.replace(R.id.frame_personal_detail, perInfoPhoShowFragment);
                break;
            //个人信息启动
            case 2:
                // A style of "3" selects VisitorInforFragment. A null style or any other value
                // selects PerInfoPersonInfoFragment2, and "3".equals(style) does not fail on null.
                style = sp.getString("style", null);
                if ("3".equals(style)) {
                    if (visitorInforFragment == null) {
                        visitorInforFragment = new VisitorInforFragment();
                    }
                    ft.replace(R.id.frame_personal_detail, visitorInforFragment);

                } else {
                    if (perInfoPersonInfoFragment == null) {
                        perInfoPersonInfoFragment = new PerInfoPersonInfoFragment2();
                    }
                    ft.replace(R.id.frame_personal_detail, perInfoPersonInfoFragment);

                }
                break;
            //设置界面启动
            case 3:
                if (perInfoSetingFragment == null) {
                    perInfoSetingFragment = new PerInfoSetingFragment();
                }
                ft.replace(R.id.frame_personal_detail, perInfoSetingFragment);
                break;
            //商城界面启动
            case 4:
                if (perInfoShopFragment == null) {
                    perInfoShopFragment = new PerInfoShopFragment();
                }
                ft.replace(R.id.frame_personal_detail, perInfoShopFragment);
                break;
            //我的收藏启动
            case 5:
                if (perInfoMyCollectFragment == null) {
                    perInfoMyCollectFragment = new PerInfoMyCollectFragment();
                }
                ft.replace(R.id.frame_personal_detail, perInfoMyCollectFragment);
                break;
            //我的地址启动
            case 6:
                if (perInfoMyAddressFragment == null) {
                    perInfoMyAddressFragment = new PerInfoMyAddressFragment();
                }
                ft.replace(R.id.frame_personal_detail, perInfoMyAddressFragment);
                break;
            //交易记录启动
            case 7:
                if (perInfoTradeRecordFragment == null) {
                    perInfoTradeRecordFragment = new PerInfoTradeRecordFragment();
                }
                ft.replace(R.id.frame_personal_detail, perInfoTradeRecordFragment);
                break;
            default:
                break;
        }
        // commit schedules the transaction. After the default case there is no replace, so no
        // fragment is added.
        ft.commit();
    }

}
