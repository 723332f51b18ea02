/*
 * Changes the stored user's password. onCreateView binds the views, reads user_id from the
 * sp_configure preferences and registers the confirm button. On click the three fields are checked
 * in order and the first failure sets an error on its field; when all pass, the user id and old
 * and new passwords are packed into JSON, passed through DataEncryptor.encrypt and sent via
 * CDSFApplication.httpService. A success reply clears stored login data, calls ActivityCollector's
 * finishAll and opens LoginActivity, while an old-password mismatch reply only shows an alert.
 */
package com.velsavel.cdsf.ui.fragment.settingfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.app.ActivityCollector;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.ui.LoginActivity;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.BaseFragment;
import com.velsavel.cdsf.utils.DataEncryptor;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.utils.alertdialog.AlertDialogHelper;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码
 */
public class ModifyFragment extends BaseFragment implements View.OnClickListener {
    private Context context;
    /**
     * Null when no user_id is stored; JSONObject.put then drops the userId key from the request.
     */
    private String USER_ID;
    @Bind(R.id.before_pwd)
    EditText beforePwd;
    @Bind(R.id.now_pwd)
    EditText nowPwd;
    @Bind(R.id.conf_pwd)
    EditText confPwd;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    private SharedPreferences loginSp;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = baseCreateView(R.layout.fragment_modifypwd, "修改密码", null, 0, true);
        ButterKnife.bind(this, v);
        loginSp = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        USER_ID = loginSp.getString("user_id", null);
        // Log.d throws on a null message, so a missing user_id is logged as the text "null".
        Log.d("PerInfoPersonInfoFragme",String.valueOf(USER_ID));
        setListener();
        return v;
    }

    private void setListener() {
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String oldPwd = beforePwd.getText().toString().trim();
                // Trimming means a password typed as " abc " is compared and sent as "abc".
                String newPwd = nowPwd.getText().toString().trim();
                String confirmPwd = confPwd.getText().toString().trim();
                // Checks stop at the first failure, so only one field shows an error per click;
                // for example, empty old and new fields mark only the old one.
                if (TextUtils.isEmpty(oldPwd))
                    beforePwd.setError("原密码不能为空");
                else if (TextUtils.isEmpty(newPwd))
                    nowPwd.setError("新密码不能为空");
                else if (TextUtils.isEmpty(confirmPwd))
                    confPwd.setError("确认密码不能为空");
                else if (!newPwd.equals(confirmPwd)) {
                    confPwd.setError("新密码与确认密码不一致");
                } else {
                    // Shown before encryption so it covers the whole request; it is dismissed in
                    // onError or once a result arrives.
                    CommonUtils.showProgress(context);
                    JSONObject object=new JSONObject();
                    String encrypt=null;
                    try {
                        object.put("userId",USER_ID);
                        object.put("oldPwd",oldPwd);
                        // confirmPwd equals newPwd at this point, so either value could be sent.
                        object.put("newPwd",confirmPwd);
                        // If building or encrypting fails, the exception is only printed and
                        // encrypt stays null when passed to modifyPassword.
                        encrypt= DataEncryptor.encrypt(object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CDSFApplication.httpService.modifyPassword(encrypt).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
                        // Holds the handled reply; onError shows the request-error alert only
                        // while this is still null, so a failure after a reply was processed just
                        // dismisses the dialog.
                        private CompanyRegistBean bean;
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            CommonUtils.progressDialog.dismiss();
                            if(bean==null){
                                AlertDialogHelper.show(context, "请求错误", 1000);
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResult((CompanyRegistBean) o);
                        }
                        public void handleResult(CompanyRegistBean result){
                            bean=result;
                            Log.d("ModifyFragment",result.toString());
                            String beanString = result.getBeanString();
                            if(result!=null){
                                CommonUtils.progressDialog.dismiss();
                            }
                            if (beanString.equals("修改成功")) {
                                // Each removal is committed separately and synchronously; one, two
                                // and three are the keys NotifitionFragment reads, so after
                                // removal its switch falls back to its default of on.
                                loginSp.edit().remove("user_id").commit();
                                loginSp.edit().remove("user_check_photo").commit();
                                loginSp.edit().remove("style").commit();
                                loginSp.edit().remove("one").commit();
                                loginSp.edit().remove("two").commit();
                                loginSp.edit().remove("three").commit();
                                AlertDialogHelper.show(context, "修改成功", 1000);
                                ActivityCollector.getInstance().finishAll();
                                IntentHelper.startActivity(context, LoginActivity.class);
                                getActivity().finish();
                            }
                            // Checked separately from the success case; any other reply text leads
                            // only to the dialog dismissal above.
                            if(beanString.equals("原密码错误")){
                                AlertDialogHelper.show(context, "原密码错误", 1000);
                            }
                        }
                    });
                }
                break;
        }
    }
}
