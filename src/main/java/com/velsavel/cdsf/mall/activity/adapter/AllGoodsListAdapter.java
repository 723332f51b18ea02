/*
 * Shows goods entries with seller name, creation time, two prices and a logo, and opens the detail
 * screen for an entry when its row is tapped. The list is fixed at construction, and a null list
 * shows no rows. Each newly inflated row gets a ViewHolder stored in its tag. Recycled rows reuse
 * the child views already looked up instead of searching for them again, then get fresh text,
 * image and click listener.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.GoodsDetailActivity;
import com.velsavel.cdsf.mall.activity.bean.GoodsHomeBean;

import java.util.List;

public class AllGoodsListAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsHomeBean.ListhashBean> list;

    public AllGoodsListAdapter(Context c, List<GoodsHomeBean.ListhashBean> list) {
        this.mContext = c;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.mall_goods_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener opens the entry from this binding, not one that a recycled
        // row shows later.
        final GoodsHomeBean.ListhashBean item = list.get(position);
        holder.userName.setText(item.getU_username());
        holder.createTime.setText(item.getP_create_time());
        // Both prices get a ￥ prefix ahead of the raw value; for example, an out price of 12.5
        // shows as "￥12.5".
        holder.outPrice.setText("￥" + item.getP_out_price());
        holder.inPrice.setText("￥" + item.getP_in_price());
        Picasso.with(mContext)
                .load(item.getP_logo() == null || item.getP_logo().isEmpty() ? null : item.getP_logo())
                .into(holder.logo);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startActivityWithIntExtra(mContext, GoodsDetailActivity.class, "id", item.getId());
            }
        });
        return convertView;
    }

    /**
     * Holds the row's child views, found once when the row is inflated.
     */
    public class ViewHolder {
        private final TextView userName;
        private final TextView createTime;
        private final TextView outPrice;
        private final TextView inPrice;
        private final TextView extraInfo;
        private final ImageView logo;
        public final View rootView;

        public ViewHolder(View rootView) {
            this.userName = (TextView) rootView.findViewById(R.id.tv_name);
            this.createTime = (TextView) rootView.findViewById(R.id.tv_time);
            this.outPrice = (TextView) rootView.findViewById(R.id.tv_dj);
            this.inPrice = (TextView) rootView.findViewById(R.id.tv_wj);
            this.extraInfo = (TextView) rootView.findViewById(R.id.tv_xx);
            this.logo = (ImageView) rootView.findViewById(R.id.iv_p1);
            this.rootView = rootView;
        }

    }

}
