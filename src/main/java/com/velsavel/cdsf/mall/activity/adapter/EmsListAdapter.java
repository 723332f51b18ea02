/*
 * Shows each EMS bean as a single-TextView row in a RecyclerView, filled with the bean's en_name.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.bean.EmsBean;

import java.util.List;

public class EmsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EmsBean.ListhashBean> list;
    private Context mContext;

    public EmsListAdapter(Context context, List<EmsBean.ListhashBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the one-TextView textview layout, inflated against the parent without attaching so
        // RecyclerView can add it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.textview, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EmsBean.ListhashBean address = list.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tv.setText(address.getEn_name());
    }

    @Override
    public int getItemCount() {
        // A null list, such as one passed to the constructor, gives zero rows instead of failing.
        return list == null ? 0:list.size();
    }

    /**
     * Holds the row's TextView so binding skips findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv;
        public MyViewHolder(View inflate) {
            super(inflate);
            tv = (TextView) inflate.findViewById(R.id.tv);
        }
    }

}
