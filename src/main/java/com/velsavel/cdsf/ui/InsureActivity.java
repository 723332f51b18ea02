/*
 * Shows an insurance web page in a BridgeWebView, loading the url passed in the starting Intent.
 * The page calls the "getInterfaceFromObjC" handler, and InsureBridgeHandler serves that call. The
 * handler reads login data from this activity's SharedPreferences, writes it into the
 * package-private fields here, and then opens one of the two PopHint dialogs. Both PopHint
 * overloads and the handler's dismiss methods share dialogBuilder, so each dismiss closes the most
 * recently built dialog.
 */
package com.velsavel.cdsf.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.utils.alertdialog.Effectstype;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;
import com.velsavel.cdsf.view.MyWebViewClient;

public class InsureActivity extends BaseActivity {
    @Bind(R.id.wv_insure)
    BridgeWebView wvInsure;
    /**
     * The url, id and day values are read from the starting Intent. id and day are forwarded to
     * the detail page, and day is 0 when the extra is absent.
     */
    String url;
    String id;
    int day;
    /**
     * Refers to this instance and serves as the Context for dialogs and for activities started
     * from click listeners.
     */
    InsureActivity activity;
    SharedPreferences loginSp;
    /**
     * These user fields stay null until the bridge handler fills them on each page call.
     */
    String idCard;
    String realName;
    String styleType;
    String userPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        id = intent.getStringExtra("id");
        day = intent.getIntExtra("day", 0);
        baseCreateView(R.layout.insure_layout, "竞赛保险", null, 0, true);
        ButterKnife.bind(this);
        activity = this;
        WebSettings settings = wvInsure.getSettings();
        // Opened before loadUrl, so loginSp is already set whenever the page can call the handler.
        loginSp = getSharedPreferences("sp_configure", MODE_PRIVATE);
        settings.setDomStorageEnabled(true);
        // Messages the page sends without a handler name go to DefaultHandler.
        wvInsure.setDefaultHandler(new DefaultHandler());
        wvInsure.setWebViewClient(new MyWebViewClient(wvInsure));
        // The handler is registered before the page loads, so the page can reach it as soon as it
        // runs.
        wvInsure.registerHandler("getInterfaceFromObjC", new InsureBridgeHandler(this));
        wvInsure.loadUrl(url);
    }

    //Android原生提示框
    final void PopHint(String content, String ok) {
        // The Fadein effect is stored in the effect field before the dialog is built. Button 1
        // chooses its target from userId, which the bridge handler sets before calling this
        // method.
        effect = Effectstype.Fadein;
        dialogBuilder = NiftyDialogBuilder.getInstance(activity);
        dialogBuilder
                .withTitle("提示")
                .withTitleColor(0xFF000000)
                .withMessage(content)
                .withMessageColor(0xFF000000)
                .withEffect(effect)
                .withButton1Text(ok)
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no logged-in user, the login screen opens with from=baoxian.
                        // Otherwise PerInfoDetailActivity opens with flag 2.
                        if (userId == null) {
                            IntentHelper.startActivityWithStringExtra(activity, LoginActivity
                                    .class, "from", "baoxian");
                        } else {
                            IntentHelper.startActivityWithFlag(activity, PerInfoDetailActivity
                                    .class, 2);
                        }
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text("取消")
                .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .show();

    }

    /**
     * Written by InsureBridgeHandler from the "user_id" preference. A null value means no user is
     * logged in.
     */
    String userId;
    /**
     * Holds the dialog that was last built, and both dismiss paths act on it.
     */
    NiftyDialogBuilder dialogBuilder;
    private Effectstype effect;

    //Android原生提示框
    final void PopHint(String style, String content, String ok, View.OnClickListener okClick, View.OnClickListener exitClick) {
        // The caller supplies the title and both button listeners, and the second button always
        // reads "取消".
        effect = Effectstype.Fadein;
        dialogBuilder = NiftyDialogBuilder.getInstance(activity);
        dialogBuilder
                .withTitle(style)
                .withTitleColor(0xFF000000)
                .withMessage(content)
                .withMessageColor(0xFF000000)
                .withEffect(effect)
                .withButton1Text(ok)
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(okClick)
                .withButton2Text("取消")
                .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                .setButton2Click(exitClick)
                .show();
        // The dismiss listener is attached only after show() has been called.
        dialogBuilder.setOnDismissListener(PopHintDismissListener.create(this));
    }

    /**
     * The dialog argument is not read, and the shared dialogBuilder is dismissed instead.
     */
    final void dismissDialog(DialogInterface dialog) {
        dialogBuilder.dismiss();
    }

}
