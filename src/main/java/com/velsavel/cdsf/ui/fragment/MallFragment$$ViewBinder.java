/*
 * Wires the views of an inflated MallFragment layout into the fragment's fields, and later clears
 * them. bind looks up each id in source through the Finder, which requires every view to be
 * present, and casts it to the field's declared type. unbind sets the same nineteen fields back to
 * null. ButterKnife's bind and unbind calls in the fragment reach these two methods, so any new
 * @Bind field needs a matching line in each.
 */
package com.velsavel.cdsf.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class MallFragment$$ViewBinder<T extends MallFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at once when an id is missing from source, and the quoted field
   * description names which field it was. castView then converts the view to the field's type, so
   * a layout view of the wrong class fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup; only the assignments to target last beyond this
    // method.
    View view;
    view = finder.findRequiredView(source, R.id.mall_fb, "field 'mall_fb'");
    target.mall_fb = finder.castView(view, R.id.mall_fb, "field 'mall_fb'");
    view = finder.findRequiredView(source, R.id.mall_kajuan, "field 'mall_kajuan'");
    target.mall_kajuan = finder.castView(view, R.id.mall_kajuan, "field 'mall_kajuan'");
    view = finder.findRequiredView(source, R.id.mall_jump, "field 'mall_jump'");
    target.mall_jump = finder.castView(view, R.id.mall_jump, "field 'mall_jump'");
    view = finder.findRequiredView(source, R.id.mall_sign_in, "field 'mall_sign_in'");
    target.mall_sign_in = finder.castView(view, R.id.mall_sign_in, "field 'mall_sign_in'");
    view = finder.findRequiredView(source, R.id.mall_clothes, "field 'mall_clothes'");
    target.mall_clothes = finder.castView(view, R.id.mall_clothes, "field 'mall_clothes'");
    view = finder.findRequiredView(source, R.id.mall_shones, "field 'mall_shones'");
    target.mall_shones = finder.castView(view, R.id.mall_shones, "field 'mall_shones'");
    view = finder.findRequiredView(source, R.id.mall_shipin, "field 'mall_shipin'");
    target.mall_shipin = finder.castView(view, R.id.mall_shipin, "field 'mall_shipin'");
    view = finder.findRequiredView(source, R.id.mall_huazhuang, "field 'mall_huazhuang'");
    target.mall_huazhuang = finder.castView(view, R.id.mall_huazhuang, "field 'mall_huazhuang'");
    view = finder.findRequiredView(source, R.id.ad_view, "field 'ad_view'");
    target.ad_view = finder.castView(view, R.id.ad_view, "field 'ad_view'");
    view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.recy = finder.castView(view, R.id.recy, "field 'recy'");
    view = finder.findRequiredView(source, R.id.search_et_input, "field 'search_et_input'");
    target.search_et_input = finder.castView(view, R.id.search_et_input, "field 'search_et_input'");
    // The id search_layout and the field searchLayout are spelled differently. The description
    // string uses the field name, as it does for message_notify below.
    view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    // alpha is declared as a plain View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.alpha, "field 'alpha'");
    target.alpha = view;
    view = finder.findRequiredView(source, R.id.message_notify, "field 'messageNotify'");
    target.messageNotify = finder.castView(view, R.id.message_notify, "field 'messageNotify'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
  }

  /**
   * Drops every reference set in bind, so the fragment stops holding the destroyed view tree.
   * Afterwards each field reads null, which the fragment's result callbacks detect through root.
   */
  @Override public void unbind(T target) {
    target.mall_fb = null;
    target.mall_kajuan = null;
    target.mall_jump = null;
    target.mall_sign_in = null;
    target.mall_clothes = null;
    target.mall_shones = null;
    target.mall_shipin = null;
    target.mall_huazhuang = null;
    target.ad_view = null;
    target.recy = null;
    target.search_et_input = null;
    target.searchLayout = null;
    target.message = null;
    target.scroll = null;
    target.alpha = null;
    target.messageNotify = null;
    target.more = null;
    target.root = null;
    target.rl = null;
  }
}
