/*
 * Shows one schedule page from the server in a web view and lets the user share its address.
 * onCreate reads the competition id, schedule date, name and image address from the intent. It
 * then configures zoom and scripting, picks a default zoom from screen density, and loads the
 * page. A progress bar tracks loading, and the share button builds the same page address for
 * ShareHelper.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.network.ShareHelper;

/**
 * 赛程表详情
 */

public class CalendarItemActivity extends BaseActivity implements View.OnClickListener {

    private String id;
    private String time;
    private String contextName;
    private String imageUrl;

    @Bind(R.id.calendar_des)
    WebView calendarDes;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.calendar_des_activity, "赛程表", "分享", 0, true);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        time = intent.getStringExtra("competitionScheduleTableDate");
        contextName = intent.getStringExtra("contextName");
        imageUrl = intent.getStringExtra("imageUrl");
        // Binding looks up views by id, so it follows baseCreateView, which receives the layout.
        // The click listener needs base_tv_right bound first.
        ButterKnife.bind(this);
        base_tv_right.setOnClickListener(this);

        WebSettings webSettings = calendarDes.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int densityDpi = dm.densityDpi;
        // Densities matched by no branch, such as xxhigh, keep the WebView's default zoom.
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) { //DENSITY_XHIGH->320
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_TV) {    //DENSITY_TV->213
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }

        calendarDes.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside the
                // screen instead of handing it to another app.
                calendarDes.loadUrl(url);
                return true;
            }
        });

        calendarDes.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, final int newProgress) {
                // At 100 the bar hides. Any lower value reshows it if it is hidden, so a later
                // navigation gets a visible bar again.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // The address is ZS, the schedule path, then id and date joined with no separator: id "7"
        // and date "A" give ZS + "/upload/app/table/schedule/7A.html".
        calendarDes.loadUrl(CDSFApplication.ZS + "/upload/app/table/schedule/" + id + time + ".html");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_tv_right:
                // The shared link repeats the address built in onCreate, so the two must change
                // together.
                ShareHelper.share(CalendarItemActivity.this, CDSFApplication.ZS +
                        "/upload/app/table/schedule/" + id + time + ".html", contextName, "赛程表", imageUrl);
                break;
            default:
                break;
        }
    }
}
