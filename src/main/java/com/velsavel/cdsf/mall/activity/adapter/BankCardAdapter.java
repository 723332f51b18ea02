/*
 * Shows saved bank cards from a BankCardBean list in a RecyclerView, each row giving the bank name
 * and a masked card number. A long press passes the card's id to the hosting BankCardActivity
 * through handlerClick. setList replaces the list and redraws; a null list gives no rows.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.BankCardActivity;
import com.velsavel.cdsf.mall.activity.bean.BankCardBean;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<BankCardBean.ListhashBean> list;

    public BankCardAdapter(Context mContext, List<BankCardBean.ListhashBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setList(List<BankCardBean.ListhashBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bankcard_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BankCardBean.ListhashBean listhashBean = list.get(position);
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.card_type.setText(listhashBean.getBname());
        // The masked prefix is fixed text; getB_card is appended unchanged, so the bean is
        // expected to hold only the digits to reveal.
        viewHolder.card_num.setText("**** **** **** "+listhashBean.getB_card());
        // mContext must be a BankCardActivity, since the listener casts it before calling
        // handlerClick; another context type throws ClassCastException on long press.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ((BankCardActivity) mContext).handlerClick(listhashBean.getId());
                // Returning false leaves the long press unconsumed, so the framework does not
                // treat it as fully handled.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView card_type;
        private final TextView card_num;

        public MyViewHolder(View view) {
            super(view);
            card_type = view.findViewById(R.id.card_type);
            card_num = view.findViewById(R.id.card_num);
        }
    }


}
