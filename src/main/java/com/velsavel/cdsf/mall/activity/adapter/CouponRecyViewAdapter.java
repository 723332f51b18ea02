/*
 * Binds coupon beans to RecyclerView rows inflated from coupon_item. Each row shows a validity
 * range, a count and a label chosen by coupon type. The list can be passed at construction or
 * swapped later through setList, and a null list renders no rows. onCreateViewHolder builds a
 * MyViewHolder that caches the three TextViews, and onBindViewHolder fills them from the bean at
 * the given position.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.bean.CouponItemBean;

import java.util.List;

public class CouponRecyViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed in. It may be null, which getItemCount treats as an empty list.
     */
    private List<CouponItemBean.ListhashBean> list;
    private Context mContext;

    public CouponRecyViewAdapter(Context context, List<CouponItemBean.ListhashBean> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Replaces the list and redraws every row, since no per-item change is worked out.
     */
    public void setList(List<CouponItemBean.ListhashBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, so the row gets the parent's layout
        // params and RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.coupon_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CouponItemBean.ListhashBean picture = list.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // With create time A and end time B the range reads A~B. An empty or null end time leaves
        // just A.
        String time = "";
        if (TextUtils.isEmpty(picture.getC_end_time())) {
            time = "";
        } else {
            time = "~" + picture.getC_end_time();
        }

        myViewHolder.yxsj.setText(picture.getC_create_time() +time );
        // The count gets a fixed suffix, so 3 shows as 3张.
        myViewHolder.number.setText(picture.getC_num() + "张");

        // Type 0 blanks the usage label, and types 1 to 5 each pick their own fixed text.
        switch (picture.getC_type()) {
            case 0:
                myViewHolder.syfs.setText("");
                break;
            case 1:
                myViewHolder.syfs.setText("用于发布");
                break;
            case 2:
                myViewHolder.syfs.setText("用于刷新");
                break;
            case 3:
                myViewHolder.syfs.setText("用于延长");
                break;
            case 4:
                myViewHolder.syfs.setText("用于撤销");
                break;
            case 5:
                myViewHolder.syfs.setText("用于上架");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0:list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView number;
        private final TextView syfs;
        private final TextView yxsj;

        public MyViewHolder(View inflate) {
            super(inflate);

            number = (TextView) inflate.findViewById(R.id.number);
            syfs = (TextView) inflate.findViewById(R.id.syfs);
            yxsj = (TextView) inflate.findViewById(R.id.yxsj);

        }
    }

}
