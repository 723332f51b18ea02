/*
 * Shows one unit's profile and saves edits to its contact fields. onCreate shows the progress
 * dialog, requests the record for the user id kept in shared preferences, and attaches the
 * watchers and click listeners; the reply, delivered on the main thread, fills the views and hides
 * the save bar. Any edit in the six contact fields makes the save bar visible. Pressing save
 * checks the phone numbers, requires that the record has loaded, sends the loaded values together
 * with the edited ones as JSON, and closes the screen only on the server's success text. The
 * shared progress dialog in CommonUtils is shown before each request and dismissed by that
 * request's callbacks.
 */
package com.velsavel.cdsf.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.bean.TeamInfo;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.utils.alertdialog.AlertDialogHelper;
import com.velsavel.cdsf.view.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 单位信息
 */
public class TeamInfoActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.tv_team_company_managerphonum)
    EditText tvTeamCompanyManagerphonum;
    @Bind(R.id.tv_team_manager2)
    TextView tvTeamManager2;
    @Bind(R.id.tv_team_company_managername)
    EditText tvTeamCompanyManagername;
    @Bind(R.id.tv_team_manager1)
    TextView tvTeamManager1;
    @Bind(R.id.tv_team_company_trinerphonum)
    EditText tvTeamCompanyTrinerphonum;
    @Bind(R.id.tv_team_triner)
    TextView tvTeamTriner;
    @Bind(R.id.tv_team_company_trinername)
    EditText tvTeamCompanyTrinername;
    @Bind(R.id.tv_team_r)
    TextView tvTeamR;
    @Bind(R.id.tv_team_company_leadphnum)
    EditText tvTeamCompanyLeadphnum;
    @Bind(R.id.tv_team_t)
    TextView tvTeamT;
    @Bind(R.id.tv_team_company_leadname)
    EditText tvTeamCompanyLeadname;
    @Bind(R.id.tv_team_s)
    TextView tvTeamS;
    @Bind(R.id.tv_team_company_from)
    TextView tvTeamCompanyFrom;
    @Bind(R.id.tv_team_p)
    TextView tvTeamP;
    @Bind(R.id.tv_team_company_perty)
    TextView tvTeamCompanyPerty;
    @Bind(R.id.tv_team_x)
    TextView tvTeamX;
    @Bind(R.id.tv_team_company_emial)
    TextView tvTeamCompanyEmial;
    @Bind(R.id.tv_team_shen)
    TextView tvTeamShen;
    @Bind(R.id.tv_team_company_name)
    TextView tvTeamCompanyName;
    @Bind(R.id.tv_team_ponal)
    TextView tvTeamPonal;
    @Bind(R.id.photobum)
    TextView photobum;
    @Bind(R.id.team_detail_photo)
    CircleImageView teamDetailPhoto;
    @Bind(R.id.btn_team_save)
    Button btnTeamSave;
    @Bind(R.id.linera_save)
    LinearLayout lineraSave;
    private String json = null;
    /**
     * Read from the "sp_configure" preferences key "user_id" in netsetData, null when nothing is
     * stored, and sent back as "id" on save.
     */
    private String USER_ID;
    private SharedPreferences sp;
    private SharedPreferences loginSp;
    /**
     * Stays null until the first non-null reply. Save refuses to run while it is null, and onError
     * uses it to decide whether to dismiss the dialog.
     */
    public TeamInfo.BeanStringBean data;
    /**
     * These five values come from the loaded record and go back unchanged on save, since no view
     * edits them; the six below are read from the edit fields at save time.
     */
    private String userName;
    private String teamname;
    private String email;
    private String style;
    private String city;
    private String leadName;
    private String leadPhone;
    private String teachName;
    private String teachphone;
    private String managerName;
    private String managerPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.activity_teaml_info, "单位信息", null, 0, true);
        // bind looks up the ids in the activity's views, so it must run after baseCreateView and
        // before any method that touches the bound fields.
        ButterKnife.bind(this);
        // Shown before the request so the load callbacks can dismiss it through
        // CommonUtils.progressDialog.
        CommonUtils.showProgress(this);
        netsetData();
        // The watchers are attached before the reply can arrive, because observeOn posts the reply
        // to the main thread, which stays busy until onCreate returns. setdata relies on this
        // order.
        edtextChange();
    }

    //网络请求数据源
    private void netsetData() {
        this.loginSp = this.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        USER_ID = this.loginSp.getString("user_id", null);
        // subscribeOn runs the request on the io scheduler and observeOn delivers callbacks on the
        // main thread, so the callbacks can touch views. The Observer is raw, so onNext casts the
        // item itself.
        CDSFApplication.httpService.getteamInfo(USER_ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // If data is already set, loadTeamInfo has already dismissed the dialog,
                        // so an error after a good reply leaves it alone. An error before any
                        // reply closes it.
                        if (data == null){
                            CommonUtils.progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        loadTeamInfo((TeamInfo) o);
                    }

                    // A null reply is skipped, which leaves data null, so save stays blocked.
                    public void loadTeamInfo(TeamInfo personInfo) {
                        if (personInfo != null) {
                            data = personInfo.getBeanString();
                            setdata(data);
                            CommonUtils.progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Keeps the five record values in fields for the later save, and writes all eleven values into
     * their views.
     */
    private void setdata(TeamInfo.BeanStringBean data) {
        userName = data.getUserName();
        teamname = data.getRealName();
        email = data.getEmail();
        style = data.getCompanyStyle();
        city = data.getCity();
        String leader = data.getLeader();
        String leaderPhones = data.getLeaderPhones();
        String coach = data.getCoach();
        String coachPhone = data.getCoachPhone();
        String admins = data.getAdmins();
        String adminsPhone = data.getAdminsPhone();
        setdatatext(userName, photobum);
        setdatatext(teamname, tvTeamCompanyName);
        setdatatext(email, tvTeamCompanyEmial);
        setdatatext(style, tvTeamCompanyPerty);
        setdatatext(city, tvTeamCompanyFrom);
        setdatatext(leader, tvTeamCompanyLeadname);
        setdatatext(leaderPhones, tvTeamCompanyLeadphnum);
        setdatatext(coach, tvTeamCompanyTrinername);
        setdatatext(coachPhone, tvTeamCompanyTrinerphonum);
        setdatatext(admins, tvTeamCompanyManagername);
        setdatatext(adminsPhone, tvTeamCompanyManagerphonum);
        // Must stay last. Each setText on a watched EditText fires InputChangeWatcher, which shows
        // the save bar. For example, filling the leader name makes the bar visible, and this line
        // hides it again, so the bar appears only for the user's own edits.
        lineraSave.setVisibility(View.GONE);
    }

    private void setdatatext(String s, TextView et) {
        // TextUtils.isEmpty treats null and "" alike, so a null or empty value leaves that view's
        // current text unchanged.
        if (!TextUtils.isEmpty(s)) {
            et.setText(s);
        }
    }

    /**
     * The lead name field also gets a click listener so onClick can show its cursor, which
     * onWindowFocusChanged hides.
     */
    private void edtextChange() {
        tvTeamCompanyLeadname.addTextChangedListener(new InputChangeWatcher());
        tvTeamCompanyLeadphnum.addTextChangedListener(new InputChangeWatcher());
        tvTeamCompanyTrinername.addTextChangedListener(new InputChangeWatcher());
        tvTeamCompanyTrinerphonum.addTextChangedListener(new InputChangeWatcher());
        tvTeamCompanyManagername.addTextChangedListener(new InputChangeWatcher());
        tvTeamCompanyManagerphonum.addTextChangedListener(new InputChangeWatcher());
        tvTeamCompanyLeadname.setOnClickListener(this);
        btnTeamSave.setOnClickListener(this);
    }

    private class InputChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * All six fields checked here are set by ButterKnife.bind and cleared only by unbind.
         * While the views are bound every check passes, so any change in any watched field shows
         * the save bar.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (tvTeamCompanyLeadname != null) {
                lineraSave.setVisibility(View.VISIBLE);
            }

            if (tvTeamCompanyLeadphnum != null){
                lineraSave.setVisibility(View.VISIBLE);
            }

            if (tvTeamCompanyTrinername != null){
                lineraSave.setVisibility(View.VISIBLE);
            }

            if (tvTeamCompanyTrinerphonum != null){
                lineraSave.setVisibility(View.VISIBLE);
            }

            if (tvTeamCompanyManagername != null){
                lineraSave.setVisibility(View.VISIBLE);
            }

            if (tvTeamCompanyManagerphonum != null){
                lineraSave.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onClick(View v) {
        // A break inside the nested checks below leaves the whole switch, so a failed check stops
        // the save.
        switch (v.getId()){
            case R.id.tv_team_company_leadname:
                tvTeamCompanyLeadname.setCursorVisible(true);
                break;
            case R.id.btn_team_save:
                // The trimmed values are both validated and sent, so surrounding spaces never
                // reach the server.
                leadName = tvTeamCompanyLeadname.getText().toString().trim();
                leadPhone = tvTeamCompanyLeadphnum.getText().toString().trim();
                teachName = tvTeamCompanyTrinername.getText().toString().trim();
                teachphone = tvTeamCompanyTrinerphonum.getText().toString().trim();
                managerName = tvTeamCompanyManagername.getText().toString().trim();
                managerPhone = tvTeamCompanyManagerphonum.getText().toString().trim();
                // Each phone may be empty, but a non-empty one must be 11 digits starting with 1.
                // For example, "13912345678" passes, while "1391234567" (10 digits) and
                // "23912345678" fail. Only the first failing field's toast is shown, and nothing
                // is sent.
                if (leadPhone.length() > 0){
                    if (!leadPhone.matches("^1\\d{10}$")){
                        Toast.makeText(TeamInfoActivity.this, "领队手机号格式不正确", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (teachphone.length() > 0){
                    if (!teachphone.matches("^1\\d{10}$")){
                        Toast.makeText(TeamInfoActivity.this, "教练手机号格式不正确", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (managerPhone.length() > 0){
                    if (!managerPhone.matches("^1\\d{10}$")){
                        Toast.makeText(TeamInfoActivity.this, "管理手机号格式不正确", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                // Checked after the phones, so a bad phone is still reported before the record
                // loads. The loaded values in the body come from setdata, which runs only once
                // data is set.
                if (data == null) {
                    Toast.makeText(TeamInfoActivity.this, "单位信息未加载，请稍后再试", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Dismissed by onError or handleSaveResult below.
                CommonUtils.showProgress(this);
                // Null values of the loaded record are left out, because org.json's put removes
                // the key when the value is null.
                JSONObject object = new JSONObject();
                try {
                    object.put("userName", userName);
                    object.put("realName", teamname);
                    object.put("email", email);
                    object.put("companyStyle", style);
                    object.put("city", city);
                    object.put("leader", leadName);
                    object.put("leaderPhone", leadPhone);
                    object.put("coach", teachName);
                    object.put("coachPhone", teachphone);
                    object.put("admins", managerName);
                    object.put("adminsPhone", managerPhone);
                    object.put("id", USER_ID);
                    json = object.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The loaded company style is passed as a separate argument besides being inside
                // the body.
                CDSFApplication.httpService.putPersonInfo(json, style, "2")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                CommonUtils.progressDialog.dismiss();
                                Toast.makeText(TeamInfoActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Object o) {
                                 handleSaveResult((CompanyRegistBean) o);
                            }

                            public void handleSaveResult(CompanyRegistBean companyRegistBean) {
                                String beanString = companyRegistBean.getBeanString();
                                try {
                                    // The reply's beanString is itself JSON text, and its own
                                    // "beanString" key holds the message compared below.
                                    JSONObject jsonObject = new JSONObject(beanString);
                                    beanString = jsonObject.getString("beanString");
                                    // Only this exact text closes the screen. Any other reply
                                    // closes the dialog and shows the text, and the screen stays.
                                    if ("修改成功".equals(beanString)){
                                        CommonUtils.progressDialog.dismiss();
                                        TeamInfoActivity.this.finish();
                                        AlertDialogHelper.show(TeamInfoActivity.this, "修改成功", 1000);
                                    } else {
                                        CommonUtils.progressDialog.dismiss();
                                        Toast.makeText(TeamInfoActivity.this, beanString, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            default:
                break;
        }

    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Hides the lead name cursor on every focus change, gained or lost; clicking that field
        // shows it again through onClick. The null check covers calls while the views are not
        // bound.
        if (tvTeamCompanyLeadname != null){
            tvTeamCompanyLeadname.setCursorVisible(false);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent only receives touches that no view consumed, such as taps on empty space,
        // so tapping outside the fields hides the keyboard before default handling continues.
        View focused = this.getCurrentFocus();
        if (focused != null) {
            ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }
}
