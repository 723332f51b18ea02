/*
 * Shows current contests in a list, one row each, with the contest name and its start date. The
 * list given to the constructor is kept by reference and read on every bind. The two text views of
 * a row are found once and cached in the row's tag, so recycled rows reuse them.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.CurrentContestBean;

import java.util.List;

public class UniteAdapter extends BaseAdapter {
    private List<CurrentContestBean> uniteList;
    private Context context;

    public UniteAdapter(Context context, List<CurrentContestBean> uniteList) {
        this.uniteList = uniteList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return uniteList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UniteViewHolder holder;
        if (convertView == null) {
            holder = new UniteViewHolder();
            convertView = View.inflate(context, R.layout.unite_fragment_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.unite_des);
            holder.timeView = (TextView) convertView.findViewById(R.id.unite_time);
            // Keeping the holder on the row lets the else branch pick it up again when the list
            // offers this view for reuse.
            convertView.setTag(holder);
        } else {
            holder = (UniteViewHolder) convertView.getTag();
        }

        // The name and start date are read straight from the bean's public fields, and both are
        // set on every bind so a reused row shows no earlier values.
        holder.titleView.setText(uniteList.get(position).name);
        holder.timeView.setText(uniteList.get(position).startDate);
        return convertView;
    }
    /**
     * Caches the title and time views of one row.
     */
    private class UniteViewHolder {
        TextView titleView, timeView;
    }
}
