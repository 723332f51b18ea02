package com.velsavel.cdsf.ui.fragment.current;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.CurrentContestInfoBean;
import com.velsavel.cdsf.ui.CalendarActivity;
import com.velsavel.cdsf.ui.FlowActivity;
import com.velsavel.cdsf.ui.ListActivity;
import com.velsavel.cdsf.ui.LoginActivity;
import com.velsavel.cdsf.ui.MessageActivity;
import com.velsavel.cdsf.ui.PerInfoDetailActivity;
import com.velsavel.cdsf.ui.ScoreSearchActivity;
import com.velsavel.cdsf.ui.SetProjectActivity;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.utils.alertdialog.Effectstype;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Detail of one contest, opened with the extras "contestId", "flog" (1 current, 2 history) and
 * "tag" (5 for a WDSF contest). It shows the contest and leads to its notice, rules, forecast,
 * calendar, projects, entry list, scores and news, and to the sign-up of a unit.
 * <p>
 * The dialog buttons and the dismiss listener are the ContestInfo...Click and
 * ContestInfoDismissListener classes of this package, which call back the on... methods here;
 * the answer of the sign-up check is handled by SignUpCheckObserver.
 */
public class CurrentContestInfoActivity extends BaseActivity implements View.OnClickListener {
    String competitionId;
    private int flog;
    private int tag;
    /**
     * The loaded contest; null until the detail has arrived, and sign-up waits for it.
     */
    CurrentContestInfoBean info;
    private SharedPreferences loginSp;
    /**
     * The dialog shown last; its buttons and its dismiss listener close it.
     */
    NiftyDialogBuilder dialogBuilder;

