/*
 * Builds dialogs from a layout resource, either with a given width, gravity and optional window
 * animation, or as a fixed-size centered alert that cancelling can't dismiss. Both factories apply
 * the tipsDialog_style theme through the two-argument constructor.
 */
package com.velsavel.cdsf.mall.activity.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.velsavel.cdsf.R;

/**
 * 类描述：弹框
 */
public class TipsDialog extends Dialog {

    private Context context = null;
    /**
     * Holds the dialog made by the last creatTipsDialog call; each call replaces it.
     */
    private static TipsDialog tipsDialog = null;
    private static LayoutInflater inflater = null;

    public TipsDialog(Context context) {
        super(context);
        this.context = context;

    }

    public TipsDialog(Context context, int theme) {
        super(context, theme);
        // The inflater is a static field, so each themed construction overwrites the one shared by
        // all instances.
        inflater = LayoutInflater.from(context);
    }

    public static TipsDialog creatTipsDialog(Context context, int width,
                                             int layout, int gravity, int anim) {

        tipsDialog = new TipsDialog(context, R.style.tipsDialog_style);
        tipsDialog.setContentView(layout);
        Window window = tipsDialog.getWindow();
        // Passing 0 keeps the theme's default window animation.
        if (anim != 0) {
            window.setWindowAnimations(anim);
        }
        window.setGravity(gravity);
        WindowManager.LayoutParams wl = tipsDialog.getWindow().getAttributes();
        wl.width = width;

        return tipsDialog;
    }

    public static TipsDialog createAlertSMS(Context context, int layout, int ww) {

        TipsDialog dialog = new TipsDialog(context, R.style.tipsDialog_style);
        dialog.setContentView(layout);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The width is the given value minus 80 pixels, so 1080 becomes 1000. The height is 180
        // passed through MallUiUtils.dip2px.
        wl.width = ww - 80;
        wl.height = MallUiUtils.dip2px(context, 180.0F);
        window.setGravity(Gravity.CENTER);

        return dialog;
    }
}
