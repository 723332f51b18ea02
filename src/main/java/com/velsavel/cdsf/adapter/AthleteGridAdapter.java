/*
 * Grid adapter that always reports 20 cells, independent of the stored athleteBeans list. Each
 * cell is inflated from athlete_list_item with its image, name and integral views cached in a
 * holder. Recycled cells reuse that holder through the view tag. getView returns each cell without
 * setting its contents.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.AthleteBean;

import java.util.List;

public class AthleteGridAdapter extends BaseAdapter {
    private List<AthleteBean> athleteBeans;
    private Context context;

    public AthleteGridAdapter(Context context, List<AthleteBean> athleteBeans) {

        this.athleteBeans = athleteBeans;
        this.context = context;
    }


    @Override
    public int getCount() {
        // Fixed at 20 whatever the size of athleteBeans.
        return 20;
    }


    @Override
    public Object getItem(int position) {
        // Item and id are both the position itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        AthleteGridHolder holder;
        if (convertView == null) {
            holder = new AthleteGridHolder();
            convertView = View.inflate(context, R.layout.athlete_list_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.athlete_image);
            holder.name = (TextView) convertView.findViewById(R.id.athlete_name);
            holder.integral = (TextView) convertView.findViewById(R.id.athlete_integral);
            convertView.setTag(holder);
        } else {
            holder = (AthleteGridHolder) convertView.getTag();
        }
        return convertView;
    }


    private class AthleteGridHolder {
        ImageView image;
        TextView name;
        TextView integral;
    }
}
