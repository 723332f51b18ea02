package com.velsavel.cdsf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The bar under the player (comment box, send button). Its OnTouchListener hears every touch
 * that starts on the bar, also those that land on a child such as the comment box, before the
 * child does; a plain layout's listener only hears touches no child takes. When the listener
 * returns false on ACTION_DOWN the touch goes on to the children as usual; when it returns true
 * the listener gets the whole gesture instead.
 */
public class VideoBottomLayout extends LinearLayout {

    private OnTouchListener touchListener;
    private boolean takenByListener;

    public VideoBottomLayout(Context context) {
        super(context);
    }

    public VideoBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // Kept here rather than in View, so it is not asked a second time when no child takes
        // the touch.
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            takenByListener = touchListener != null && touchListener.onTouch(this, ev);
        } else if (takenByListener) {
            touchListener.onTouch(this, ev);
        }
        return takenByListener || super.dispatchTouchEvent(ev);
    }
}
