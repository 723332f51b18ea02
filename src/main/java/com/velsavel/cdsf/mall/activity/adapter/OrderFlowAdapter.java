/*
 * Lists an order's flow history on the order detail page, one row per OrderProBean showing its
 * description and creation time in the textview2 layout. The list comes only through the
 * constructor and is kept by reference.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.bean.OrderDetial;

import java.util.List;

/**
 * 订单详情页面,订单流转适配器
 */

public class OrderFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<OrderDetial.HaspBean.OrderProBean> orderPro;
    /**
     * No setter exists, so a changed list shows only after the owner calls a notify method.
     */
    public OrderFlowAdapter(Context mContext,List<OrderDetial.HaspBean.OrderProBean> orderPro) {
        this.mContext=mContext;
        this.orderPro=orderPro;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same two-text layout, so viewType is ignored.
        View view= LayoutInflater.from(mContext).inflate(R.layout.textview2,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OrderDetial.HaspBean.OrderProBean item = orderPro.get(position);
        final MyViewHolder holder1=(MyViewHolder)holder;
        holder1.tv1.setText(item.getO_desc());
        holder1.tv2.setText(item.getO_create_time());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return orderPro==null?0:orderPro.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv1;
        private final TextView tv2;

        public MyViewHolder(View view) {
            super(view);
            tv1 = (TextView) view.findViewById(R.id.tv1);
            tv2 = (TextView) view.findViewById(R.id.tv2);
        }
    }
}
