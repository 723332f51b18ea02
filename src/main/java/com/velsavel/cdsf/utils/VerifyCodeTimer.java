/*
 * A countdown for a verification-code button: while it runs, the button cannot be clicked and
 * shows the seconds left, and at the end it shows a retry label and can be clicked again.
 */
package com.velsavel.cdsf.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

import com.velsavel.cdsf.R;

public class VerifyCodeTimer extends CountDownTimer {
    private Activity activity;
    private Button button;

    public VerifyCodeTimer(Activity activity, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    @SuppressLint("NewApi")
    @Override
    public void onTick(long l) {
        button.setClickable(false);
        // Integer division drops the fraction, so 59,400 ms left shows 59 seconds.
        button.setText(l/1000 + "秒后重新获取");
        button.setBackgroundResource(R.drawable.common_button);
    }

    @SuppressLint("NewApi")
    @Override
    public void onFinish() {
        cancel();
        button.setText("重新获取");
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.common_button);
    }
}
