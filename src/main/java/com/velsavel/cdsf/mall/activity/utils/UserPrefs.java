/*
 * Reads and writes user data kept in two SharedPreferences files. search_history holds a set of
 * search terms under one key, and sp_configure supplies the mall user id, login user id and phone
 * number. Every method opens its file again by name, so no state is cached between calls.
 */
package com.velsavel.cdsf.mall.activity.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 类描述：与User相关的SharedPreferences
 */
public class UserPrefs {

    /**
     * 存储搜索历史
     */
    public static void saveSearchHistory(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("search_history", context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // 复制一份，不能直接修改getStringSet返回的集合
        Set<String> historySet = new HashSet<>(getSearchHistory(context));
        // Because history is a set, a term saved twice is stored once, and no insertion order is
        // kept.
        historySet.add(key);
        edit.putStringSet("history", historySet);
        // commit writes synchronously on the calling thread.
        edit.commit();
    }

    /**
     * 读取搜索历史记录
     */
    public static Set<String> getSearchHistory(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("search_history", context.MODE_PRIVATE);
        // The stored set instance is returned directly, so a caller that wants to change it must
        // copy it first, as saveSearchHistory does.
        Set<String> historySet = sharedPreferences.getStringSet("history", null);
        if(historySet == null) {
            historySet = new HashSet<>();
        }
        return historySet;
    }

    /**
     * 清空搜索历史
     */
    public static void clearSearchHistory(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("search_history",context.MODE_PRIVATE);
        // clear removes every key in the search_history file, not only the history entry.
        sharedPreferences.edit().clear().commit();
    }

    /**
     * 返回商城用户id
     */
    public static String getMallUserId(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        // A stored 0 or a missing key gives null; any other value becomes its decimal string, so
        // 42 gives "42".
        String mall_user_id = sharedPreferences.getInt("mall_user_id",0) == 0 ? null : sharedPreferences.getInt("mall_user_id",0) + "";
        return mall_user_id;
    }

    /**
     * 判断用户是否登录
     */
    public static boolean isLoggedIn(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        boolean bln = false;
        // A missing key reads as an empty string, so both a missing and an empty id count as
        // logged out.
        String user_id = sharedPreferences.getString("user_id", "");
        DebugLog.debugWithTag("lml","userid = " + user_id);
        if(TextUtils.isEmpty(user_id)) {
            bln = false;
        }else{
            bln = true;
        }
        return bln;
    }

    /**
     * 返回用户的手机号码
     */
    public static String getMallPhone(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        return sharedPreferences.getString("user_mall_phone", "");
    }
}
