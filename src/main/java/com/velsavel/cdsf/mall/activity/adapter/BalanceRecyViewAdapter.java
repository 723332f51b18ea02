/*
 * Lists balance records from a BalanceListBean list in a RecyclerView, one balance_item3 row per
 * entry showing its creation time and description. The list can come from the constructor or from
 * setList, which replaces it and redraws. A null list shows no rows.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.bean.BalanceListBean;

import java.util.List;

public class BalanceRecyViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    /**
     * Package-private and held by reference; setList swaps it and triggers a full redraw.
     */
    List<BalanceListBean.ListhashBean> list;

    public BalanceRecyViewAdapter(Context mContext, List<BalanceListBean.ListhashBean> list) {
        this.mContext = mContext;
        this.list = list;
    }
    public void setList(List<BalanceListBean.ListhashBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false keeps the XML root's layout params
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.balance_item3, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both values are set as given, so the time text is whatever string the bean holds.
        final BalanceListBean.ListhashBean listhashBean = list.get(position);
        final MyViewHolder viewHolder = (MyViewHolder) holder;

        viewHolder.time.setText(listhashBean.getB_create_time());
        viewHolder.operation.setText(listhashBean.getB_desc());
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView operation;
        private final TextView time;

        public MyViewHolder(View view) {
            super(view);
            operation = view.findViewById(R.id.operation);
            time = view.findViewById(R.id.time);
        }
    }
}
