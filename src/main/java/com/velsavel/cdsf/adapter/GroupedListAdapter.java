/*
 * Lists groups, each row showing a number, a dance and an items name from the list given at
 * construction. Rows reuse their views through a holder stored in the view's tag, and each bind
 * rewrites all three texts.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.GroupeListBean;

import java.util.List;

public class GroupedListAdapter extends BaseAdapter{
    private Context context;
    private List<GroupeListBean.GroupeBeanStringBean> beanString;
    public GroupedListAdapter(Context context,List<GroupeListBean.GroupeBeanStringBean> beanString) {
        this.context=context;
        this.beanString=beanString;
    }

    @Override
    public int getCount() {
        return beanString.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId both return the position itself, not the list entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GroupedListHolder holder;
        if (view == null) {
            holder = new GroupedListHolder();
            view = View.inflate(context, R.layout.grouped_list_item,null);
            holder.danceText= (TextView) view.findViewById(R.id.grouped_list_dance);
            holder.itemsNameText=(TextView) view.findViewById(R.id.grouped_list_itemsName);
            holder.numberText=(TextView) view.findViewById(R.id.grouped_list_number);
            view.setTag(holder);
        }else{
            holder = (GroupedListHolder) view.getTag();
        }
        // The number is joined to an empty string so setText receives text; an int argument would
        // be taken as a string resource id.
        holder.numberText.setText(""+beanString.get(i).getNumber());
        holder.danceText.setText(beanString.get(i).getDance());
        holder.itemsNameText.setText(beanString.get(i).getItemsName());

        return view;
    }

    private class GroupedListHolder{
        TextView numberText;
        TextView itemsNameText;
        TextView danceText;
    }
}
