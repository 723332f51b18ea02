/*
 * Lets a user request password recovery by entering a username and an email address or phone
 * number. The submit click checks both inputs locally, then sends them through
 * httpService.forgotPwd on an IO thread and handles the reply on the main thread. Error code "0"
 * returns to LoginActivity and closes this screen, and "1" shows an error toast. The back key also
 * leads to LoginActivity instead of the previous screen.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.CompanyRegistBean;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgotActivity extends BaseActivity implements View.OnClickListener {
    /**
     * A phone number must be a 1 followed by exactly ten digits. For example, 12345678901 matches,
     * but the 10-digit 1234567890 does not.
     */
    private String phonePattern = "^1\\d{10}$";
    private String mailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

    @Bind(R.id.forgot_username)
    EditText forgotUsername;
    @Bind(R.id.forgot_mail_phone)
    EditText forgotMailPhone;
    @Bind(R.id.forgot)
    Button forgot;
    private ForgotActivity forgotContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forgotContext = this;
        baseCreateView(R.layout.activity_forgot, "找回密码", null, 0, true);
        ButterKnife.bind(this);
        forgot.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here without calling super. This screen opens LoginActivity and
        // finishes itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            IntentHelper.startActivity(this, LoginActivity.class);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forgot:
                String username = forgotUsername.getText().toString().trim();
                String email_phone = forgotMailPhone.getText().toString().trim();
                // Checks run in order: empty username, username under two characters after
                // trimming, empty contact, then contact format. Only the first check that fails
                // shows a toast.
                if (username == null || username.length() == 0) {
                    Toast.makeText(forgotContext, "用户名不能为空", Toast.LENGTH_SHORT).show();
                } else if (username.length() < 2) {
                    Toast.makeText(forgotContext, "用户名最少为两个字符", Toast.LENGTH_SHORT).show();
                } else {
                    if (email_phone == null || email_phone.length() == 0) {
                        Toast.makeText(forgotContext, "请输入邮箱或电话", Toast.LENGTH_SHORT).show();
                    } else {
                        // The contact passes if it fits either pattern, and only then is the
                        // request sent.
                        if (email_phone.matches(phonePattern) || email_phone.matches(mailPattern)) {
                            CDSFApplication.httpService.forgotPwd(username, email_phone)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Observer<CompanyRegistBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A network failure only shows a toast, and the inputs
                                            // stay filled for another try.
                                            Toast.makeText(forgotContext, "网络异常", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onNext(CompanyRegistBean value) {
                                            handleRegistResult(value);
                                        }

                                        public void handleRegistResult(CompanyRegistBean data) {
                                            // errorcode is compared as a string. Codes other than
                                            // "0" and "1" give no feedback.
                                            if (data.getErrorcode().equals("0")) {
                                                IntentHelper.startActivity(ForgotActivity.this, LoginActivity.class);
                                                finish();
                                            } else if (data.getErrorcode().equals("1")) {
                                                Toast.makeText(forgotContext, "用户名或电话错误", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        } else {
                            Toast.makeText(forgotContext, "邮箱或电话格式错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }
}
