/*
 * Lists strings as a grid of text cells, one string per cell and each cell 80 px tall, shown in
 * the list's order. The week value is kept but not read by any code here.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsavel.cdsf.R;

import java.util.List;

/*签到的日期*/
public class SignDateRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> list;
    private int week;

    public SignDateRecyclerAdapter(Context mContext, List<String> list, int week) {
        this.mContext = mContext;
        this.list = list;
        this.week = week;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=View.inflate(mContext, R.layout.textview,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder= (MyViewHolder) holder;
        // The list must be non-null and is read by position without copying.
        myHolder.tv.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // Unlike a null-safe count, this throws if the list is null.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView tv;

        public MyViewHolder(View view) {
            super(view);
            tv= (TextView) view.findViewById(R.id.tv);
            // Row height is set in code to 80 px at full cell width, replacing whatever the layout
            // declares.
            tv.setLayoutParams(new GridLayoutManager.LayoutParams(GridLayoutManager.LayoutParams.MATCH_PARENT,80));
        }
    }
}
