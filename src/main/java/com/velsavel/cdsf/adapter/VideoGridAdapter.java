package com.velsavel.cdsf.adapter;

import android.content.Context;

import com.velsavel.cdsf.bean.VideoListBean;

import java.util.List;

/**
 * The grid of videos under a contest name in VideoListAdapter. It shows the same cells as
 * MyGridViewAdapter2 and only takes its arguments in the order VideoListAdapter passes them.
 */
public class VideoGridAdapter extends MyGridViewAdapter2 {

    public VideoGridAdapter(Context context, List<VideoListBean.VideoBean> list) {
        super(list, context);
    }
}
