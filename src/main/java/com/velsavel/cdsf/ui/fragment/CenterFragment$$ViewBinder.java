/*
 * Binds the 22 views that CenterFragment uses to its fields, by resource id, and clears them
 * again. The bind method fills each field from the inflated layout passed as source. The unbind
 * method nulls the same fields, so the fragment holds no views once they are torn down.
 * CenterFragment calls the first through ButterKnife.bind in onCreateView and the second through
 * ButterKnife.unbind in onDestroyView. The fields have no access modifier, so this class must stay
 * in the same package to assign them.
 */
package com.velsavel.cdsf.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

/**
 * T is bounded by CenterFragment so the binder can assign that class's fields directly; the same
 * binder also serves its subclasses.
 */
public class CenterFragment$$ViewBinder<T extends com.velsavel.cdsf.ui.fragment.CenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field description if source has
   * no view with that id. castView then casts the view to the field's declared type, for example
   * CircleImageView for header. A layout that lacks any of these ids, or holds a different widget
   * type, therefore stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries one found view to the castView call that follows.
    View view;
    view = finder.findRequiredView(source, R.id.vip, "field 'vip'");
    target.vip = finder.castView(view, R.id.vip, "field 'vip'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.jifen, "field 'jifen'");
    target.jifen = finder.castView(view, R.id.jifen, "field 'jifen'");
    view = finder.findRequiredView(source, R.id.break_com, "field 'breakCom'");
    target.breakCom = finder.castView(view, R.id.break_com, "field 'breakCom'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.bt_game_history, "field 'btGameHistory'");
    target.btGameHistory = finder.castView(view, R.id.bt_game_history, "field 'btGameHistory'");
    view = finder.findRequiredView(source, R.id.bt_infomation, "field 'btInfomation'");
    target.btInfomation = finder.castView(view, R.id.bt_infomation, "field 'btInfomation'");
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
    target.llButton = finder.castView(view, R.id.ll_button, "field 'llButton'");
    view = finder.findRequiredView(source, R.id.bt_goods, "field 'btGoods'");
    target.btGoods = finder.castView(view, R.id.bt_goods, "field 'btGoods'");
    view = finder.findRequiredView(source, R.id.bt_buying, "field 'btBuying'");
    target.btBuying = finder.castView(view, R.id.bt_buying, "field 'btBuying'");
    view = finder.findRequiredView(source, R.id.bt_selloff, "field 'btSelloff'");
    target.btSelloff = finder.castView(view, R.id.bt_selloff, "field 'btSelloff'");
    view = finder.findRequiredView(source, R.id.bt_like, "field 'btLike'");
    target.btLike = finder.castView(view, R.id.bt_like, "field 'btLike'");
    view = finder.findRequiredView(source, R.id.bt_address, "field 'btAddress'");
    target.btAddress = finder.castView(view, R.id.bt_address, "field 'btAddress'");
    view = finder.findRequiredView(source, R.id.bt_package, "field 'btPackage'");
    target.btPackage = finder.castView(view, R.id.bt_package, "field 'btPackage'");
    view = finder.findRequiredView(source, R.id.bt_jump, "field 'btJump'");
    target.btJump = finder.castView(view, R.id.bt_jump, "field 'btJump'");
    view = finder.findRequiredView(source, R.id.bt_credit, "field 'btCredit'");
    target.btCredit = finder.castView(view, R.id.bt_credit, "field 'btCredit'");
    view = finder.findRequiredView(source, R.id.bt_auth, "field 'btAuth'");
    target.btAuth = finder.castView(view, R.id.bt_auth, "field 'btAuth'");
    view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view = finder.findRequiredView(source, R.id.bt_bank, "field 'btBank'");
    target.btBank = finder.castView(view, R.id.bt_bank, "field 'btBank'");
    view = finder.findRequiredView(source, R.id.bt_balance, "field 'btBalance'");
    target.btBalance = finder.castView(view, R.id.bt_balance, "field 'btBalance'");
    view = finder.findRequiredView(source, R.id.bt_shop_phone, "field 'btShopPhone'");
    target.btShopPhone = finder.castView(view, R.id.bt_shop_phone, "field 'btShopPhone'");
  }

  /**
   * Clears exactly the fields bind sets. A field added to bind but not here keeps a reference to a
   * destroyed view after unbind.
   */
  @Override public void unbind(T target) {
    target.vip = null;
    target.header = null;
    target.name = null;
    target.jifen = null;
    target.breakCom = null;
    target.linearLayout = null;
    target.btGameHistory = null;
    target.btInfomation = null;
    target.llButton = null;
    target.btGoods = null;
    target.btBuying = null;
    target.btSelloff = null;
    target.btLike = null;
    target.btAddress = null;
    target.btPackage = null;
    target.btJump = null;
    target.btCredit = null;
    target.btAuth = null;
    target.setting = null;
    target.btBank = null;
    target.btBalance = null;
    target.btShopPhone = null;
  }
}
