package com.velsavel.cdsf.ui.fragment.rule;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.ui.RuleActivity;

/**
 * One page of the rules, a web page of the server under upload/app/rule/. It must sit in RuleActivity, whose progress
 * bar shows the page loading.
 */
public abstract class RulePageFragment extends Fragment {
    private final String page;

    protected RulePageFragment(String page) {
        this.page = page;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rule, container, false);
        final WebView ruleWb = (WebView) view.findViewById(R.id.rule_wb);
        final ProgressBar progressBar = ((RuleActivity) getActivity()).getMyProgressBar();
        WebSettings ws = ruleWb.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        // The page is fitted to the screen width.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // Links open in this same WebView.
        ruleWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        ruleWb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 100 hides the bar; any lower value shows it with that progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        ruleWb.loadUrl(CDSFApplication.ZS + "upload/app/rule/" + page + ".html");
        return view;
    }
}
