/*
 * Person registration screen that collects a user name, password, confirmation, phone number and
 * code, checks them on the device, then sends them as encrypted JSON through
 * CDSFApplication.httpService. A second button asks the server to send a code to the phone and
 * starts a countdown on that button. ButterKnife binds the views in onCreateView and unbinds them
 * in onDestroyView, which also cancels a pending registration request. Both network calls run on
 * the io scheduler and deliver their results on the main thread, where an errorcode of "0" means
 * success.
 */
package com.velsavel.cdsf.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.bean.YZMbean;
import com.velsavel.cdsf.ui.LoginActivity;
import com.velsavel.cdsf.utils.DataEncryptor;
import com.velsavel.cdsf.utils.VerifyCodeTimer;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 个人注册的界面
 * */
public class PersonnerRegistFragment extends Fragment implements View.OnClickListener {


    @Bind(R.id.register_personner_name)
    EditText registerPersonnerName;//用户名
    @Bind(R.id.register_personner_password)
    EditText registerPersonnerPassword;//密码
    @Bind(R.id.register_personner_affirm_password)
    EditText registerPersonnerAffirmPassword;//确认密码
    @Bind(R.id.register_personner_next)
    Button registerPhoneNext;//注册按钮
    @Bind(R.id.register_personner_phone)
    EditText registerPersonnerPhone;//手机号
    @Bind(R.id.register_personner_yzm_bt)
    Button registerPersonnerYzmBt;//获取验证码
    @Bind(R.id.register_personner_yzm)
    EditText registerPersonnerYzm;//验证码
    /**
     * Opened in onCreateView from the private preferences file "sp_configure".
     */
    private SharedPreferences loginSp;
    /**
     * Accepts exactly 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits. For
     * example "13812345678" matches and "12812345678" fails. Both the register check and
     * getRegistCode use it.
     */
    private String zzPhone = "^1[34578][0-9]{9}$";
    /**
     * Host activity captured at attach time; used as the Toast context in the phone and code
     * checks and in the code-request callbacks.
     */
    private Activity activitys;
    /**
     * Holds the latest registration request so onDestroyView can unsubscribe it; each register tap
     * replaces it.
     */
    private Subscription registSubscription;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activitys = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loginSp = getContext().getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        View view = inflater.inflate(R.layout.personner_fragment2, null);
        // Must run before the setOnClickListener calls, because the button fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);
        registerPhoneNext.setOnClickListener(this);
        registerPersonnerYzmBt.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Still null if the register button was never tapped.
        if (registSubscription != null) {
            registSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view id decides which action runs.
        switch (v.getId()) {

            case R.id.register_personner_next://注册按钮

                String personName = registerPersonnerName.getText().toString().trim();//用户名
                String personPassword = registerPersonnerPassword.getText().toString().trim();//密码
                String personPhone = registerPersonnerPhone.getText().toString().trim();//手机号
                String personAffirmPassword = registerPersonnerAffirmPassword.getText().toString().trim();//确认密码
                String registerCode = registerPersonnerYzm.getText().toString().trim();//验证码
                JSONObject jsonObject = new JSONObject();
                String encrypt = null;
                // Fields are checked in order: name, password, confirmation, phone, code. The
                // first failure shows a toast, and break leaves the switch without sending
                // anything.
                if (personName.length() == 0){

                    Toast.makeText(getContext(), "用户名不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }else if (!personName.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5]{2,20}$")){

                    Toast.makeText(getContext(), "用户名2-20个汉字、数字、字母的组合", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (personPassword.length() == 0){

                    Toast.makeText(getContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }else if (!personPassword.matches("^[a-zA-Z0-9]{6,20}$")){

                    Toast.makeText(getContext(), "密码6-20个数字、字母的组合", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (personAffirmPassword.length() == 0){

                    Toast.makeText(getContext(), "确认密码不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }else if (!personPassword.equals(personAffirmPassword)){

                    Toast.makeText(getContext(), "两次密码输入不正确", Toast.LENGTH_SHORT).show();
                    break;
                }

                if(null == personPhone || personPhone.length() == 0){
                    Toast.makeText(activitys,"请输入手机号码", Toast.LENGTH_SHORT).show();
                    break;
                }else if(!personPhone.matches(zzPhone)){
                    Toast.makeText(activitys,"手机号码格式不正确", Toast.LENGTH_SHORT).show();
                    break;
                }

                // The code is only checked for being non-empty; its format is left to the server.
                if (null == registerCode || registerCode.length() == 0){
                    Toast.makeText(activitys,"请输入验证码", Toast.LENGTH_SHORT).show();
                    break;
                }

                // Only four keys go into the payload; the confirmation password is compared here
                // and never sent.
                try {
                    jsonObject.put("userName",personName);
                    jsonObject.put("password",personPassword);
                    jsonObject.put("phone",personPhone);
                    jsonObject.put("code",registerCode);
                    encrypt = DataEncryptor.encrypt(jsonObject.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }

                // subscribeOn(io) moves the request off the main thread, and observeOn(mainThread)
                // lets the callbacks show toasts and start activities.
                registSubscription = CDSFApplication.httpService.personnerRegist2(encrypt)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Toast.makeText(getContext(),"网络异常",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Object o) {

                                // The emitted item is cast to CompanyRegistBean before it is
                                // handled.
                                showRegistResult((CompanyRegistBean) o);
                            }

                            public void showRegistResult(CompanyRegistBean CompanyRegistBean){
                                Log.d("lml","" + CompanyRegistBean.toString());
                                // Errorcode "0" opens LoginActivity; any other code shows the
                                // bean's message from getBeanString.
                                if (CompanyRegistBean.getErrorcode().equals("0")){
                                    IntentHelper.startActivity(getContext(),LoginActivity.class);
                                    Toast.makeText(getContext(),"注册成功",Toast.LENGTH_SHORT).show();

                                }else{
                                    Toast.makeText(getContext(),CompanyRegistBean.getBeanString(),Toast.LENGTH_SHORT).show();
                                }
                            }

                        });
                break;

            case R.id.register_personner_yzm_bt://获取验证码

                // Validates the phone and requests a code; none of the other fields are needed for
                // this.
                getRegistCode();
                break;

            default:
                break;
        }
    }

    /**
     * The phone checks match the register path. The countdown starts before the request is sent,
     * and timer.onFinish() is called on the same timer if the request fails or the server returns
     * a non-zero errorcode.
     */
    private void getRegistCode(){
        String registerPhone = registerPersonnerPhone.getText().toString().trim();

        if(null == registerPhone || registerPhone.length() == 0){
            Toast.makeText(activitys,"请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }else if(!registerPhone.matches(zzPhone)){
            Toast.makeText(activitys,"手机号码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        // The timer is given the code button, a 60000 ms total and a 1000 ms interval, which is 60
        // ticks of one second.
        final VerifyCodeTimer timer = new VerifyCodeTimer(activitys,60000L, 1000L,registerPersonnerYzmBt);
        timer.start();

        CDSFApplication.httpService.getYZM(registerPhone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A network failure calls onFinish on the timer as well as showing the
                        // toast.
                        timer.onFinish();
                        Toast.makeText(activitys,"网络异常",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {

                        showYzmResult((YZMbean) o);
                    }

                    public void showYzmResult(YZMbean yzMbean){
                        // Errorcode "0" needs no further action; any other code calls onFinish on
                        // the timer and shows the server message.
                        if (!yzMbean.getErrorcode().equals("0")){
                            timer.onFinish();
                            Toast.makeText(activitys,yzMbean.getBeanString(),Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }
}
