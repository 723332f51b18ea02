/*
 * Lists the ranking rows of one competition from an AchievementsBean. Each row shows rank, two
 * athlete names, an item name and a back number. The item-name text also acts as a button that
 * opens SettingRankingActivity for that row's item, passing the competition id given to the
 * constructor. Row views are reused through a holder stored as the view's tag.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.AchievementsBean;
import com.velsavel.cdsf.ui.SettingRankingActivity;

public class AchievementsAdapter extends BaseAdapter {
    private AchievementsBean bean;
    private Context context;
    private String competitionId;

    public AchievementsAdapter(String competitionId, AchievementsBean bean, Context context) {
        this.bean = bean;
        this.context = context;
        this.competitionId = competitionId;
    }

    @Override
    public int getCount() {
        // Row count follows the bean's list; a null bean or list throws NullPointerException here.
        return bean.getBeanString().size();
    }

    @Override
    public Object getItem(int i) {
        // Rows are read straight from the bean by position, so getItem and getItemId carry no
        // data.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AchievementHolder holder;
        if (view == null) {
            holder = new AchievementHolder();
            view = View.inflate(context, R.layout.achievements_des_list_item, null);
            holder.ranking = (TextView) view.findViewById(R.id.ranking);
            holder.maleAthlete = (TextView) view.findViewById(R.id.male_athlete);
            holder.femaleAthlete = (TextView) view.findViewById(R.id.female_athlete);
            holder.settingButton = (TextView) view.findViewById(R.id.setting);
            holder.backNumber = (TextView) view.findViewById(R.id.beihao);
            view.setTag(holder);
        } else {
            holder = (AchievementHolder) view.getTag();
        }
        // Appending "" makes a String, so setText's CharSequence form is used whatever type the
        // getter returns.
        holder.ranking.setText(bean.getBeanString().get(i).getRanking() + "");
        holder.maleAthlete.setText(bean.getBeanString().get(i).getUserName());
        holder.femaleAthlete.setText(bean.getBeanString().get(i).getPartnerName());
        holder.settingButton.setText(bean.getBeanString().get(i).getItemName());
        holder.backNumber.setText(bean.getBeanString().get(i).getBackNumber() + "");
        // A fresh listener on each bind captures this position; a recycled view would otherwise
        // keep an earlier row's index.
        holder.settingButton.setOnClickListener(new SettingClickListener(i));
        return view;
    }

    private class AchievementHolder {
        TextView ranking;
        TextView maleAthlete;
        TextView femaleAthlete;
        TextView settingButton;
        TextView backNumber;
    }

    private class SettingClickListener implements View.OnClickListener {

        private int position;

        public SettingClickListener(int i) {
            position = i;
        }

        @Override
        public void onClick(View view) {
            // Only the view with id setting responds. It sends the competition id plus this row's
            // item id and name to the settings screen.
            switch (view.getId()) {
                case R.id.setting:
                    Intent intent = new Intent(context, SettingRankingActivity.class);
                    intent.putExtra("competitionId", competitionId);
                    intent.putExtra("itemId", bean.getBeanString().get(position).getSetItemId());
                    intent.putExtra("name", bean.getBeanString().get(position).getItemName());
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
