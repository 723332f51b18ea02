package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;

import java.util.List;

/**
 * The days of a contest's schedule, one date string per row. Clicks are handled by the list's
 * item listener in CalendarActivity, which maps a position back to the same list.
 */
public class CalendarAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> time;

    public CalendarAdapter(Context mContext, List<String> time) {
        this.mContext = mContext;
        this.time = time;
    }

    @Override
    public int getCount() {
        return time == null ? 0 : time.size();
    }

    @Override
    public Object getItem(int position) {
        return time.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_1, null);
        }
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(time.get(position));
        return convertView;
    }
}
