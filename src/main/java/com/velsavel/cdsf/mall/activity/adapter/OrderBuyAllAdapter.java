/*
 * Binds a buyer's orders into RecyclerView rows, each showing the seller avatar and name, product
 * image and tag logo, title, unit price, paid total, freight and a status label, plus a bar of up
 * to three buttons. The label and buttons are chosen from the pay status first and, for paid
 * orders, from the order status next. Button taps pass the row's order data to the
 * OrderBuyOperationListener given to the constructor, while taps on the row or the avatar start
 * activities directly. Rows appear only after setList, since getItemCount is zero while the list
 * is null. Holders are reused across positions, so each branch sets the visibility of the bar and
 * of every button it shows.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.OrderDetailActivity;
import com.velsavel.cdsf.mall.activity.UserGoodsActivity;
import com.velsavel.cdsf.mall.activity.bean.OrderBuyBean;
import com.velsavel.cdsf.mall.activity.inter.OrderBuyOperationListener;

import java.util.List;

/**
 * 商城,订单购入,全部订单页面适配器
 */

public class OrderBuyAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, as Picasso's context, and to start activities from the row and avatar
     * taps.
     */
    private Context mContext;
    /**
     * Null until setList is called; the given list is kept by reference, not copied.
     */
    private List<OrderBuyBean.ListhashBean> list;
    private String userid;
    /**
     * May be null; every button handler checks it first, so taps then do nothing.
     */
    private OrderBuyOperationListener listener;

    public OrderBuyAllAdapter(Context mContext, String userid,OrderBuyOperationListener listener) {
        this.mContext = mContext;
        this.userid=userid;
        this.listener=listener;
    }

    /**
     * Replaces the whole data set and rebinds every visible row; passing null empties the list,
     * because getItemCount treats null as zero.
     */
    public void setList(List<OrderBuyBean.ListhashBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params, and
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.mall_order_buy_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so list is non-null here.
        final OrderBuyBean.ListhashBean item = list.get(position);
        final MyViewHolder holder1 = (MyViewHolder) holder;
        // A tap anywhere on the row opens the order detail screen, passing the constant 1 and this
        // row's order id through IntentHelper.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startActivityWithTwoIntFlags(mContext, OrderDetailActivity.class,1,item.getOid());
            }
        });
        // Picasso rejects an empty path, so an empty URL is swapped for a non-empty literal and
        // the placeholder shows while it loads; the product image and tag logo below use the same
        // pattern.
        Picasso.with(mContext).load(TextUtils.isEmpty(item.getUlogo()) ? "xx" : item.getUlogo())
                .placeholder(R.mipmap.play_image_edit)
                .into(holder1.header);
        Picasso.with(mContext).load(TextUtils.isEmpty(item.getP_logo()) ? "xx" : item.getP_logo())
                .placeholder(R.mipmap.play_image_edit)
                .into(holder1.goods_item_image);
        Picasso.with(mContext).load(TextUtils.isEmpty(item.getPdlogo()) ? "xx" : item.getPdlogo())
                .placeholder(R.mipmap.play_image_edit)
                .into(holder1.goods_item_tag_logo);
        holder1.name.setText(item.getUser_name());
        holder1.goods_item_goodsname.setText(item.getP_titile());
        holder1.goods_item_goodsprice.setText("￥:" + item.getP_out_price());
        // The creation time goes into the status label first; the branches below overwrite it for
        // every listed status, so it stays only for a paid order with an unlisted order status or
        // for a pay status outside 0 to 3.
        holder1.order_status.setText(item.getO_creatre_time());
        holder1.total_price.setText("￥:" + item.getO_pay_money());
        holder1.goods_item_goodsdegree.setText(item.getH_status());
        // The freight is shown as already included in the paid total above it, e.g. a freight of
        // 10 reads as including 10 yuan shipping.
        holder1.freight.setText("(包含运费" + item.getP_ems_money() + "元)");

        //点击头像进入该用户的商品页面
        holder1.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the seller's user id under the extra key "id".
                Intent intent = new Intent(mContext, UserGoodsActivity.class);
                intent.putExtra("id", item.getUid());
                mContext.startActivity(intent);
            }
        });
        //订单支付状态
        final int payStatus = item.getO_pay_status();
        //发货状态
        final int orderStatus = item.getO_status();
        //订单号
        final int orderId = item.getOid();
        //订单编号
        final String num=item.getNum();
        //用户id
        final String uid=""+item.getUid();
        //被购买商品的id
        final int pid=item.getPid();
        //订单支付金额
        final String payMoney=""+item.getO_pay_money();
        // Anonymous click handlers can only capture final locals, so the item's fields are copied
        // once per bind; uid and payMoney were made strings by concatenating with an empty string,
        // and emsStatus is only passed on to OnSignDelivery.
        final int emsStatus=item.getO_ems_status();
        //待付款
        if (payStatus == 0) {
            //底部操作布局显示状态
            holder1.ll_operation.setVisibility(View.VISIBLE);

            // Unpaid orders show all three buttons: cancel, contact seller and pay.
            holder1.bt1.setVisibility(View.VISIBLE);
            holder1.bt1.setText("取消订单");

            holder1.bt2.setVisibility(View.VISIBLE);
            holder1.bt2.setText("联系卖家");

            holder1.bt3.setVisibility(View.VISIBLE);
            holder1.bt3.setText("付款");

            holder1.order_status.setText("待支付");

            holder1.bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Cancelling reports the order id together with the product id.
                        listener.OnCancelOrderListener(orderId,pid);
                    }
                }
            });
            holder1.bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Contacting the seller sends the seller's user id as text along with the
                        // order id.
                        listener.OnContactSellerListener(uid,orderId);
                    }
                }
            });
            holder1.bt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Paying hands over the order number string, the order id and the amount
                        // as text.
                        listener.OnPayListener(num,orderId,payMoney);
                    }
                }
            });
        }
        //待发货 退货中 待退货 已退货 面对面发货 已签收 待评价 已评价
        else if (payStatus == 1) {
            // For paid orders the order status picks the label and buttons; for example status 1
            // shows the shipped label with bt2 as return and bt3 as sign, while statuses 12, 5,
            // 10, 3, 4 and 13 hide the whole bar.
            switch (orderStatus) {
                //待发货
                case 0:
                    // Not yet shipped: only bt3 shows, as a refund request.
                    holder1.ll_operation.setVisibility(View.VISIBLE);

                    holder1.bt1.setVisibility(View.GONE);
                    holder1.bt2.setVisibility(View.GONE);
                    holder1.bt3.setVisibility(View.VISIBLE);

                    holder1.order_status.setText("未发货");

                    holder1.bt3.setText("申请退款");
                    holder1.bt3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                // The refund request uses OnReturnOrder with the same arguments as
                                // the return button of status 1.
                                listener.OnReturnOrder(num,orderId);
                            }
                        }
                    });
                    break;
                //已发货
                case 1:
                    holder1.ll_operation.setVisibility(View.VISIBLE);

                    holder1.order_status.setText("已发货");
                    holder1.bt1.setVisibility(View.GONE);

                    holder1.bt2.setVisibility(View.VISIBLE);
                    holder1.bt2.setText("退货");
                    holder1.bt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.OnReturnOrder(num,orderId);
                            }
                        }
                    });

                    holder1.bt3.setVisibility(View.VISIBLE);
                    holder1.bt3.setText("签收");
                    holder1.bt3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                // Signing reports the user id, order id and shipping status;
                                // statuses 9 and 7 make the same call.
                                listener.OnSignDelivery(uid, orderId, emsStatus);
                            }
                        }
                    });
                    break;
                //已签收
                case 2:
                    holder1.ll_operation.setVisibility(View.VISIBLE);
                    holder1.order_status.setText("已签收");

                    holder1.bt1.setVisibility(View.GONE);
                    holder1.bt2.setVisibility(View.GONE);

                    holder1.bt3.setVisibility(View.VISIBLE);
                    holder1.bt3.setText("评价");
                    holder1.bt3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                // Rating sends the user id, order id and product id.
                                listener.OnEvaluate(uid, orderId, pid);
                            }
                        }
                    });
                    break;
                //已评价
                case 12:
                    // Already rated, so no action is left and the bar is hidden.
                    holder1.ll_operation.setVisibility(View.GONE);
                    holder1.order_status.setText("已评价");
                    break;
                //待退货
                case 14:
                    // Awaiting return: only bt1 shows, to fill in the return form.
                    holder1.ll_operation.setVisibility(View.VISIBLE);

                    holder1.bt1.setVisibility(View.VISIBLE);
                    holder1.bt2.setVisibility(View.GONE);
                    holder1.bt3.setVisibility(View.GONE);
                    holder1.bt1.setText("填写退货单");

                    holder1.order_status.setText("待退货");

                    holder1.bt1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                // The arguments come order id first, then number, the reverse of
                                // OnReturnOrder.
                                listener.MaijiaTuiHuo(orderId, num);
                            }
                        }
                    });
                    break;
                //退款中
                case 5:
                    // Like statuses 13, 10, 3 and 4, this one only sets the label and hides the
                    // bar.
                    holder1.ll_operation.setVisibility(View.GONE);
                    holder1.order_status.setText("退款中");
                    break;
                //已退款
                case 6:
                    // Refunded: a single button reaches customer service through OnContactService,
                    // which takes no order data.
                    holder1.ll_operation.setVisibility(View.VISIBLE);
                    holder1.order_status.setText("已退款");

                    holder1.bt1.setVisibility(View.GONE);
                    holder1.bt2.setVisibility(View.GONE);

                    holder1.bt3.setVisibility(View.VISIBLE);
                    holder1.bt3.setText("联系客服");

                    holder1.bt3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.OnContactService();
                            }
                        }
                    });
                    break;
                //面对面发货
                case 9:
                    // Face-to-face delivery offers the same sign button as a shipped order.
                    holder1.ll_operation.setVisibility(View.VISIBLE);
                    holder1.bt1.setVisibility(View.GONE);
                    holder1.bt2.setVisibility(View.GONE);

                    holder1.bt3.setVisibility(View.VISIBLE);

                    holder1.order_status.setText("面对面发货");
                    holder1.bt3.setText("签收");
                    holder1.bt3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.OnSignDelivery(uid, orderId, emsStatus);
                            }
                        }
                    });
                    break;
                // Status 10 offers no action; the label says the seller cancelled the order.
                case 10:
                    holder1.ll_operation.setVisibility(View.GONE);
                    holder1.order_status.setText("订单被卖家取消");
                    break;
                //申请退货
                case 3:
                    holder1.ll_operation.setVisibility(View.GONE);
                    holder1.order_status.setText("申请退货中");
                    break;
                //买家取消交易
                case 4:
                    holder1.ll_operation.setVisibility(View.GONE);
                    holder1.order_status.setText("买家取消交易");
                    break;
                //有疑问请联系客服
                case 8:
                    holder1.ll_operation.setVisibility(View.VISIBLE);

                    holder1.bt1.setVisibility(View.GONE);
                    holder1.bt2.setVisibility(View.GONE);
                    holder1.bt3.setVisibility(View.VISIBLE);

                    holder1.bt3.setText("联系客服");
                    holder1.bt3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.OnContactService();
                            }
                        }
                    });
                    // The label reads as a completed, refunded order with a note to contact
                    // customer service.
                    holder1.order_status.setText("订单完成 有疑问请联系客服（已退款）");
                    break;
                //退款成功
                case 13:
                    holder1.ll_operation.setVisibility(View.GONE);
                    holder1.order_status.setText("退款成功");
                    break;
                //卖家拒绝退货
                case 7:
                    // Seller refused the return: the buyer can still sign for the goods.
                    holder1.ll_operation.setVisibility(View.VISIBLE);
                    holder1.order_status.setText("卖家拒绝退货");
                    holder1.bt1.setVisibility(View.GONE);
                    holder1.bt2.setVisibility(View.GONE);

                    holder1.bt3.setVisibility(View.VISIBLE);
                    holder1.bt3.setText("签收");
                    holder1.bt3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.OnSignDelivery(uid,orderId,emsStatus);
                            }
                        }
                    });
                    break;
                // Unlisted statuses hide the bar and keep the creation time as the label.
                default:
                    holder1.ll_operation.setVisibility(View.GONE);
                    break;
            }
        }
        //订单支付时间超时已被取消
        else if (payStatus == 3) {
            // Payment timed out: the order was cancelled and no actions remain.
            holder1.ll_operation.setVisibility(View.GONE);
            holder1.order_status.setText("订单支付时间超时已被取消");
        }
        //订单已取消
        else if (payStatus == 2) {
            // Cancelled order: no actions; a pay status outside 0 to 3 matches no branch, so only
            // the fields set above are refreshed.
            holder1.ll_operation.setVisibility(View.GONE);
            holder1.order_status.setText("订单已取消");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setList.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does no repeated
     * lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView header;
        private final TextView name;
        private final ImageView goods_item_image;
        private final TextView goods_item_goodsname;
        private final TextView goods_item_goodsprice;
        private final TextView order_status;
        private final TextView total_price;
        private final TextView freight;
        private final TextView goods_item_goodsdegree;
        private final ImageView goods_item_tag_logo;
        private final LinearLayout ll_operation;
        private final Button bt1;
        private final Button bt2;
        private final Button bt3;
        private final TextView tv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(view);
            // The casts assume mall_order_buy_item declares these ids with these view types; a
            // mismatch throws ClassCastException when the row is created.
            ll_operation = (LinearLayout) view.findViewById(R.id.ll_operation);
            header = (ImageView) view.findViewById(R.id.header);
            goods_item_image = (ImageView) view.findViewById(R.id.goods_item_image);
            goods_item_tag_logo = (ImageView) view.findViewById(R.id.goods_item_tag_logo);
            name = (TextView) view.findViewById(R.id.tv_name);
            order_status = (TextView) view.findViewById(R.id.order_status);
            goods_item_goodsname = (TextView) view.findViewById(R.id.goods_item_goodsname);
            goods_item_goodsprice = (TextView) view.findViewById(R.id.goods_item_goodsprice);
            total_price = (TextView) view.findViewById(R.id.total_price);
            goods_item_goodsdegree = (TextView) view.findViewById(R.id.goods_item_goodsdegree);
            freight = (TextView) view.findViewById(R.id.freight);

            bt1 = (Button) view.findViewById(R.id.bt1);
            bt2 = (Button) view.findViewById(R.id.bt2);
            bt3 = (Button) view.findViewById(R.id.bt3);
            tv=(TextView)view.findViewById(R.id.tv);
        }
    }
}
