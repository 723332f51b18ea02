package com.velsavel.cdsf.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Keeps the pages of a bridge web view inside it: a link the page opens is loaded in the same
 * view instead of being handed to a browser, so the page keeps reaching the bridge handlers
 * registered on that view.
 */
public class MyWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public MyWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    // The String form is the one every Android version calls (newer ones through the
    // WebResourceRequest form's default).
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        webView.loadUrl(url);
        return true;
    }
}
