/*
 * Stand-in for the LeCloud player skin (com.lecloud.skin.ui.base.BaseChgScreenBtn), which no
 * registry serves. The full-screen switch of the player's controls, a real View (an
 * ImageView that can sit in a layout, found there by id). A click asks the activity it is in
 * for the other orientation (landscape from portrait, portrait from landscape) and marks
 * itself selected while that is landscape; reset() gives it back its unselected, small-screen
 * look.
 */
package com.lecloud.skin.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lecloud.skin.ui.utils.ScreenUtils;

public class BaseChgScreenBtn extends ImageView {

    public BaseChgScreenBtn(Context context) {
        this(context, null);
    }

    public BaseChgScreenBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleScreen();
            }
        });
    }

    private void toggleScreen() {
        Activity activity = activityOf(getContext());
        if (activity == null) {
            return;
        }
        boolean toLandscape = ScreenUtils.getOrientation(activity) != Configuration.ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(toLandscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setSelected(toLandscape);
    }

    public void reset() {
        setSelected(false);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
