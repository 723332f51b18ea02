/*
 * Turns a ranking bean into list rows, one for each entry in its list, each showing a rank, two
 * athlete names and a company name. A row view is inflated once and its text views are found once
 * and kept in a holder stored in the view tag. Later binds only reset the four texts from the
 * entry at that position.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.SettingRankingBean;

public class SettingRankingAdapter extends BaseAdapter {
    private Context context;
    private SettingRankingBean bean;

    public SettingRankingAdapter(Context context, SettingRankingBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        // The bean and its list are read on every call, so both must be non-null while the adapter
        // is attached; an empty list gives no rows.
        return bean.getBeanString().size();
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

        SettingRankingHolder holder;
        // With no recycled row a new one is inflated and its holder saved; otherwise the holder
        // saved earlier is reused.
        if (convertView == null) {
            holder = new SettingRankingHolder();
            convertView = View.inflate(context, R.layout.setting_des_list_item, null);
            holder.ranking = (TextView) convertView.findViewById(R.id.ranking);
            holder.maleAthlete = (TextView) convertView.findViewById(R.id.male_athlete);
            holder.femaleAthlete = (TextView) convertView.findViewById(R.id.female_athlete);
            holder.unit = (TextView) convertView.findViewById(R.id.unit);
            convertView.setTag(holder);
        } else {
            holder = (SettingRankingHolder) convertView.getTag();
        }
        // Appending an empty string turns the rank into text before it is set.
        holder.ranking.setText(bean.getBeanString().get(position).getRanking()+"");
        holder.maleAthlete.setText(bean.getBeanString().get(position).getUserName());
        holder.femaleAthlete.setText(bean.getBeanString().get(position).getPartnerName());
        holder.unit.setText(bean.getBeanString().get(position).getCompanyName());
        return convertView;
    }
    private class SettingRankingHolder {
        TextView ranking;
        TextView maleAthlete;
        TextView femaleAthlete;
        TextView unit;
    }
}
