/*
 * Binds sign-up result entries to item views, each with a name, a number and an image marking
 * whether that position is selected. Selection lives in a static map from position to boolean. The
 * constructor recreates that map and fills it with false, other code reads or swaps it through the
 * static accessors, and getView reads it each time an item is bound. Because the map is static, a
 * new adapter resets it for every caller.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.SingUpBean;

import java.util.HashMap;
import java.util.List;

public class SingleGridAdapter extends BaseAdapter {
    private Context context;
    private List<SingUpBean.ResultBean> singUpBeans;
    private static HashMap<Integer, Boolean> isSelected;

    public SingleGridAdapter(Context context, List<SingUpBean.ResultBean> singUpBeans) {
        this.context = context;
        this.singUpBeans = singUpBeans;
        isSelected = new HashMap<>();
        initDate();
    }

    /**
     * Writes false only for positions at or past the map's current size, so existing choices
     * survive a second call: with 3 keys and a list grown to 5, i=4 writes key 3 and i=5 writes
     * key 4.
     */
    public void initDate() {
        for (int i = 1; i < singUpBeans.size() + 1; i++) {
            if (i >isSelected.size()) {
                getIsSelected().put(i - 1, false);
            }
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Swaps the map for every instance at once; each position shown later must have a value in the
     * new map.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        SingleGridAdapter.isSelected = isSelected;
    }

    @Override
    public int getCount() {
        return singUpBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SingleGridHolder holder;
        if (convertView == null) {
            holder = new SingleGridHolder();
            convertView = View.inflate(context, R.layout.single_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.sing_up_single_name);
            holder.id = (TextView) convertView.findViewById(R.id.sing_up_single_id);
            holder.style = (ImageView) convertView.findViewById(R.id.sing_up_single_style);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.sing_up_singler_ll);
            convertView.setTag(holder);
        } else {
            holder = (SingleGridHolder) convertView.getTag();
        }
        // A position with no map entry makes this unboxing throw, so initDate must run again after
        // the list grows.
        if (getIsSelected().get(position)) {
            holder.style.setBackgroundResource(R.mipmap.sing_up_ok);
        } else {
            holder.style.setBackgroundResource(R.mipmap.sing_up_no);
        }
        holder.name.setText(singUpBeans.get(position).name);
        holder.id.setText(singUpBeans.get(position).number);
        return convertView;
    }

    private class SingleGridHolder {
        TextView name;
        TextView id;
        ImageView style;
        LinearLayout layout;
    }
}
