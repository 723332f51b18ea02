/*
 * Lists project entries, each row showing a name, a number and an image marking whether that row
 * is selected. Selection is kept in a static map from zero-based position to boolean. The
 * constructor replaces that map with a new one seeded with false for each entry, outside code
 * reads it through the static getter, and getView reads it on every bind. Because the map is
 * static, building a new adapter clears the selection that getIsSelected returns to every caller.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.SetProjectBean;

import java.util.HashMap;
import java.util.List;

public class SingUpBaseListAdapter extends BaseAdapter {

    private Context context;

    private List<SetProjectBean> singUpListBeanLists;

    private static HashMap<Integer, Boolean> isListSelected;

    public SingUpBaseListAdapter(Context context, List<SetProjectBean> singUpListBeans) {
        this.singUpListBeanLists = singUpListBeans;
        this.context = context;
        isListSelected = new HashMap<Integer, Boolean>();
        initDate();
    }

    /**
     * Seeds keys 0 to size-1 with false: i runs from 1 to the list size and key i-1 is written
     * only while i exceeds the map's size, so for 3 entries and an empty map it writes keys 0, 1
     * and 2.
     */
    private void initDate() {
        for (int i = 1; i < singUpListBeanLists.size() + 1; i++) {
            if (i > isListSelected.size()) {
                getIsSelected().put(i -1, false);
            }
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isListSelected;
    }

    /**
     * Replaces the static map for every instance, so the new map needs a value for each position
     * that will be shown.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        SingUpBaseListAdapter.isListSelected = isSelected;
    }

    @Override
    public int getCount() {
        return singUpListBeanLists.size();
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

        SingUpItemHolder holder;
        if (convertView == null) {
            holder = new SingUpItemHolder();
            convertView = View.inflate(context, R.layout.sing_up_base_list_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.sing_up_list_item_image);
            holder.number = (TextView) convertView.findViewById(R.id.sing_up_list_item_number2);
            holder.name = (TextView) convertView.findViewById(R.id.sing_up_list_item_name);
            convertView.setTag(holder);
        } else {
            holder = (SingUpItemHolder) convertView.getTag();
        }
        // Unboxing throws if the map holds no value for this position, so the map must cover every
        // row.
        if (getIsSelected().get(position)) {
            holder.image.setBackgroundResource(R.mipmap.sing_up_ok);
        } else {
            holder.image.setBackgroundResource(R.mipmap.sing_up_no);
        }
        holder.name.setText(singUpListBeanLists.get(position).name);
        // Concatenation turns the number into text before it is set.
        holder.number.setText(singUpListBeanLists.get(position).number + "");
        return convertView;
    }

    private class SingUpItemHolder{
       TextView number;
       TextView name;
       ImageView image;
    }
}
