/*
 * Displays, inside a ListActivity, the web page for the id that the host supplies. onCreate takes
 * the id. onCreateView sets up the WebView for script and zoom, keeps followed links in the same
 * view, reports loading progress on the host's shared progress bar and then loads the page.
 */
package com.velsavel.cdsf.ui.fragment.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.ui.ListActivity;

public class ListRefereeFragment extends Fragment {
    @Bind(R.id.wb_list_referee)
    WebView wbListReferee;
    private ListActivity listActivity;
    private String id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hosting this fragment in anything other than a ListActivity makes this cast throw. The
        // id is read only here.
        listActivity = (ListActivity) this.getActivity();
        id = listActivity.getId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the root's layout parameters from the XML are not applied
        // against the container.
        View view = inflater.inflate(R.layout.list_referee_fragment, null);
        ButterKnife.bind(this, view);
        WebSettings ws = wbListReferee.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        ws.setSupportZoom(true); // 设置可以支持缩放
        ws.setJavaScriptEnabled(true);// 设置使用够执行Javascript脚本
        ws.setJavaScriptCanOpenWindowsAutomatically(true); // 设置允许Javascript弹窗
        ws.setBuiltInZoomControls(true); // 设置显示缩放按钮
        ws.setUseWideViewPort(true);// 使用宽视口
        ws.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        ws.setDisplayZoomControls(false);   //隐藏自带的那个缩放控件

        DisplayMetrics metrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Only low, medium, high, xhigh and TV densities get an explicit default zoom; any other
        // density keeps the WebView's default.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        wbListReferee.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wbListReferee.loadUrl(url);
                return true;
            }
        });
        wbListReferee.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shared with the host. It hides at 100; at any lower value it
                // reappears if hidden and shows that value, so 40 shows 40.
                if (newProgress == 100) {
                    listActivity.getMyProgressBar().setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.GONE == listActivity.getMyProgressBar().getVisibility()){   //开始加载网页时显示进度条
                        listActivity.getMyProgressBar().setVisibility(View.VISIBLE);
                    }
                    //更新进度条
                    listActivity.getMyProgressBar().setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        // Built from CDSFApplication.ZS, a fixed path, the id and ".html"; for id 7 the part after
        // ZS is "upload/app/name/jsjgmd/7.html".
        wbListReferee.loadUrl(CDSFApplication.ZS + "upload/app/name/jsjgmd/" + id + ".html");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to wbListReferee once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }

}
