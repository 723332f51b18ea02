/*
 * Always reports 20 rows. Each row is inflated from personalphoto_list_item, and its image, name
 * and score views are cached in a holder in the tag. getView fills none of them, so every row
 * shows only the layout's own content.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsavel.cdsf.R;

public class PersonalPhotoShowAdapter extends BaseAdapter {

    private Context context;
    public PersonalPhotoShowAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is fixed at 20; the adapter holds no list.
        return 20;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            PhotoViewHolder photoViewHolder = new PhotoViewHolder();
            convertView = View.inflate(context, R.layout.personalphoto_list_item,null);
            photoViewHolder.athleteImageView = (ImageView)convertView.findViewById(R.id.athlete_image);
            photoViewHolder.athleteNameView = (TextView)convertView.findViewById(R.id.athlete_name);
            photoViewHolder.athleteIntegralView = (TextView)convertView.findViewById(R.id.athlete_integral);
            convertView.setTag(photoViewHolder);
        }else{
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) convertView.getTag();
        }
        // A recycled view is returned unchanged, since no per-position data is bound.
        return convertView;
    }
    /**
     * Keeps the three child views of a row found at inflation time.
     */
    private class PhotoViewHolder{
        ImageView athleteImageView;
        TextView athleteNameView;
        TextView athleteIntegralView;
    }
}
