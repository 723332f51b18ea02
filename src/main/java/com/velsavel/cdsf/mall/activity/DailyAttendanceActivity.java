/*
 * Daily sign-in screen. On create it loads the user's sign-in status, and fillUp shows the
 * consecutive-day count, the button state and six milestone checkboxes. Tapping wave3 sends a
 * sign-in request with this activity as listener. notification() calls initData again, so the
 * display is refreshed from the server after a sign-in.
 */
package com.velsavel.cdsf.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.bean.SignInBean;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

public class DailyAttendanceActivity extends BaseActivity implements View.OnClickListener, NotificationListener,ObjectResultListener{


    @Bind(R.id.wave3)
    ImageView wave3;
    @Bind(R.id.signin)
    TextView signin;
    @Bind(R.id.signnumber)
    TextView signnumber;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.c1)
    CheckBox c1;
    @Bind(R.id.c2)
    CheckBox c2;
    @Bind(R.id.c3)
    CheckBox c3;
    @Bind(R.id.c4)
    CheckBox c4;
    @Bind(R.id.c5)
    CheckBox c5;
    @Bind(R.id.c6)
    CheckBox c6;
    private String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.mall_dail_attendance,"每日签到",null,0,true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        userId = UserPrefs.getMallUserId(this);
        wave3.setOnClickListener(this);
        initData();
    }
    private void initData() {
        MallApiClient.loadSignInfo(this,userId,this);
    }
    @Override
    public void OnResultSuccessful(Object middle) {
        SignInBean signInBean= (SignInBean) middle;
        // Only the first entry of listhash is read.
        SignInBean.ListhashBean listhashBean = signInBean.getListhash().get(0);
        int s_number = listhashBean.getS_number();
        int is_sign = listhashBean.getIs_sign();
        fillUp(is_sign, s_number);
    }

    @Override
    public void onResultError() {

    }

    private void fillUp(int is_sign, int s_number) {
        signnumber.setText("连续"+s_number+"天");
        // A value of -1 shows "已签到", checks c1 and disables wave3, so a second sign-in cannot be
        // sent. A value of 0 shows "签到". Any other value leaves the button text unchanged.
        if (is_sign==-1){
            signin.setText("已签到");
            c1.setChecked(true);
            wave3.setEnabled(false);
        }else if (is_sign==0){
            signin.setText("签到");
        }
        // The thresholds add up. For example, 17 days checks c1, c2 and c3, while 9 days checks
        // only c1. Boxes are only ever checked here, never cleared, so a reload with a lower count
        // keeps the earlier checks.
        if (s_number>=1){
            c1.setChecked(true);
        }
        if (s_number>=10){
            c1.setChecked(true);
            c2.setChecked(true);
        }
        if (s_number>=15){
            c3.setChecked(true);
        }
        if (s_number>=20){
            c4.setChecked(true);
        }
        if (s_number>=25){
            c5.setChecked(true);
        }
        if (s_number>=30){
            c6.setChecked(true);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only wave3 is registered with this listener, so this is the single case handled.
            case R.id.wave3:
                MallApiClient.signIn(this,userId,this);
                break;
        }
    }

    @Override
    public void notification() {
        initData();
    }
}
