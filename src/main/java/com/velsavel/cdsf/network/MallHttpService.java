/*
 * Declares the mall's backend endpoints as a Retrofit interface: each method maps one call to a
 * relative path, and the request is built from the annotations and sent when a caller subscribes
 * to the returned RxJava Observable. Arguments reach the server in three ways: @Path fills URL
 * segments, @Field entries make up a URL-encoded POST body, and @PartMap supplies multipart parts
 * that the caller has already wrapped as RequestBody values. Each response is converted into the
 * bean type named in its Observable, while endpoints typed as Object leave parsing to the caller.
 * The interface holds no state. Most calls carry a uid string, and list endpoints take a page
 * number, some with a nums size as well.
 */
package com.velsavel.cdsf.network;

import com.velsavel.cdsf.bean.GoodsReleaseBean;
import com.velsavel.cdsf.mall.activity.addmallphone.bean.ResultBean;
import com.velsavel.cdsf.mall.activity.bean.AuthBean;
import com.velsavel.cdsf.mall.activity.bean.AuthNameBean;
import com.velsavel.cdsf.mall.activity.bean.BalanceBean;
import com.velsavel.cdsf.mall.activity.bean.BalanceListBean;
import com.velsavel.cdsf.mall.activity.bean.BankCardBean;
import com.velsavel.cdsf.mall.activity.bean.CardBean;
import com.velsavel.cdsf.mall.activity.bean.CardNumberBean;
import com.velsavel.cdsf.mall.activity.bean.CollectionBean;
import com.velsavel.cdsf.mall.activity.bean.CouponItemBean;
import com.velsavel.cdsf.mall.activity.bean.CreditDetialBean;
import com.velsavel.cdsf.mall.activity.bean.CreditListBean;
import com.velsavel.cdsf.mall.activity.bean.DegreeBean;
import com.velsavel.cdsf.mall.activity.bean.DirectoryBean;
import com.velsavel.cdsf.mall.activity.bean.EmsBean;
import com.velsavel.cdsf.mall.activity.bean.GoodsDetialBean;
import com.velsavel.cdsf.mall.activity.bean.GoodsHomeBean;
import com.velsavel.cdsf.mall.activity.bean.GoodsListBean;
import com.velsavel.cdsf.mall.activity.bean.JumpBean;
import com.velsavel.cdsf.mall.activity.bean.JumpListBean;
import com.velsavel.cdsf.mall.activity.bean.MyGoodsBean;
import com.velsavel.cdsf.mall.activity.bean.OrderBalanceBean;
import com.velsavel.cdsf.mall.activity.bean.OrderBuyBean;
import com.velsavel.cdsf.mall.activity.bean.OrderDetial;
import com.velsavel.cdsf.mall.activity.bean.OrderStockBean;
import com.velsavel.cdsf.mall.activity.bean.Payentry;
import com.velsavel.cdsf.mall.activity.bean.RequestBean;
import com.velsavel.cdsf.mall.activity.bean.Request_Address_Bean;
import com.velsavel.cdsf.mall.activity.bean.ReturnBean;
import com.velsavel.cdsf.mall.activity.bean.SellerBean;
import com.velsavel.cdsf.mall.activity.bean.SignInBean;
import com.velsavel.cdsf.mall.activity.bean.StockBean;
import com.velsavel.cdsf.mall.activity.bean.ZfbPayBean;
import com.velsavel.cdsf.mall.activity.messagecenter.bean.KfBean;
import com.velsavel.cdsf.mall.activity.messagecenter.bean.SystemMessageBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Http请求接口
 * */
public interface MallHttpService {
    /**
     * The c_type value replaces the {c_type} segment, so it goes into the URL path rather than
     * into a query string or body.
     */
    @GET("app/shop_coupon/find_coupon/{c_type}")
    Observable<CardBean> buyCard(@Path("c_type") String c_type);

    /**
     * Every filter is sent as a form field, and Retrofit leaves out any field whose value is null.
     * A caller can therefore pass null to drop a string filter, but page is an int and is always
     * sent.
     */
    @FormUrlEncoded
    @POST("app/product_parameter/find_pro_key")
    Observable<GoodsListBean> goodsDirectoryList(@Field("keyword") String keyword,
                                                 @Field("directory") String directory,
                                                 @Field("credit") String credit,
                                                 @Field("p_view") String p_view,
                                                 @Field("price") String price,
                                                 @Field("show_time") String show_time,
                                                 @Field("page") int page);

