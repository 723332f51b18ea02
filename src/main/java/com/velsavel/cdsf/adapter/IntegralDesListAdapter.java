/*
 * Binds one ranking row per BeanStringBean: rank, the two athlete names, company, station, year
 * and final scores, and one score column chosen by btn. The background of each row is tinted in
 * bands by position, with band sizes chosen by num. Tapping a name or the station opens
 * PersonalCartogramActivity for that entry. Tapping the company opens CartogramActivity for that
 * company. In both cases the activity receives style and zu. The full constructor fixes all of
 * this configuration. The Activity-only constructor leaves the list null until setList is called,
 * leaves btn and num at 0, and leaves style and zu null.
 */
package com.velsavel.cdsf.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.IntegralDesListBean;
import com.velsavel.cdsf.ui.CartogramActivity;
import com.velsavel.cdsf.ui.PersonalCartogramActivity;

import java.util.List;

public class IntegralDesListAdapter extends BaseAdapter {

    /**
     * This may be null until setList is called; getCount treats null as an empty table.
     */
    private List<IntegralDesListBean.BeanStringBean> bean;
    private Activity context;
    /**
     * num picks the background banding and btn picks the score column; neither changes after
     * construction.
     */
    private int num, btn;
    private String style, zu;


    public IntegralDesListAdapter(Activity context, int btn, int num, String style, String zu, List<IntegralDesListBean.BeanStringBean> bean) {
        this.style = style;
        this.context = context;
        this.bean = bean;
        this.btn = btn;
        this.num = num;
        this.zu = zu;
    }

    /**
     * With btn and num at 0, neither switch in getView matches. The score column text and the row
     * background are then never set here.
     */
    public IntegralDesListAdapter(Activity context) {
        this.context = context;

    }

