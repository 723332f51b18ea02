/*
 * Shows application rows, each with the applicants' names, a setting item name and a dance, from a
 * list supplied through setList. The user name field holds comma-separated names, which getView
 * lays out one per line. Child views are cached in a holder stored in the row's tag.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.PersonApplyDataBean;

import java.util.HashMap;
import java.util.List;

public class PersonApplyDataAdapter extends BaseAdapter {
    public HashMap<Integer, Boolean> isSelected;
    private Context context;
    private List<PersonApplyDataBean.BeanStringBean> list;
    private PersonApplyDataBean applyDataBean;

    public PersonApplyDataAdapter(Context context) {
        this.context = context;
    }


    public void setList(List<PersonApplyDataBean.BeanStringBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn before setList.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ApplyDataViewHolder applyHolder;
        if (view == null) {
            applyHolder = new ApplyDataViewHolder();
            view = View.inflate(context, R.layout.person_apply_list_data_item, null);
            applyHolder.nameView = (TextView) view.findViewById(R.id.woman);
            applyHolder.settingView = (TextView) view.findViewById(R.id.setting);
            applyHolder.danceView = (TextView) view.findViewById(R.id.dance);
            view.setTag(applyHolder);
        } else {
            applyHolder = (ApplyDataViewHolder) view.getTag();
        }
        // Names are split on commas and joined with newlines, with no newline after the last part.
        // For example "Ann,Bob,Cy" becomes "Ann\nBob\nCy". A value with no comma is shown
        // unchanged, and String.split drops trailing empty parts, so "Ann," gives just "Ann".
        String[] split = list.get(position).getUserName().split(",");
        String names = "";
        for (int i = 0; i < split.length; i++) {
            if (i == split.length - 1) {
                names += split[i];

            } else {
                names += split[i] + "\n";
            }
        }
        applyHolder.nameView.setText(names);
        applyHolder.settingView.setText(list.get(position).getSetItemName());
        applyHolder.danceView.setText(list.get(position).getDance());
        return view;
    }

    /**
     * Holds the three text views of a row so they are found only once per inflated view.
     */
    public class ApplyDataViewHolder {
        public TextView nameView;
        public TextView settingView;
        public TextView danceView;
    }
}
