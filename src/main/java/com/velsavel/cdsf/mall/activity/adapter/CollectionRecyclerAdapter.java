/*
 * Shows the user's collected goods from a CollectionBean list in a RecyclerView, with seller
 * avatar and name, goods image, tag logo, title, price and status. Each row's delete button passes
 * the goods id to a CollectDeleteListener, and tapping the row opens GoodsDetailActivity with an
 * "id" extra. The list starts null and is set through setList, which replaces it and redraws.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.GoodsDetailActivity;
import com.velsavel.cdsf.mall.activity.MyCollectActivity;
import com.velsavel.cdsf.mall.activity.bean.CollectionBean;
import com.velsavel.cdsf.mall.activity.inter.CollectDeleteListener;

import java.util.List;

public class CollectionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<CollectionBean.ListhashBean> list;
    private Context mContext;
    private CollectDeleteListener listener;
    /**
     * The MyCollectActivity argument is stored as a CollectDeleteListener, so that activity must
     * implement the interface for this assignment to compile.
     */
    public CollectionRecyclerAdapter(MyCollectActivity listener, Context mContext) {
        this.listener = listener;
        this.mContext=mContext;
    }


    public void setList(List<CollectionBean.ListhashBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the XML root's layout params are kept.
        View view = LayoutInflater.from(mContext).inflate(R.layout.mall_collection_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder itemHoler = (MyViewHolder) holder;
        final CollectionBean.ListhashBean listhashBean = list.get(position);
        itemHoler.name.setText(listhashBean.getU_username());
        itemHoler.goods_item_goodsname.setText(listhashBean.getP_titile());
        itemHoler.goods_item_goodsprice.setText("￥:"+listhashBean.getP_out_price());
        // Status is passed straight to setText, so this field must be text; a null value shows an
        // empty view.
        itemHoler.goods_item_goodsdegree.setText(listhashBean.getH_status());

        // Each empty or null image path becomes a non-empty string because Picasso rejects an
        // empty path; play_image_edit shows until a load succeeds.
        Picasso.with(mContext).load(TextUtils.isEmpty(listhashBean.getU_logo())?"xx":listhashBean.getU_logo()).placeholder(R.mipmap.play_image_edit).into(itemHoler.header);
        Picasso.with(mContext).load(TextUtils.isEmpty(listhashBean.getP_logo())?"xx":listhashBean.getP_logo()).placeholder(R.mipmap.play_image_edit).into(itemHoler.goods_item_image);
        Picasso.with(mContext).load(TextUtils.isEmpty(listhashBean.getPdlogo())?"xx":listhashBean.getPdlogo()).placeholder(R.mipmap.play_image_edit).into(itemHoler.goods_item_tag_logo);
        // Deletion only reports the id; the list here is unchanged, so the listener's side must
        // refresh the data and call setList to remove the row.
        itemHoler.goods_item_bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除商品
                if(listener!=null){
                    listener.OnDelete(listhashBean.getId());
                }
            }
        });
        // The row tap opens the detail page by the same id the delete button reports.
        itemHoler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击条目，进入商品详情
                IntentHelper.startActivityWithStringExtra(mContext, GoodsDetailActivity.class, "id",listhashBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Looks up the child views of mall_collection_item once per holder; name maps to R.id.tv_name.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView header;
        private final TextView name;
        private final ImageView goods_item_image;
        private final ImageView goods_item_tag_logo;
        private final TextView goods_item_goodsname;
        private final TextView goods_item_goodsprice;
        private final TextView goods_item_goodsdegree;
        private final TextView goods_item_bt_delete;

        public MyViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.header);
            name = view.findViewById(R.id.tv_name);
            goods_item_image = view.findViewById(R.id.goods_item_image);
            goods_item_tag_logo = view.findViewById(R.id.goods_item_tag_logo);
            goods_item_goodsname = view.findViewById(R.id.goods_item_goodsname);
            goods_item_goodsprice = view.findViewById(R.id.goods_item_goodsprice);
            goods_item_goodsdegree = view.findViewById(R.id.goods_item_goodsdegree);
            goods_item_bt_delete = view.findViewById(R.id.goods_item_bt_delete);
        }
    }
}
