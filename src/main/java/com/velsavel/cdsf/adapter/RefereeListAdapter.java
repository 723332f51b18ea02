/*
 * Takes a list of RefereeBean at construction but always reports 20 rows. getView only inflates
 * refree_list_item and caches the name, description and image views in a holder, binding no
 * referee data.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.RefereeBean;
import com.velsavel.cdsf.view.CircleImageView;

import java.util.List;

public class RefereeListAdapter extends BaseAdapter {
    private Context context;
    private List<RefereeBean> listReferee;

    public RefereeListAdapter(Context context, List<RefereeBean> list) {
        this.context = context;
        // Stored, though neither getCount nor getView reads it.
        listReferee = list;
    }

    @Override
    public int getCount() {
        // Fixed at 20 rows regardless of the list's size.
        return 20;
    }

    @Override
    public Object getItem(int position) {
        // The item and the id are both just the position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            RefereeViewHolder viewHolder = new RefereeViewHolder();
            convertView = View.inflate(context, R.layout.refree_list_item, null);
            viewHolder.refereeNameView = (TextView) convertView.findViewById(R.id.referee_item_name);
            viewHolder.refereeDescView = (TextView) convertView.findViewById(R.id.referee_item_des);
            viewHolder.refereeImageView = (CircleImageView) convertView.findViewById(R.id.referee_item_image);
            convertView.setTag(viewHolder);
        } else {
            RefereeViewHolder viewHolder = (RefereeViewHolder) convertView.getTag();
        }
        // A recycled view comes back unchanged, so every row shows the layout's own content.
        return convertView;
    }

    private class RefereeViewHolder {
        TextView refereeNameView;
        TextView refereeDescView;
        CircleImageView refereeImageView;
    }
}
