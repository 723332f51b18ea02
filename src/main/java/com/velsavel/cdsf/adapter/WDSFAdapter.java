/*
 * Fills a ListView with one row per CurrentContestBean, showing its name and start date. Rows are
 * inflated once and reused, their TextViews kept in a ViewHolder stored as the view's tag.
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

/**
 * wdsf界面listView适配器
 */

public class WDSFAdapter extends BaseAdapter {
    private Context context;
    private List<CurrentContestBean> wdsfList;

    public WDSFAdapter(Context context, List<CurrentContestBean> wdsfList) {
        this.wdsfList = wdsfList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return wdsfList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean, so callers must index wdsfList
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A new row is inflated only when there is no recycled view; otherwise the holder saved in
        // the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.wdsf_fragment_item, null);
            holder.description = (TextView) convertView.findViewById(R.id.wdsf_des);
            holder.time = (TextView) convertView.findViewById(R.id.wdsf_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, so a reused row never keeps the previous contest's
        // values.
        holder.description.setText(wdsfList.get(position).name);
        holder.time.setText(wdsfList.get(position).startDate);
        return convertView;
    }

    private class ViewHolder {
        TextView description;
        TextView time;
    }
}
