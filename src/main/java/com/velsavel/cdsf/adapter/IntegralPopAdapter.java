/*
 * Shows the year strings from IntegralDesListBean.getYear() in a popup list. Tapping a year calls
 * back into the hosting IntegralDesListActivity: it closes the popup, records the year, then
 * requests data for it. The context therefore has to be an IntegralDesListActivity, or the cast in
 * the click handler fails. setList appends to thisList rather than replacing it, so two calls with
 * the same bean list every year twice.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.IntegralDesListBean;
import com.velsavel.cdsf.ui.IntegralDesListActivity;

import java.util.ArrayList;
import java.util.List;

public class IntegralPopAdapter extends BaseAdapter {
    private Context mContext;
    private IntegralDesListBean list;
    private List<String> thisList = new ArrayList<>();

    public IntegralPopAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null bean adds nothing, but the view is still told to refresh.
     */
    public void setList(IntegralDesListBean list) {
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
        if (convertView == null) {
            // There is no view holder here; the text view is looked up on every bind.
            convertView = View.inflate(mContext, R.layout.list_item_1, null);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        final String item = thisList.get(position);
        tv.setText(item);

        // The item is captured as a final local, so each row's listener reports its own year.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((IntegralDesListActivity) mContext).dismissPopWindow();
                ((IntegralDesListActivity) mContext).setYear(item);
                ((IntegralDesListActivity) mContext).networkGetData(item);
            }
        });

        return convertView;
    }
}
