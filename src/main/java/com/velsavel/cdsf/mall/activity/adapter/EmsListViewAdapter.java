/*
 * Feeds EMS beans to a BaseAdapter-driven list, one textview row per bean. A tapped row's en_name
 * and id are reported to the EmsItemClickListener given at construction.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.bean.EmsBean;
import com.velsavel.cdsf.mall.activity.inter.EmsItemClickListener;

import java.util.List;

public class EmsListViewAdapter extends BaseAdapter{

    private List<EmsBean.ListhashBean> list;
    private Context mContext;
    /**
     * May be null, in which case taps are ignored.
     */
    private EmsItemClickListener listener;

    public EmsListViewAdapter(Context mContext, List<EmsBean.ListhashBean> list, EmsItemClickListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // There is no null check here, so the list passed in must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final EmsBean.ListhashBean bean = list.get(position);
        // Recycled rows keep their inflated view and are only refilled.
        if (convertView == null){

            convertView = View.inflate(mContext, R.layout.textview, null);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.tv);
        tv.setText(bean.getEn_name());
        // The click listener is set again on each call, so a reused row reports the bean now at
        // its position, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null){
                    listener.OnEmsItemClickListener(bean.getEn_name(), bean.getId());
                }

            }
        });
        return convertView;
    }

}