    /**
     * The int arguments are written as decimal text. The server defines what the c_type and status
     * codes mean, and page with nums selects the slice of results.
     */
    @FormUrlEncoded
    @POST("app/user_coupon/find_coupon_no_use")
    Observable<CouponItemBean> getCouponList(@Field("uid") String uid,
                                             @Field("c_type") int c_type,
                                             @Field("status") int status, @Field("page") int page,
                                             @Field("nums") int nums);

    /**
     * s_num travels in the same form body as the card details, as it also does for modifyMobile,
     * balancePayCoupon, balancePay and getTransfer.
     */
    @FormUrlEncoded
    @POST("app/bankcard_info_user/save_bankcard")
    Observable<ReturnBean> addBankCard(@Field("uid") String uid,
                                       @Field("bname") String bname,
                                       @Field("b_sub_name") String b_sub_name,
                                       @Field("b_address") String b_address,
                                       @Field("uname") String uname,
                                       @Field("b_card") String b_card,
                                       @Field("s_num") String s_num);

    /**
     * id becomes a path segment. A null id makes Retrofit throw before any request is sent,
     * because path values may not be null.
     */
    @GET("app/bankcard_info_user/find_all/{id}")
    Observable<BankCardBean> getBankCardInfo(@Path("id") String id);

    /**
     * Deletion is keyed by an int id, while getBankCardInfo takes its id as a string.
     */
    @FormUrlEncoded
    @POST("app/bankcard_info_user/del_bankcard")
    Observable<ReturnBean> delBankCard(@Field("id") int id);

    /**
     * Returns ResultBean from the addmallphone package, not the ReturnBean that most other write
     * calls use.
     */
    @FormUrlEncoded
    @POST("app/authen_user/save_autnen_mobile")
    Observable<ResultBean> modifyMobile(@Field("uid") String uid,
                                        @Field("mobile") String mobile,
                                        @Field("s_num") String s_num);

    /**
     * Both uid and page are path segments here, so paging works through the URL rather than
     * through a form field as it does in OrderBuy.
     */
    @GET("app/product_collection/find_product_collection/{uid}/{page}")
    Observable<CollectionBean> myCollects(@Path("uid") String uid, @Path("page") int page);

    /**
     * A removal sent as a GET. pid is an int here, while goodsreCollect and goodsreUnCollect send
     * pid as a string field.
     */
    @GET("app/product_collection/del_product_collection/{uid}/{pid}")
    Observable<ReturnBean> delCollect(@Path("uid") String uid, @Path("pid") int pid);

    /**
     * Sends no parameters, so the request is the same for every caller.
     */
    @GET("app/ems_name/find_ems")
    Observable<EmsBean> GetEmsInfo();

    /**
     * eo_num is a String, so the tracking text is sent exactly as given, leading zeros and letters
     * included. goodsta is the one field this call adds over MaijiaHuiTuiHuoWu.
     */
    @FormUrlEncoded
    @POST("app/order_info_u/save_otrder_info_ems")
    Observable<RequestBean> Delivery(@Field("oid") int oid,
                                     @Field("eid") int eid,
                                     @Field("eo_num") String eo_num,
                                     @Field("uid") String uid,
                                     @Field("goodsta") int goodsta);

    /**
     * uid is a path segment, so a null uid fails before sending, as in getBankCardInfo.
     */
    @GET("app/authen_user/find_by_uid_sta/{uid}")
    Observable<AuthNameBean> getAuthName(@Path("uid") String uid);

    /**
     * For a multipart upload, each map key becomes a part name and each RequestBody supplies that
     * part's content and media type. The caller must build the whole map, file parts included,
     * before calling.
     */
    @Multipart
    @POST("file/save_authen_user")
    Observable<ReturnBean> Certification(@PartMap Map<String, RequestBody> params);


    /**
     * Sends the same oid, eid, eo_num and uid fields as Delivery, without goodsta, to the _sell
     * path.
     */
    @FormUrlEncoded
    @POST("app/order_info_u/save_otrder_info_ems_sell")
    Observable<RequestBean> MaijiaHuiTuiHuoWu(@Field("oid") int oid,
                                              @Field("eid") int eid,
                                              @Field("eo_num") String eo_num,
                                              @Field("uid") String uid);

