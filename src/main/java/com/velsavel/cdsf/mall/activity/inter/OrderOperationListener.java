/*
 * Callback contract for order actions. Most methods pass an order identifier, a list position or
 * both, so one implementer can tell which row started the action.
 */
package com.velsavel.cdsf.mall.activity.inter;

/**
 * 订单状态操作   卖家订单列表
 */

public interface OrderOperationListener {
    //点击支付的接口方法
    void OnPayListener(String id, int type, String vondor);

    //点击评价的接口方法
    void OnEvaluate(String cgoodsname, int goodId);
    //点击签收的接口方法
    void OnSignDelivery(String id, int position, int position2);
    //点击提醒发货
    void OnReturnOrder(String id, int position);
    //拒绝物流
    void OnOrderReport(int oid, String statustext);
    //买家撤销退货
    void MaijiaTuiHuo(int oid, String statustext);
    //撤销订单的接口方法
    void OnCancelOrderListener(int ptype, int position);
    //联系商家
    void OnContactSellerListener(String phone, int position);
    //联系客服
    void OnContactService();

    //买家申请退货
    void OnApplyReturnOrder(String phone, int position, int olen, String goodsid);

    //卖家处理
    void ConfrimReturn(int sellorid);
    //撤销
    void Revoke(int params,int para,int revoketype);

    /**
     * Takes the order id as a String plus its list position, unlike the int oid used by
     * OnOrderReport and MaijiaTuiHuo.
     */
    void OnAskReturnOrder(String orderid,int position);
}
