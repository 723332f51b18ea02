package com.velsavel.cdsf.sharesdk;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Opens ShareSDK's one-key share panel for a link with a title, a text and a picture.
 */
public class ShareSDKUtils {

    /**
     * The link is used both as the title link and as the page the share opens; imgUrl is a web
     * address of the picture shown with it.
     */
    public static void showShare(Context context, String title, String text, String imgUrl, String url) {
        OnekeyShare oks = new OnekeyShare();
        // Shares through the web page of each platform instead of its installed client login.
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setImageUrl(imgUrl);
        oks.setUrl(url);
        oks.show(context);
    }
}
