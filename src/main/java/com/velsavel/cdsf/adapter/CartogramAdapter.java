/*
 * Each row is filled from the contest list the bean gives in the constructor, through a holder
 * kept in the row's tag, so recycled rows skip the view lookups. Whether a row shows the ranking
 * is read from showRanking on every getView call, so a subclass can switch it in its own
 * constructor, after super, before any row is drawn.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.CartogramBean;

import java.util.List;

/**
 * The scores under a unit's statistics chart: one row per contest with its name, date and the
 * score, in the order of the chart.
 */
public class CartogramAdapter extends BaseAdapter {
    private Context context;
    private List<CartogramBean.BeanStringBean> list;
    /**
     * Whether the ranking column is shown; a unit has no single ranking, a pair has.
     */
    protected boolean showRanking = false;

    public CartogramAdapter(Context context, CartogramBean bean) {
        this.context = context;
        // The list is read from the bean only here; a null list gives no rows, because getCount
        // then returns 0.
        this.list = bean.getBeanString();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CartogramHolder holder;
        // Only a row that comes in without a recycled view is inflated and gets a new holder; a
        // recycled one brings its holder back through getTag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.cartogram_item, null);
            holder = new CartogramHolder();
            holder.compName = (TextView) convertView.findViewById(R.id.cartogram_comp);
            holder.date = (TextView) convertView.findViewById(R.id.cartogram_date);
            holder.score = (TextView) convertView.findViewById(R.id.cartogram_score);
            holder.ranking = (TextView) convertView.findViewById(R.id.cartogram_ranking);
            convertView.setTag(holder);
        } else {
            holder = (CartogramHolder) convertView.getTag();
        }
        CartogramBean.BeanStringBean row = list.get(position);
        holder.compName.setText(row.getCompName());
        holder.date.setText(row.getDate());
        // Joining with "" turns the score into a string whatever its type, so setText shows it as
        // text.
        holder.score.setText(row.getScore() + "");
        // The ranking is wrapped as "第" + ranking + "名", e.g. 3 gives "第3名"; GONE also frees the
        // column's space in the row.
        if (showRanking) {
            holder.ranking.setVisibility(View.VISIBLE);
            holder.ranking.setText("第" + row.getRanking() + "名");
        } else {
            holder.ranking.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class CartogramHolder {
        TextView compName, date, score, ranking;
    }
}
