package com.velsavel.cdsf.play.utils;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Layout parameters for the player view: as wide as the screen and as tall as the given aspect
 * ratio makes that width, e.g. 16:9 on a 1080 px wide screen gives 1080 x 607.
 */
public class AspectRatioParams {

    public static RelativeLayout.LayoutParams create(Context context, int ratioWidth, int ratioHeight) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        return new RelativeLayout.LayoutParams(width, width * ratioHeight / ratioWidth);
    }
}
