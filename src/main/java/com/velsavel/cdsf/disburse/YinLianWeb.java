package com.velsavel.cdsf.disburse;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;

/**
 * The UnionPay (银联) payment page of a contest sign-up; the pay screens pass its address, as the
 * server returned it, in the "url" extra.
 */
public class YinLianWeb extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        baseCreateView(R.layout.score_search_activity, "银联支付", null, 0, true);
        WebView webView = (WebView) findViewById(R.id.score_search);
        WebSettings settings = webView.getSettings();
        // The payment page runs scripts and keeps its state in DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The payment steps stay inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }
}
