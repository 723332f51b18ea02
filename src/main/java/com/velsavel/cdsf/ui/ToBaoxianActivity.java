/*
 * Opens the page named by the "url" intent extra in a WebView under a fixed title. The view has
 * JavaScript on, pinch zoom without on-screen controls, a wide viewport fitted to the screen, and
 * a default zoom chosen from screen density. Links followed inside the page load in the same view.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;

/**
 * 预览保险页面
 */
public class ToBaoxianActivity extends BaseActivity {
    @Bind(R.id.wv_insure)
    WebView wvInsure;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Read before the view is built; if the extra is missing this is null, and that null is
        // what reaches loadUrl at the end.
        url = intent.getStringExtra("url");
        baseCreateView(R.layout.tobaoxian_layout, "运动员信息表", null, 0, true);
        ButterKnife.bind(this);
        WebSettings seting = wvInsure.getSettings();
        seting.setSupportZoom(true);
        seting.setJavaScriptEnabled(true);
        seting.setJavaScriptCanOpenWindowsAutomatically(true);
        seting.setBuiltInZoomControls(true);//显示放大缩小 controler
        seting.setUseWideViewPort(true);
        seting.setLoadWithOverviewMode(true);
        seting.setDisplayZoomControls(false);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Only the five listed densities change the default zoom; any other, such as 480 dpi,
        // keeps the WebView default. For example, 320 dpi equals DENSITY_XHIGH and gets FAR.
        int mDensity = metrics.densityDpi;
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            seting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            seting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            seting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            seting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            seting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        wvInsure.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wvInsure.loadUrl(url);
                return true;
            }
        });
        wvInsure.loadUrl(url);
    }
}
