/*
 * Login screen that checks the typed account and password, encrypts them as one JSON payload and
 * sends them to the login service. On success it stores the returned user profile in the
 * sp_configure preferences and routes onward. The "from" extra read in onCreate decides that
 * routing after login and on back: "video" only closes this screen, while any other value,
 * including a missing extra, opens HomeActivity first. The activity adds itself to
 * ActivityCollector in onCreate and removes itself in onDestroy, and the saved user_name is put
 * back into the account field whenever window focus changes.
 */
package com.velsavel.cdsf.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.content.Context;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.ActivityCollector;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.bean.ErrorBean;
import com.velsavel.cdsf.bean.RegistOk;
import com.velsavel.cdsf.mall.activity.utils.BcUtil;
import com.velsavel.cdsf.mall.activity.utils.PushTagHelper;
import com.velsavel.cdsf.utils.DataEncryptor;
import com.velsavel.cdsf.utils.NetworkChecker;
import com.velsavel.cdsf.utils.alertdialog.Effectstype;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.login_username)
    EditText loginUsername;
    @Bind(R.id.login_pwd)
    EditText loginPwd;
    @Bind(R.id.forget_pwd)
    TextView forgetPwd;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.login_regist)
    Button loginRegist;
    private SharedPreferences loginSp;
    /**
     * Same object as this, used as the Context inside the anonymous observer and in skip.
     */
    private LoginActivity loginActivity;
    //是否联网
    private boolean isNetWork;

    private Effectstype effect;
    //创建dialog
    private NiftyDialogBuilder dialogBuilder;
    /**
     * Null when the intent has no "from" extra, which is why every check compares it with null
     * first.
     */
    public String from = "";//判断跳转来源

    /**
     * Encrypted login payload built on each login click; it is also saved as user_auto once a
     * response arrives.
     */
    String sendLogin = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginSp = getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        from = getIntent().getStringExtra("from");
        isNetWork = new NetworkChecker(this).isConnected();
        loginActivity = this;
        baseCreateView(R.layout.activity_login, "登录注册", null, 0, true);
        ActivityCollector.getInstance().addActivity(this);
        // Binding comes after baseCreateView is given the layout, because the binder's required
        // lookups need those views; initEvent then uses the bound fields.
        ButterKnife.bind(this);
        initEvent();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs both when focus is gained and when it is lost, so the field is refilled with
        // the saved user_name each time, replacing typed text; with no saved name the field is
        // left as it is.
        String StrAccount = loginSp.getString("user_name", null);
        if (!TextUtils.isEmpty(StrAccount)) {
            loginUsername.setText(StrAccount);
        }

    }

    /**
     * 点击事件处理
     */
    private void initEvent() {
        login.setOnClickListener(this);
        loginRegist.setOnClickListener(this);
        forgetPwd.setOnClickListener(this);
    }

    /**
     * 定义回调，拦截点击事件等
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_pwd:// 忘记密码
                IntentHelper.startActivity(this, ForgotActivity.class);
                break;
            case R.id.login:
                // Connectivity is checked again here instead of using the value from onCreate;
                // when offline the dialog is shown and no request is sent.
                isNetWork = new NetworkChecker(this).isConnected();
                if (!isNetWork) {
                    PopHint();
                    break;
                } else {

                    // Both values are trimmed, so input made only of spaces counts as empty.
                    String strAccount = loginUsername.getText().toString().trim();
                    String strPwd = loginPwd.getText().toString().trim();
                    if (!TextUtils.isEmpty(strAccount) && !TextUtils.isEmpty(strPwd)) {
                        JSONObject json = new JSONObject();
                        try {
                            json.put("userName", strAccount);
                            json.put("password", strPwd);
                            // The account and password leave only as one encrypted JSON string
                            // with the keys userName and password.
                            sendLogin = DataEncryptor.encrypt(json.toString());
                        } catch (Exception e) {
                            Toast.makeText(loginActivity, "数据错误", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        //  网络请求第二次访问登录接口方式
                        CDSFApplication.httpService.isLogin2(sendLogin.toString()).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io()).subscribe(new Observer() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Toast.makeText(loginActivity, "网络异常", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Object o) {
                                // The request runs on an io thread and results are observed on the
                                // main thread, so the handler below can write preferences, show
                                // toasts and start activities directly.
                                handleLoginResult((CompanyRegistBean) o);

                            }

                            public void handleLoginResult(CompanyRegistBean arg0) {
                                Gson gson = new Gson();


                                // user_auto is written before the error code is checked, so it
                                // holds the latest payload whether or not the login succeeded.
                                loginSp.edit().putString("user_auto", sendLogin.toString()).commit();
                                // Only an error code equal to the string "0" counts as success;
                                // any other value takes the error branch.
                                if ((arg0.getErrorcode()).equals("0")) {
                                    RegistOk errorcode0 = new RegistOk();
                                    String beanString = null;
                                    try {
                                        // On success the bean string is encrypted and must be
                                        // decrypted before parsing; the error branch below parses
                                        // it as plain JSON instead.
                                        beanString = DataEncryptor.decrypt(arg0.getBeanString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    errorcode0 = gson.fromJson(beanString,
                                            RegistOk.class);
                                    // The numeric ids goes to the mall login helper and the string
                                    // id becomes the push tag; the same two values are stored
                                    // below as mall_user_id and user_id.
                                    BcUtil.login2(LoginActivity.this, "" + errorcode0.ids);
                                    new PushTagHelper(LoginActivity.this).setPushTag(errorcode0.id);
                                    loginSp.edit().putString("user_mall_phone",errorcode0.Fmobile).commit();
                                    loginSp.edit().putBoolean("user_islogin", true).commit();
                                    loginSp.edit().putString("user_id", errorcode0.id).commit();
                                    loginSp.edit().putInt("mall_user_id",errorcode0.ids).commit();
                                    loginSp.edit().putString("style",errorcode0.style).commit();
                                    loginSp.edit().putString("user_name",errorcode0.userName).commit();

                                    // These optional fields are written only when present, so a
                                    // null in the response leaves any value from an earlier login
                                    // in place.
                                    if(errorcode0.photos != null){
                                        loginSp.edit().putString("user_check_photo",errorcode0.photos).commit();
                                    }
                                    if (errorcode0.phone != null) {
                                        loginSp.edit().putString("user_phone", errorcode0.phone).commit();
                                    }
                                    if (errorcode0.realName != null) {
                                        loginSp.edit().putString("realName", errorcode0.realName).commit();
                                    }
                                    if (errorcode0.score != null) {
                                        loginSp.edit().putString("score", errorcode0.score).commit();
                                    }
                                    if (errorcode0.member != null) {
                                        loginSp.edit().putString("vip_member", errorcode0.member).commit();
                                    }
                                    if (errorcode0.partner != null) {
                                        loginSp.edit().putString("user_partner", errorcode0.partner).commit();
                                    }
                                    if (errorcode0.integral != null) {
                                        loginSp.edit().putString("user_integral", errorcode0.integral).commit();
                                    }
                                    if (errorcode0.logo != null) {
                                        loginSp.edit().putString("user_logo", errorcode0.logo).commit();
                                    }
                                    if (errorcode0.logoUrl != null) {
                                        loginSp.edit().putString("user_real_logo", errorcode0.logoUrl).commit();
                                    }
                                    // unit_type is stored only for style "2"; for other styles any
                                    // earlier unit_type stays.
                                    if(errorcode0.style.equals("2")){
                                        loginSp.edit().putString("unit_type",errorcode0.companyStyle).commit();
                                    }

                                    // If a HomeActivity instance is available, its style and user
                                    // id are updated directly so it reflects the new login.
                                    HomeActivity homeActivity = HomeActivity.getInstence();
                                    if (homeActivity != null) {
                                        homeActivity.setStyleType(errorcode0.style);
                                        homeActivity.setLoginUserId(errorcode0.id);
                                    }
                                    // A video caller gets control back by this screen simply
                                    // finishing; every other caller, including a null from, is
                                    // sent to HomeActivity with the flag argument 4 before this
                                    // screen finishes.
                                    if (from != null && from.equals("video")) {
                                        finish();
                                    } else {
                                        IntentHelper.startActivityWithFlag(loginActivity, HomeActivity.class, 4);
                                        finish();
                                    }
                                } else {
                                    ErrorBean errorcode1 = new ErrorBean();
                                    // The message shown is the beanString field of the parsed
                                    // ErrorBean, as a short toast.
                                    errorcode1 = gson.fromJson(arg0.getBeanString(),
                                            ErrorBean.class);
                                    Toast.makeText(loginActivity, errorcode1.beanString,
                                            Toast.LENGTH_SHORT).show();
                                }


                            }
                        });


                    } else {
                        // The account is checked before the password and each check returns, so
                        // when both are empty only the account field shows an error.
                        if (TextUtils.isEmpty(strAccount)) {
                            loginUsername.setError("用户名不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(strPwd)) {
                            loginPwd.setError("密码不能为空");
                            return;
                        }
                    }


                    break;


                }
            case R.id.login_regist:
                IntentHelper.startActivity(loginActivity, RegistActivity.class);
                break;

        }
    }

    /**
     * Shows a notice that the network is unavailable; the second button is hidden, so the confirm
     * button, which dismisses the dialog, is the only button left.
     */
    private void PopHint() {
        effect = Effectstype.Fadein;

        dialogBuilder = NiftyDialogBuilder.getInstance(this);
        // The colors are ARGB values, 0xff000000 being opaque black for both title and message.
        dialogBuilder.withTitle("提示")
                .withTitleColor(0xff000000)
                .withMessage("网络异常，请检查网络")
                .withMessageColor(0xff000000)
                .withEffect(effect)
                .withButton1Text("确定")
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();

                    }
                })
                .withButton2Text("取消")
                .setButton2Visibilty(View.GONE)
                .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                .show();
        // The dismiss listener is empty, so closing the dialog has no further effect.
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {


            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routes like a successful login: video callers just close
        // this screen, and all others open HomeActivity first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (from != null && from.equals("video")) {
                finish();
            } else {
                IntentHelper.startActivity(this, HomeActivity.class);
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("LoginActivity", "onDestroy");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("LoginActivity", "onDestroy");
        // Removing here pairs with the addActivity call in onCreate, so the collector does not
        // keep a finished login screen.
        ActivityCollector.getInstance().removeActivity(this);

    }

    @Override
    public void skip() {
        if (from != null && from.equals("video")) {
            loginActivity.finish();
        } else {
            IntentHelper.startActivity(loginActivity, HomeActivity.class);
            loginActivity.finish();
        }
    }
}
