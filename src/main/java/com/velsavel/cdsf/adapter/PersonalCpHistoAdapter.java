/*
 * Lists a user's competition history from a Competion bean, one row per entry of its beanString
 * list. Each data row has a sign-up detail link and either a schedule link or a results link. With
 * no data the adapter shows one placeholder row with every link hidden. teamSetData swaps in a new
 * bean and redraws. Every link gets a HistoClickListener holding the row position, which picks the
 * activity to start and its extras from the clicked view's id.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.bean.Competion;
import com.velsavel.cdsf.ui.AchievementsActivity;
import com.velsavel.cdsf.ui.PersonApplyDataActivity;
import com.velsavel.cdsf.ui.UnitScheduleActivity;

import java.util.List;

public class PersonalCpHistoAdapter extends BaseAdapter {

    private Context context;
    private List<Competion.BeanStringBean> bean;

    /**
     * Only the bean's list is kept; a null bean leaves the list null, which puts the adapter in
     * placeholder mode.
     */
    public PersonalCpHistoAdapter(Context context, Competion bean) {
        this.context = context;
        if (bean != null) {
            this.bean = bean.getBeanString();
        } else {
            this.bean = null;
        }

    }

    /**
     * Unpacks the bean the same way as the constructor, then notifies so an attached list redraws;
     * passing null switches to the single placeholder row.
     */
    public void teamSetData(Competion bean) {
        if (bean != null) {
            this.bean = bean.getBeanString();
        } else {
            this.bean = null;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list one row is reported, so the placeholder has a position 0 to draw into. A
        // non-null empty list gives zero rows and no placeholder.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        HistoViewHolder viewHolder;
        // Stays null on the placeholder branch, where the title is set directly instead.
        String text = null;
        View view = convertView;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_personal_hist, null);
            viewHolder = new HistoViewHolder();
            viewHolder.titleView = (TextView) view.findViewById(R.id.tv_teamcphisadapter);
            viewHolder.resultView = (TextView) view.findViewById(R.id.chengji);
            viewHolder.scheduleView = (TextView) view.findViewById(R.id.saicheng);
            viewHolder.signupView = (TextView) view.findViewById(R.id.sing_up_mingxi);
            view.setTag(viewHolder);
        } else {
            viewHolder = (HistoViewHolder) view.getTag();
        }
        if (bean != null) {
            // Made visible again because a recycled view may come from the placeholder row, where
            // it was hidden.
            viewHolder.signupView.setVisibility(View.VISIBLE);
            text = bean.get(position).getCname();
            // When status is false (the contest has not ended) the schedule link is shown; when it
            // is true the results link is shown, as in TeamCpHistoAdapter. Exactly one of the two
            // is visible on a data row.
            if (!bean.get(position).isStatus()) {
                viewHolder.scheduleView.setVisibility(View.VISIBLE);
                viewHolder.resultView.setVisibility(View.GONE);
            } else {
                viewHolder.resultView.setVisibility(View.VISIBLE);
                viewHolder.scheduleView.setVisibility(View.GONE);
            }
        } else {
            // The placeholder row shows fixed text and hides all three links.
            viewHolder.titleView.setText("暂无历史赛事");
            viewHolder.signupView.setVisibility(View.GONE);
            viewHolder.resultView.setVisibility(View.GONE);
            viewHolder.scheduleView.setVisibility(View.GONE);
        }

        // A data row always sets its title, so a recycled row with an empty cname shows no old title.
        if (bean != null) {
            viewHolder.titleView.setText(text);
        }
        // Listeners are attached on the placeholder row too, but there every link is GONE and
        // cannot be tapped, so bean is never read while null. A new listener per bind keeps the
        // position current for recycled rows.
        viewHolder.resultView.setOnClickListener(new HistoClickListener(position));
        viewHolder.scheduleView.setOnClickListener(new HistoClickListener(position));
        viewHolder.signupView.setOnClickListener(new HistoClickListener(position));
        return view;
    }

    private class HistoViewHolder {
        TextView titleView;
        TextView resultView;
        TextView scheduleView;
        TextView signupView;
    }

    private class HistoClickListener implements View.OnClickListener {
        /**
         * The row position captured at bind time, used to index the list when a link is clicked.
         */
        private int position;

        public HistoClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id; the three cases match the three link views the
            // holder wires up.
            switch (v.getId()) {
                case R.id.sing_up_mingxi:
                    // The sign-up detail screen gets the application id, competition id and
                    // competition name of the row.
                    Intent signupIntent = new Intent(context, PersonApplyDataActivity.class);
                    signupIntent.putExtra("companyApplicationId", bean.get(position).getCompanyApplicationId());
                    signupIntent.putExtra("competitionid", bean.get(position).getId());
                    signupIntent.putExtra("cname", bean.get(position).getCname());
                    context.startActivity(signupIntent);
                    break;
                case R.id.saicheng:
                    // The schedule screen is opened through IntentHelper with the competition id
                    // and name as strings and flg set to true.
                    IntentHelper.startActivityWithStringsAndBooleanExtra(context,
                            UnitScheduleActivity.class,
                            "id", bean.get(position).getId(),
                            "zubie", bean.get(position).getCname(),
                            "flg", true);
                    break;
                case R.id.chengji:
                    // The results screen gets the competition id and flg set to true.
                    Intent resultIntent = new Intent(context, AchievementsActivity.class);
                    resultIntent.putExtra("id", bean.get(position).getId());
                    resultIntent.putExtra("flg", true);
                    context.startActivity(resultIntent);
                    break;
            }
        }
    }
}
