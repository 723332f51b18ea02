/*
 * Shows application rows with man and woman names, item and dance, plus a check image. The check
 * image's state comes from isSelected, which maps row position to a boolean. setList replaces the
 * data, sets every position to false and refreshes the list. The two-argument constructor stores
 * the bean but leaves list null, so the count stays zero until setList is called. Callers read and
 * change selections through getIsSelected and then refresh.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.ApplyDataBean;

import java.util.HashMap;
import java.util.List;

public class ApplyDataAdapter extends BaseAdapter {
    private Context context;
    private List<ApplyDataBean.BeanStringBean.ListBean> list;
    private ApplyDataBean applyDataBean;
    /**
     * Needs a key for every shown position, because getView unboxes get(position) and a missing
     * key throws NullPointerException.
     */
    public HashMap<Integer, Boolean> isSelected;

    /**
     * This constructor leaves isSelected null; getCount stays zero until setList creates the map.
     */
    public ApplyDataAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ApplyDataBean.BeanStringBean.ListBean> list) {
        this.list = list;
        // A new map per list keeps selections from an old list off the same positions of the new
        // one.
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
        notifyDataSetChanged();
    }

    public ApplyDataAdapter(Context context, ApplyDataBean applyDataBean) {
        this.context = context;
        this.applyDataBean = applyDataBean;
        isSelected = new HashMap<Integer, Boolean>();
        initDate();

    }

    private void initDate() {
        // no list has been set yet
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ApplyDataHolder holder;
        if (view == null) {
            holder = new ApplyDataHolder();
            view = View.inflate(context, R.layout.apply_list_data_item, null);
            holder.manText = (TextView) view.findViewById(R.id.man);
            holder.womanText = (TextView) view.findViewById(R.id.woman);
            holder.settingText = (TextView) view.findViewById(R.id.setting);
            holder.danceText = (TextView) view.findViewById(R.id.dance);
            holder.checkBox = (ImageView) view.findViewById(R.id.cb);
            view.setTag(holder);
        } else {
            holder = (ApplyDataHolder) view.getTag();
        }
        String userName = list.get(position).getUserName();
        String partnerName = list.get(position).getPartnerName();
        // Names are comma-separated, one athlete per part, and each part goes on its own line:
        // "A,B" becomes "A\nB", and a name with no comma is unchanged. split drops trailing empty
        // parts, so "A," gives just "A".
        String[] split = userName.split(",");
        String[] split1 = partnerName.split(",");
        String s = "";
        for (int i = 0; i < split.length; i++) {
            if(i == split.length -1){
                s = s + split[i];
            }else {
                s = s + split[i] + "\n";
            }
        }
        holder.manText.setText(s);
        String s1 = "";
        for (int i = 0; i < split1.length; i++) {
            if(i == split1.length -1){
                s1 = s1 + split1[i];
            }else {
                s1 = s1 + split1[i] + "\n";
            }
        }
        holder.womanText.setText(s1);
        holder.manText.setText(s);
        holder.settingText.setText(list.get(position).getSetItemName());
        holder.danceText.setText(list.get(position).getDance());
        // Picks the checked or unchecked image from this position's stored flag.
        if (getIsSelected().get(position)) {
            holder.checkBox.setBackgroundResource(R.mipmap.select_cb);
        } else {
            holder.checkBox.setBackgroundResource(R.mipmap.no_select_cb);
        }
        return view;
    }

    public class ApplyDataHolder {
        public TextView manText;
        public TextView womanText;
        public TextView settingText;
        public TextView danceText;
        public ImageView checkBox;
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * A replacement map must hold a key for each position, for the same unboxing reason as
     * isSelected.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }
}