    private ImageView cciImg;
    private TextView cciName;
    private TextView cciTime;
    private TextView cciAddress;
    private TextView cciApplyTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        competitionId = intent.getStringExtra("contestId");
        flog = intent.getIntExtra("flog", 1);
        tag = intent.getIntExtra("tag", 0);
        loginSp = getSharedPreferences("sp_configure", MODE_PRIVATE);
        baseCreateView(R.layout.current_contest_info_activity, "赛事详情", null, 0, true);
        cciImg = (ImageView) findViewById(R.id.cci_img);
        cciName = (TextView) findViewById(R.id.cci_name);
        cciTime = (TextView) findViewById(R.id.cci_time);
        cciAddress = (TextView) findViewById(R.id.cci_address);
        cciApplyTime = (TextView) findViewById(R.id.cci_apply_time);
        int[] entries = {R.id.cci_notice, R.id.cci_rule, R.id.cci_preset, R.id.cci_calendar, R.id.cci_project,
                R.id.cci_list, R.id.cci_score, R.id.cci_news, R.id.cci_sign_up};
        for (int id : entries) {
            findViewById(id).setOnClickListener(this);
        }
        cciImg.setImageResource(defaultImage());
        loadInfo();
    }

    private int defaultImage() {
        return tag == 5 ? R.mipmap.wdsf_icon : R.mipmap.contest_img;
    }

    /**
     * Past contests are read from the history action, current ones from the other.
     */
    private void loadInfo() {
        (flog == 2 ? CDSFApplication.httpService.getCurrentContestInfo1(competitionId)
                : CDSFApplication.httpService.getCurrentContestInfo(competitionId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new InfoObserver());
    }

    private class InfoObserver implements Observer<CurrentContestInfoBean> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Toast.makeText(CurrentContestInfoActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(CurrentContestInfoBean bean) {
            if ("0".equals(bean.getErrorcode())) {
                showInfo(bean);
            } else {
                Toast.makeText(CurrentContestInfoActivity.this, "网络数据异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showInfo(CurrentContestInfoBean bean) {
        info = bean;
        cciName.setText(bean.getName());
        cciTime.setText("比赛时间：" + bean.getStartDate() + " - " + bean.getEndDate());
        cciAddress.setText("比赛地点：" + bean.getAddress());
        cciApplyTime.setText("报名时间：" + bean.getApplicantsStartDate() + " - " + bean.getApplicantsEndDate());
        if (!TextUtils.isEmpty(bean.getImg())) {
            Picasso.with(this).load(CDSFApplication.ZS + bean.getImg()).placeholder(defaultImage())
                    .error(defaultImage()).into(cciImg);
        }
    }

    /**
     * The contest's name, or an empty text before the detail has arrived; the sub-screens share
     * their pages under it.
     */
    private String contestName() {
        return info == null || info.getName() == null ? "" : info.getName();
    }

    private String imageUrl() {
        return info == null || TextUtils.isEmpty(info.getImg()) ? null : CDSFApplication.ZS + info.getImg();
    }

    /**
     * Opens a screen for this contest with the extras the contest's sharing screens read.
     */
    private void openContestScreen(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("id", competitionId);
        intent.putExtra("contextName", contestName());
        intent.putExtra("tittle", contestName());
        intent.putExtra("content", info == null ? "" : info.getAddress());
        intent.putExtra("imgUrl", imageUrl());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cci_notice:
                IntentHelper.startActivityWithStringExtra(this, InforActivity.class, "id", competitionId);
                break;
            case R.id.cci_rule:
                openContestScreen(FlowActivity.class);
                break;
            case R.id.cci_preset:
                openContestScreen(PresetContestActivity.class);
                break;
            case R.id.cci_calendar:
                openContestScreen(CalendarActivity.class);
                break;
            case R.id.cci_project:
                openContestScreen(SetProjectActivity.class);
                break;
            case R.id.cci_list:
                IntentHelper.startActivityWithStringExtra(this, ListActivity.class, "id", competitionId);
                break;
            case R.id.cci_score:
                IntentHelper.startActivityWithStringExtra(this, ScoreSearchActivity.class, "id", competitionId);
                break;
            case R.id.cci_news:
                IntentHelper.startActivityWithStringExtra(this, MessageActivity.class, "id", competitionId);
                break;
            case R.id.cci_sign_up:
                signUp();
                break;
        }
    }

    /**
     * A unit that is logged in may sign up while the sign-up time is open; the server then says
     * whether this unit can. Anyone else gets a dialog saying why not.
     */
    private void signUp() {
        if (info == null) {
            Toast.makeText(this, "赛事信息加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String userId = loginSp.getString("user_id", null);
        String style = loginSp.getString("style", null);
        if (userId == null) {
            PopHint("报名提示", "请先登录", "去登录", ContestInfoLoginOkClick.create(this), ContestInfoLoginCancelClick.create(this));
        } else if ("3".equals(style)) {
            PopHint("报名提示", "游客不能报名，请先完善个人信息", "去完善", ContestInfoCompleteInfoOkClick.create(this),
                    ContestInfoCompleteInfoCancelClick.create(this));
        } else if ("1".equals(style)) {
            PopHint("报名提示", "运动员请由所在单位报名", "知道了", ContestInfoAthleteOkClick.create(this),
                    ContestInfoAthleteCancelClick.create(this));
        } else if (!isSignUpOpen()) {
            PopHint("报名提示", "当前不在报名时间内", "知道了", ContestInfoClosedOkClick.create(this),
                    ContestInfoClosedCancelClick.create(this));
        } else {
            CommonUtils.showProgress(this);
            // The answer says whether this unit may sign up; SignUpCheckObserver acts on it.
            CDSFApplication.httpService.saveUnitInfo(userId, competitionId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SignUpCheckObserver(this));
        }
    }

    /**
     * Dates come as yyyy-MM-dd text, so they compare as text; a missing date leaves the decision
     * to the server. A past contest is never open.
     */
    private boolean isSignUpOpen() {
        if (flog == 2) {
            return false;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String start = info.getApplicantsStartDate();
        String end = info.getApplicantsEndDate();
        if (!TextUtils.isEmpty(start) && today.compareTo(day(start)) < 0) {
            return false;
        }
        return TextUtils.isEmpty(end) || today.compareTo(day(end)) <= 0;
    }

    /**
     * The yyyy-MM-dd part of a date that may carry a time, e.g. "2017-05-01 08:00" gives
     * "2017-05-01".
     */
    private String day(String date) {
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    /**
     * Two-button dialog; the listeners must dismiss it themselves.
     */
    final void PopHint(String title, String content, String ok, View.OnClickListener okClick, View.OnClickListener exitClick) {
        dialogBuilder = NiftyDialogBuilder.getInstance(this);
        dialogBuilder
                .withTitle(title)
                .withTitleColor(0xFF000000)
                .withMessage(content)
                .withMessageColor(0xFF000000)
                .withEffect(Effectstype.Fadein)
                .withButton1Text(ok)
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(okClick)
                .withButton2Text("取消")
                .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                .setButton2Click(exitClick)
                .show();
        dialogBuilder.setOnDismissListener(ContestInfoDismissListener.create(this));
    }

    final void onLoginOk(View view) {
        dialogBuilder.dismiss();
        IntentHelper.startActivity(this, LoginActivity.class);
    }

    final void onLoginCancel(View view) {
        dialogBuilder.dismiss();
    }

    final void onCompleteInfoOk(View view) {
        dialogBuilder.dismiss();
        // Flag 2 is the personal information, where a visitor completes it.
        IntentHelper.startActivityWithFlag(this, PerInfoDetailActivity.class, 2);
    }

    final void onCompleteInfoCancel(View view) {
        dialogBuilder.dismiss();
    }

    final void onAthleteOk(View view) {
        dialogBuilder.dismiss();
    }

    final void onAthleteCancel(View view) {
        dialogBuilder.dismiss();
    }

    final void onClosedOk(View view) {
        dialogBuilder.dismiss();
    }

    final void onClosedCancel(View view) {
        dialogBuilder.dismiss();
    }

    final void onHintDismiss(DialogInterface dialog) {
        dialogBuilder.dismiss();
    }
}
