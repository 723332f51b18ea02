package com.velsavel.cdsf.ui.fragment.current;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.ui.ApplyDataAcivity;
import com.velsavel.cdsf.ui.SignUpActivity;
import com.velsavel.cdsf.utils.CommonUtils;

import rx.Observer;

/**
 * Takes the server's answer to whether the logged-in unit may sign up for the contest of
 * CurrentContestInfoActivity. Errorcode "0" opens the sign-up form filled with the unit's people;
 * otherwise the server's message is shown, and when the unit already has an application the
 * dialog offers to open it (ContestInfoRegistClick and ContestInfoInnerClick call back here).
 */
final class SignUpCheckObserver implements Observer<CompanyRegistBean> {
    private final CurrentContestInfoActivity activity;

    SignUpCheckObserver(CurrentContestInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        CommonUtils.progressDialog.dismiss();
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(CompanyRegistBean bean) {
        CommonUtils.progressDialog.dismiss();
        if ("0".equals(bean.getErrorcode())) {
            openSignUp(bean);
        } else if (!TextUtils.isEmpty(bean.getCompanyApplicationId())) {
            activity.PopHint("报名提示", bean.getMSG(), "查看报名表", ContestInfoRegistClick.create(this, bean),
                    ContestInfoInnerClick.create(this));
        } else {
            Toast.makeText(activity, bean.getMSG(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The returned unit people become the hints of the sign-up form; the number limits and the
     * contest's ID card rule go on to the athlete choice after it.
     */
    private void openSignUp(CompanyRegistBean bean) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra("competitionid", activity.competitionId);
        intent.putExtra("contestName", activity.info.getName());
        intent.putExtra("yzCard", activity.info.getYzCard());
        intent.putExtra("max", bean.getMaxNumber());
        intent.putExtra("min", bean.getMinNumber());
        intent.putExtra("cName", bean.getName());
        intent.putExtra("companyStyle", bean.getCompanyStyle());
        intent.putExtra("leader", bean.getLeader());
        intent.putExtra("leaderPhone", bean.getLeaderPhone());
        intent.putExtra("coach", bean.getCoach());
        intent.putExtra("coachPhone", bean.getCoachPhone());
        intent.putExtra("admins", bean.getAdmins());
        intent.putExtra("adminsPhone", bean.getAdminsPhone());
        activity.startActivity(intent);
    }

    /**
     * Opens the unit's existing application for this contest.
     */
    final void openApplyData(CompanyRegistBean bean, View view) {
        activity.dialogBuilder.dismiss();
        Intent intent = new Intent(activity, ApplyDataAcivity.class);
        intent.putExtra("companyApplicationId", bean.getCompanyApplicationId());
        intent.putExtra("competitionid", activity.competitionId);
        intent.putExtra("max", bean.getMaxNumber());
        intent.putExtra("min", bean.getMinNumber());
        intent.putExtra("yzCard", activity.info.getYzCard());
        activity.startActivity(intent);
    }

    final void dismissDialog(View view) {
        activity.dialogBuilder.dismiss();
    }
}
