/*
 * Handles messages that WeChat delivers through the ShareSDK handler activity. A get-message
 * request relaunches this app through its own launch intent. A show-message request carrying an
 * app-extend payload displays that payload's extInfo as a short toast.
 */
package com.velsavel.cdsf.sharesdk.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

public class WXEntryActivity extends WechatHandlerActivity  {

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {

		if (msg != null) {
			Intent iLaunchMyself = this.getPackageManager().
					getLaunchIntentForPackage(this.getPackageName());
			startActivity(iLaunchMyself);
		}
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {

		// Only app-extend payloads are shown; a null message or any other media type is ignored.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
