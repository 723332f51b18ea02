/*
 * Shows a seller's goods as mall_home_list_item rows built from MyGoodsBean.ListhashBean. The list
 * comes from the constructor or from setList, which replaces it and refreshes every row. Each bind
 * fills in the price, the view count, the title, the status, the favorite count and two images.
 * Tapping a row opens GoodsDetailActivity with the item's id. MyViewHolder hides the row's header
 * section once, when the holder is created.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.GoodsDetailActivity;
import com.velsavel.cdsf.mall.activity.bean.MyGoodsBean;

import java.util.List;

public class SellersGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MyGoodsBean.ListhashBean> list;

    public SellersGoodsAdapter(Context mContext, List<MyGoodsBean.ListhashBean> list) {
        this.mContext = mContext;
        this.list = list;
    }


    /**
     * Replaces the list by reference and rebinds all rows; passing null shows no rows because
     * getItemCount counts it as empty.
     */
    public void setList(List<MyGoodsBean.ListhashBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root, no parent layout params are applied.
        View view = View.inflate(mContext, R.layout.mall_home_list_item, null);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myHolder = (MyViewHolder) holder;

        final MyGoodsBean.ListhashBean item = list.get(position);


        // The price has a "￥:" prefix; the counts and text below are concatenated with "" so that
        // non-String getter values can be passed to setText.
        myHolder.tv_dj.setText("￥:" + item.getP_out_price());


        myHolder.pv.setText("" + item.getP_view_num());

        myHolder.tv_title.setText("" + item.getP_titile());

        myHolder.cd.setText("" + item.getH_status());

        myHolder.favorite.setText("" + item.getP_collection_num());


        //载入标志图片
        Picasso.with(mContext).load(TextUtils.isEmpty(item.getDlogo()) ? "xx" : item.getDlogo()).placeholder(R.drawable.pictures_no).into(myHolder.tag);

        //载入第一张图片
        Picasso.with(mContext).load(TextUtils.isEmpty(item.getP_logo()) ? "xx" : item.getP_logo()).placeholder(R.drawable.pictures_no).into(myHolder.iv_p1);

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the goods detail screen with this item's id under the int extra "id".
                IntentHelper.startActivityWithIntExtra(mContext, GoodsDetailActivity.class, "id", item.getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null list from either the constructor or setList is
        // tolerated.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView tag;
        private final TextView tv_dj;
        private final ImageView iv_p1;
        private final TextView tv_title;
        private final TextView favorite;
        private final TextView pv;
        private final TextView cd;

        public MyViewHolder(View view) {
            super(view);

            tag = (ImageView) view.findViewById(R.id.tag);


            tv_dj = (TextView) view.findViewById(R.id.tv_dj);


            iv_p1 = (ImageView) view.findViewById(R.id.iv_p1);

            tv_title = (TextView) view.findViewById(R.id.tv_title);

            favorite = (TextView) view.findViewById(R.id.favorite);

            pv = (TextView) view.findViewById(R.id.pv);


            cd = (TextView) view.findViewById(R.id.cd);


            // Hidden once per holder; bind never shows it again, so it stays hidden when rows are
            // recycled.
            view.findViewById(R.id.header_ll).setVisibility(View.GONE);

        }
    }
}
