/*
 * Shows a bundled HTML help page in a WebView. After binding, onCreateView configures the WebView
 * settings and only then loads operation.html from the app's assets, so the page renders with
 * JavaScript, zoom and wide-viewport layout already in effect.
 */
package com.velsavel.cdsf.ui.fragment.settingfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.BaseFragment;

/**
 * 操作帮助
 */
public class OperatHelpFragment extends BaseFragment {
    private Context context;
    @Bind(R.id.help_wb)
    WebView helpWb;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = baseCreateView(R.layout.fragment_operatehelp, "操作帮助", null, 0, true);
        ButterKnife.bind(this, v);
        //支持网页的缩放
        WebSettings settings = helpWb.getSettings();
        settings.setSupportZoom(true);
        //支持JavaScript特效
        settings.setJavaScriptEnabled(true);
        //支持window.open
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用内置的缩放机制
        settings.setBuiltInZoomControls(true);
        //使用宽视口
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        //关闭内置的缩放工具
        settings.setDisplayZoomControls(false);
        helpWb.loadUrl("file:///android_asset/operation.html");
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the field's reference to the WebView once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }
}
