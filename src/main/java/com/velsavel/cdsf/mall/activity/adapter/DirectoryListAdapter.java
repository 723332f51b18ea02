package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.bean.DirectoryBean;

import java.util.List;

/**
 * ListView adapter for one level of the goods directory: one row per entry showing its name; a
 * tap hands the entry to the listener.
 */
public class DirectoryListAdapter extends BaseAdapter {

    /**
     * Gets the directory entry whose row was tapped.
     */
    public interface OnItemClickListener {
        void ItemClick(DirectoryBean.ListhashBean bean);
    }

    private Context mContext;
    private List<DirectoryBean.ListhashBean> list;
    private OnItemClickListener listener;

    public DirectoryListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the rows; a null list shows none.
     */
    public void setList(List<DirectoryBean.ListhashBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DirectoryBean.ListhashBean bean = list.get(position);
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.textview, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv);
        tv.setText(bean.getP_name());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.ItemClick(bean);
                }
            }
        });
        return convertView;
    }
}
