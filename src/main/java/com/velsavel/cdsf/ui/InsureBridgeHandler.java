/*
 * Serves calls from the insurance page. If the payload is longer than 20 characters, it answers
 * the callback, rereads login data from the activity's preferences into the activity's fields, and
 * then routes the user. A user who is not logged in gets a login prompt. A non-athlete user gets a
 * prompt whose button depends on the stored style. An athlete user, with style "1", is sent
 * straight to the detail page. Two helper methods open the detail page or close the activity's
 * current dialog, and both act on the activity's shared dialogBuilder.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.velsavel.cdsf.app.IntentHelper;

import java.util.Calendar;

class InsureBridgeHandler implements BridgeHandler {
    /**
     * Gives access to the activity's loginSp, id, day and dialogBuilder, and to the user fields
     * this class writes.
     */
    final InsureActivity insureActivity;

    InsureBridgeHandler(InsureActivity insureActivity) {
        this.insureActivity = insureActivity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        System.out.println("我很不爽--- --------" + data);
        // Only payloads longer than 20 characters are processed. A null payload or one of exactly
        // 20 characters gets the failure reply and nothing else happens. The success reply is sent
        // before any checks run.
        if (data != null && data.length() > 20) {
            function.onCallBack("回调成功，开始验证用户信息完整性");
            //先判断个人信息是否完整，不合法则中断。如果全部都合法，则在这里跳到详细报名页面
            insureActivity.userId = insureActivity.loginSp.getString("user_id", null);
            insureActivity.idCard = insureActivity.loginSp.getString("user_id_card", null);
            insureActivity.realName = insureActivity.loginSp.getString("realName", null);
            insureActivity.styleType = insureActivity.loginSp.getString("style", null);
            insureActivity.userPhone = insureActivity.loginSp.getString("user_phone", null);
            if (insureActivity.idCard != null) {
                Calendar ca = Calendar.getInstance();
                String userYear = insureActivity.idCard.substring(6, 10);
                int ageNum = ca.get(Calendar.YEAR) - Integer.valueOf(userYear);
            }
            // The checks run in this order: first login, then style.
            if (insureActivity.userId == null) {
                insureActivity.PopHint("请先登录", "去登陆");
            } else if (!"1".equals(insureActivity.styleType)) {//普通用户，提示去个人详细页面去完善信息
                String btnTag;
                int nextStep;
                // Style "2" gets the "去退出" button and step 3. Any other non-"1" style, including
                // null, gets "去完善" and step 2.
                if ("2".equals(insureActivity.styleType)) {
                    btnTag = "去退出";
                    nextStep = 3;
                } else {
                    btnTag = "去完善";
                    nextStep = 2;
                }
                insureActivity.PopHint("报名提示", "报名功能只对运动员用户开发，请登录运动员账户或个人完善信息", btnTag,
                        InsureItemClickListener.create(this, nextStep, data),
                        InsureClickListener.create(this));
            } else {//运动员用户,在这里跳到详细页面序列一中
                // Athletes skip the dialog and open the detail page with flag 2 and the extras
                // tags, data, id and day.
                IntentHelper.startActivityWithFlagAndExtras(insureActivity.activity, PerInfoDetailActivity.class, 2,
                        "tags", "baoxian", "data", data, "id", insureActivity.id, "day", insureActivity.day);
            }
        } else {
            function.onCallBack("回调内容为null或少于20位默认回调失败");
        }
    }

    /**
     * Opens the detail page with the given step and the same extras as the athlete path, then
     * closes the activity's current dialog.
     */
    final void openDetailAndDismiss(int nextStep, String data, View view) {
        IntentHelper.startActivityWithFlagAndExtras(insureActivity.activity, PerInfoDetailActivity.class,
                nextStep, "tags", "baoxian", "data", data, "id", insureActivity.id,
                "day", insureActivity.day);
        insureActivity.dialogBuilder.dismiss();
    }

    /**
     * Closes whatever dialog the activity last built.
     */
    final void dismissDialog(View view) {
        insureActivity.dialogBuilder.dismiss();
    }
}
