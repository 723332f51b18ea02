/*
 * Binds a seller's goods to RecyclerView rows from mall_mygoods_soldout_item. The rows have the
 * same images, title, price and status as the on-sale rows, but no remaining-time text. The list
 * and OptionsListener come in through setList, which redraws everything, and setListener can
 * replace the listener alone. Tapping a row opens GoodsDetailActivity with the item id, and the
 * two buttons hand that id to OnShangJia and OnDelete.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.GoodsDetailActivity;
import com.velsavel.cdsf.mall.activity.bean.MyGoodsBean;
import com.velsavel.cdsf.mall.activity.inter.OptionsListener;

import java.util.List;

public class MyGoodsOutOfStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setList is called, which getItemCount reports as zero rows.
     */
    private List<MyGoodsBean.ListhashBean> list;
    private Context mContext;
    /**
     * Looked up when a button is clicked, so a change made through setListener reaches rows
     * already bound.
     */
    private OptionsListener listener;

    public MyGoodsOutOfStockAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Sets the data and the listener together, then redraws every row.
     */
    public void setList(List<MyGoodsBean.ListhashBean> list, OptionsListener listener) {
        this.list = list;
        this.listener = listener;
        notifyDataSetChanged();
    }

    /**
     * Needs no redraw, since the click handlers read the field at click time.
     */
    public void setListener(OptionsListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching so the parent's layout params apply and RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.mall_mygoods_soldout_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final MyGoodsBean.ListhashBean content = list.get(position);
        // an empty path is replaced by a dummy one so the image falls back to the drawable
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(content.getP_logo())?"xx": content.getP_logo())
                .placeholder(R.drawable.pictures_no)
                .into(myViewHolder.image);
        // The tag image uses the same empty-path fallback as the main image.
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(content.getDlogo())?"xx":content.getDlogo())
                .placeholder(R.drawable.pictures_no)
                .into(myViewHolder.tag_logo);
        myViewHolder.goodsname.setText(content.getP_titile());
        // A price of 12.5 is shown as ￥:12.5.
        myViewHolder.goodsprice.setText("￥:"+content.getP_out_price());
        myViewHolder.goodsdegree.setText(content.getH_status());

        // The final bean ties this handler to the bound item, whose id goes to the detail screen
        // under the key id.
        myViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击item详情
                IntentHelper.startActivityWithStringExtra(mContext, GoodsDetailActivity.class, "id", content.getId());
            }
        });
        // Both buttons do nothing while no listener is set, and otherwise send only the item id.
        myViewHolder.bt_shangjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重新上架
                if (listener != null){
                    listener.OnShangJia(content.getId());
                }
            }
        });
        myViewHolder.bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除
                if (listener != null){
                    listener.OnDelete(content.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0:list.size();
    }

    /**
     * Caches the row's eight views once per inflated layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView goodsname;
        private final TextView goodsprice;
        private final TextView goodsdegree;
        private final TextView bt_shangjia;
        private final TextView bt_delete;
        private final ImageView tag_logo;
        private final LinearLayout ll_item;

        public MyViewHolder(View inflate) {
            super(inflate);

            image = (ImageView) inflate.findViewById(R.id.goods_item_image);
            ll_item = (LinearLayout) inflate.findViewById(R.id.ll_item);
            tag_logo = (ImageView) inflate.findViewById(R.id.goods_item_tag_logo);
            goodsname = (TextView) inflate.findViewById(R.id.goods_item_goodsname);
            goodsprice = (TextView) inflate.findViewById(R.id.goods_item_goodsprice);
            goodsdegree = (TextView) inflate.findViewById(R.id.goods_item_goodsdegree);
            bt_shangjia = (TextView) inflate.findViewById(R.id.goods_item_bt_shangjia);
            bt_delete = (TextView) inflate.findViewById(R.id.goods_item_bt_delete);


        }
    }

}
