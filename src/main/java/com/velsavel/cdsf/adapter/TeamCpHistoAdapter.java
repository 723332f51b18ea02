/*
 * Lists a team's competition history, one row for each entry of the Competion bean list, with a
 * title and buttons that open activities for that competition. With data, each row shows the
 * detail button plus either the score button or the schedule button, chosen by the entry's status.
 * Without data a single row reads 暂无历史赛事 and hides all three buttons. Data comes through the
 * constructor or later through teamSetData, and each click reads its entry from the list current
 * at that moment.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.bean.Competion;
import com.velsavel.cdsf.ui.AchievementsActivity;
import com.velsavel.cdsf.ui.ApplyDataAcivity;
import com.velsavel.cdsf.ui.UnitScheduleActivity;

import java.util.List;

public class TeamCpHistoAdapter extends BaseAdapter {
    private Context context;
    private List<Competion.BeanStringBean> bean;
    private Competion competion;

    /**
     * Leaves the list null, so until teamSetData supplies data the adapter shows the single
     * empty-state row.
     */
    public TeamCpHistoAdapter(Context context) {
        this.context = context;
    }


    public TeamCpHistoAdapter(Context context, Competion competion) {
        this.context = context;
        if (competion != null) {
            this.bean = competion.getBeanString();
        } else {
            this.bean = null;
        }
    }

    /**
     * A null competion also sets the list to null, which returns the view to the empty-state row
     * after notifyDataSetChanged.
     */
    public void teamSetData(Competion competion) {
        this.context = context;
        if (competion != null) {
            this.bean = competion.getBeanString();
        } else {
            this.bean = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One row is reported for a null list so the empty-state message has a place to show; an
        // empty, non-null list gives no rows at all.
        return bean != null ? bean.size() : 1;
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

        TeamCpHistoHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_team_hist, null);
            holder = new TeamCpHistoHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_teamcphisadapter);
            holder.score = (TextView) convertView.findViewById(R.id.chengji);
            holder.competition = (TextView) convertView.findViewById(R.id.saicheng);
            holder.detail = (TextView) convertView.findViewById(R.id.sing_up_mingxi);
            convertView.setTag(holder);
        } else {
            holder = (TeamCpHistoHolder) convertView.getTag();
        }

        String cname = null;
        if (bean != null) {
            cname = bean.get(position).getCname();
            holder.detail.setVisibility(View.VISIBLE);
            // A true status shows the score button and hides the schedule one, and false does the
            // reverse, so each row offers exactly one of the two.
            if (bean.get(position).isStatus()) {
                holder.score.setVisibility(View.VISIBLE);
                holder.competition.setVisibility(View.GONE);
            } else {
                holder.competition.setVisibility(View.VISIBLE);
                holder.score.setVisibility(View.GONE);
            }

        } else {
            holder.title.setText("暂无历史赛事");
            holder.detail.setVisibility(View.GONE);
            holder.score.setVisibility(View.GONE);
            holder.competition.setVisibility(View.GONE);
        }

        // When there is data the title is always overwritten, so a recycled row with an empty
        // cname does not keep its previous title.
        if (bean != null) {
            holder.title.setText(TextUtils.isEmpty(cname) ? "" : cname);
        }
		// Fresh listeners are set on every bind because a recycled row may now stand for a
		// different position; the empty-state row gets them too, but its buttons are gone from the
		// layout.
		holder.score.setOnClickListener(new TeamCpHistoClickListener(position));
		holder.competition.setOnClickListener(new TeamCpHistoClickListener(position));
		holder.detail.setOnClickListener(new TeamCpHistoClickListener(position));
        return convertView;
    }

    private class TeamCpHistoHolder {
        TextView title;
        TextView competition;
        TextView score;
        TextView detail;
    }
    
    private class TeamCpHistoClickListener implements View.OnClickListener {

        private int position;

        public TeamCpHistoClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
			Intent intent;
            // The clicked view's id picks the screen. Detail opens application data with
            // companyApplicationId and competitionid, schedule opens the unit schedule with id,
            // the group name and flg false, and score opens achievements with id and flg false.
            switch (v.getId()) {
				case R.id.sing_up_mingxi:
					
					 IntentHelper.startActivityWithTwoStringExtras(context, ApplyDataAcivity.class,
                                "companyApplicationId", bean.get(position).getCompanyApplicationId(),
                                "competitionid", bean.get(position).getId());
					break;
				case R.id.saicheng :
					IntentHelper.startActivityWithStringsAndBooleanExtra(context, UnitScheduleActivity.class, "id", bean.get(position).getId(),"zubie",bean.get(position).getCname() ,"flg", false);
					break;
				case R.id.chengji:
					intent=new Intent(context, AchievementsActivity.class);
					intent.putExtra("id", bean.get(position).getId());
					intent.putExtra("flg", false);
					context.startActivity(intent);
					break;
			}
		}
	}
}
