/*
 * Binds a seller's order list into RecyclerView rows: setList stores the orders and refreshes,
 * onCreateViewHolder inflates mall_order_buy_item and MyViewHolder looks up its views, and
 * onBindViewHolder fills each row. The row's status text and its operation buttons are chosen from
 * two codes: o_pay_status and, when that is 1, o_status. The buttons do not change the order here;
 * they call the OrderSellOperationListener given to the constructor with the order id and related
 * values. Taps on the row or on the buyer's avatar start activities directly. Until setList is
 * called the list is null, so no rows are shown.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.OrderDetailActivity;
import com.velsavel.cdsf.mall.activity.UserGoodsActivity;
import com.velsavel.cdsf.mall.activity.bean.OrderBuyBean;
import com.velsavel.cdsf.mall.activity.inter.OrderSellOperationListener;

import java.util.List;

public class OrderSellAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    /**
     * Held by reference and replaced only through setList; stays null until then, which
     * getItemCount maps to zero rows.
     */
    private List<OrderBuyBean.ListhashBean> list;

    /**
     * May be null; every button handler checks it before calling, so a null listener makes the
     * buttons do nothing.
     */
    private OrderSellOperationListener listener;

    public OrderSellAllAdapter(Context mContext, OrderSellOperationListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    /**
     * Swaps in the whole list and rebinds every visible row with notifyDataSetChanged, since no
     * finer change is tracked.
     */
    public void setList(List<OrderBuyBean.ListhashBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false keeps the layout params from the
        // XML, while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.mall_order_buy_item, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Declared final so the click listeners created below can capture this row's order.
        final OrderBuyBean.ListhashBean item = list.get(position);

        MyViewHolder myHolder = (MyViewHolder) holder;

        /*跳转至订单详情*/
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the order detail screen, passing the constant 2 and this order's id to the
                // helper.
                IntentHelper.startActivityWithTwoIntFlags(mContext, OrderDetailActivity.class, 2, item.getOid());

            }
        });

        // Picasso rejects an empty path, so a null or empty image URL is swapped for a non-empty
        // string before loading; the placeholder drawable is shown in the meantime. The two loads
        // below follow the same pattern.
        Picasso.with(mContext).load(TextUtils.isEmpty(item.getUlogo()) ? "xx" : item.getUlogo()).placeholder(R.drawable.pictures_no).into(myHolder.header);

        Picasso.with(mContext).load(TextUtils.isEmpty(item.getP_logo()) ? "xx" : item.getP_logo()).placeholder(R.drawable.pictures_no).into(myHolder.goods_item_image);

        Picasso.with(mContext).load(TextUtils.isEmpty(item.getPdlogo()) ? "xx" : item.getPdlogo()).placeholder(R.drawable.pictures_no).into(myHolder.goods_item_tag_logo);

        myHolder.name.setText(item.getUser_name());


        myHolder.goods_item_goodsname.setText(item.getP_titile());

        myHolder.goods_item_goodsprice.setText("￥:"+ item.getP_out_price());

        myHolder.total_price.setText("￥:"+ item.getO_pay_money());



        myHolder.goods_item_goodsdegree.setText(item.getH_status());
        // The freight amount is shown in parentheses after the total, inside fixed Chinese text.
        myHolder.freight.setText("(包含运费" + item.getP_ems_money()+"元)");

        /*用户信息*/
        myHolder.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(mContext, UserGoodsActivity.class);
                // The buyer's user id is passed under the "id" extra for the user goods screen.
                intent1.putExtra("id", item.getUid());
                mContext.startActivity(intent1);
            }
        });


        /* o_pay_status  :	订单支付状态 0 等待买家付款，1 买家已付款，2 买家取消订单 ，3 订单超时，交易关闭
           o_status      :  o_pay_status=1时 热点订单状态说明：
                             0 未发货，1 已发货，2 买家已签收，3 买家申请退货，4 和卖家协商同意退货，等待收回退货商品，5 买家已退回商品注意查收，6 已退款,7拒绝 8请联系客服,
                             9面对面交易，等待买家收货10取消  12 已完成,13 退款成功,14待退货
         
         */
        final int o_pay_status = item.getO_pay_status();
        // These codes and values are copied into finals because the anonymous button listeners
        // below must capture them.
        final int o_status = item.getO_status();
        final int oid = item.getOid();
        final int pid= item.getPid();
        final String num=item.getNum();
        final int outPrice =(int) item.getP_out_price();

        // Rows are recycled, so every branch sets the visibility of ll_operation itself; otherwise
        // a row could keep buttons bound for some earlier order.
        if (o_pay_status == 0) {//等待买家付款
            myHolder.ll_operation.setVisibility(View.GONE);
            myHolder.order_status.setText("买家已下单，等待付款");

        } else if (o_pay_status == 1) {//买家已付款

            // Only a paid order (o_pay_status 1) gets seller actions, and this switch chooses them
            // by o_status. Cases 0, 3, 4 and 5 show the operation row and bind bt1. They also set
            // bt2 and bt3, because a recycled holder may still have them shown from case 0.
            switch (o_status) {

                case 0://未发货  可取消交易

                    myHolder.ll_operation.setVisibility(View.VISIBLE);
                    // Case 0 (not shipped) is the only case with two actions: bt1 cancels the
                    // trade and bt2 ships.
                    myHolder.bt1.setText("取消交易");
                    //情况1 取消交易
                    myHolder.bt1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                // Passes the order id, the price narrowed to int and the product
                                // id so the listener can cancel the order.
                                listener.OnCancelOrderListener(oid,outPrice,pid);
                            }
                        }
                    });
                    //情况2 买家已付款  发货
                    myHolder.bt2.setVisibility(View.VISIBLE);
                    myHolder.bt2.setText("发货");
                    myHolder.bt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                // The num value is passed with the order id so the listener can
                                // ship it.
                                listener.OnDeliver(oid,num);
                            }
                        }
                    });
                    // bt3 is hidden in every case that shows the operation row.
                    myHolder.bt3.setVisibility(View.GONE);

                    myHolder.order_status.setText("未发货");
                    break;
                case 1://已发货
                    myHolder.ll_operation.setVisibility(View.GONE);
                    myHolder.order_status.setText("已发货");

                    break;
                case 2://买家已签收
                    myHolder.ll_operation.setVisibility(View.GONE);
                    myHolder.order_status.setText("买家已签收");
                    break;

                case 3://买家申请退货 卖家可退货处理
                    myHolder.ll_operation.setVisibility(View.VISIBLE);
                    // A buyer's return request (o_status 3) opens return handling; the current
                    // status code goes with the call.
                    myHolder.bt1.setText("退货处理 >>");
                    myHolder.bt1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.ReturnHandle(oid,o_status,num);
                            }
                        }
                    });
                    myHolder.bt2.setVisibility(View.GONE);
                    myHolder.bt3.setVisibility(View.GONE);

                    myHolder.order_status.setText("买家申请退货");

                    break;
                case 4://已同意退货申请，待接收回退的商品
                    myHolder.ll_operation.setVisibility(View.VISIBLE);
                    // For code 4 the return has been agreed, so the seller confirms receiving the
                    // returned goods. The call goes through OnEvaluate with a null first argument
                    // and the order id.
                    myHolder.bt1.setText("收货");
                    myHolder.bt1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.OnEvaluate(null,oid);
                            }
                        }
                    });
                    myHolder.bt2.setVisibility(View.GONE);
                    myHolder.bt3.setVisibility(View.GONE);
                    myHolder.order_status.setText("已经同意退货申请，待接收回退商品");
                    break;

                case 5://买家已退回商品  确认退款
                    myHolder.ll_operation.setVisibility(View.VISIBLE);
                    // For code 5 the buyer has sent the goods back and the seller confirms the
                    // refund with the order id.
                    myHolder.bt1.setText("确认退款");
                    myHolder.bt1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.ConfrimReturn(oid);
                            }
                        }
                    });
                    myHolder.bt2.setVisibility(View.GONE);
                    myHolder.bt3.setVisibility(View.GONE);
                    myHolder.order_status.setText("买家已退回商品注意查收");
                    // This second setText replaces the text set on the line before it, so the row
                    // reads "退货中".
                    myHolder.order_status.setText("退货中");

                    break;

                case 6://已退款
                    myHolder.ll_operation.setVisibility(View.GONE);
                    myHolder.order_status.setText("已退款");
                    break;

                case 7: //7拒绝 --不退换货
                    myHolder.ll_operation.setVisibility(View.GONE);
                    myHolder.order_status.setText("已拒绝买家退款请求");
                    break;
                case 8://请联系客服
                    myHolder.ll_operation.setVisibility(View.GONE);
                    myHolder.order_status.setText("请联系客服");

                    break;
                case 9://面对面交易，等待买家收货
                    myHolder.ll_operation.setVisibility(View.GONE);
                    myHolder.order_status.setText("面对面交易，等待买家收货");

                    break;
                case 10://已取消
                    myHolder.ll_operation.setVisibility(View.GONE);
                    myHolder.order_status.setText("订单已取消");

                    break;

                case 12://已完成
                    myHolder.ll_operation.setVisibility(View.GONE);

                    myHolder.order_status.setText("已完成");
                    break;
                case 13://退款成功
                    myHolder.ll_operation.setVisibility(View.GONE);
                    myHolder.order_status.setText("退款成功");

                    break;
                case 14://待退货
                    myHolder.ll_operation.setVisibility(View.GONE);
                    myHolder.order_status.setText("待退货");
                    break;
                // Codes the switch does not list, such as 11, only hide the operation row.
                default:
                    myHolder.ll_operation.setVisibility(View.GONE);
                    break;


            }


        } else if (o_pay_status == 2) {//买家取消订单
            // Cancelled (2) and timed-out (3) orders show their status with no actions.
            myHolder.ll_operation.setVisibility(View.GONE);
            myHolder.order_status.setText("买家取消订单");
        } else if (o_pay_status == 3) {//订单超时 交易关闭
            myHolder.ll_operation.setVisibility(View.GONE);
            myHolder.order_status.setText("订单超时");
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter is safe to attach before setList is called.
        return list == null ? 0 : list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_operation;
        private final ImageView header;
        private final ImageView goods_item_image;
        private final ImageView goods_item_tag_logo;
        private final TextView name;
        private final TextView order_status;
        private final TextView goods_item_goodsname;
        private final TextView goods_item_goodsprice;
        private final TextView total_price;
        private final TextView goods_item_goodsdegree;
        private final TextView freight;
        private final Button bt1;
        private final Button bt2;
        private final Button bt3;
        private final TextView tv;

        public MyViewHolder(View view) {

            super(view);
            // This horizontal layout with two buttons is built here but never added to the row, so
            // it does not appear on screen.
            LinearLayout view_header = new LinearLayout(mContext);
            view_header.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, 120));
            view_header.setBackgroundColor(Color.WHITE);
            view_header.setOrientation(LinearLayoutCompat.HORIZONTAL);
            Button leftButton = new Button(mContext);
            Button rightButton = new Button(mContext);
            leftButton.setText("button");
            rightButton.setText("button");
            view_header.addView(leftButton);
            view_header.addView(rightButton);

            // Views are looked up once per holder and reused at each bind.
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

            tv = (TextView) view.findViewById(R.id.tv);
        }
    }
}
