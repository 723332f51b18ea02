package com.velsavel.cdsf.mall.activity.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The mall home page's scroll view. Being a NestedScrollView, it reports its scroll position to
 * an OnScrollChangeListener (setOnScrollChangeListener), which the page uses to fade its header
 * in, and lets the goods grid inside it scroll along with it.
 */
public class MyScrollview extends NestedScrollView {

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
