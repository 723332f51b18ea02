/*
 * Shows a contest notice page in a WebView. The "id" extra from the launching intent picks an HTML
 * file under the notice path of CDSFApplication.ZS. The WebView gets zoom and JavaScript turned
 * on, a default zoom chosen from the screen density, and a client that keeps link navigation
 * inside it.
 */
package com.velsavel.cdsf.ui.fragment.current;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;

public class InforActivity extends BaseActivity {
    private String competitionId;
    @Bind(R.id.score_search)
    WebView scoreSearch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        competitionId = intent.getStringExtra("id");
        baseCreateView(R.layout.score_search_activity, "赛事通知",null,0, true);
        // Binding comes after baseCreateView gets the layout, so that scoreSearch can be found.
        ButterKnife.bind(this);
        WebSettings webSettings = scoreSearch.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置自适应屏幕，两者合用
        webSettings.setBuiltInZoomControls(true); //显示缩放按钮
        webSettings.setUseWideViewPort(true); //支持双击缩放
        webSettings.setLoadWithOverviewMode(true);
        // 设置setDisplayZoomControls(false)可以去掉webView右下角的缩放控件
        webSettings.setDisplayZoomControls(false);
        DisplayMetrics dm = new DisplayMetrics();
        //获取用户手机的宽高参数
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        // Only the five listed densities change the default zoom. For example, 320 dpi (XHIGH)
        // gives FAR, while a density such as 480 dpi matches no branch and keeps the WebView's
        // default.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        scoreSearch.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps followed links in this WebView
                // instead of handing them to another app.
                scoreSearch.loadUrl(url);
                return true;
            }
        });
        scoreSearch.loadUrl(CDSFApplication.ZS+"upload/app/table/notice/" + competitionId + ".html");
    }
}
