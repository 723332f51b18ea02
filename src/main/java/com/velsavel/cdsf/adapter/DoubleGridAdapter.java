/*
 * Shows sign-up entries in a grid, each with a name, a number and a check icon that reflects a
 * per-position selected flag. The flags live in a static map keyed by position, so all instances
 * and any outside code using getIsSelected or setIsSelected share one map. The constructor creates
 * a new map and fills it with false for each position, replacing whatever an earlier instance
 * held.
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

public class DoubleGridAdapter extends BaseAdapter {
    private Context context;
    private List<SingUpBean.ResultBean> singUpBeans;
    /**
     * Maps position to its selected flag; it belongs to the class, not to one instance.
     */
    private static HashMap<Integer,Boolean> isSelected;
    public DoubleGridAdapter(Context context, List<SingUpBean.ResultBean> singUpBeans) {
        this.context = context;
        this.singUpBeans = singUpBeans;
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
    }

    /**
     * Adds false for each position from the map's current size up to the list size and leaves
     * existing entries as they are. With 3 beans and an empty map it puts keys 0, 1 and 2; with 2
     * entries already present, only key 2 is added.
     */
    public void initDate(){
        for(int i=1;i<singUpBeans.size()+1;i++){
            if(i>isSelected.size()){
                getIsSelected().put(i-1,false);
            }

        }
    }

    public static HashMap<Integer,Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the shared map for all instances, and getView reads whatever map was set here.
     */
    public static void setIsSelected(HashMap<Integer,Boolean> isSelected) {
        DoubleGridAdapter.isSelected = isSelected;
    }

    @Override
    public int getCount() {
        return singUpBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        DoubleGridHolder holder;
        if (view == null) {
            holder = new DoubleGridHolder();
            view = View.inflate(context, R.layout.single_item, null);
            holder.nameText = (TextView) view.findViewById(R.id.sing_up_single_name);
            holder.idText = (TextView) view.findViewById(R.id.sing_up_single_id);
            holder.styleImage = (ImageView) view.findViewById(R.id.sing_up_single_style);
            holder.selectLayout = (LinearLayout) view.findViewById(R.id.sing_up_singler_ll);
            view.setTag(holder);
        } else {
            holder = (DoubleGridHolder) view.getTag();
        }
        // The background is set on every bind, so a reused view does not keep the icon of its
        // previous position.
        if (getIsSelected().get(position)){
            holder.styleImage.setBackgroundResource(R.mipmap.sing_up_ok);
        }else {
            holder.styleImage.setBackgroundResource(R.mipmap.sing_up_no);
        }
        holder.nameText.setText(singUpBeans.get(position).name);
        holder.idText.setText(singUpBeans.get(position).number);
        return view;
    }

    private class DoubleGridHolder {
        TextView nameText;
        TextView idText;
        ImageView styleImage;
        LinearLayout selectLayout;
    }
}
