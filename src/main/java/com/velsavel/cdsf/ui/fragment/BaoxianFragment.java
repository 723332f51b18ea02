/*
 * Hosts the contest insurance web page in a WebView: the view is configured and wired up when
 * created, the insurance URL from AppConfig is loaded on every resume, and the view is stopped and
 * destroyed when the fragment's view goes away. Links stay inside the view, and the back button is
 * shown only while the page history allows going back, where a tap steps back one page.
 */
package com.velsavel.cdsf.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.config.AppConfig;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.BaseFragment;

/**
 * 竞赛保险的fragment
 */
public class BaoxianFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.wv_insure)
    WebView wvInsure;
    @Bind(R.id.base_back)
    RelativeLayout base_back;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = baseCreateView(R.layout.db_baoxian_layout, "竞赛保险", null, 0, true);
        // Binding against the inflated view fills wvInsure and base_back; everything below depends
        // on them being set.
        ButterKnife.bind(this, view);
        base_back.setOnClickListener(this);
        // 保险功能
        WebSettings webSettings = wvInsure.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);//设置显示缩放按钮
        webSettings.setUseWideViewPort(true); //支持viewport
        webSettings.setLoadWithOverviewMode(true); //自适应屏幕
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        //根据屏幕密度设置默认缩放
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // High, extra-high and TV densities get FAR, medium gets MEDIUM, low gets CLOSE; any other
        // density, such as 480, keeps the WebView default zoom.
        int xxdpi = metrics.densityDpi;
        if (xxdpi == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (xxdpi == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (xxdpi == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (xxdpi == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (xxdpi == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        //设置在webview中打开点击的链接
        wvInsure.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every clicked link inside this
                // WebView instead of handing it to an external browser.
                view.loadUrl(url);
                return true;
            }
        });
        wvInsure.setWebChromeClient(new WebChromeClient() {//监控网页状态
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The null check covers progress callbacks arriving after onDestroyView, where
                // unbind has already cleared the field; visibility is recomputed on each progress
                // step so it tracks history changes.
                if (wvInsure != null) {
                    if (wvInsure.canGoBack()) {
                        base_back.setVisibility(View.VISIBLE);
                    } else {
                        base_back.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The URL is loaded on every resume, so coming back to the fragment loads the insurance
        // page again.
        wvInsure.loadUrl(AppConfig.getInsureUrl());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (wvInsure != null) {
            wvInsure.stopLoading();
            // Destroying comes before unbind, which nulls wvInsure; in the reverse order the check
            // would skip and the view would never be destroyed.
            wvInsure.destroy();
        }
        ButterKnife.unbind(this);
    }

    public WebView getWvInsure() {
        return wvInsure;
    }

    public void setWvInsure(WebView wvInsure) {
        this.wvInsure = wvInsure;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_back:
                // With no history the tap does nothing; the progress callback keeps the button
                // invisible in that state.
                if (wvInsure.canGoBack()) {
                    wvInsure.goBack();
                }
                break;
            default:
                break;
        }
    }
}
