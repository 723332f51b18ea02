/*
 * Shows a contest sign-up form for a unit, sends the entered contact details to the server and, on
 * success, moves on to SingUpFragmentActivity. onCreate reads the unit from the sp_configure
 * preferences and the contest and stored contacts from the launching intent, then binds the views
 * and fills them through initView. Pressing the confirm button runs network, which checks phone
 * formats, falls back to intent values for blank fields, rejects repeated names, encrypts the JSON
 * body with DataEncryptor and posts it through CDSFApplication.httpService. The subscription is
 * kept so onDestroy can cancel it.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.utils.DataEncryptor;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 赛事报名填写空详情
 */

public class SignUpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds this activity so the anonymous observer and the Toasts can use it as their Context.
     */
    private SignUpActivity singUpAct;
    @Bind(R.id.sing_up_confirm)
    Button singUpConfirm;
    @Bind(R.id.home_list_contest_name)
    TextView homeListContestName;
    @Bind(R.id.home_list_unit_name)
    TextView homeListUnitName;
    @Bind(R.id.home_list_unit_type)
    TextView homeListUnitType;
    @Bind(R.id.home_list_leader_name)
    EditText homeListLeaderName;
    @Bind(R.id.home_list_leader_phone)
    EditText homeListLeaderPhone;
    @Bind(R.id.home_list_coach_name)
    EditText homeListCoachName;
    @Bind(R.id.home_list_coach_phone)
    EditText homeListCoachPhone;
    @Bind(R.id.home_list_admin_name)
    EditText homeListAdminName;
    @Bind(R.id.home_list_admin_phone)
    EditText homeListAdminPhone;

    /**
     * These values are copied from the launching intent in onCreate; leader, coach and admins with
     * their phones are the values sent when a field is left blank.
     */
    private String competitionid;
    private String contestName;
    private String cName;
    private String leader;
    private String leaderPhone;
    private String coach;
    private String coachPhone;
    private String companyStyle;
    private String admins;
    private String adminsPhone;
    private SharedPreferences loginSp;
    private String styleType;
    private String unitName;
    private String unitId;
    private String unType;
    private int max;//报名最大值
    private int min;//报名最小值
    private String yzCard;
    private Subscription saveSubscription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode 0 is MODE_PRIVATE. Any of the four keys read here gives null if it was never
        // stored.
        loginSp=getSharedPreferences("sp_configure",0);
        unitId=loginSp.getString("user_id",null);
        styleType=loginSp.getString("style",null);
        unitName=loginSp.getString("user_name",null);
        unType=loginSp.getString("unit_type",null);
        Intent intent=getIntent();
        // Missing max or min extras default to 0. These two values and yzCard are only passed on
        // to the next screen after a successful save.
        max=intent.getIntExtra("max",0);
        min=intent.getIntExtra("min",0);
        yzCard=intent.getStringExtra("yzCard");
        competitionid=intent.getStringExtra("competitionid");
        cName=intent.getStringExtra("cName");
        admins=intent.getStringExtra("admins");
        adminsPhone=intent.getStringExtra("adminsPhone");
        coach=intent.getStringExtra("coach");
        coachPhone=intent.getStringExtra("coachPhone");
        companyStyle=intent.getStringExtra("companyStyle");
        leader=intent.getStringExtra("leader");
        leaderPhone=intent.getStringExtra("leaderPhone");
        contestName=intent.getStringExtra("contestName");
        singUpAct=SignUpActivity.this;
        // The layout must be set by baseCreateView before ButterKnife.bind, or the bound views
        // cannot be found.
        baseCreateView(R.layout.sing_up_activity,"赛事报名",null,0,true);
        ButterKnife.bind(this);
        singUpConfirm.setOnClickListener(this);
        initView();
    }

    private void initView() {
        homeListContestName.setText(contestName);
        homeListUnitName.setText(cName);
        homeListUnitType.setText(companyStyle);
        // Each contact field gets the stored value plus a role label as its hint, so the current
        // value shows without becoming text. A field left blank is later sent with this same
        // intent value.
        setData(homeListLeaderName,leader+"  （领队）");
        setData(homeListLeaderPhone,leaderPhone+"  （领队电话）");
        setData(homeListCoachName,coach+"  （教练）");
        setData(homeListCoachPhone,coachPhone+"  （教练电话）");
        setData(homeListAdminName,admins+"  （管理员）");
        setData(homeListAdminPhone,adminsPhone+"  （管理员电话）");
    }

    /**
     * 设置hint
     * @param editText
     * @param admins2
     */
    private void setData(EditText editText, String admins2) {
        if(admins2!=null&&admins2.length()>0){
            editText.setHint(admins2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sing_up_confirm:
                network();
                break;
            default:break;
        }
    }

    /**
     * 保存填写的内容到服务器
     */
    private void network() {
        // Reads the typed values, trimmed. An empty result means the field was left blank.
        String leaderName=homeListLeaderName.getText().toString().trim();
        String leaderPhoneN=homeListLeaderPhone.getText().toString().trim();
        String coachName=homeListCoachName.getText().toString().trim();
        String coachPhoneN=homeListCoachPhone.getText().toString().trim();
        String adminName=homeListAdminName.getText().toString().trim();
        String adminPhoneN=homeListAdminPhone.getText().toString().trim();

        // A blank admin name becomes a single space here. The later check on its trimmed length
        // still treats it as blank and replaces it with admins.
        if(adminName==null||adminName.length()==0){
            adminName=" ";
        }

        // Each typed phone must be 1 followed by exactly ten more digits, eleven in all:
        // 13800000000 passes, while the ten-digit 1380000000 fails. Blank phones skip the check,
        // and the first failure shows a Toast and returns without sending.
        if(leaderPhoneN.length()>0&&!leaderPhoneN.matches("^1\\d{10}$")){
            Toast.makeText(singUpAct,"手机号格式不正确",Toast.LENGTH_SHORT).show();
            return;
        }
        if(coachPhoneN.length()>0&&!coachPhoneN.matches("^1\\d{10}$")){
            Toast.makeText(singUpAct,"手机号格式不正确",Toast.LENGTH_SHORT).show();
            return;
        }
        if(adminPhoneN.length()>0&&!adminPhoneN.matches("^1\\d{10}$")){
            Toast.makeText(singUpAct,"手机号格式不正确",Toast.LENGTH_SHORT).show();
            return;
        }



        String json=null;
        JSONObject object=new JSONObject();
        try{
            object.put("name",cName);
            //判断教练名字
            if(coachName.length()<=0){
                // A blank coach name falls back to the intent value with a trailing space. trim
                // removes the space when the value is put, but the comparison of names below sees
                // the padded form.
                coachName=coach+" ";
            }
            object.put("coach", coachName.trim());
            //判断教练电话
            if(coachPhoneN.length()>0){
                object.put("coachPhone",coachPhoneN);
                PhoneText(coachPhoneN);
            }else {
                // When nothing was typed the intent value is sent; org.json drops a key whose
                // value is null.
                object.put("coachPhone",coachPhone);
            }
            //判断管理员名字
            if(adminName.trim().length()>0){

            }else adminName=admins+"  ";
            //判断管理员电话
            if(adminPhoneN.length()>0){
                object.put("adminsPhone",adminPhoneN);
                PhoneText(adminPhoneN);
            }else {
                object.put("adminsPhone",adminsPhone);
            }
            //判断领队名字
            if(leaderName.length()<=0){
                leaderName=leader+"   ";
            }
            object.put("leader", leaderName.trim());
            //判断领队电话
            if(leaderPhoneN.length()>0){
                object.put("leaderPhone",leaderPhoneN);
                PhoneText(leaderPhoneN);
            }else {
                object.put("leaderPhone",leaderPhone);
            }

            // Names are compared case-sensitively as they stand after the fallbacks. For example,
            // typing Li as both coach and leader shows the Toast and returns before any request is
            // made.
            if(coachName.equals(leaderName)||coachName.equals(adminName)||leaderName.equals(adminName)){
                Toast.makeText(singUpAct,"教练、领队、管理员姓名不能重复",Toast.LENGTH_SHORT).show();
                return;
            }
            object.put("admins",adminName.trim());
            object.put("userId",unitId);

            object.put("companyStyle",unType);
            object.put("competitionid",competitionid);
            json= DataEncryptor.encrypt(object.toString());
        }catch (Exception e){
            // If a put or the encryption throws, json may still be null and is passed on below as
            // it is.
            e.printStackTrace();
        }

        // The request runs on the io scheduler and its callbacks run on the main thread, where
        // they can touch views and show Toasts. The subscription is stored for onDestroy.
        saveSubscription=CDSFApplication.httpService.saveUnitInfo(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleSaveResult((CompanyRegistBean)o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows a generic network-error Toast and leaves the form
                        // open for another try.
                        Toast.makeText(singUpAct,"网络异常",Toast.LENGTH_SHORT).show();
                    }

            public void handleSaveResult(CompanyRegistBean bean){
                // Error code "0" counts as success. The next screen gets the contest id, the
                // application id returned by the server and the max, min and yzCard values passed
                // in, and this form finishes so Back does not return to it. Any other code keeps
                // the form open and shows a save-failed Toast.
                if(bean.getErrorcode().equals("0")){
                    Intent intent=new Intent(singUpAct,SingUpFragmentActivity.class);
                    intent.putExtra("competitionid",competitionid);
                    intent.putExtra("companyApplicationId",bean.getCompanyApplicationId());
                    intent.putExtra("max",max);
                    intent.putExtra("min",min);
                    intent.putExtra("yzCard",yzCard);
                    singUpAct.startActivity(intent);
                    singUpAct.finish();
                }else{
                    Toast.makeText(singUpAct,"保存失败",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling a pending request stops its callbacks from starting an activity or showing
        // Toasts after this one is destroyed.
        if(saveSubscription!=null&&!saveSubscription.isUnsubscribed()){
            saveSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 是否符合手机格式
     * @param PhoneN
     */
    private void PhoneText(String PhoneN) {
        // Uses the same eleven-digit rule as network, but only shows the Toast and does not stop
        // the caller.
        if(PhoneN.length()>0&&!PhoneN.matches("^1\\d{10}$")){
            Toast.makeText(singUpAct,"手机号格式不正确",Toast.LENGTH_SHORT).show();
        }
    }
}
