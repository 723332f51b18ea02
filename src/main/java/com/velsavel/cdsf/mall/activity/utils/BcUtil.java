package com.velsavel.cdsf.mall.activity.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.alibaba.mobileim.YWAPI;
import com.velsavel.cdsf.app.config.AppConfig;
import com.velsavel.cdsf.mall.activity.messagecenter.bean.SystemMessageBean;
import com.velsavel.cdsf.mall.activity.messagecenter.contract.SystemMessageContract;

import java.util.List;

/**
 * The mall's chat (through the mobileim kit, one per user id and AppConfig.APP_KEY) and the unread
 * mark of the message center. The chat account is the user's mall user id; it is remembered at
 * login and forgotten at logout. The unread mark compares the number of the user's system messages
 * with the number there were when the message center was last opened.
 */
public class BcUtil {
    private static final String PREFS = "sp_configure";
    private static final String KEY_CHAT_USER = "bc_user_id";
    private static final String KEY_MESSAGE_COUNT = "bc_message_count";
    private static final String KEY_MESSAGE_SEEN = "bc_message_seen";

    /**
     * Told that there are messages the user has not seen.
     */
    public interface BcMessageNotify {
        void Notify();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Signs the user in to chat under the given mall user id.
     */
    public static void login2(Context context, String chatUserId) {
        prefs(context).edit().putString(KEY_CHAT_USER, chatUserId).commit();
        YWAPI.getIMKitInstance(chatUserId, AppConfig.APP_KEY);
    }

    /**
     * Signs the user out of chat and drops the unread counts.
     */
    public static void logout2(Context context) {
        prefs(context).edit()
                .remove(KEY_CHAT_USER)
                .remove(KEY_MESSAGE_COUNT)
                .remove(KEY_MESSAGE_SEEN)
                .commit();
    }

    /**
     * Opens the chat of userId with targetId (the target's id goes along as the extra
     * "targetId"). Without a user id the user is asked to log in first.
     */
    public static void openChat(Context context, String userId, String targetId) {
        if (userId == null) {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = YWAPI.getIMKitInstance(userId, AppConfig.APP_KEY).getConversationActivityIntent();
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }

    /**
     * Opens the chat with the seller of an order.
     */
    public static void contactSeller(Context context, String userId, String sellerId) {
        openChat(context, userId, sellerId);
    }

    /**
     * Loads the user's system messages and calls notify when there are more than when the message
     * center was last opened. Nothing happens for a user without a mall id.
     */
    public static void checkMessageNotify(final Context context, final BcMessageNotify notify) {
        String uid = UserPrefs.getMallUserId(context);
        if (uid == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        MallApiClient.loadPushMessages(uid, new SystemMessageContract() {
            @Override
            public void getPushMessageSuccessful(List<SystemMessageBean.ListhashBean> list) {
                int count = list.size();
                SharedPreferences sp = prefs(appContext);
                sp.edit().putInt(KEY_MESSAGE_COUNT, count).commit();
                if (count > sp.getInt(KEY_MESSAGE_SEEN, 0)) {
                    notify.Notify();
                }
            }

            @Override
            public void getPushMessageFail(String errorMessage) {
            }
        });
    }

    /**
     * Marks the messages counted last as seen.
     */
    public static void clearBadge(Context context) {
        SharedPreferences sp = prefs(context);
        sp.edit().putInt(KEY_MESSAGE_SEEN, sp.getInt(KEY_MESSAGE_COUNT, 0)).commit();
    }
}
