package com.velsavel.cdsf.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;

/**
 * The membership agreement, opened from the agreement line of VipOpenActivity; the text is a page
 * of the server.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.score_search_activity, "会员协议", null, 0, true);
        WebView webView = (WebView) findViewById(R.id.score_search);
        // The page is fitted to the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(CDSFApplication.ZS + "upload/app/vip/agreement.html");
    }
}
