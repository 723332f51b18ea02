/*
 * Shows membership card options from a CardBean list as selectable tiles, keeping at most one
 * entry checked at a time. A tap clears every entry's checked flag, checks the tapped one, reports
 * its id and price to the hosting BuyCardStockActivity, and redraws so setStatus repaints all
 * tiles. setTag selects the first entry by default after data arrives. Selection state lives in
 * the beans themselves, so it survives scrolling and recycling.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.BuyCardStockActivity;
import com.velsavel.cdsf.mall.activity.bean.CardBean;

import java.util.List;

public class BuyCardRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CardBean.ListhashBean> list;
    private Context mContext;
    /**
     * Drawable resource id used as the checked tile background; it stays 0 until setBacColor is
     * called, and setBackgroundResource(0) removes the background.
     */
    private int BACKGROUND_COLOUR;

    public BuyCardRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setList(List<CardBean.ListhashBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.card_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final CardBean.ListhashBean listhashBean = list.get(position);
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.number.setText(listhashBean.getC_num() + "张");
        viewHolder.price.setText(listhashBean.getC_price() + "元");
        // The listener captures this position's bean; the full redraw afterwards lets setStatus
        // recolour both the old and new selection.
        viewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before checking keeps a single selection; for example, tapping entry 2
                // while entry 0 is checked leaves only entry 2 checked.
                clearChecked(list);
                listhashBean.setChecked(true);
                ((BuyCardStockActivity) mContext).setTag(listhashBean.getId(), listhashBean.getC_price());
                notifyDataSetChanged();
            }
        });
        // Runs on every bind, so recycled holders always take the colours of their current bean,
        // not their previous one.
        setStatus(listhashBean, viewHolder);
    }


    /**
     * Resets the checked flag on every bean in the given list, which is the adapter's own list
     * when called from the tap handler.
     */
    private void clearChecked(List<CardBean.ListhashBean> list) {
        //控制会员卡是否是选中状态，清理所有选中状态
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(false);
        }
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 设置默认变色
     */
    public void setTag() {
        if(list!=null && !list.isEmpty()) {
            ((BuyCardStockActivity) mContext).setTag(list.get(0).getId(), list.get(0).getC_price());
            list.get(0).setChecked(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Takes a drawable resource id, not a colour value, because setStatus passes it to
     * setBackgroundResource.
     */
    public void setBacColor(int color) {
        BACKGROUND_COLOUR = color;
    }

    /**
     * 设置选中时的颜色变化
     * @param listhashBean
     * @param viewHolder
     */
    private void setStatus(CardBean.ListhashBean listhashBean, MyViewHolder viewHolder) {
        // Checked tiles get the configured background with white text; unchecked ones get the
        // white button background with black text.
        if (listhashBean.isChecked()) {
            viewHolder.itemView.setBackgroundResource(BACKGROUND_COLOUR);
            viewHolder.number.setTextColor(Color.WHITE);
            viewHolder.price.setTextColor(Color.WHITE);
        } else {
            viewHolder.itemView.setBackgroundResource(R.drawable.btn_background_white);
            viewHolder.number.setTextColor(Color.BLACK);
            viewHolder.price.setTextColor(Color.BLACK);
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout card;
        private final TextView number;
        private final TextView price;

        public MyViewHolder(View view) {
            super(view);
            // The row is inflated with a null root, so its size is set here: full width, a fixed
            // height of 200 pixels and 8-pixel margins on each side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
            layoutParams.setMargins(8,8,8,8);
            view.setLayoutParams(layoutParams);
            card = view.findViewById(R.id.card);
            number = view.findViewById(R.id.number);
            price = view.findViewById(R.id.price);
        }


    }
}
