/*
 * Collects the distinct video_desc values of the given videos in the order they first appear, then
 * shows a row that pairs one name with a grid. The grid is backed by VideoGridAdapter over the
 * full video list. Taps on the grid are routed to this adapter's onItemClick.
 */
package com.velsavel.cdsf.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.VideoListBean;
import com.velsavel.cdsf.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{
    private List<VideoListBean.VideoBean> videoListBeanList;
    private VideoGridAdapter videoGdAdapter;
    private BaseActivity context;
    private List<String> namelist;
    public VideoListAdapter(BaseActivity context, List<VideoListBean.VideoBean> videoList){
        this.context = context;
        this.videoListBeanList = videoList;
        // Duplicates are skipped through contains. For example, descriptions A, B, A give namelist
        // [A, B].
        for (VideoListBean.VideoBean videoListBean: videoList) {
            // namelist is only created inside this loop, so it stays null when videoList holds no
            // video.
            if(namelist == null){
                namelist = new ArrayList<String>();
                namelist.add(videoListBean.video_desc);
            }else{
                if(!namelist.contains(videoListBean.video_desc)){
                    namelist.add(videoListBean.video_desc);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // There is exactly one row when any video exists, so only the first collected name is shown,
        // and its grid gets the whole video list.
        return namelist == null ? 0 : 1;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not a video bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the convertView passed in is not reused, so each
        // call also builds a fresh grid adapter.
        view = View.inflate(context, R.layout.video_list_item, null);
        TextView contestName = (TextView) view.findViewById(R.id.video_contest_name);
        MyGridView myGridView = (MyGridView) view.findViewById(R.id.video_grid);
        contestName.setText(namelist.get(i));
        // The field holds only the grid adapter created most recently.
        videoGdAdapter = new VideoGridAdapter(context,videoListBeanList);
        myGridView.setAdapter(videoGdAdapter);
        myGridView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
