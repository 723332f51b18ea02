/*
 * Shows saved search terms as a RecyclerView list of card_text rows. Tapping a term calls search
 * on the hosting activity. The context must be a SearchHistoryActivity and the list must not be
 * null.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.SearchHistoryActivity;

import java.util.List;

public class SearchHistoryRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> list;

    public SearchHistoryRecyAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // With a null root, the XML layout params are dropped, so MyViewHolder sets MATCH_PARENT
        // width and a height of 120 pixels itself.
        View view = View.inflate(mContext, R.layout.card_text, null);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        MyViewHolder mHolder = (MyViewHolder) holder;

        mHolder.tv.setText(list.get(position));


        // The listener captures the position from bind time; the cast below throws
        // ClassCastException if the context is any other activity.
        mHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((SearchHistoryActivity)mContext).search(list.get(position));

            }
        });


    }


    @Override
    public int getItemCount() {
        // There is no null check here, unlike the other adapters, so the constructor must receive
        // a list.
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv;

        public MyViewHolder(View view) {
            super(view);

            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));


            tv = (TextView) view.findViewById(R.id.tv);
        }
    }
}
