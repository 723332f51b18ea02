/*
 * Lists dance-style picture groups: each row shows a competition name, a date and up to three
 * thumbnails, and tapping a row opens the picture screen for that group's id. The list is empty
 * until setList supplies data, which also refreshes the view. Rows reuse their views through a
 * holder stored in the view's tag, so each bind first clears old images before loading new ones.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.DancerPictures;
import com.velsavel.cdsf.ui.DancerStylePhosActivity;

import java.util.List;

public class DanceStyleListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setList is called; getCount treats null as zero rows, while getItem and getView
     * expect it to be set.
     */
    private List<DancerPictures.BeanStringBean> list;

    public DanceStyleListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference and asks attached views to redraw.
     */
    public void setList(List<DancerPictures.BeanStringBean> beanString) {
        this.list = beanString;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DanceStyleItemHolder holder=null;
        // A fresh row inflates the layout once and keeps its child views in a holder stored as the
        // view's tag; a reused row takes the holder back from the tag.
        if (convertView == null) {
            holder = new DanceStyleItemHolder();
            convertView = View.inflate(mContext, R.layout.dance_style_item, null);
            holder.contentTv = (TextView) convertView.findViewById(R.id.dance_style_content_tv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.dance_style_time_tv);
            holder.image1 = (ImageView) convertView.findViewById(R.id.dance_style_iv1);
            holder.image2 = (ImageView) convertView.findViewById(R.id.dance_style_iv2);
            holder.image3 = (ImageView) convertView.findViewById(R.id.dance_style_iv3);
            convertView.setTag(holder);
        } else {
            holder = (DanceStyleItemHolder) convertView.getTag();
        }

        DancerPictures.BeanStringBean bean = list.get(position);
        List<DancerPictures.BeanStringBean.ListImgABean> listImgA = bean.getListImgA();
        // Cancelling pending loads and blanking the images keeps a reused row from showing, or
        // later receiving, pictures meant for the position it held before.
        Picasso.with(mContext).cancelRequest(holder.image1);
        Picasso.with(mContext).cancelRequest(holder.image2);
        Picasso.with(mContext).cancelRequest(holder.image3);
        holder.image1.setImageDrawable(null);
        holder.image2.setImageDrawable(null);
        holder.image3.setImageDrawable(null);
        // Only the first three image URLs are used. With no images all three views stay blank, and
        // with two images image1 and image2 are filled and image3 stays empty.
        if (listImgA.size() == 1) {
            Picasso.with(mContext).load(CDSFApplication.ZS + listImgA.get(0).getUrl()).error(R.mipmap.icon_error).into(holder.image1);
        } else if (listImgA.size() == 2) {
            Picasso.with(mContext).load(CDSFApplication.ZS + listImgA.get(0).getUrl()).error(R.mipmap.icon_error).into(holder.image1);
            Picasso.with(mContext).load(CDSFApplication.ZS + listImgA.get(1).getUrl()).error(R.mipmap.icon_error).into(holder.image2);

        } else if (listImgA.size() >= 3) {
            Picasso.with(mContext).load(CDSFApplication.ZS + listImgA.get(0).getUrl()).error(R.mipmap.icon_error).into(holder.image1);
            Picasso.with(mContext).load(CDSFApplication.ZS + listImgA.get(1).getUrl()).error(R.mipmap.icon_error).into(holder.image2);
            Picasso.with(mContext).load(CDSFApplication.ZS + listImgA.get(2).getUrl()).error(R.mipmap.icon_error).into(holder.image3);

        }
        holder.timeTv.setText(bean.getDate());
        holder.contentTv.setText(bean.getCompName());
        // The listener is set again on every bind so its captured position matches the row now
        // shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DancerStylePhosActivity.class);
                intent.putExtra("id", list.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the five child views of one row.
     */
    private class DanceStyleItemHolder {
        TextView contentTv;
        TextView timeTv;
        ImageView image1, image2, image3;
    }
}
