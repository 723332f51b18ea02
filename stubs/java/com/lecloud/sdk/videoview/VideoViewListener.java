/*
 * Stand-in for the LeCloud video SDK (com.lecloud.sdk.videoview.VideoViewListener), which no
 * registry serves. Receives the player events of a video view (BaseVideoView: event codes and
 * the bundle's keys are listed there).
 */
package com.lecloud.sdk.videoview;

import android.os.Bundle;

public interface VideoViewListener {
    void onStateResult(int event, Bundle bundle);
}