    /**
     * s_tyle is an int code passed through unchanged. Its values are defined by the server, not
     * here.
     */
    @FormUrlEncoded
    @POST("msg/send_yzm")
    Observable<ReturnBean> getCheckCode(@Field("uid") String uid,
                                        @Field("mobile") String mobile,
                                        @Field("s_tyle") int s_tyle);

    /**
     * Reads by uid in the path and yields CardNumberBean.
     */
    @GET("app/user_coupon/find_coupon/{uid}")
    Observable<CardNumberBean> getCardNumber(@Path("uid") String uid);

    /**
     * Pays against the coupon record rid and sends s_num with it. balancePay follows the same
     * pattern for an order oid.
     */
    @FormUrlEncoded
    @POST("app/user_coupon/find_user_coupon_pay_ye")
    Observable<ReturnBean> balancePayCoupon(@Field("uid") String uid,
                                            @Field("rid") int rid,
                                            @Field("s_num") String s_num);

//支付宝优惠劵
    @FormUrlEncoded
    @POST("aliapi/rsa/pay_voucher")
    Observable<ZfbPayBean> getZfbCouponPayInfo(@Field("num") String num);
 //微信优惠劵
    @FormUrlEncoded
    @POST("wxpay/pay/coupon")
    Observable<Payentry> wxPay2(@Field("num") String num);

    /**
     * The result shares the GoodsReleaseBean type with goodsRelease, so callers read this check
     * through that bean.
     */
    @FormUrlEncoded
    @POST("app/user_coupon/find_coupon_boolean")
    Observable<GoodsReleaseBean> checkCoupon(@Field("uid") String uid);

    /**
     * Same path style as getAuthName but a different endpoint and result type.
     */
    @GET("app/authen_user/find_all/{uid}")
    Observable<AuthBean> getAuth(@Path("uid") String uid);

    /**
     * Only the order id is sent. The full detail comes back as OrderDetial.
     */
    @FormUrlEncoded
    @POST("app/order_info_u/find_otrder_info_byid")
    Observable<OrderDetial> OrderDetial(@Field("oid") int oid);   //订单详情



    /**
     * The fields and result type match OrderSell exactly, so both lists can be parsed with the
     * same OrderBuyBean handling. o_status is a string filter.
     */
    @FormUrlEncoded                      //购买订单
    @POST("app/order_info_u/find_otrder_info_buy")
    Observable<OrderBuyBean> OrderBuy(@Field("uid") String uid, @Field("o_status") String o_status, @Field("page") int page);//购买订单

    /**
     * Differs from OrderBuy only in its path.
     */
    @FormUrlEncoded                      //卖出订单
    @POST("app/order_info_u/find_otrder_info_sell")
    Observable<OrderBuyBean> OrderSell(@Field("uid") String uid, @Field("o_status") String o_status, @Field("page") int page);//卖出订单

