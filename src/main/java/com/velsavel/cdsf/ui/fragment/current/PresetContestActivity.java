/*
 * Shows a forecast schedule page in a WebView and lets the user share it. onCreate reads the
 * contest id and share details from intent extras, builds the screen with a share label on the
 * right, binds the views, sets up the WebView the same way as the notice screen, and loads the
 * ybsc HTML file for that id. The activity is itself the share label's click listener, and onClick
 * sends the same URL to ShareHelper together with the stored name and image.
 */
package com.velsavel.cdsf.ui.fragment.current;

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

public class PresetContestActivity extends BaseActivity implements View.OnClickListener{
    private String competitionId;
    @Bind(R.id.score_search)
    WebView scoreSearch;
    @Bind(R.id.base_tv_right)
    TextView  base_tv_right;
    /**
     * Filled from intent extras of the same names in onCreate; onClick uses contextName and
     * imgUrl.
     */
    String content,tittle,imgUrl,contextName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        competitionId = intent.getStringExtra("id");
        content = intent.getStringExtra("content");
        tittle = intent.getStringExtra("tittle");
        imgUrl = intent.getStringExtra("imgUrl");
        contextName = intent.getStringExtra("contextName");
        baseCreateView(R.layout.score_search_activity, "预报赛程","分享",0, true);
        ButterKnife.bind(this);
        // Registered after ButterKnife.bind, because base_tv_right stays null until binding.
        base_tv_right.setOnClickListener(this);
        WebSettings webSettings = scoreSearch.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置自适应屏幕，两者合用
        webSettings.setBuiltInZoomControls(true); //显示缩放按钮
        webSettings.setUseWideViewPort(true); //支持双击缩放
        webSettings.setLoadWithOverviewMode(true);
        // 设置setDisplayZoomControls(false)可以去掉webView右下角的缩放控件
        webSettings.setDisplayZoomControls(false);
        DisplayMetrics dm = new DisplayMetrics();
        //获取用户手机的宽高参数
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        // Same density mapping as the notice screen: 240, 320 and TV densities give FAR, 160 gives
        // MEDIUM, 120 gives CLOSE, and any other density keeps the default.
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
        scoreSearch.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading here keeps link navigation inside this WebView.
                scoreSearch.loadUrl(url);
                return true;
            }
        });
        scoreSearch.loadUrl(CDSFApplication.ZS+"upload/app/table/ybsc/" + competitionId + ".html");
    }

    @Override
    public void onClick(View v) {
        // Only base_tv_right is handled; a click from any other view falls through and does
        // nothing.
        switch (v.getId()){
            case R.id.base_tv_right:
                // Builds the same URL that onCreate loads, so the shared link points to the page
                // on screen; contextName and imgUrl come from the intent.
                ShareHelper.share(PresetContestActivity.this, CDSFApplication.ZS+"upload/app/table/ybsc/" + competitionId + ".html",contextName,"预报赛程",imgUrl);
                break;
        }
    }
}
