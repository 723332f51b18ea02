/*
 * Shows the VIP signup screen: it reads the stored user id, name and avatar from the sp_configure
 * preferences, then on every resume fetches the user's VIP data over the network and fills the
 * option list and privilege text from it. Each response also records whether VIP is open back into
 * the same preferences. Back navigation, by button or key, returns to VodActivity with the
 * original extras when the screen was opened from a video, and otherwise just finishes.
 */
package com.velsavel.cdsf.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.OpenVipOptionAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.OpenVipBean;
import com.velsavel.cdsf.play.VodActivity;
import com.velsavel.cdsf.view.CircleImageView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 开通VIP
 */
public class VipOpenActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.vip_user_logo)
    CircleImageView vipUserLogo;
    @Bind(R.id.vip_user_name)
    TextView vipUserName;
    @Bind(R.id.vip_option)
    ListView vipOption;
    @Bind(R.id.vip_privilege)
    TextView vipPrivilege;
    @Bind(R.id.agreement_tv)
    TextView agreementTv;
    @Bind(R.id.base_back)
    RelativeLayout base_back;
    private OpenVipOptionAdapter adapter;
    private SharedPreferences loginSp;
    /**
     * userId, username and logo come from preferences; tag, from and isPay come from the launching
     * intent and are passed on unchanged when returning to VodActivity.
     */
    private String userId, username, logo, tag, from, isPay;
    private OpenVipBean mOpenVipBean;
    /**
     * Same object as this; used as the Context inside the anonymous observer, where this would
     * mean the observer.
     */
    private VipOpenActivity voActivity;
    /**
     * The intent's data bundle, kept only to hand back to VodActivity on the way out.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        voActivity = this;
        baseCreateView(R.layout.vip_open_activity, "开通会员", null, 0, true);
        // Binding must precede initSp, which writes into vipUserName and vipUserLogo.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        bundle = intent.getBundleExtra("data");
        tag = intent.getStringExtra("tag");
        from = intent.getStringExtra("from");
        isPay = intent.getStringExtra("is_pay");
        initSp();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes VIP status and options each time the
        // screen comes back to the foreground.
        netWorkVip(userId);
    }

    private void initEvent() {
        agreementTv.setOnClickListener(this);
        base_back.setOnClickListener(this);
    }

    /**
     * 网络请求vip会员相关信息
     */
    private void netWorkVip(final String user_id) {
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // observer may touch views directly; a failure only shows a short toast and leaves the
        // current list as it is.
        CDSFApplication.httpService.getOpenVipData(user_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(voActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object obj) {
                        applyVipData((OpenVipBean) obj);
                    }

                    public void applyVipData(OpenVipBean openVipBean) {
                        // getMsg serves as the opened flag: true stores 已开通 (opened) and false
                        // stores 未开通 (not opened) under vip_member; commit writes synchronously
                        // before the list is refreshed.
                        if (openVipBean.getMsg()) {
                            loginSp.edit().putString("vip_member", "已开通").commit();
                        } else {
                            loginSp.edit().putString("vip_member", "未开通").commit();
                        }
                        mOpenVipBean = openVipBean;
                        // The adapter is built from each response's VIP list and user_id, so
                        // refreshed options replace the previous ones.
                        adapter = new OpenVipOptionAdapter(voActivity, openVipBean.getVIP(), user_id);
                        vipOption.setAdapter(adapter);
                        vipPrivilege.setText(openVipBean.getPrivilege().getPrivilege());
                    }
                });
    }

    /**
     * 读取SharedPreferences中信息
     */
    private void initSp() {
        loginSp = getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        // Missing keys yield null, so userId may be null when it is sent with the request in
        // onResume.
        userId = loginSp.getString("user_id", null);
        username = loginSp.getString("user_name", null);
        logo = loginSp.getString("user_real_logo", null);
        // Name and avatar are applied only when non-empty, leaving the layout's defaults
        // otherwise.
        if (!(TextUtils.isEmpty(username)) && username != null) vipUserName.setText(username);
        if (!(TextUtils.isEmpty(logo)) && logo != null)
            ImageLoader.getInstance().displayImage(logo, vipUserLogo, CDSFApplication.options);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_back:
                // from equal to video means the screen was opened from playback; a new VodActivity
                // gets the saved data bundle, tag and is_pay before this activity finishes.
                if (from != null && from.equals("video")) {
                    Intent intent = new Intent(voActivity, VodActivity.class);
                    intent.putExtra("data", bundle);
                    intent.putExtra("tag", tag);
                    intent.putExtra("is_pay", isPay);
                    voActivity.startActivity(intent);
                    voActivity.finish();
                } else {
                    finish();
                }
                break;
            case R.id.base_right:
                IntentHelper.startActivity(voActivity, SignUpActivity.class);
                break;
            case R.id.agreement_tv:
                IntentHelper.startActivity(voActivity, AgreementActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mirrors the base_back branch of onClick; returning true consumes the key so the
            // default back handling does not also run.
            if (from != null && from.equals("video")) {
                Intent intent = new Intent(voActivity, VodActivity.class);
                intent.putExtra("data", bundle);
                intent.putExtra("tag", tag);
                intent.putExtra("is_pay", isPay);
                voActivity.startActivity(intent);
                voActivity.finish();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
