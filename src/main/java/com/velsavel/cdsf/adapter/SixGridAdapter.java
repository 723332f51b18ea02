/*
 * Binds sign-up result entries to item views built from the same item layout the single-entry grid
 * uses, setting a name, a number and a selected or unselected image for each item. A static map
 * from zero-based position to boolean holds the selection. The constructor swaps in a fresh map
 * and marks every entry false, other code reads or replaces it through the static getter and
 * setter, and each bind reads it. Since the map is static, a new adapter wipes the selection held
 * there.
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

public class SixGridAdapter extends BaseAdapter {
    private Context context;
    private List<SingUpBean.ResultBean> singUpBeans;
    private static HashMap<Integer, Boolean> isSelected;
    public SixGridAdapter(Context context, List<SingUpBean.ResultBean> singUpBeans) {
        this.context = context;
        this.singUpBeans = singUpBeans;
        isSelected = new HashMap<>();
        initDate();
    }

    /**
     * Adds false only for keys from the map's current size up to the list size minus one; with an
     * empty map and 2 entries it writes keys 0 and 1, and a second call with an unchanged list
     * writes nothing.
     */
    public void initDate() {
        for (int i = 1; i < singUpBeans.size() + 1; i++) {
            if (i > isSelected.size()) {
                getIsSelected().put(i - 1, false);
            }
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        SixGridAdapter.isSelected = isSelected;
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

        SixGridHolder holder;
        if (convertView == null) {
            holder = new SixGridHolder();
            convertView = View.inflate(context, R.layout.single_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.sing_up_single_name);
            holder.id = (TextView) convertView.findViewById(R.id.sing_up_single_id);
            holder.style = (ImageView) convertView.findViewById(R.id.sing_up_single_style);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.sing_up_singler_ll);
            convertView.setTag(holder);
        } else {
            holder = (SixGridHolder) convertView.getTag();
        }
        // Unboxing throws if this position has no entry, as happens for items added after the last
        // initDate call.
        if (getIsSelected().get(position)) {
            holder.style.setBackgroundResource(R.mipmap.sing_up_ok);
        } else {
            holder.style.setBackgroundResource(R.mipmap.sing_up_no);
        }
        holder.name.setText(singUpBeans.get(position).name);
        holder.id.setText(singUpBeans.get(position).number);
        return convertView;
    }

    private class SixGridHolder {
        TextView name;
        TextView id;
        ImageView style;
        LinearLayout layout;
    }
}
