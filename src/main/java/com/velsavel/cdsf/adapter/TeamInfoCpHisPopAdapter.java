/*
 * Feeds a popup list of year strings and turns a tap on a row into calls on the owning
 * TeamInfoCpHisFragment. The data arrives later through setList, which swaps in the new list
 * reference and asks the attached list view to redraw; until then the adapter reports no rows. A
 * tapped row passes its year to the fragment's setYear, dismissPopWindow and setListener, in that
 * order.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.fragment.TeamDetailFragment.TeamInfoCpHisFragment;

import java.util.List;

public class TeamInfoCpHisPopAdapter extends BaseAdapter {
    private List<String> thisList;
    private Context mContext;
    private TeamInfoCpHisFragment fragment;

    public TeamInfoCpHisPopAdapter(Context context, TeamInfoCpHisFragment fragment) {
        this.mContext = context;
        this.fragment = fragment;
    }

    public void setList(List<String> thisList) {
        this.thisList = thisList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, before setList has run, counts as zero rows, so the adapter can be attached
        // before any data exists.
        return thisList == null ? 0 : thisList.size();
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_1, null);
        }

        // The inflated layout must contain a TextView with the platform id text1; no holder is
        // kept, so the lookup runs on every bind.
        TextView item = (TextView) convertView.findViewById(android.R.id.text1);
        final String year = thisList.get(position);
        item.setText(year);

        // The listener is replaced on every bind, so a recycled row reports the year it shows now,
        // not the one it held when first inflated.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.setYear(year);
                fragment.dismissPopWindow();
                fragment.setListener(year);
            }
        });
        return convertView;
    }
}