    /**
     * Sends only oid and uid. No courier fields are passed, unlike Delivery.
     */
    @FormUrlEncoded                       //订单卖家发货
    @POST("app/order_info_u/save_otrder_info_emsface")
    Observable<ReturnBean> MdMDelivery(@Field("oid") int oid, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("app/order_info_u/save_comment_buy")
    Observable<ReturnBean> comment(@Field("seller_uid") String suid, @Field("buy_uid") String buid, @Field("oid") int oid, @Field("pid") int pid, @Field("s_desc") String s_desc);

    /**
     * Posts uid with an int cid and returns OrderStockBean rather than a plain status bean.
     */
    @FormUrlEncoded
    @POST("app/shop_coupon_record/add_shop_coupon_record")
    Observable<OrderStockBean> getBuyStockId(@Field("uid") String uid,@Field("cid") int cid);

    /**
     * Typed Observable<Object>, so the caller gets whatever the configured converter produces for
     * an untyped body and must cast or inspect it. SubmitReturnApplication, TestPay, SingDelivery,
     * SignIn, checkCard and Hits work the same way.
     */
    @FormUrlEncoded
    @POST("app/order_info_u/cancel_otrder_info_buy")
    Observable<Object> CancelOrder(@Field("oid") int oid,@Field("pid") int pid,@Field("uid") String uid);

    /**
     * Sends oid and uid only, and the outcome comes back as ReturnBean.
     */
    @FormUrlEncoded
    @POST("app/order_info_u/refund_order_info_buy")
    Observable<ReturnBean> ReturnApplyBackOnlyMoney(@Field("oid") int oid,@Field("uid")String uid);

    /**
     * Reads by oid and uid through a form POST rather than a GET.
     */
    @FormUrlEncoded
    @POST("app/order_retrun/find_order_retrun_byoid")
    Observable<ReturnBean> getReturnInfo(@Field("oid") int oid, @Field("uid")String uid);

    /**
     * Needs pid as well as oid and uid, like CancelOrder.
     */
    @FormUrlEncoded
    @POST("app/order_info_u/order_info_sell_return")
    Observable<ReturnBean> RevokeHandler(@Field("oid")int oid,@Field("pid")int pid,@Field("uid")String uid);

    /**
     * Same two fields as ReturnApplyBackOnlyMoney, sent to a different path.
     */
    @FormUrlEncoded
    @POST("app/order_info_u/return_order_info_buy")
    Observable<ReturnBean> ReturnDisgree(@Field("oid")int oid,@Field("uid")String uid);

    /**
     * The argument order differs from the neighbouring calls (uid first), but the field names
     * decide what the server receives. r_reason is free text.
     */
    @FormUrlEncoded
    @POST("app/order_info_u/save_otrder_cancel_buy")
    Observable<Object> SubmitReturnApplication(@Field("uid")String uid,@Field("oid")int oid,@Field("r_reason")String r_reason);




    /**
     * pid is a String here although most order calls take int ids. The delivery address is sent as
     * separate fields (three int city values, street text, name and phone) rather than as an
     * address id.
     */
    @FormUrlEncoded
    @POST("app/order_info/save_order_info")
    Observable<OrderBalanceBean> submitOrder(@Field("pid") String pid,
                                         @Field("des") String des, @Field("uid") String uid,
                                         @Field("b_city1") int b_city1,
                                         @Field("b_city2") int b_city2,
                                         @Field("b_city3") int b_city3,
                                         @Field("b_buy_adrress") String b_buy_adrress,
                                         @Field("b_name") String b_name,
                                         @Field("b_phone") String b_phone);

                                                      //微信支付
    @FormUrlEncoded
    @POST("wxpay/pay/order")
    Observable<Payentry> wxPay(@Field("num") String orderNum);//微信支付


    /**
     * Like wxPay, it sends the order number under the field name num. The two differ only in path
     * and result type.
     */
    @FormUrlEncoded
    @POST("aliapi/rsa/pay_order")
    Observable<ZfbPayBean> getZfbPayInfo(@Field("num") String num);

    /**
     * Sends oid and uid, and the result is untyped.
     */
    @FormUrlEncoded
    @POST("app/order_info_u/find_otrder_info_pay")
    Observable<Object> TestPay(@Field("oid")int oid,@Field("uid")String uid);

    /**
     * Reads by oid and uid into ReturnBean.
     */
    @FormUrlEncoded
    @POST("app/order_info_u/find_order_info_ems")
    Observable<ReturnBean> ReturnAndCheckEmsStatus(@Field("oid")int oid,@Field("uid")String uid);

    /**
     * Pays for order oid from the balance with s_num, using the same fields as balancePayCoupon
     * except that oid replaces rid.
     */
    @FormUrlEncoded
    @POST("app/order_info_u/find_otrder_info_pay_ye")
    Observable<ReturnBean> balancePay(@Field("uid") String uid,
                                           @Field("oid") int oid,
                                           @Field("s_num") String s_num);

    /**
     * Same two fields as ReturnDisgree, sent to a different path.
     */
    @FormUrlEncoded
    @POST("app/order_info_u/receive_order_info_buy")
    Observable<ReturnBean> Refund(@Field("oid") int oid,@Field("uid") String uid);

    /**
     * Names the parties buid and suid here, unlike seller_uid and buy_uid in comment.
     */
    @FormUrlEncoded
    @POST("app/order_info_u/save_otrder_info_sign")
    Observable<Object> SingDelivery(@Field("oid") int oid,@Field("buid") String buid,@Field("suid") String suid);

    /**
     * Performs the action itself and returns Object. getSignInfo reads the state back as
     * SignInBean.
     */
    @GET("app/sign_reward_user/sign/{uid}")
    Observable<Object> SignIn(@Path("uid") String uid);

    /**
     * uid is a path segment, as in SignIn.
     */
    @GET("app/sign_reward_user/is_sign/{uid}")
    Observable<SignInBean> getSignInfo(@Path("uid") String uid);

    /**
     * Returns SellerBean, keyed by uid in the path.
     */
    @GET("app/user_app/find_user_pro/{uid}")
    Observable<SellerBean> getUserInfo(@Path("uid") String uid);

    /**
     * The path segment is named id, while the other credit calls send uid.
     */
    @GET("app/credit_user_relation_app/find_all/{id}")
    Observable<CreditDetialBean> getCredit(@Path("id") String id);

    /**
     * Pages the credit records with page and nums, in the same shape as getAccountBalanceList and
     * getJumpList.
     */
    @FormUrlEncoded
    @POST("app/credit_user_relation_app/find_credit_user_mx")
    Observable<CreditListBean> getCreditList(@Field("uid") String uid,
                                             @Field("page") int page,
                                             @Field("nums") int nums);

    /**
     * Reads by uid in the path.
     */
    @GET("app/credit_user_relation_app/find_balance/{uid}")
    Observable<BalanceBean> getAccountBalance(@Path("uid") String uid);

    /**
     * This call and getAllAddress both yield Request_Address_Bean, this one through a form POST
     * and the other through a GET path.
     */
    @FormUrlEncoded
    @POST("app/address_user_box/getby_uid_address")
    Observable<Request_Address_Bean> getDefaultAddress(@Field("uid") String uid);

    /**
     * id is a string path segment.
     */
    @GET("app/address_user_box/find_all/{id}")
    Observable<Request_Address_Bean> getAllAddress(@Path("id") String id);

    /**
     * Both id and uid are strings in the form body.
     */
    @FormUrlEncoded
    @POST("app/address_user_box/updete_address_default")
    Observable<RequestBean> setDefAddress(@Field("id") String id, @Field("uid") String uid);

    /**
     * Multipart like Certification, so every address field must already be wrapped as a
     * RequestBody in the map.
     */
    @Multipart
    @POST("app/address_user_box/save_address")
    Observable<RequestBean> addAddress(@PartMap Map<String, RequestBody> params);

    /**
     * u_default is sent with the id, so a caller must know the entry's default flag when deleting
     * it.
     */
    @FormUrlEncoded
    @POST("app/address_user_box/del_address")
    Observable<RequestBean> deleteAddress(@Field("id") String id, @Field("u_default") String u_default, @Field("uid") String uid);

    @GET("app/city_info/find_all_city")
    Observable<RequestBean> getAllCity(@Query("pid") String pid, @Query("level") String level);

    /**
     * All four values, d_money included, are strings, so the amount reaches the server in whatever
     * text form the caller formats.
     */
    @FormUrlEncoded
    @POST("app/deposit_trans/save_deposit_trans")
    Observable<ReturnBean> getTransfer(@Field("uid") String uid,
                                       @Field("bank_id") String bank_id,
                                       @Field("d_money") String d_money,
                                       @Field("s_num") String s_num);

    /**
     * Paging with page and nums, the same shape as getCreditList.
     */
    @FormUrlEncoded
    @POST("app/user_balance_detail/find_user_balance_detail")
    Observable<BalanceListBean> getAccountBalanceList(@Field("uid") String uid,
                                                      @Field("page") int page,
                                                      @Field("nums") int nums);

    /**
     * Multipart with caller-built parts, the same mechanism as Certification.
     */
    @Multipart
    @POST("file/save_product")
    Observable<GoodsReleaseBean> goodsRelease(@PartMap Map<String, RequestBody> params);

    /**
     * 首页 - 热门商品
     */
    @FormUrlEncoded
    @POST("app/product_parameter/find_pro_all")
    Observable<GoodsHomeBean> goodsList(@Field("page") int page);

    /**
     * 商品详情
     */
    @FormUrlEncoded
    @POST("app/product_parameter/find_pro_parameter")
    Observable<GoodsDetialBean> goodsDetial(@Field("pid") String pid, @Field("uid") String uid);


    /**
     * 转让 - 刷新
     */
    @FormUrlEncoded
    @POST("app/product_parameter_u/save_product_show_time")
    Observable<MyGoodsBean> goodsreFresh(@Field("pid") String pid, @Field("p_seller_id") String p_seller_id);

    /**
     * 转让 - 上架
     */
    @FormUrlEncoded
    @POST("app/product_parameter_u/save_product_status_up")
    Observable<MyGoodsBean> goodsRestart(@Field("pid") String pid, @Field("p_seller_id") String p_seller_id);

    /**
     * 转让 - 下架
     */
    @FormUrlEncoded
    @POST("app/product_parameter_u/save_product_status_down")
    Observable<MyGoodsBean> goodsSoldOut(@Field("pid") String pid, @Field("p_seller_id") String p_seller_id);

    /**
     * 转让 - 续期
     */
    @FormUrlEncoded
    @POST("app/product_parameter_u/save_product_close_time")
    Observable<MyGoodsBean> goodsreDelayed(@Field("pid") String pid, @Field("p_seller_id") String p_seller_id);

    /**
     * 转让 - 删除
     */
    @FormUrlEncoded
    @POST("app/product_parameter_u/del_product")
    Observable<MyGoodsBean> goodsreDel(@Field("pid") String pid, @Field("uid") String uid, @Field("p_status") String p_status);

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("app/product_parameter/save_product_collection")
    Observable<RequestBean> goodsreCollect(@Field("uid") String uid, @Field("pid") String pid);

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("app/product_parameter/save_product_collection_no")
    Observable<RequestBean> goodsreUnCollect(@Field("uid") String uid, @Field("pid") String pid);

    /**
     * 我的商品列表
     */
    @FormUrlEncoded
    @POST("app/product_parameter_u/find_all")
    Observable<MyGoodsBean> selfGoods(@Field("uid") String uid, @Field("p_status") String p_status, @Field("page") int page);

    /**
     * 用户商品列表
     */
    @FormUrlEncoded
    @POST("app/product_parameter_u/find_pro_mai")
    Observable<MyGoodsBean> userGoods(@Field("uid") String uid, @Field("p_status") String p_status, @Field("page") int page);

    /**
     * 目录选择
     */
    @GET("app/p_directory/find_all_p_directory/{pid}/{level}")
    Observable<DirectoryBean> getDirectory(@Path("pid") int pid, @Path("level") int level);

    /**
     * 转让须知
     */
    @POST("app/how/find_how/")
    Observable<DegreeBean> getDegree();

    /**
     * Reads one JumpBean by uid in the path.
     */
    @GET("app/flea_points_relation/find_flea_points_relation/{uid}")
    Observable<JumpBean> getJump(@Path("uid") String uid);

    /**
     * Pages the detail list with page and nums.
     */
    @FormUrlEncoded
    @POST("app/flea_points_detail/find_flea_points_detail")
    Observable<JumpListBean> getJumpList(@Field("uid") String uid,
                                         @Field("page") int page,
                                         @Field("nums") int nums);

    /**
     * Posts oid and uid and returns StockBean.
     */
    @FormUrlEncoded
    @POST("app/user_coupon/find_coupon_boolean_blue")
    Observable<StockBean> getRevokeCard(@Field("oid") int oid, @Field("uid") String uid);


    /**
     * The path starts with shop/, unlike the others. Because it is relative, Retrofit resolves it
     * against the configured base URL.
     */
    @GET("shop/app/shop_coupon/find_coupon/{id}")
    Observable<Object> checkCard(@Path("id") String id);   //优惠劵类型

    /**
     * id goes into the path, and the result is untyped.
     */
    @GET("app/shop_carousel_figure_app/find_view_num/{id}")
    Observable<Object> Hits(@Path("id") String id);

    /**
     * Sends a single uid field and returns SystemMessageBean.
     */
    @FormUrlEncoded
    @POST("app/push/find_push")
    Observable<SystemMessageBean> getPushMessage(@Field("uid") String uid);

    /**
     * A POST with no body annotations, so no form fields are sent.
     */
    @POST("app/kf/find_uid")
    Observable<KfBean> getKfList();

}
