/*
 * Lists VIP membership options, one row per entry of the list given at construction, showing each
 * option's type and cost. Each row's button starts ContestPayActivity2 from the hosting Activity.
 * It passes the user id fixed at construction and that row's option id. Rows are recycled through
 * a small view holder kept in the row view's tag.
 */
package com.velsavel.cdsf.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.OpenVipBean;
import com.velsavel.cdsf.disburse.ContestPayActivity2;

import java.util.List;

public class OpenVipOptionAdapter extends BaseAdapter {
    private Activity act;
    private List<OpenVipBean.VIPBean> VIP;
    private String userId;
    public OpenVipOptionAdapter(Activity act, List<OpenVipBean.VIPBean> VIP, String userId){
        this.act = act;
        this.VIP = VIP;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        // The count is read straight from the list, so the list passed to the constructor must be
        // non-null before the adapter is attached.
        return VIP.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the bean, so callers must index the list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OpenVipViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new OpenVipViewHolder();
            convertView = View.inflate(act, R.layout.open_vip_option_item,null);
            viewHolder.vipTypeView = (TextView)convertView.findViewById(R.id.year_vip);
            viewHolder.vipMoneyView = (TextView)convertView.findViewById(R.id.year_vip_money);
            viewHolder.openYearButton = (Button)convertView.findViewById(R.id.open_vip_year);
            // Storing the holder in the tag lets a recycled row skip the three findViewById
            // lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (OpenVipViewHolder)convertView.getTag();
        }
        viewHolder.vipTypeView.setText(VIP.get(position).getType());
        // Concatenating with an empty string turns the cost into its String form before it is
        // shown.
        viewHolder.vipMoneyView.setText(VIP.get(position).getCost()+"");
        // A new listener replaces the old one on every bind, so a recycled row's button always
        // opens payment for the option it now shows; position is final so the anonymous class can
        // capture it.
        viewHolder.openYearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(act, ContestPayActivity2.class);
                intent.putExtra("userId", userId);
                intent.putExtra("vipId", VIP.get(position).getId());
                act.startActivity(intent);
            }
        });
        return convertView;
    }

    private class OpenVipViewHolder{
        TextView vipTypeView;
        TextView vipMoneyView;
        Button openYearButton;
    }
}
