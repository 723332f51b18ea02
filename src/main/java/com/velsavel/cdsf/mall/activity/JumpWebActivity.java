/*
 * Shows a help page in a WebView under a fixed title. JavaScript is enabled, the page is loaded
 * from a path under CDSFApplication.helpRoot, and script alert dialogs appear as long toasts
 * instead. The back key moves back through the WebView's own history before it leaves the screen.
 */
package com.velsavel.cdsf.mall.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;

public class JumpWebActivity extends BaseActivity {

    @Bind(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.web_view, "跳蚤商城",null,0,true);
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.requestFocus();
        // Lets page scripts open new windows through window.open without waiting for a user
        // gesture.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The path is appended directly to CDSFApplication.helpRoot, so that base must end with a
        // slash.
        mWebView.loadUrl(CDSFApplication.helpRoot+"static/help/fexchenge.html");
        // Confirming the result and returning true marks the alert as handled, so no native dialog
        // appears and the page's script continues.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Toast.makeText(JumpWebActivity.this, message, Toast.LENGTH_LONG).show();
                result.confirm();
                return true;
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when there is history to go back to; otherwise the activity
        // handles it normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
