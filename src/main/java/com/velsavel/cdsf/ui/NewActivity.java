/*
 * Shows a web page in a WebView. onCreate sets the view up for zoomable, script-enabled pages
 * scaled to the screen width, picks a default zoom from the display density, keeps link navigation
 * inside the same view and then loads the page. The back key closes the activity instead of
 * stepping back through the page history.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;

public class NewActivity extends BaseActivity {
    @Bind(R.id.webview_news)
    WebView webviewNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.new_activity, "最新赛事", null, 0, false);
        ButterKnife.bind(this);

        WebSettings settings = webviewNews.getSettings();
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pinch zoom stays on, while setDisplayZoomControls(false) below hides the on-screen zoom
        // buttons.
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        // High, extra-high and TV densities get FAR, medium gets MEDIUM and low gets CLOSE; any
        // other density, such as extra-extra-high, leaves the WebView's default zoom unchanged.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        // Loading each clicked URL in this view and returning true keeps navigation here instead
        // of handing the link to another app.
        webviewNews.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webviewNews.loadUrl(url);
                return true;
            }

        });
        
        webviewNews.loadUrl("");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return false;

        }

        return super.onKeyDown(keyCode, event);
    }
}
