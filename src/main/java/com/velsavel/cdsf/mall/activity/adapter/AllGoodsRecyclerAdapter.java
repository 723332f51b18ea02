/*
 * Feeds a RecyclerView with goods rows from a GoodsListBean list in one of two layouts, chosen
 * once by the constructor's boolean. True gives the home-style row with seller avatar, tag logo
 * and view, favourite and status counts; false gives the compact row with creation time.
 * onCreateViewHolder and onBindViewHolder branch on the same flag, so the cast in the bind step
 * always matches the holder class the create step made. Rows load images through Picasso and, on
 * tap, start UserGoodsActivity or GoodsDetailActivity with an "id" extra. setList swaps the
 * backing list and redraws every row.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.GoodsDetailActivity;
import com.velsavel.cdsf.mall.activity.UserGoodsActivity;
import com.velsavel.cdsf.mall.activity.bean.GoodsListBean;

import java.util.List;

public class AllGoodsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<GoodsListBean.ListhashBean> list;
    private Context mContext;
    /**
     * Selects the row layout and holder class for the whole adapter; it is set only in the
     * constructor, so every row in one adapter instance uses the same style.
     */
    private boolean tag = true;

    /**
     * The list may be null; getItemCount then reports zero rows until setList supplies data.
     */
    public AllGoodsRecyclerAdapter(Context mContext, List<GoodsListBean.ListhashBean> list,boolean tag) {
        this.mContext = mContext;
        this.list = list;
        this.tag=tag;
    }


    /**
     * Replaces the reference rather than copying, so later changes to the caller's list show up
     * after the next notify.
     */
    public void setList(List<GoodsListBean.ListhashBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * With tag true this inflates mall_home_list_item into MyViewHolder, otherwise
     * mall_goods_list_item into MyViewHolder2; a null root drops the layout's own root layout
     * params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(tag) {
            View view = View.inflate(mContext, R.layout.mall_home_list_item, null);
             holder = new MyViewHolder(view);
        }
        else if(!tag){
            View view = View.inflate(mContext, R.layout.mall_goods_list_item, null);
             holder = new MyViewHolder2(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bean is final so the click listeners below can capture this position's entry rather
        // than re-reading the list when tapped.
        final GoodsListBean.ListhashBean listhashBean = list.get(position);
        if(tag) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.tv_name.setText(listhashBean.getU_username());
            // Price is shown as the currency sign and colon followed by the raw value, with no
            // formatting or rounding.
            viewHolder.tv_dj.setText("￥:" + listhashBean.getP_out_price());
            // Appending an empty string turns numeric or null values into text, so a null count
            // shows as "null" instead of failing in setText.
            viewHolder.pv.setText(listhashBean.getP_view_num() + "");
            viewHolder.tv_title.setText(listhashBean.getP_titile() + "");
            viewHolder.cd.setText(listhashBean.getH_status() + "");
            viewHolder.favorite.setText(listhashBean.getP_collection_num() + "");


            // Picasso rejects an empty path with an exception, so an empty or null logo is
            // replaced by a non-empty string and the placeholder drawable is shown while loading.
            Picasso.with(mContext)
                    .load(TextUtils.isEmpty(listhashBean.getDlogo())?"xx":listhashBean.getDlogo())
                    .placeholder(R.drawable.pictures_no).into(viewHolder.tag);
            Picasso.with(mContext)
                    .load(TextUtils.isEmpty(listhashBean.getP_logo())?"xx":listhashBean.getP_logo())
                    .placeholder(R.drawable.pictures_no).into(viewHolder.iv_p1);
            Picasso.with(mContext)
                    .load(TextUtils.isEmpty(listhashBean.getU_logo())?"xx":listhashBean.getU_logo())
                    .placeholder(R.drawable.pictures_no).into(viewHolder.header);
            // Stores the bean on the row view so other code holding only the view can find its
            // entry.
            viewHolder.itemView.setTag(listhashBean);

            // Listeners are set again on every bind because holders are recycled; each new
            // listener replaces the one left from the previous position.
            viewHolder.header_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentHelper.startActivityWithStringExtra(mContext, UserGoodsActivity.class, "id", listhashBean.getUid());
                }
            });
            // Tapping anywhere else on the row opens the goods detail page for this entry's id.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentHelper.startActivityWithStringExtra(mContext, GoodsDetailActivity.class, "id", listhashBean.getId());
                }
            });
        }else {
            // Compact branch: it fills only title, seller name, price, view count and creation
            // time, plus the single goods image.
            MyViewHolder2 viewHolder = (MyViewHolder2) holder;
            viewHolder.tv_name.setText(listhashBean.getU_username());
            viewHolder.tv_dj.setText("￥:" + listhashBean.getP_out_price());
            viewHolder.lll.setText(listhashBean.getP_view_num() + "");
            viewHolder.tv_xx.setText(listhashBean.getP_titile() + "");
            viewHolder.tv_time.setText(listhashBean.getP_create_time() + "");
            Picasso.with(mContext)
                    .load(TextUtils.isEmpty(listhashBean.getP_logo())?"xx":listhashBean.getP_logo())
                    .placeholder(R.drawable.pictures_no).into(viewHolder.iv_p1);
            viewHolder.itemView.setTag(listhashBean);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentHelper.startActivityWithStringExtra(mContext, GoodsDetailActivity.class, "id", listhashBean.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView never calls onBindViewHolder before
        // setList or a non-null constructor list.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the view lookups for mall_home_list_item once per holder, so binding does not search
     * the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final ImageView tag;
        private final TextView tv_dj;
        private final ImageView iv_p1;
        private final ImageView header;
        private final TextView tv_title;
        private final TextView favorite;
        private final TextView pv;
        private final TextView cd;
        private final LinearLayout header_ll;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tag = view.findViewById(R.id.tag);
            tv_dj = view.findViewById(R.id.tv_dj);
            iv_p1 = view.findViewById(R.id.iv_p1);
            header = view.findViewById(R.id.header);
            tv_title = view.findViewById(R.id.tv_title);
            favorite = view.findViewById(R.id.favorite);
            pv = view.findViewById(R.id.pv);
            cd = view.findViewById(R.id.cd);
            header_ll = view.findViewById(R.id.header_ll);
        }
    }
    /**
     * Holds the view lookups for mall_goods_list_item, the layout used when the adapter's flag is
     * false.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        private final ImageView iv_p1;
        private final TextView tv_name;
        private final TextView tv_time;
        private final TextView tv_dj;
        private final TextView tv_wj;
        private final TextView tv_xx;
        private final TextView lll;
        private final LinearLayout header_ll;

        public MyViewHolder2(View view) {
            super(view);
            // Inflating with a null root loses the XML root's width and height, so the row is
            // given full width and content height here.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            iv_p1 = view.findViewById(R.id.iv_p1);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_dj = view.findViewById(R.id.tv_dj);
            tv_wj = view.findViewById(R.id.tv_wj);
            tv_xx = view.findViewById(R.id.tv_xx);
            lll = view.findViewById(R.id.lll);
            header_ll = view.findViewById(R.id.header_ll);
        }
    }
}
