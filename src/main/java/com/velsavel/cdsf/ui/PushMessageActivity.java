/*
 * Displays a pushed message as a web page. onCreate builds the base layout, binds the WebView,
 * reads the page address from the "mykey" extra and calls showMessage. showMessage sets zoom,
 * JavaScript and wide-viewport options and picks a default zoom from screen density. It then keeps
 * link navigation inside the same WebView and loads the address. skip opens HomeActivity and
 * closes this screen.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;

public class PushMessageActivity extends BaseActivity{
    String url=null;
    @Bind(R.id.push_message_wb)
    WebView pushMessageWb;
    private PushMessageActivity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        baseCreateView(R.layout.push_message_activity, "", null, 0, true);
        // Binding must happen before showMessage, which reads settings from pushMessageWb.
        ButterKnife.bind(this);
        url=getIntent().getStringExtra("mykey");
        showMessage();
    }
    private void showMessage() {
        WebSettings webSettings = pushMessageWb.getSettings();
        // 设置是否支持缩放(true为支持,false为不支持)
        webSettings.setSupportZoom(true);
        // 设置是否开启JavaScript脚本解析
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否显示WebView设置缩放工具
        webSettings.setBuiltInZoomControls(true);

        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题

        webSettings.setDisplayZoomControls(false);  // 是否显示页面放大缩小工具

        // Screen density decides the default zoom. High, extra-high and TV densities use FAR,
        // medium uses MEDIUM and low uses CLOSE. Any other density, such as xxhdpi, leaves the
        // default zoom as it was.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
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
        pushMessageWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the clicked address here and returning true keeps navigation in this
                // WebView. The parameter shadows the url field, which keeps the first address.
                pushMessageWb.loadUrl(url);
                return true;
            }
        });
        pushMessageWb.loadUrl(url);

    }

    @Override
    public void skip() {
        IntentHelper.startActivity(activity, HomeActivity.class);
        activity.finish();
    }
}
