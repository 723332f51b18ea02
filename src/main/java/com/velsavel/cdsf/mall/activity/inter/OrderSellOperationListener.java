package com.velsavel.cdsf.mall.activity.inter;

/**
 * 卖家订单详情页
 */

public interface OrderSellOperationListener {
    //撤销订单的接口方法
    void OnCancelOrderListener(int reasonId, int position, int orderStatus);

    //点击评价的接口方法
    void OnEvaluate(String cgoodsname, int goodId);

    //确认退货/取消退货
    void ConfrimReturn(int sellorid);

    //卖家处理
    void ReturnHandle(int agree, int position, String orderId);
    //确认发货
    void OnDeliver(int isForce, String orderId);
}
