/*
 * Shows the year strings from IntegralBean2.getYear() in a popup list. Tapping a year calls back
 * into the hosting IntegralActivity2: it closes the popup, stores the year in the activity's
 * public year field, updates the year label, then refreshes the fragment. The context must be an
 * IntegralActivity2 for those casts to succeed. setList appends rather than replaces, so repeated
 * calls accumulate duplicate years.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.IntegralBean2;
import com.velsavel.cdsf.ui.IntegralActivity2;

import java.util.ArrayList;
import java.util.List;

public class IntegralPopAdapter2 extends BaseAdapter {
    private Context mContext;
    private IntegralBean2 list;
    private List<String> thisList = new ArrayList<>();

    public IntegralPopAdapter2(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null bean leaves the list unchanged, yet notifyDataSetChanged still runs.
     */
    public void setList(IntegralBean2 list) {
        this.list = list;
        if (this.list != null) {
            thisList.addAll(list.getYear());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return thisList.size();
    }

    @Override
    public Object getItem(int position) {
        return thisList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, but the text view is found again on each bind.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_1, null);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        final String item = thisList.get(position);
        tv.setText(item);

        // The year field is assigned before setTextYear and refreshFragment run, so both calls
        // happen after the activity holds the chosen year.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((IntegralActivity2) mContext).dismissPopWindow();
                ((IntegralActivity2) mContext).year = item;//点中那个年份
                ((IntegralActivity2) mContext).setTextYear(item);
                ((IntegralActivity2) mContext).refreshFragment();
            }
        });

        return convertView;
    }

}
