package com.velsavel.cdsf.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.lecloud.sdk.videoview.BaseVideoView;
import com.velsavel.cdsf.R;

/**
 * Live player view: the SDK's video view with the player controls over it, the back arrow
 * (R.id.full_back) and the full-screen switch (R.id.vnew_chg_btn), which LiveActivity finds in
 * it.
 */
public class MyLiveView extends BaseVideoView {

    public MyLiveView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_video_controls, this, true);
    }
}
