/*
 * Fetches a share link from the server and passes it, with a title, text and image, to
 * ShareSDKUtils.showShare. shareFromServer runs getShareUrl off the main thread and handles the
 * result on the Android main thread, where Toasts can be shown. On success it calls share, which
 * replaces missing arguments with fixed defaults.
 */
package com.velsavel.cdsf.network;

import android.content.Context;
import android.widget.Toast;

import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.ShareBean;
import com.velsavel.cdsf.sharesdk.ShareSDKUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * 分享功能封装
 */
public class ShareHelper {
    /**
     * type and videoId are used only for getShareUrl. The other arguments are held for the later
     * share call.
     */
    public static void shareFromServer(final Context context, final int type,String videoId, final String title, final String text, final String imgUrl){
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers every callback
        // on the main thread, which Toast needs.
        CDSFApplication.httpService.getShareUrl(type,videoId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context,"网络异常",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Object o) {
                // The Observer is raw, so the value arrives as Object and is cast. A value that is
                // not a ShareBean would throw ClassCastException.
                onShare((ShareBean)o);
            }
            public void onShare(ShareBean bean){
                // Only the errorcode string "0" counts as success, and the returned url is
                // prefixed with CDSFApplication.ZS.
                if (bean.getErrorcode().equals("0")){
                    share(context,CDSFApplication.ZS+bean.getUrl(),title,text,imgUrl);
                }else{
                    Toast.makeText(context,"网络异常",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    public static void share(Context context, String url, String title, String text, String imgUrl){
        // Defaults replace null or empty arguments in these local parameters only.
        if (text==null||text.isEmpty()){
            text = "更多精彩尽在星光舞坊！";
        }
        if (imgUrl == null||imgUrl.isEmpty()){
            imgUrl = "http://i1.piimg.com/539924/06c78d364cca8731.jpg";
        }
        if (title==null||title.isEmpty()){
            title = "星光舞坊";
        }
        ShareSDKUtils.showShare(context,title,text,imgUrl,url);
    }
}
