/*
 * Stand-in for the ShareSDK WeChat plugin (cn.sharesdk.wechat.utils.WechatHandlerActivity),
 * which no registry serves. The real activity is started by WeChat and hands WeChat's requests
 * to onGetMessageFromWXReq / onShowMessageFromWXReq. With no WeChat connection here, no request
 * ever arrives: the activity closes as soon as it is opened and the two methods are only the
 * hooks sharesdk/wxapi/WXEntryActivity overrides.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
