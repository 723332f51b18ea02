/*
 * Shows the user's verification status and lets them start verification. On create it binds the
 * views, fills the account field from the stored user_name and reads the mall user id. Every
 * onResume asks MallApiClient.loadAuth for the status, which comes back as a ListhashBean in
 * OnResultSuccessful. fillUp saves the status code, sets the status text and icon, fills the name
 * and sfz fields, and makes the auth button visible only for codes 3 and 4. Tapping auth needs a
 * stored mall phone first; without one, a dialog offers to add the phone or closes this screen.
 */
package com.velsavel.cdsf.mall.activity;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.addmallphone.activity.AddMallPhoneActivity;
import com.velsavel.cdsf.mall.activity.bean.AuthBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.utils.AlertDialogUtils;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

public class AuthenticateActivity extends BaseActivity implements View.OnClickListener,ObjectResultListener {

    @Bind(R.id.account)TextView account;
    @Bind(R.id.name)TextView name;
    @Bind(R.id.sfz)TextView sfz;
    @Bind(R.id.rzzt)TextView rzzt;
    @Bind(R.id.auth)TextView auth;

    private String userId;
    private SharedPreferences loginSp;

    /**
     * Sent as the string flag when opening CertificationActivity.
     */
    private String cer_id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.authenticate_layout,"认证状态",null,0,true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The same preferences file is read here for user_name and written in fillUp, so it must
        // be opened before any result arrives.
        loginSp= getSharedPreferences("sp_configure",ContextWrapper.MODE_PRIVATE);
        userId= UserPrefs.getMallUserId(this);
        String user_name=loginSp.getString("user_name","");
        account.setText(user_name);
        auth.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from AddMallPhoneActivity or CertificationActivity
        // refreshes the status.
        getData(userId);
    }

    private void getData(String userId) {
        MallApiClient.loadAuth(this,userId,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.auth:
                String mallPhone=UserPrefs.getMallPhone(this);
                // The stored phone counts as missing when it is null, empty or the literal text
                // "null".
                if (TextUtils.isEmpty(mallPhone)||mallPhone == null || mallPhone.equals("null")||mallPhone.length()==0){
                    AlertDialogUtils.showConfirmDialog(this, "请先添加联系手机号", "去添加", "算了", new AlertDialogUtils.ChooseListener() {
                        @Override
                        public void OnYesListener() {
                            startActivity(new Intent(AuthenticateActivity.this, AddMallPhoneActivity.class));

                        }

                        @Override
                        public void OnNoListener() {
                            // The negative choice closes this whole screen, not just the dialog.
                            finish();
                        }
                    });
                }else {
                    //跳转认证界面
                    IntentHelper.startActivityWithStringFlag(this,CertificationActivity.class,cer_id);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void OnResultSuccessful(Object object) {
        // The cast assumes the listener hands back an AuthBean.ListhashBean; any other type throws
        // ClassCastException.
        AuthBean.ListhashBean listhashBean= (AuthBean.ListhashBean) object;
        // Only codes 0, 2, 3 and 4 reach fillUp; any other code, such as 1, leaves the views and
        // the stored status as they were.
        switch (listhashBean.getA_status()){
            case 0:
                fillUp(listhashBean,0);
                break;
            case 2:
                fillUp(listhashBean,2);
                break;
            case 3:
                fillUp(listhashBean,3);
                break;
            case 4:
                fillUp(listhashBean,4);
                break;
        }
    }

    @Override
    public void onResultError() {

    }

    private void fillUp(AuthBean.ListhashBean bean,int status) {

        // The code is saved under user_real_status before any view changes; commit writes
        // synchronously on this thread.
        loginSp.edit().putInt("user_real_status",status).commit();
        switch (status){
            case 0:
                rzzt.setText("审核通过");
                Drawable nodraw=getResources().getDrawable(R.mipmap.authentication);
                // setCompoundDrawables draws nothing without bounds, so each case first sizes its
                // icon to the drawable's minimum width and height.
                nodraw.setBounds(0,0,nodraw.getMinimumWidth(),nodraw.getMinimumHeight());
                rzzt.setCompoundDrawables(nodraw,null,null,null);
                // INVISIBLE hides the button but keeps its layout space, for codes 0 and 2.
                auth.setVisibility(View.INVISIBLE);
                break;
            case 2:
                rzzt.setText("审核中");
                Drawable draw=getResources().getDrawable(R.mipmap.daishenhe);
                draw.setBounds(0,0,draw.getMinimumWidth(),draw.getMinimumHeight());
                rzzt.setCompoundDrawables(draw,null,null,null);
                auth.setVisibility(View.INVISIBLE);
                break;
            case 3:
                rzzt.setText("审核未通过");
                Drawable undraw=getResources().getDrawable(R.mipmap.shenheweitg);
                undraw.setBounds(0,0,undraw.getMinimumWidth(),undraw.getMinimumHeight());
                rzzt.setCompoundDrawables(undraw,null,null,null);
                auth.setVisibility(View.VISIBLE);
                break;
            case 4:
                rzzt.setText("未添加审核");
                Drawable draw1=getResources().getDrawable(R.mipmap.daishenhe);
                draw1.setBounds(0,0,draw1.getMinimumWidth(),draw1.getMinimumHeight());
                rzzt.setCompoundDrawables(draw1,null,null,null);
                auth.setVisibility(View.VISIBLE);
                break;
        }
        // A null name or card shows as empty; a card value gets four asterisks appended, so "1234"
        // is shown as "1234****".
        name.setText(bean.getA_username()!=null?bean.getA_username():"");
        sfz.setText(bean.getA_card()!=null?bean.getA_card()+"****":"");
    }
}
