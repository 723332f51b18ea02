/*
 * Shows a list of short comments, each row giving the commenter's name followed by a colon and the
 * comment text in a second view. The constructor keeps the given list by reference, and every bind
 * reads it directly. A row's two text views are found once and cached in the row's tag, so
 * recycled rows skip the lookups.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.VideoCommentBean;

import java.util.List;

public class TouristAdapter extends BaseAdapter{
    private Context context;
    private List<VideoCommentBean.ResultBean.DateBean> date;
    public TouristAdapter(Context context , List<VideoCommentBean.ResultBean.DateBean> date){
        this.context = context;
        this.date = date;
    }
    @Override
    public int getCount() {
        return date.size();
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
        TouristViewHolder holder;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.comment_item_list,null);
            holder = new TouristViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tourist_name);
            holder.contentView = (TextView) convertView.findViewById(R.id.tourist_content);
            // The holder is stored on the row so the else branch can recover it when the list
            // hands this view back for reuse.
            convertView.setTag(holder);
        }else {
            holder = (TouristViewHolder) convertView.getTag();
        }

        // A user name "user" is shown as "user:"; each bind resets both texts, so a reused row
        // shows nothing from its earlier item.
        holder.nameView.setText(date.get(position).getUserName()+":");
        holder.contentView.setText(date.get(position).getContent());
        return convertView;
    }
    /**
     * Caches the two text views of one row between binds.
     */
    private class TouristViewHolder{
        TextView nameView, contentView;
    }
}
