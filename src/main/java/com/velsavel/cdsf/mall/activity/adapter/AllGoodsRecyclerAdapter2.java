/*
 * Shows goods rows from a GoodsHomeBean list in a RecyclerView using a single home-style layout.
 * The list starts null and is only supplied through setList, which replaces it and redraws all
 * rows. Each bind fills seller name, price, counts, title and status, loads three images through
 * Picasso, and wires two taps: the seller area opens UserGoodsActivity and the rest of the row
 * opens GoodsDetailActivity, both with an "id" extra.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.GoodsDetailActivity;
import com.velsavel.cdsf.mall.activity.UserGoodsActivity;
import com.velsavel.cdsf.mall.activity.bean.GoodsHomeBean;

import java.util.List;

public class AllGoodsRecyclerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<GoodsHomeBean.ListhashBean> list;
    private Context mContext;

    /**
     * Only the context is taken here; the list stays null, so the adapter shows zero rows until
     * setList is called.
     */
    public AllGoodsRecyclerAdapter2(Context mContext) {
        this.mContext = mContext;
    }


    public void setList(List<GoodsHomeBean.ListhashBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses mall_home_list_item2; with a null root the XML root's layout params are
        // not applied.
        View view = View.inflate(mContext, R.layout.mall_home_list_item2, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bean and holder are final so the anonymous listeners can capture them for this
        // position.
        final GoodsHomeBean.ListhashBean listhashBean = list.get(position);
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.tv_name.setText(listhashBean.getU_username());
        viewHolder.tv_dj.setText("￥:"+listhashBean.getP_out_price());
        viewHolder.pv.setText(listhashBean.getP_view_num()+"");
        viewHolder.tv_title.setText(listhashBean.getP_titile()+"");
        viewHolder.favorite.setText(listhashBean.getP_collection_num()+"");
        // The empty-string append converts the status value to text, including null as "null".
        viewHolder.cd.setText(listhashBean.getH_status()+"");

        // Empty or null logo paths are swapped for a non-empty string because Picasso rejects an
        // empty path; play_image_edit is shown meanwhile.
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(listhashBean.getDlogo())?"xx":listhashBean.getDlogo())
                .placeholder(R.mipmap.play_image_edit).into(viewHolder.tag);
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(listhashBean.getP_logo())?"xx":listhashBean.getP_logo())
                .placeholder(R.mipmap.play_image_edit).into(viewHolder.iv_p1);
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(listhashBean.getU_logo())?"xx":listhashBean.getU_logo())
                .placeholder(R.mipmap.play_image_edit).into(viewHolder.header);
        viewHolder.itemView.setTag(listhashBean);
        // Listeners are reassigned on each bind so a recycled holder does not keep the previous
        // entry's ids.
        viewHolder.user_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startActivityWithStringExtra(mContext, UserGoodsActivity.class, "id", listhashBean.getUid());
            }
        });
        // Taps outside user_ll reach the row view and open the detail page for the goods id.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startActivityWithStringExtra(mContext,GoodsDetailActivity.class, "id",listhashBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the child views of mall_home_list_item2 so each bind only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final ImageView tag;
        private final ImageView header;
        private final CheckBox iv_favorite;
        private final TextView tv_dj;
        private final TextView cd;
        private final TextView pv;
        private final TextView tv_title;
        private final TextView favorite;
        private final ImageView iv_p1;
        private final LinearLayout user_ll;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tag = view.findViewById(R.id.tag);
            header = view.findViewById(R.id.header);
            iv_favorite = view.findViewById(R.id.iv_favorite);
            tv_dj = view.findViewById(R.id.tv_dj);
            cd = view.findViewById(R.id.cd);
            pv = view.findViewById(R.id.pv);
            tv_title = view.findViewById(R.id.tv_title);
            favorite = view.findViewById(R.id.favorite);
            iv_p1 = view.findViewById(R.id.iv_p1);
            user_ll = view.findViewById(R.id.user_ll);
        }
    }
}
