/*
 * Builds rows from two parallel arrays: a drawable resource set as each row's image background,
 * and a caption string at the same index. Each inflated row keeps an InfoViewHolder in its tag, so
 * recycled rows reuse the two looked-up child views.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsavel.cdsf.R;

public class PersonInfoAdapter extends BaseAdapter {
    private Context context;
    private String[] info;
    private int[] picture;

    public PersonInfoAdapter(Context context, int[] picture, String[] info) {
        this.context = context;
        this.picture = picture;
        this.info = info;
    }

    @Override
    public int getCount() {
        // The row count comes from the picture array, so info must be at least as long, or
        // info[position] throws ArrayIndexOutOfBoundsException.
        return picture.length;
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
        InfoViewHolder infoViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.fragment_personal, null);
            infoViewHolder = new InfoViewHolder(convertView);
            convertView.setTag(infoViewHolder);

        } else {
            infoViewHolder = (InfoViewHolder) convertView.getTag();

        }
        // The picture entries are resource ids, applied as the image view's background rather than
        // its image content.
        infoViewHolder.pictureView.setBackgroundResource(picture[position]);
        infoViewHolder.infoView.setText(info[position]);
        return convertView;
    }

    /**
     * Looks up the image and caption views once, in its constructor, from the row's root view.
     */
    public class InfoViewHolder {

        public final ImageView pictureView;
        public final View rootView;
        private final TextView infoView;

        public InfoViewHolder(View rootView) {
            pictureView = (ImageView) rootView.findViewById(R.id.img_team);
            infoView = (TextView) rootView.findViewById(R.id.peronal_info);
            this.rootView = rootView;
        }
    }
}
