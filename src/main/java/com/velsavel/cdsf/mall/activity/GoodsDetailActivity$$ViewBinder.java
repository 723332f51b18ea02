package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R.ViewIds;

/**
 * Binds each field to the view with the matching id. findRequiredView fails if the layout lacks
 * that id. The quoted field name is used only in that failure message.
 */
public class GoodsDetailActivity$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, ViewIds.container, "field 'container'");
    // castView converts the found view to the field's declared type, so each id must refer to a
    // view of that type.
    target.container = finder.castView(view, ViewIds.container, "field 'container'");
    view = finder.findRequiredView(source, ViewIds.name, "field 'name'");
    target.name = finder.castView(view, ViewIds.name, "field 'name'");
    view = finder.findRequiredView(source, ViewIds.dlogo, "field 'dlogo'");
    target.dlogo = finder.castView(view, ViewIds.dlogo, "field 'dlogo'");
    view = finder.findRequiredView(source, ViewIds.dj, "field 'dj'");
    target.dj = finder.castView(view, ViewIds.dj, "field 'dj'");
    view = finder.findRequiredView(source, ViewIds.wj, "field 'wj'");
    target.wj = finder.castView(view, ViewIds.wj, "field 'wj'");
    view = finder.findRequiredView(source, ViewIds.desc, "field 'desc'");
    target.desc = finder.castView(view, ViewIds.desc, "field 'desc'");
    view = finder.findRequiredView(source, ViewIds.time, "field 'time'");
    target.time = finder.castView(view, ViewIds.time, "field 'time'");
    view = finder.findRequiredView(source, ViewIds.like, "field 'like'");
    target.like = finder.castView(view, ViewIds.like, "field 'like'");
    view = finder.findRequiredView(source, ViewIds.pageview, "field 'pageview'");
    target.pageview = finder.castView(view, ViewIds.pageview, "field 'pageview'");
    view = finder.findRequiredView(source, ViewIds.back, "field 'back'");
    target.back = finder.castView(view, ViewIds.back, "field 'back'");
    view = finder.findRequiredView(source, ViewIds.like_cb, "field 'likeCb'");
    target.likeCb = finder.castView(view, ViewIds.like_cb, "field 'likeCb'");
    view = finder.findRequiredView(source, ViewIds.header, "field 'header'");
    target.header = finder.castView(view, ViewIds.header, "field 'header'");
    view = finder.findRequiredView(source, ViewIds.user_ll, "field 'userLl'");
    target.userLl = finder.castView(view, ViewIds.user_ll, "field 'userLl'");
    view = finder.findRequiredView(source, ViewIds.talk, "field 'talk'");
    target.talk = finder.castView(view, ViewIds.talk, "field 'talk'");
    view = finder.findRequiredView(source, ViewIds.buy, "field 'buy'");
    target.buy = finder.castView(view, ViewIds.buy, "field 'buy'");
    view = finder.findRequiredView(source, ViewIds.pay_ll, "field 'payLl'");
    target.payLl = finder.castView(view, ViewIds.pay_ll, "field 'payLl'");
    view = finder.findRequiredView(source, ViewIds.kd, "field 'kd'");
    target.kd = finder.castView(view, ViewIds.kd, "field 'kd'");
    view = finder.findRequiredView(source, ViewIds.title, "field 'title'");
    target.title = finder.castView(view, ViewIds.title, "field 'title'");
    view = finder.findRequiredView(source, ViewIds.comment_fl, "field 'commentFl'");
    target.commentFl = finder.castView(view, ViewIds.comment_fl, "field 'commentFl'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field so the target holds no references to views after unbinding. Any use
    // of a field after this point sees null.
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
