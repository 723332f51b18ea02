/*
 * Shows registration units by realName, one row per UnitBean supplied through setList. A holder
 * kept in each row's tag caches the single name view.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.UnitBean;

import java.util.List;

public class RegistUnitListAdapter extends BaseAdapter {
    private Context context;
    private List<UnitBean> listUnit;

    public RegistUnitListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws; passing null empties the list.
     */
    public void setList(List<UnitBean> List) {
        listUnit = List;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn before setList.
        return listUnit == null ? 0 : listUnit.size();
    }

    @Override
    public Object getItem(int position) {
        // The position stands in for both item and id, so callers map back to the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UnitViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new UnitViewHolder();
            convertView = View.inflate(context, R.layout.regist_unit_list_item, null);
            viewHolder.unitNameView = (TextView) convertView.findViewById(R.id.regist_unit_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (UnitViewHolder) convertView.getTag();
        }
        // The text is set on every bind, so a recycled row shows its current unit.
        viewHolder.unitNameView.setText(listUnit.get(position).realName);
        return convertView;
    }

    private class UnitViewHolder {
        TextView unitNameView;
    }
}
