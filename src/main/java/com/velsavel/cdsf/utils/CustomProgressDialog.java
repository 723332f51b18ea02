package com.velsavel.cdsf.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.app.Dialog;

import com.velsavel.cdsf.R;

/**
 * A small loading dialog: a spinning progress bar with an optional line of text under it. An
 * empty message hides the text line.
 */
public class CustomProgressDialog extends Dialog {
    private TextView messageView;

    private CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_custom_progress);
        messageView = (TextView) findViewById(R.id.custom_progress_message);
    }

    public static CustomProgressDialog createDialog(Context context) {
        return new CustomProgressDialog(context, R.style.CustomProgressDialog);
    }

    public CustomProgressDialog setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }
}