    /**
     * This replaces the list reference rather than copying it. notifyDataSetChanged makes the
     * ListView call getCount and getView again.
     */
    public void setList(List<IntegralDesListBean.BeanStringBean> rowlist) {
        this.bean = rowlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bean == null ? 0 : bean.size();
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
        RowViewHolder rowViewHolder;
        if (convertView == null) {
            rowViewHolder = new RowViewHolder();
            convertView = View.inflate(context, R.layout.integral_des_list_item, null);
            rowViewHolder.rankingText = (TextView) convertView.findViewById(R.id.ranking);
            rowViewHolder.maleAthleteText = (TextView) convertView.findViewById(R.id.male_athlete);
            rowViewHolder.femaleAthleteText = (TextView) convertView.findViewById(R.id.female_athlete);
            rowViewHolder.unitsText = (TextView) convertView.findViewById(R.id.units);
            rowViewHolder.standText = (TextView) convertView.findViewById(R.id.stand);
            rowViewHolder.integralText = (TextView) convertView.findViewById(R.id.integral);
            rowViewHolder.finalIntegralText = (TextView) convertView.findViewById(R.id.final_integral);
            rowViewHolder.yearIntegralText = (TextView) convertView.findViewById(R.id.year_integral);
            rowViewHolder.integralDesLayout = (LinearLayout) convertView.findViewById(R.id.integral_des_ll);
            convertView.setTag(rowViewHolder);
        } else {
            rowViewHolder = (RowViewHolder) convertView.getTag();
        }
        // Appending "" turns each value into text before it is passed to setText.
        rowViewHolder.rankingText.setText(bean.get(position).getRanking() + "");
        rowViewHolder.maleAthleteText.setText(bean.get(position).getUserName());
        rowViewHolder.femaleAthleteText.setText(bean.get(position).getPartnerName());
        rowViewHolder.yearIntegralText.setText(bean.get(position).getTotalScore() + "");
        rowViewHolder.finalIntegralText.setText(bean.get(position).getFinalsScore() + "");
        rowViewHolder.unitsText.setText(bean.get(position).getCompanyName());
        rowViewHolder.standText.setText(bean.get(position).getStation() + "");


        // btn selects which score column is shown
        switch (btn) {
            case 1:
                rowViewHolder.integralText.setText(bean.get(position).getWdsfScore() + "");
                break;
            // Case 2 also shows the final and year columns and tints rows 0–5. The num switch
            // below may then overwrite that tint.
            case 2:
                rowViewHolder.finalIntegralText.setVisibility(View.VISIBLE);
                rowViewHolder.yearIntegralText.setVisibility(View.VISIBLE);
                if (position < 6) {
                    rowViewHolder.integralDesLayout.setBackgroundResource(R.color.interal_des_list_ll);
                }
                rowViewHolder.integralText.setText(bean.get(position).getScore() + "");
                break;
            case 3:
                rowViewHolder.integralText.setText(bean.get(position).getAllScore() + "");
                break;
            case 4:
                rowViewHolder.integralText.setText(bean.get(position).getClubScore() + "");
                break;
            case 5:
                rowViewHolder.integralText.setText(bean.get(position).getCdsfAuthorScore() + "");
                break;
            case 6:
                rowViewHolder.integralText.setText(bean.get(position).getCdsfScore() + "");
                break;
        }

        // For num 1 or 2, rows 0–5 get ll, 6–11 get ll2 and 12 onward get ll3. For num 3 to 10 the
        // middle band runs from 6 to 23: position 15 gets ll3 with num 1 but ll2 with num 5. Any
        // other num leaves the background as the recycled view had it.
        switch (num) {
            case 1:
                if (position < 6) {
                    rowViewHolder.integralDesLayout.setBackgroundResource(R.color.interal_des_list_ll);
                } else if ((6 <= position) && (position < 12)) {
                    rowViewHolder.integralDesLayout.setBackgroundResource(R.color.interal_des_list_ll2);
                } else {
                    rowViewHolder.integralDesLayout.setBackgroundResource(R.color.interal_des_list_ll3);
                }
                break;
            case 2:
                if (position < 6) {
                    rowViewHolder.integralDesLayout.setBackgroundResource(R.color.interal_des_list_ll);
                } else if ((6 <= position) && (position < 12)) {
                    rowViewHolder.integralDesLayout.setBackgroundResource(R.color.interal_des_list_ll2);
                } else {
                    rowViewHolder.integralDesLayout.setBackgroundResource(R.color.interal_des_list_ll3);
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                if (position < 6) {
                    rowViewHolder.integralDesLayout.setBackgroundResource(R.color.interal_des_list_ll);
                } else if ((6 <= position) && (position < 24)) {
                    rowViewHolder.integralDesLayout.setBackgroundResource(R.color.interal_des_list_ll2);
                } else {
                    rowViewHolder.integralDesLayout.setBackgroundResource(R.color.interal_des_list_ll3);
                }
                break;
        }
        // A fresh listener per bind keeps the captured position in step with recycled views.
        RowClickListener rowClickListener = new RowClickListener(position);
        rowViewHolder.unitsText.setOnClickListener(rowClickListener);
        rowViewHolder.standText.setOnClickListener(rowClickListener);


        // A null name gets no listener. Setting null matters because a recycled view may still
        // carry the listener from an earlier row.
        if (bean.get(position).getUserName() != null) {
            rowViewHolder.maleAthleteText.setOnClickListener(rowClickListener);
        } else {
            rowViewHolder.maleAthleteText.setOnClickListener(null);
        }
        if (bean.get(position).getPartnerName() != null) {
            rowViewHolder.femaleAthleteText.setOnClickListener(rowClickListener);
        } else {
            rowViewHolder.femaleAthleteText.setOnClickListener(null);
        }
        return convertView;
    }

    private class RowViewHolder {
        TextView rankingText, maleAthleteText, femaleAthleteText, unitsText, standText, integralText, finalIntegralText, yearIntegralText;
        LinearLayout integralDesLayout;
    }

    private class RowClickListener implements View.OnClickListener {
        /**
         * Only the index is stored; onClick reads bean at click time, so it sees whatever list
         * setList last installed.
         */
        private int position;

        public RowClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.male_athlete:
                case R.id.female_athlete:
                case R.id.stand:
                    Intent intent1 = new Intent(context, PersonalCartogramActivity.class);
                    intent1.putExtra("id", bean.get(position).getId());
                    intent1.putExtra("style", style);
                    intent1.putExtra("name", bean.get(position).getUserName() + " - " + bean.get(position).getPartnerName());
                    intent1.putExtra("zu", zu);
                    context.startActivity(intent1);
                    break;
                case R.id.units:
                    Intent intent2 = new Intent(context, CartogramActivity.class);
                    // The banding number num is forwarded under the key "number".
                    intent2.putExtra("number", num);
                    intent2.putExtra("style", style);
                    intent2.putExtra("companyName", bean.get(position).getCompanyName());
                    intent2.putExtra("zu", zu);
                    context.startActivity(intent2);
                    break;
            }
        }
    }

}
