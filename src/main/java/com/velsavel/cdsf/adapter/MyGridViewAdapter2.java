package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.VideoListBean;

import java.util.List;

/**
 * Holds the caller's list directly, so getCount reflects its current size. Call
 * notifyDataSetChanged after changing the list.
 */
public class MyGridViewAdapter2 extends BaseAdapter { 
    private List<VideoListBean.VideoBean> list;
    private Context context;

    public MyGridViewAdapter2(List<VideoListBean.VideoBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the position, not the VideoBean, so callers must index list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // Views are inflated once and reused through the tag holder, so every field below must be
        // set on each call.
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = View.inflate(context, R.layout.video_grid_item, null);
            holder.textName = (TextView) convertView.findViewById(R.id.video_tv_name);
            holder.textTime= (TextView) convertView.findViewById(R.id.video_time);
            holder.iv = (ImageView) convertView.findViewById(R.id.video_grid_img);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.vip_icon);
            holder.textLiulan = (TextView) convertView.findViewById(R.id.liulan);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        holder.textName.setText(list.get(position).video_name);
        holder.textTime.setText(list.get(position).video_duration);
        holder.iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.textLiulan.setText("浏览量:  "+list.get(position).video_browse);
        String img = list.get(position).img;
        // Blank or whitespace-only image URLs skip the request and show the error icon.
        if (img != null && img.trim().length()>0) {
            Picasso.with(context)
                    .load(img)
                    .error(R.mipmap.icon_error)
                    .into(holder.iv);

        }else {
            holder.iv.setImageResource(R.mipmap.icon_error);
        }
        //是否加载vip图标
        if(list.get(position).is_pay!=null && list.get(position).is_pay.equals("1")){
            // Only an is_pay of "1" shows the icon. Both branches set visibility, so a reused view
            // never keeps the previous item's icon.
            holder.vipIcon.setVisibility(View.VISIBLE);
        }
        else{
            holder.vipIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ItemViewHolder {
        TextView textName;
        TextView textTime;
        TextView textLiulan;
        ImageView iv;
        ImageView vipIcon;
    }
}
