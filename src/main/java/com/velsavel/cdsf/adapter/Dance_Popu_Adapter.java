package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.DancerPictures;
import com.velsavel.cdsf.ui.DancerStylePhosActivity;

import java.util.List;

/**
 * The "分类" popup of DancerStyleActivity: one row per contest name. A tap opens that contest's
 * pictures in DancerStylePhosActivity; the activity closes the popup when it resumes.
 */
public class Dance_Popu_Adapter extends BaseAdapter {
    private Context mContext;
    private List<DancerPictures.BeanStringBean> list;

    public Dance_Popu_Adapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list and redraws. A null list shows no rows.
     */
    public void setList(List<DancerPictures.BeanStringBean> list) {
        this.list = list;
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_1, null);
        }
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(list.get(position).getCompName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DancerStylePhosActivity.class);
                intent.putExtra("id", list.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
