/*
 * Shows one competition's score page inside a WebView. onCreate reads the competition id from the
 * launching intent, inflates the layout through the base class, then binds views. It then
 * configures zoom and JavaScript, picks a default zoom level from the screen density, keeps link
 * clicks inside the same view, and finally loads a page on the CDSFApplication.ZS host.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;

public class ScoreSearchActivity extends BaseActivity {

    @Bind(R.id.score_search)
    WebView scoreSearch;

    private String competitionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The id extra names the score page file, so the intent must carry it under the key "id".
        competitionId =intent.getStringExtra("id");
        // The layout has to be inflated here before ButterKnife.bind, or the required score_search
        // view cannot be found.
        baseCreateView(R.layout.score_search_activity,"",null,0,true);
        ButterKnife.bind(this);

        WebSettings ws = scoreSearch.getSettings();

        ws.setSupportZoom(true);//支持缩放，默认为true
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setBuiltInZoomControls(true);//使用缩放控制器//默认为false
        // Together with overview mode, a wide viewport makes the page lay out at its own width and
        // then scale to fit the screen.
        ws.setUseWideViewPort(true);//让页面自适应宽度//默认为false
        ws.setLoadWithOverviewMode(true);
        ws.setDisplayZoomControls(false);//设置是否显示缩放控制器。默认为true
        //设置webview缩放比例，自适应android手机的分辨率
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Only five exact density buckets are matched. For example, 240 dpi equals DENSITY_HIGH
        // and gets FAR. Any other value, such as an xxhigh screen, matches no branch and keeps the
        // WebView's default zoom.
        int densityDpi = metrics.densityDpi;
        if(densityDpi == DisplayMetrics.DENSITY_HIGH){
            ws.setDefaultZoom(ZoomDensity.FAR);
        }
        else if(densityDpi == DisplayMetrics.DENSITY_MEDIUM){
            ws.setDefaultZoom(ZoomDensity.MEDIUM);
        }
        else if(densityDpi == DisplayMetrics.DENSITY_LOW){
            ws.setDefaultZoom(ZoomDensity.CLOSE);
        }
        else if(densityDpi == DisplayMetrics.DENSITY_XHIGH){
            ws.setDefaultZoom(ZoomDensity.FAR);
        }
        else if(densityDpi == DisplayMetrics.DENSITY_TV){
            ws.setDefaultZoom(ZoomDensity.FAR);
        }

        scoreSearch.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 点击网页上的链接时在本webview里面显示，而不是打开外部浏览器
                scoreSearch.loadUrl(url);
                // Returning true tells the WebView this code has handled the navigation itself
                // through the loadUrl call above.
                return true;
            }
        });

        // The page path is built from the competition id, for example id 12 loads ZS +
        // "upload/app/table/scoreImg/12.html".
        scoreSearch.loadUrl(CDSFApplication.ZS + "upload/app/table/scoreImg/" + competitionId +".html");

    }
}
