/*
 * Shows a competition notice page in a WebView and lets the user share its link. onCreate reads
 * the competition id and the share details from the intent and builds the base layout with a
 * right-hand share label. It then sets the web view up for zooming and wide pages and loads a page
 * whose path is built from the id. The share click rebuilds the same URL and passes it to
 * ShareHelper with the name and image from the intent.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.network.ShareHelper;

/**
 * 赛事通知
 */
public class FlowActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.score_search)
    WebView scoreSearch;
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;
    private String competitionId;
    /**
     * Values read from the intent in onCreate. contextName and imgUrl go into the share call.
     */
    String tittle,content,imgUrl,contextName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        competitionId = intent.getStringExtra("id");
        content = intent.getStringExtra("content");
        tittle = intent.getStringExtra("tittle");
        imgUrl = intent.getStringExtra("imgUrl");
        contextName = intent.getStringExtra("contextName");
        baseCreateView(R.layout.score_search_activity, "赛事通知", "分享", 0, true);
        ButterKnife.bind(this);
        base_tv_right.setOnClickListener(this);
        WebSettings setting = scoreSearch.getSettings();
        setting.setSupportZoom(true);
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        setting.setBuiltInZoomControls(true);// 支持缩放
        // A wide viewport combined with overview mode fits a page laid out for a larger screen
        // into the view's width.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDisplayZoomControls(false);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        // Picks a default zoom from the screen density. Densities not listed here keep the
        // WebView's default zoom.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        scoreSearch.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                scoreSearch.loadUrl(url);
                return true;
            }
        });
        // Example: an id of 12 loads ZS + "upload/app/table/guic/12.html". A missing id extra is
        // null, and string concatenation turns it into "null.html".
        scoreSearch.loadUrl(CDSFApplication.ZS + "upload/app/table/guic/" + competitionId + ".html");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The share URL is built the same way as the one onCreate loads, so the two must
            // change together.
            case R.id.base_tv_right:
                // 分享
                ShareHelper.share(FlowActivity.this, CDSFApplication.ZS + "upload/app/table/guic/" + competitionId + ".html",contextName, "赛事通知", imgUrl);
                break;
        }
    }
}
