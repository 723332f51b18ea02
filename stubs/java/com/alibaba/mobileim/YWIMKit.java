/*
 * Stand-in for the Alibaba mobileim (OpenIM) SDK (com.alibaba.mobileim.YWIMKit), which no
 * registry serves. There is no IM server here: the conversation list the SDK would show is
 * replaced by the app's own chat message screen, ChatMessageActivity (the screen the
 * "chat_message" entry of MessageCenterActivity stands for), so the Intent opens that activity.
 */
package com.alibaba.mobileim;

import android.content.Intent;

public class YWIMKit {

    private static final String APP_PACKAGE = "com.velsavel.cdsf";
    private static final String CONVERSATION_ACTIVITY =
            "com.velsavel.cdsf.mall.activity.messagecenter.activity.ChatMessageActivity";

    private final String userId;
    private final String appKey;

    YWIMKit(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public Intent getConversationActivityIntent() {
        return new Intent().setClassName(APP_PACKAGE, CONVERSATION_ACTIVITY);
    }
}
