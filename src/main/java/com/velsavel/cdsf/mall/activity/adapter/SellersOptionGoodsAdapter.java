/*
 * Shows a seller's own goods in a RecyclerView, one card per MyGoodsBean.ListhashBean, and lets
 * the seller act on each item from a small popup. The numeric tag given at construction picks one
 * of three popups when a card's options icon is tapped. Each popup action sends only the item id
 * to the PopuOperationListener set through setListener. Sold-out and delete first ask for
 * confirmation. Tapping the card itself opens GoodsDetailActivity with the item's id.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.GoodsDetailActivity;
import com.velsavel.cdsf.mall.activity.bean.MyGoodsBean;
import com.velsavel.cdsf.mall.activity.inter.PopuOperationListener;
import com.velsavel.cdsf.utils.AlertDialogUtils;

import java.util.List;

/*卖家中心商品管理*/
public class SellersOptionGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MyGoodsBean.ListhashBean> list;
    /**
     * Full width in pixels; the popups use it for their sizes and x offsets.
     */
    private int width;
    private int tag;//判断是已售、审核中、下架的哪一个商品而弹不同的pop布局
    private PopuOperationListener listener;//几个有操作的接口，因为每一个商品的id都有所不同，所以操作的时候直接传过去id的值就好
    public SellersOptionGoodsAdapter(Context mContext, List<MyGoodsBean.ListhashBean> list,int width,String tag) {
        this.mContext = mContext;
        this.list = list;
        this.width=width;
        // The tag string must parse as an int, or construction throws NumberFormatException.
        this.tag=Integer.parseInt(tag);
    }

    /**
     * Replaces the list reference and redraws every row; null is allowed and shows no rows.
     */
    public void setList(List<MyGoodsBean.ListhashBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout's root layout params are not applied.
        View view=View.inflate(mContext, R.layout.mall_home_list_item_option,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder= (MyViewHolder) holder;
        final MyGoodsBean.ListhashBean bean=list.get(position);
        myHolder.tv_dj.setText("￥:"+bean.getP_out_price());
        myHolder.pv.setText(bean.getP_view_num()+"");
        myHolder.tv_title.setText(bean.getP_titile()+"");
        myHolder.cd.setText(bean.getH_status()+"");
        myHolder.favorite.setText(bean.getP_collection_num()+"");
        myHolder.xiajia_number.setText(bean.getClosenum()+"");
        // Only tags 1, 3 and 4 open a popup; any other value makes the options icon do nothing.
        myHolder.options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tag==1){
                    popo1(v,bean);
                }else if(tag==3){
                    popo2(v,bean);
                }else if(tag==4){
                    popo3(v,bean);
                }
            }
        });
        // Picasso rejects an empty path, so empty logo URLs are swapped for a non-empty string;
        // pictures_no is shown as the placeholder.
        Picasso.with(mContext).load(TextUtils.isEmpty(bean.getDlogo())?"xx":bean.getDlogo()).placeholder(R.drawable.pictures_no).into(myHolder.tag);
        Picasso.with(mContext).load(TextUtils.isEmpty(bean.getP_logo())?"xx":bean.getP_logo()).placeholder(R.drawable.pictures_no).into(myHolder.iv_p1);
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item id goes to the detail screen as the "id" string extra.
                IntentHelper.startActivityWithStringExtra(mContext,GoodsDetailActivity.class,"id",bean.getId());
            }
        });
    }

    /**出售中的*/
    private void popo1(View view,final MyGoodsBean.ListhashBean item) {
        View popupView=View.inflate(mContext, R.layout.popu_options3,null);
        // Focusable popup that is half the width minus 24 px wide and 200 px tall, with a
        // transparent background so an outside touch can dismiss it.
        final PopupWindow popupWindow = new PopupWindow(popupView,width / 2-24, 200 , true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        view.getLocationOnScreen(location);
        // Anchor in the left half: its left edge lines up with the anchor. Otherwise the popup
        // shifts left by half the width (x 800, width 1080 gives x 260). y minus the 200 px
        // height puts it right above the anchor.
        if(location[0]<width/2){
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
        }else{
            popupWindow.showAtLocation(view,Gravity.NO_GRAVITY,location[0]-width/2,location[1] - popupWindow.getHeight());
        }

        //刷新
        popupView.findViewById(R.id.popu_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the actions do nothing and the popup stays open.
                if(listener!=null){
                    popupWindow.dismiss();
                    listener.OnRefreshListener(item.getId());
                }
            }
        });
        //延期
        popupView.findViewById(R.id.popu_delayed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    popupWindow.dismiss();
                    listener.OnDelayedListener(item.getId());
                }
            }
        });
        //下架
        popupView.findViewById(R.id.popu_sold_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    popupWindow.dismiss();
                    // The popup closes before the dialog opens, and the listener reads the id only
                    // when the seller confirms; "no" does nothing.
                    AlertDialogUtils.showConfirmDialog(mContext, "确定要下架这个商品吗？", "确认", "取消", new AlertDialogUtils.ChooseListener() {
                        @Override
                        public void OnYesListener() {
                            listener.OnSoldOutListener(item.getId());
                        }

                        @Override
                        public void OnNoListener() {

                        }
                    });
                }
            }
        });
    }

    /**待审核的*/
    private void popo2(View view,final MyGoodsBean.ListhashBean item) {
        View popupView=View.inflate(mContext, R.layout.popu_options2,null);
        // A third of the width and 200 px tall, placed width/7 left of the anchor: with width 1080
        // and anchor x 900 it shows at x 746, 200 px above the anchor.
        final PopupWindow popupWindow = new PopupWindow(popupView, width /3, 200 , true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        view.getLocationOnScreen(location);
        popupWindow.showAtLocation(view,Gravity.NO_GRAVITY,location[0]-width/7,location[1] - popupWindow.getHeight());
        //重新提交
        popupView.findViewById(R.id.popu_restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    popupWindow.dismiss();
                    listener.OnRestaerListener(item.getId());
                }
            }
        });
        //删除
        popupView.findViewById(R.id.popu_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    popupWindow.dismiss();
                    // Delete is sent only after confirmation, as with sold-out.
                    AlertDialogUtils.showConfirmDialog(mContext, "要删除这条数据吗？", "确认", "取消", new AlertDialogUtils.ChooseListener() {
                        @Override
                        public void OnYesListener() {
                            listener.OnDelListener(item.getId());
                        }

                        @Override
                        public void OnNoListener() {

                        }
                    });
                }
            }
        });
    }

    /*下架*/
    private void popo3(View view,final MyGoodsBean.ListhashBean item) {
        View popupView=View.inflate(mContext, R.layout.popu_options1,null);
        // Width wraps the popup's content; it sits 10 px left of the anchor and 200 px above it.
        final PopupWindow popupWindow = new PopupWindow(popupView,WindowManager.LayoutParams.WRAP_CONTENT,200 , true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        view.getLocationOnScreen(location);
        popupWindow.showAtLocation(view,Gravity.NO_GRAVITY,location[0]-10,location[1] - popupWindow.getHeight());
        //删除
        popupView.findViewById(R.id.popu_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    popupWindow.dismiss();
                    AlertDialogUtils.showConfirmDialog(mContext, "要删除这条数据吗？", "确认", "取消", new AlertDialogUtils.ChooseListener() {
                        @Override
                        public void OnYesListener() {
                            listener.OnDelListener(item.getId());
                        }

                        @Override
                        public void OnNoListener() {

                        }
                    });
                }
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * These are bound once per holder and reused for every item the row shows.
         */
        private final ImageView tag;
        private final TextView tv_dj;
        private final ImageView iv_p1;
        private final TextView tv_title;
        private final TextView favorite;
        private final TextView pv;
        private final TextView cd;
        private final TextView xiajia_number;
        private final ImageView options;
        public MyViewHolder(View view) {
            super(view);
            tag= (ImageView) view.findViewById(R.id.tag);
            tv_dj= (TextView) view.findViewById(R.id.tv_dj);
            iv_p1= (ImageView) view.findViewById(R.id.iv_p1);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            favorite= (TextView) view.findViewById(R.id.favorite);
            pv = (TextView) view.findViewById(R.id.pv);
            cd= (TextView) view.findViewById(R.id.cd);
            xiajia_number= (TextView) view.findViewById(R.id.xiajia_number);
            options= (ImageView) view.findViewById(R.id.options);
            // The header block in the shared item layout is hidden for every row of this list.
            view.findViewById(R.id.header_ll).setVisibility(View.GONE);
        }
    }

    public void setListener(PopuOperationListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list==null?0:list.size();
    }



}
