package com.velsavel.cdsf.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lecloud.sdk.player.IPlayer;
import com.lecloud.sdk.videoview.BaseVideoView;
import com.velsavel.cdsf.R;

/**
 * On-demand player view: the SDK's video view with the player controls over it, the back arrow
 * (R.id.full_back) and the full-screen switch (R.id.vnew_chg_btn), which VodActivity finds in it.
 * A tap on the picture pauses or resumes playing; setClickable(false) stops that.
 */
public class MyVideoView extends BaseVideoView {

    public MyVideoView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_video_controls, this, true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IPlayer player = getPlay();
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            }
        });
    }
}
