/*
 * Backs a popup list of plain strings for PerInfoCpHisFragment. setList replaces the list and
 * redraws. Tapping a row closes the fragment's popup and then passes that row's string to the
 * fragment's network method. Until setList is called the list is null and the adapter reports no
 * rows.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.PerInfoCpHisFragment;

import java.util.List;

public class PerInfoCpHisPopAdapter extends BaseAdapter {

    private List<String> thisList;
    private Context mContext;
    private PerInfoCpHisFragment fragment;

    public PerInfoCpHisPopAdapter(Context mContext , PerInfoCpHisFragment fragment) {
        this.mContext = mContext;
        this.fragment = fragment;
    }

    public void setList(List<String> thisList) {
        this.thisList = thisList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the popup can be attached before data arrives.
        return thisList == null ? 0 : thisList.size();
    }

    @Override
    public Object getItem(int position) {
        return thisList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // No holder is used, so text1 is looked up again on each bind of a recycled view.
            view = View.inflate(mContext, R.layout.list_item_1, null);
        }
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        final String item = thisList.get(position);
        textView.setText(item);
        // The listener is replaced on each bind and captures the current item, so a recycled row
        // sends its own string.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, then the fragment's network method gets the chosen
                // string.
                fragment.dismissPopWindow();
                fragment.network(item);
            }
        });
        return view;
    }
}
