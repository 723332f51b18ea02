/*
 * Lists a competition schedule, one row per entry, showing a running number, title, time, order,
 * back number, competitor names and group name. getView inflates a row only when none is offered
 * for reuse, binds its views through the ViewHolder, and keeps the holder in the row's tag. The
 * names string is split into at most two columns, one name per line.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.UnitScheduleBean2;

import java.util.List;

public class UnitScheduleAdapter2 extends BaseAdapter {
    private Context context;
    private List<UnitScheduleBean2.BeanStringBean> beans;

    public UnitScheduleAdapter2(Context context, List<UnitScheduleBean2.BeanStringBean> beans) {
        this.context = context;
        this.beans = beans;
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows rather than failing.
        return beans == null ? 0 : beans.size();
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.unit_schedule_list_item, null);
            // The ViewHolder constructor runs ButterKnife.bind, which fills its fields from the
            // freshly inflated row.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The running number is one-based: position 0 shows "1", position 4 shows "5".
        holder.tvXuhao.setText(position + 1 + "");
        holder.tvChangci.setText(beans.get(position).getTitle());
        holder.tvTime.setText(beans.get(position).getCompetitionTime());
        holder.tvChangxu.setText(beans.get(position).getCx());
        // Appending an empty string turns the back number into a String before it reaches setText.
        holder.tvBeihao.setText(beans.get(position).getBackNumber() + "");
        // Names are "a,b:c,d" for pairs, shown one per line in two columns
        String[] strs = beans.get(position).getName().split(":");
        // Only the first two colon-separated parts are used; any part after a second colon is
        // ignored. For "a,b:c" the first column gets "\na\nb" and the second "\nc".
        if (strs.length > 1) {
            for (int i = 0; i < 2; i++) {
                String[] s = strs[i].split(",");
                String str = "";
                for (String strl : s) {
                    // Every name, including the first, is preceded by a newline, so each column's
                    // text begins with an empty line.
                    str = str + "\n" + strl;
                }
                if (i == 0) {
                    holder.tvXuanshou1.setText(str);
                } else {
                    holder.tvXuanshou2.setText(str);
                }
            }
        } else {
            String[] s = strs[0].split(",");
            String str = "";
            for (String strl : s) {
                str = str + "\n" + strl;
            }
            holder.tvXuanshou1.setText(str);
            // Without a colon the second column is set to a single space, so a reused row does not
            // keep names from an earlier entry.
            holder.tvXuanshou2.setText(" ");
        }

        holder.tvZubie.setText(beans.get(position).getSetItemName());
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.tv_xuhao)
        TextView tvXuhao;
        @Bind(R.id.tv_changci)
        TextView tvChangci;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_changxu)
        TextView tvChangxu;
        @Bind(R.id.tv_beihao)
        TextView tvBeihao;
        @Bind(R.id.tv_xuanshou1)
        TextView tvXuanshou1;
        @Bind(R.id.tv_xuanshou2)
        TextView tvXuanshou2;
        @Bind(R.id.tv_zubie)
        TextView tvZubie;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
