package com.velsavel.cdsf.mall.activity.inter;

/***
 * 订单页面点击事件接口
 */

public interface MallOrderOperationListener {
    //点击支付的接口方法
    void OnPayListener(int position);

    //拒绝发货
    void ReturnObject(Object object);
    // 再来一单
    void notification();

    //点击标记物流
    void OnReturnNeedFillEms();
    //点击填写物流
    void OnReturnRefundOK();
    //点击评价的接口方法
    void OnEvaluate(int position);
    //点击签收的接口方法
    void OnSignDelivery(int position);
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

    //买家确认退货
    void ConfrimReturn(int sellorid);
}
