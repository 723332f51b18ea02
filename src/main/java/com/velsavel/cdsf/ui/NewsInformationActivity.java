/*
 * Shows one news article in a WebView and lets the user share its link. onCreate reads the article
 * id, competition id, title and date from the launching intent and parses the date. It then sets
 * the news state of each stored record with this news id to 1, configures the WebView and loads a
 * page URL built from CDSFApplication.ZS, a fixed path and the id. Tapping the right-hand title
 * text passes the same URL to ShareHelper, and the back key closes the screen.
 */
package com.velsavel.cdsf.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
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
import com.velsavel.cdsf.app.db.AppConstants;
import com.velsavel.cdsf.app.db.NewsRecord;
import com.velsavel.cdsf.app.db.NewsRecordDao;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.network.ShareHelper;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class NewsInformationActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.webview_information)
    WebView webviewInformation;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;
    private String id;
    private String content;
    private String contestId;
    private String time;
    private NewsRecordDao newsDao;
    /**
     * Article creation time in epoch milliseconds, parsed from the time extra; it is 0 when
     * parsing fails.
     */
    private long newsTimes;
    private SharedPreferences sp;
    private long newTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化配置文件
        sp = getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        //取出时间
        newTime = sp.getLong(AppConstants.MY_MESSAGE_KEY, 0);
        newsDao = new NewsRecordDao(this);
        baseCreateView(R.layout.news_information_activity, "新闻资讯", "分享", 0, true);
        ButterKnife.bind(this);
        // Tapping the right-hand title text runs onClick, which shares the article.
        base_tv_right.setOnClickListener(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        content = intent.getStringExtra("content");
        contestId = intent.getStringExtra("contestId");
        time = intent.getStringExtra("time");
        // HH is the 24-hour field. A time string that does not match this pattern ends in the
        // catch block, and newsTimes becomes 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            newsTimes = sdf.parse(time).getTime();
        } catch (ParseException e) {
            newsTimes = 0;
            e.printStackTrace();
        }
        // The record is built from the contest id, the news id, state 1 and the parsed time.
        NewsRecord newsRecord = new NewsRecord(contestId, id, 1, newsTimes);
        try {
            // Each stored record whose news_id column equals this id gets state 1 and is written
            // back. If no record matches, nothing changes, and a database error is only printed.
            List<NewsRecord> queryAll = newsDao.getQueryBuilder().where().eq("news_id", id).query();
            for (int i = 0; i < queryAll.size(); i++) {
                NewsRecord rs = queryAll.get(i);
                rs.setNewsState(1);
                newsDao.updateRecord(rs);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        WebSettings setting2 = webviewInformation.getSettings();
        // 支持缩放，是setBuiltInZoomControls的前提。
        setting2.setSupportZoom(true);
        //启用JavaScript
        setting2.setJavaScriptEnabled(true);
        //设置是否允许JavaScript打开新窗口
        setting2.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置内置的缩放控件
        setting2.setBuiltInZoomControls(true);
        //将图片调整到适合webView的大小
        setting2.setUseWideViewPort(true);
        //缩放至屏幕的大小
        setting2.setLoadWithOverviewMode(true);
        //隐藏缩放按钮
        setting2.setDisplayZoomControls(false);
        //设置不同分辨率的默认缩放
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        // Picks the default zoom from screen density: high, extra-high and TV densities get FAR,
        // medium gets MEDIUM and low gets CLOSE. Any other density keeps the WebView default.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            setting2.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            setting2.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            setting2.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            setting2.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            setting2.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        webviewInformation.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed from the page loads in this same WebView; returning true
                // tells the WebView that the load is already handled.
                webviewInformation.loadUrl(url);
                // 在当前WebView中打开链接
                return true;
            }
        });
        //WebView进度条的显示和进度的变化
        webviewInformation.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar is hidden. Any lower value shows the bar again if it was hidden
                // and moves it, so each new page load brings the bar back.
                if (progress == 100) {
                    myProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });
        // The URL is CDSFApplication.ZS, then upload/app/clothes/news/, then the id and .html.
        // When the id extra is null, string concatenation makes the file name null.html.
        webviewInformation.loadUrl(CDSFApplication.ZS + "upload/app/clothes/news/" + id + ".html");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //分享
            case R.id.base_tv_right:
                // Shares the same URL that is loaded above, together with the article title from
                // the content extra.
                ShareHelper.share(this, CDSFApplication.ZS + "upload/app/clothes/news/" + id + ".html", null, content, null);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen even after the WebView has followed links to other pages, and the
        // method then returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
