package com.velsavel.cdsf.mall.activity.inter;

/**
 * 订单详情页面操作接口  买家订单详情
 */

public interface OrderBuyOperationListener {
    //点击支付的接口方法
    void OnPayListener(String id, int type, String vondor);

    //点击评价的接口方法
    void OnEvaluate(String cgoodsname, int goodId, int position);
    //点击签收的接口方法
    void OnSignDelivery(String id, int position, int position2);
    //点击提醒发货
    void OnReturnOrder(String id, int position);
    //买家撤销退货
    void MaijiaTuiHuo(int oid, String statustext);
    //撤销订单的接口方法
    void OnCancelOrderListener(int ptype, int position);
    //联系商家
    void OnContactSellerListener(String phone, int position);
    //联系客服
    void OnContactService();

}
