/*
 * Shows a schedule page in a WebView, inside SetProjectActivity. It builds the page URL from the
 * application's base address and an id, keeps every link inside the same WebView, and drives the
 * host activity's shared progress bar from the loading progress. The host must be a
 * SetProjectActivity, because both onCreate and the progress callback depend on that activity.
 */
package com.velsavel.cdsf.ui.fragment.project;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.ui.SetProjectActivity;

public class ScheduleFragment extends Fragment {
    @Bind(R.id.wb_schedul)
    WebView wbSchedule;
    private SetProjectActivity setProjectActivity;
    private String id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast throws if the fragment is hosted by any other activity.
        setProjectActivity = (SetProjectActivity) getActivity();
        id = setProjectActivity.getCompetitionId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This overwrites the id taken from getCompetitionId in onCreate, so the URL uses the
        // intent's "id" extra instead. If that extra is absent, the concatenation writes "null"
        // into the file name.
        id = getActivity().getIntent().getStringExtra("id");
        // With a null parent, the layout parameters on the layout's root are not applied.
        View view = inflater.inflate(R.layout.schedul_fragment, null);
        ButterKnife.bind(this, view);
        WebSettings webSettings = wbSchedule.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //其他的一些设置
        webSettings.setBuiltInZoomControls(true);//启用内置缩放装置
        // Together with overview mode, the wide viewport makes a page wider than the screen start
        // zoomed out to fit its width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //隐藏原生缩小按钮
        webSettings.setDisplayZoomControls(false);
        //自适应屏幕
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int densityDpi = metrics.densityDpi;
        // High, extra-high and TV densities get FAR, medium gets MEDIUM, and low gets CLOSE. Any
        // other density, such as 480 dpi, leaves the default zoom untouched.
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (densityDpi == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        wbSchedule.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps every navigation in this WebView
                // rather than handing it to another app.
                wbSchedule.loadUrl(url);
                return true;
            }
        });
        wbSchedule.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress bar belongs to the host activity. It is hidden at 100 and otherwise
                // made visible again if needed before the value is set, so each new load shows it
                // again.
                if (newProgress == 100) {
                    //隐藏进度条
                    setProjectActivity.getMyProgressBar().setVisibility(View.GONE);
                } else {
                    if (View.GONE == setProjectActivity.getMyProgressBar()
                            .getVisibility()) {
                        //设置progressbar可见
                        setProjectActivity.getMyProgressBar().setVisibility(View.VISIBLE);
                    }
                    //设置进度值
                    setProjectActivity.getMyProgressBar().setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // For example, an id of "42" loads ZS + "upload/app/table/richeng/42.html".
        wbSchedule.loadUrl(CDSFApplication.ZS+"upload/app/table/richeng/"+id+".html");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
