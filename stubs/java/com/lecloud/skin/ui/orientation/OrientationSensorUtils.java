/*
 * Stand-in for the LeCloud player skin (com.lecloud.skin.ui.orientation.OrientationSensorUtils),
 * which no registry serves. Listens to the device's orientation sensor from construction on and
 * sends the given Handler a message each time the device turns into another quarter:
 * 1 reverse landscape, 2 reverse portrait, 3 landscape, 4 portrait (the numbers the play
 * activities' handlers turn into requested orientations).
 */
package com.lecloud.skin.ui.orientation;

import android.content.Context;
import android.os.Handler;
import android.view.OrientationEventListener;

public class OrientationSensorUtils {

    private final Handler handler;
    private final OrientationEventListener listener;
    private int lastWhat = -1;

    public OrientationSensorUtils(Context context, Handler handler) {
        this.handler = handler;
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                int what;
                if (degrees >= 45 && degrees < 135) {
                    what = 1;
                } else if (degrees >= 135 && degrees < 225) {
                    what = 2;
                } else if (degrees >= 225 && degrees < 315) {
                    what = 3;
                } else {
                    what = 4;
                }
                if (what != lastWhat) {
                    lastWhat = what;
                    OrientationSensorUtils.this.handler.sendEmptyMessage(what);
                }
            }
        };
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }
}
