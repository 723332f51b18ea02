/*
 * Shows the help page from AppConfig in a web view, set up through the shared base screen with its
 * title.
 */
package com.velsavel.cdsf.mall.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.config.AppConfig;
import com.velsavel.cdsf.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.web_view, "跳蚤市场帮助", null, 0, true);
        ButterKnife.bind(this);
        // JavaScript is enabled before loadUrl so the page's scripts run on the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持多窗口打开

        webView.loadUrl(AppConfig.getHelpUrl());
    }
}
