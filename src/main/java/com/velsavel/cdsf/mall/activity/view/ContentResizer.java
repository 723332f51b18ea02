package com.velsavel.cdsf.mall.activity.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Makes a full-screen activity's content shrink above the soft keyboard. A window with
 * FLAG_FULLSCREEN is not resized for the keyboard (adjustResize does nothing), so input fields
 * near the bottom would stay hidden under it. assistActivity watches the window's visible frame
 * and sets the content's height to it while the keyboard is up, and back to full height when
 * it goes.
 */
public class ContentResizer {

    private final View content;
    private int lastVisibleHeight;

    /** Call after setContentView. */
    public static void assistActivity(Activity activity) {
        new ContentResizer(activity);
    }

    private ContentResizer(Activity activity) {
        FrameLayout contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        content = contentFrame.getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeIfNeeded();
            }
        });
    }

    private void resizeIfNeeded() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.bottom - visible.top;
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        lastVisibleHeight = visibleHeight;
        int fullHeight = content.getRootView().getHeight();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // More than a quarter of the screen hidden means the keyboard is up.
        if (fullHeight - visibleHeight > fullHeight / 4) {
            params.height = visibleHeight;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        content.requestLayout();
    }
}
