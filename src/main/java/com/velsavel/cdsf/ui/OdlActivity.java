package com.velsavel.cdsf.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;

/**
 * Opened from the odl row of the about screen: shows the introduction page the server keeps for
 * that row.
 */
public class OdlActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.score_search_activity, "体舞简介", null, 0, true);
        WebView webView = (WebView) findViewById(R.id.score_search);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The page is fitted to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open in this same WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(CDSFApplication.ZS + "upload/app/about/odl.html");
    }
}
