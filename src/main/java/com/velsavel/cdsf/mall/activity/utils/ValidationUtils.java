/*
 * Checks form input for withdrawals, identity verification, shipping addresses, bank cards and
 * item publishing, and also provides phone-number and duration helpers. Each validate method tests
 * its fields in a fixed order and stops at the first failure, showing one Toast and returning
 * false, so the user sees one message at a time. A true result means every checked field passed.
 * sendIfLoggedIn uses a stored user id to choose between opening the login screen and sending from
 * the goods detail screen.
 */
package com.velsavel.cdsf.mall.activity.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.velsavel.cdsf.mall.activity.GoodsDetailActivity;
import com.velsavel.cdsf.ui.LoginActivity;
import com.velsavel.cdsf.utils.CommonUtils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类描述：数据的合法性验证
 */
public class ValidationUtils {

    /**
     * The bank card, amount and verification code are required, and they are checked in that
     * order.
     */
    public static boolean validateWithdraw(Context context, String bankCard, String money, String code) {
        boolean isUseful = false;
        if(TextUtils.isEmpty(bankCard)) {
            Toast.makeText(context, "选择银行卡", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(money)) {
            Toast.makeText(context, "输入金额", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(code)) {
            Toast.makeText(context, "输入验证码", Toast.LENGTH_SHORT).show();
            return isUseful;
        }
        isUseful = true;
        return isUseful;
    }

    /**
     * 验证电话号码
     */
    public static boolean isValidPhone(String phone){
        boolean isBril = false;
        // A null phone returns false without compiling either pattern.
        if(phone!=null){
            // The mobile form is a three-character prefix from the listed groups followed by
            // exactly eight digits, for example 13812345678. The 15 group excludes 154.
            String regExp1 = "^((13[0-9])|(14[0-9])|(17[0-9])|(15[^4,\\D])|(18[0,0-9]))\\d{8}$";
            Pattern p1 = Pattern.compile(regExp1);
            Matcher m1 = p1.matcher(phone);

            // The landline form is 0, then two or three digits, a hyphen, and seven or eight
            // digits, for example 010-12345678. matches() requires the whole string to fit the
            // pattern.
            String regExp2 = "0\\d{2,3}-\\d{7,8}";
            Pattern p2 = Pattern.compile(regExp2);
            Matcher m2 = p2.matcher(phone);

            if(m1.matches() || (m2.matches()))
                isBril = true;
        }
        return isBril;
    }

    /**
     * 时长转换
     * @param duration （分钟）
     */
    public static String formatDuration(int duration) {
        // Integer division drops leftover minutes. Up to 1440 minutes shows hours only, so 90
        // gives 1小时 and 1440 gives 24小时.
        if(duration <= 24 * 60) {
            return (duration / 60 + "小时");
        }
        // Above a day, the count splits into days and remaining hours. For example, 1500 minutes
        // is 1 day plus 60 minutes, which gives 1天1小时.
        return (duration / (24 * 60) + "天" + (duration % (24 * 60)) / 60 + "小时");
    }

    /**
     * 身份认证表单的数据验证
     */
    public static boolean validateIdentity(Context context, String name, String idNumber, String smsCode,
                                           File filFront, File filBack) {
        boolean isUseful = false;
        if(TextUtils.isEmpty(name)) {
            Toast.makeText(context, "姓名不可为空", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(idNumber)) {
            Toast.makeText(context, "身份证号码不可为空", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(!CommonUtils.isValidIdCard(idNumber)) {
            Toast.makeText(context, "身份证格式不对", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(smsCode)) {
            Toast.makeText(context, "输入验证码", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(filFront == null) {
            Toast.makeText(context, "请选择正面照片", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(filBack == null) {
            Toast.makeText(context, "请选择背面照片", Toast.LENGTH_SHORT).show();
            return isUseful;
        }
        isUseful = true;
        return isUseful;
    }

    /**
     * 收货地址的表单数据验证
     */
    public static boolean validateAddress(Context context, String consignee, String phone, String area,
                                          String detailedAddress) {
        boolean isUseful = false;
        if(TextUtils.isEmpty(consignee)) {
            Toast.makeText(context, "收货人不可为空", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "电话号码不可为空", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(!ValidationUtils.isValidPhone(phone)) {
            Toast.makeText(context, "电话号码格式不正确", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(area)) {
            Toast.makeText(context, "请选择所在区域", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(detailedAddress)) {
            Toast.makeText(context, "详细地址不可为空", Toast.LENGTH_SHORT).show();
            return isUseful;
        }
        isUseful = true;
        return isUseful;
    }

    /**
     * 添加银行卡验证
     */
    public static boolean validateBankCard(Context context, String cardNum, String decardBank,
                                           String kaihuBank, String kaihudiqu, String kaihudiqu_detailed,
                                           String code) {
        boolean isUseful = false;
        if(TextUtils.isEmpty(cardNum)) {
            Toast.makeText(context, "输入银行卡", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(decardBank)) {
            Toast.makeText(context, "无法识别的银行卡", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(kaihuBank)) {
            Toast.makeText(context, "输入开户支行", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(kaihudiqu_detailed)) {
            Toast.makeText(context, "输入开户支行详细地址", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(code)) {
            Toast.makeText(context, "输入验证码", Toast.LENGTH_SHORT).show();
            return isUseful;
        }
        isUseful = true;
        return isUseful;
    }

    /**
     * 商品添加的数据验证
     */
    public static boolean validatePublish(Context context, String title, String price, String oriPrice,
                                          String distributionPrice, String biaoqian, String chengdu,
                                          String describe, boolean distribution, boolean xieyi) {
        boolean isUseful = false;
        if(TextUtils.isEmpty(title)) {
            Toast.makeText(context, "标题不可为空", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(price)) {
            Toast.makeText(context, "定价不可为空", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(oriPrice)) {
            Toast.makeText(context, "原价不可为空", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(distribution && TextUtils.isEmpty(distributionPrice)) {
            Toast.makeText(context, "快递费不可为空", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(!xieyi) {
            Toast.makeText(context, "请先同意发布须知", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(biaoqian)) {
            Toast.makeText(context, "选择标签", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(chengdu)) {
            Toast.makeText(context, "选择使用程度", Toast.LENGTH_SHORT).show();
            return isUseful;
        }else if(TextUtils.isEmpty(describe)) {
            Toast.makeText(context, "介绍不可为空", Toast.LENGTH_SHORT).show();
            return isUseful;
        }
        isUseful = true;
        return isUseful;
    }
    //判断是否登录
    public static void sendIfLoggedIn(Context context) {
        // Here only a missing user_id counts as not logged in; a stored empty string goes on to
        // send, unlike isLoggedIn in UserPrefs.
        String userId = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE).getString("user_id", null);
        // The else branch casts context to GoodsDetailActivity, so callers on the logged-in path
        // must pass that activity.
        if(userId == null) {
            //未登录，跳转到登录界面
            Intent intent1 = new Intent(context, LoginActivity.class);
            intent1.putExtra("from", "video");
            context.startActivity(intent1);
        }else{
            //已经登录，直接发送
            ((GoodsDetailActivity)context).send();
        }
    }

}
