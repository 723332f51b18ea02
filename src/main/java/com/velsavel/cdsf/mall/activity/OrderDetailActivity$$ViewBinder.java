/*
 * Wires the views of the order detail screen into the activity's package-visible fields and clears
 * them again. bind looks up each view by its resource ID in source through the ButterKnife finder,
 * casts it to the field's declared type and stores it on target. unbind sets the same fields back
 * to null. The activity calls ButterKnife.bind once its layout is set and ButterKnife.unbind in
 * onDestroy, so the fields are usable only between those two calls.
 */
package com.velsavel.cdsf.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.view.CircleImageView;

/**
 * The type bound T lets the binder write straight to the fields of OrderDetailActivity or a
 * subclass. Those fields have default access, which is why this binder has to sit in the same
 * package.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these IDs makes binding fail at
   * the first absent view instead of leaving a null field. The quoted text only names the field in
   * that error. The single local view is reused because each result is consumed by the cast on the
   * following line.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.contact_phone, "field 'contactPhone'");
    target.contactPhone = finder.castView(view, R.id.contact_phone, "field 'contactPhone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.header_ll, "field 'headerLl'");
    target.headerLl = finder.castView(view, R.id.header_ll, "field 'headerLl'");
    view = finder.findRequiredView(source, R.id.goods_item_image, "field 'goodsItemImage'");
    target.goodsItemImage = finder.castView(view, R.id.goods_item_image, "field 'goodsItemImage'");
    view = finder.findRequiredView(source, R.id.goods_item_tag_logo, "field 'goodsItemTagLogo'");
    target.goodsItemTagLogo = finder.castView(view, R.id.goods_item_tag_logo, "field 'goodsItemTagLogo'");
    view = finder.findRequiredView(source, R.id.goods_item_goodsname, "field 'goodsItemGoodsname'");
    target.goodsItemGoodsname = finder.castView(view, R.id.goods_item_goodsname, "field 'goodsItemGoodsname'");
    view = finder.findRequiredView(source, R.id.goods_item_goodsprice, "field 'goodsItemGoodsprice'");
    target.goodsItemGoodsprice = finder.castView(view, R.id.goods_item_goodsprice, "field 'goodsItemGoodsprice'");
    view = finder.findRequiredView(source, R.id.goods_item_goodsdegree, "field 'goodsItemGoodsdegree'");
    target.goodsItemGoodsdegree = finder.castView(view, R.id.goods_item_goodsdegree, "field 'goodsItemGoodsdegree'");
    view = finder.findRequiredView(source, R.id.ll_3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.freight, "field 'freight'");
    target.freight = finder.castView(view, R.id.freight, "field 'freight'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.payment, "field 'payment'");
    target.payment = finder.castView(view, R.id.payment, "field 'payment'");
    view = finder.findRequiredView(source, R.id.express_company, "field 'expressCompany'");
    target.expressCompany = finder.castView(view, R.id.express_company, "field 'expressCompany'");
    // The three buttons, together with ll_operation bound below, are later handed to
    // MallUiUtils.bindOrderActions, so dropping any of these IDs from the layout breaks both
    // binding and that call.
    view = finder.findRequiredView(source, R.id.bt1, "field 'bt1'");
    target.bt1 = finder.castView(view, R.id.bt1, "field 'bt1'");
    view = finder.findRequiredView(source, R.id.bt2, "field 'bt2'");
    target.bt2 = finder.castView(view, R.id.bt2, "field 'bt2'");
    view = finder.findRequiredView(source, R.id.bt3, "field 'bt3'");
    target.bt3 = finder.castView(view, R.id.bt3, "field 'bt3'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.ll_operation, "field 'll_operation'");
    target.ll_operation = finder.castView(view, R.id.ll_operation, "field 'll_operation'");
    view = finder.findRequiredView(source, R.id.ordernum, "field 'ordernum'");
    target.ordernum = finder.castView(view, R.id.ordernum, "field 'ordernum'");
    // recy is cast to RecyclerView; a different widget type under this ID fails in castView rather
    // than at first use.
    view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.recy = finder.castView(view, R.id.recy, "field 'recy'");
    view = finder.findRequiredView(source, R.id.chat, "field 'chat'");
    target.chat = finder.castView(view, R.id.chat, "field 'chat'");
    // Each lookup is independent, so their order carries no meaning beyond mirroring the nulling
    // order in unbind.
    view = finder.findRequiredView(source, R.id.buy_ids, "field 'buyIds'");
    target.buyIds = finder.castView(view, R.id.buy_ids, "field 'buyIds'");
    view = finder.findRequiredView(source, R.id.goods_item_desc, "field 'goodsItemDesc'");
    target.goodsItemDesc = finder.castView(view, R.id.goods_item_desc, "field 'goodsItemDesc'");
  }

  /**
   * Nulls every field assigned in bind, all 29 in the same order, so the activity stops holding
   * the views after destruction. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.orderStatus = null;
    target.userName = null;
    target.contactPhone = null;
    target.address = null;
    target.header = null;
    target.tvName = null;
    target.headerLl = null;
    target.goodsItemImage = null;
    target.goodsItemTagLogo = null;
    target.goodsItemGoodsname = null;
    target.goodsItemGoodsprice = null;
    target.goodsItemGoodsdegree = null;
    target.ll3 = null;
    target.llItem = null;
    target.totalPrice = null;
    target.freight = null;
    target.remark = null;
    target.payment = null;
    target.expressCompany = null;
    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;
    target.tv = null;
    target.ll_operation = null;
    target.ordernum = null;
    target.recy = null;
    target.chat = null;
    target.buyIds = null;
    target.goodsItemDesc = null;
  }
}
