package com.velsavel.cdsf.mall.activity.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * Button for asking for a verification code. onClick starts a 60 second countdown: the button
 * is disabled and shows the seconds left ("59秒后重新获取"), then turns back on as "重新获取".
 * Screens that set their own click listener call onClick(v) themselves once the code is asked
 * for.
 */
public class TimeButton extends Button implements View.OnClickListener {

    private static final long COUNTDOWN_MS = 60 * 1000;
    private static final long TICK_MS = 1000;

    private CountDownTimer timer;

    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (TextUtils.isEmpty(getText())) {
            setText("获取验证码");
        }
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (timer != null) {
            timer.cancel();
        }
        setEnabled(false);
        timer = new CountDownTimer(COUNTDOWN_MS, TICK_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                setText("重新获取");
                setEnabled(true);
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A screen that is left stops its countdown.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
