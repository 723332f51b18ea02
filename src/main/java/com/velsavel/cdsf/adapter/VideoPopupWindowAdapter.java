/*
 * Shows a list of year strings in a popup. A tap on a row tells the hosting VideoListActivity to
 * close the popup, store the year and reload the video list for that year. The years come from
 * setList, which appends VideoYearBean.getYear() to thisList and refreshes the list.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.VideoYearBean;
import com.velsavel.cdsf.ui.VideoListActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoPopupWindowAdapter extends BaseAdapter {
    private List<String> thisList = new ArrayList<>();

    private PostAdapter mPostAdapter;

    private Context mContext;
    private VideoYearBean list;

    public void setList(VideoYearBean list) {
        this.list = list;
        // Each call appends rather than replaces, so calling setList a second time with the same
        // bean lists every year twice.
        thisList.addAll(list.getYear());
        notifyDataSetChanged();
    }

    public VideoPopupWindowAdapter(Context context, PostAdapter postAdapter) {

        mPostAdapter = postAdapter;
        this.mContext = context;

    }


    @Override
    public int getCount() {

        return thisList.size();

    }


    @Override
    public Object getItem(int position) {
        return thisList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflation happens only when there is no view to reuse. The text and the click listener
        // below are set again on every call, so a reused row acts for its new year.
        if (convertView == null) {

            convertView = View.inflate(mContext, R.layout.list_item_1, null);
        }

        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);

        final String year= thisList.get(position);

        textView.setText(year);

        // mContext must be a VideoListActivity, or the casts throw ClassCastException. The popup
        // is closed and the year stored before the request for that year starts.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((VideoListActivity)mContext).dismissPopWindow();
                ((VideoListActivity)mContext).setYear(year);
                ((VideoListActivity)mContext).networkGetVideoList(year);
            }
        });

        return convertView;

    }

}
