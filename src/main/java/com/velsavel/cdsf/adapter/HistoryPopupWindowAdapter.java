package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.fragment.history.HistoryActivity2;

import java.util.ArrayList;
import java.util.List;

/**
 * Year picker for HistoryActivity2. mContext must be that activity, because row clicks cast to it.
 */
public class HistoryPopupWindowAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> thisList = new ArrayList<>();

    public HistoryPopupWindowAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Years are appended after any already held. A null list adds nothing but still redraws.
     */
    public void setList(List<String> years) {
        if (years != null) {
            thisList.addAll(years);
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
            convertView = View.inflate(mContext, R.layout.list_item_1, null);
        }
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        final String year = thisList.get(position);
        textView.setText(year);
        // The popup closes first, then the contests of the picked year are fetched; the title-bar
        // year changes when they arrive.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HistoryActivity2) mContext).dismissPopWindow();
                ((HistoryActivity2) mContext).getDatas(year);
            }
        });
        return convertView;
    }
}
