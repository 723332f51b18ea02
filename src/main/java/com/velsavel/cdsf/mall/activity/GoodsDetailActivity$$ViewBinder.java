/*
 * Binds the views of a GoodsDetailActivity layout into the activity's matching fields, and clears
 * them again on unbind. bind looks up each id through the Finder against the source, then casts
 * the result to the declared type of that field. unbind only drops references, so it belongs after
 * bind, once the layout is no longer needed.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

/**
 * T is bounded to GoodsDetailActivity so each field can be assigned directly, which requires those
 * fields to be non-private.
 */
public class GoodsDetailActivity$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and the pairs follow the field declaration order. If a
    // lookup throws, every field after it stays unassigned.
    View view;
    // findRequiredView throws when the id is absent, using the quoted description in its message.
    // castView then converts the view to the field's type, here a ViewPager.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.dlogo, "field 'dlogo'");
    target.dlogo = finder.castView(view, R.id.dlogo, "field 'dlogo'");
    view = finder.findRequiredView(source, R.id.dj, "field 'dj'");
    target.dj = finder.castView(view, R.id.dj, "field 'dj'");
    view = finder.findRequiredView(source, R.id.wj, "field 'wj'");
    target.wj = finder.castView(view, R.id.wj, "field 'wj'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.like, "field 'like'");
    target.like = finder.castView(view, R.id.like, "field 'like'");
    view = finder.findRequiredView(source, R.id.pageview, "field 'pageview'");
    target.pageview = finder.castView(view, R.id.pageview, "field 'pageview'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The resource id like_cb differs from the field name likeCb. The description names the Java
    // field, so a failure points at likeCb rather than the layout id.
    view = finder.findRequiredView(source, R.id.like_cb, "field 'likeCb'");
    target.likeCb = finder.castView(view, R.id.like_cb, "field 'likeCb'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.user_ll, "field 'userLl'");
    target.userLl = finder.castView(view, R.id.user_ll, "field 'userLl'");
    view = finder.findRequiredView(source, R.id.talk, "field 'talk'");
    target.talk = finder.castView(view, R.id.talk, "field 'talk'");
    view = finder.findRequiredView(source, R.id.buy, "field 'buy'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
    view = finder.findRequiredView(source, R.id.pay_ll, "field 'payLl'");
    target.payLl = finder.castView(view, R.id.pay_ll, "field 'payLl'");
    view = finder.findRequiredView(source, R.id.kd, "field 'kd'");
    target.kd = finder.castView(view, R.id.kd, "field 'kd'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.comment_fl, "field 'commentFl'");
    target.commentFl = finder.castView(view, R.id.comment_fl, "field 'commentFl'");
  }

  /**
   * Nulls all nineteen bound fields so the activity stops holding the views. Running bind again
   * reassigns every one of them.
   */
  @Override
  public void unbind(T target) {
    target.container = null;
    target.name = null;
    target.dlogo = null;
    target.dj = null;
    target.wj = null;
    target.desc = null;
    target.time = null;
    target.like = null;
    target.pageview = null;
    target.back = null;
    target.likeCb = null;
    target.header = null;
    target.userLl = null;
    target.talk = null;
    target.buy = null;
    target.payLl = null;
    target.kd = null;
    target.title = null;
    target.commentFl = null;
  }
}
