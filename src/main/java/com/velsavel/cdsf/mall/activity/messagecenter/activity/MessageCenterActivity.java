/*
 * Acts as the hub for three kinds of messages. onCreate sets the layout and binds the three
 * entries; onClick, reached through the debounced listeners, switches on the view id. System
 * messages clear the badge and open SystemMessageActivity; chat clears the badge and opens the IM
 * kit's conversation screen for the stored user id; the service entry opens KFListActivity.
 */
package com.velsavel.cdsf.mall.activity.messagecenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.app.config.AppConfig;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.utils.BcUtil;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity {

    @Bind(R.id.system_message)
    TextView systemMessage;
    @Bind(R.id.chat_message)
    TextView chatMessage;
    @Bind(R.id.server_message)
    TextView serverMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.message_center, "消息中心", null, 0, true);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.system_message, R.id.chat_message, R.id.server_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.system_message:
                BcUtil.clearBadge(MessageCenterActivity.this);
                IntentHelper.startActivity(this, SystemMessageActivity.class);
                break;
            case R.id.chat_message:
                BcUtil.clearBadge(MessageCenterActivity.this);
                String userId = UserPrefs.getMallUserId(MessageCenterActivity.this);
                // With no stored user id, the tap only clears the badge; no IM kit is created and
                // no screen opens.
                if (userId != null) {
                    // The IM kit is looked up for this user id together with the app key from
                    // AppConfig.
                    YWIMKit imKit = YWAPI.getIMKitInstance(userId, AppConfig.APP_KEY);
                    Intent intent = imKit.getConversationActivityIntent();
                    this.startActivity(intent);
                }
                break;
            // Unlike the other two entries, this one leaves the badge as it is.
            case R.id.server_message:
                Intent intent = new Intent(MessageCenterActivity.this, KFListActivity.class);
                startActivity(intent);
                break;
        }

    }
}
