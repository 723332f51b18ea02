/*
 * Lets ButterKnife fill the athlete entry screen's view fields from a layout and clear them again.
 * bind looks up each view id in the source and casts it into the matching package-private field of
 * the target. A missing or mistyped view stops binding with an exception naming that field. unbind
 * sets the same fourteen fields back to null. The ids and field names must match the @Bind
 * annotations of the target class, or the lookup and the assignment go apart.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

/**
 * Typed on the target class, so the fields it writes must stay visible from this package and keep
 * their declared view types.
 */
public class SingUpFragmentActivity$$ViewBinder<T extends SingUpFragmentActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout in use must contain all fourteen ids. The field label
   * passed to each call only feeds the error text, and casting uses the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view variable is reused for each lookup, since each view is needed only until it is cast
    // into its field.
    view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
    target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
    view = finder.findRequiredView(source, R.id.sing_up_sigler, "field 'singUpSigler'");
    target.singUpSigler = finder.castView(view, R.id.sing_up_sigler, "field 'singUpSigler'");
    view = finder.findRequiredView(source, R.id.sing_up_double, "field 'singUpDouble'");
    target.singUpDouble = finder.castView(view, R.id.sing_up_double, "field 'singUpDouble'");
    view = finder.findRequiredView(source, R.id.sing_up_six, "field 'singUpSix'");
    target.singUpSix = finder.castView(view, R.id.sing_up_six, "field 'singUpSix'");
    view = finder.findRequiredView(source, R.id.sing_up_twelve, "field 'singUpTwelve'");
    target.singUpTwelve = finder.castView(view, R.id.sing_up_twelve, "field 'singUpTwelve'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.button_set_project, "field 'buttonSetProject'");
    target.buttonSetProject = finder.castView(view, R.id.button_set_project, "field 'buttonSetProject'");
    view = finder.findRequiredView(source, R.id.button_save_infomation, "field 'buttonSaveInfomation'");
    target.buttonSaveInfomation = finder.castView(view, R.id.button_save_infomation, "field 'buttonSaveInfomation'");
    view = finder.findRequiredView(source, R.id.sing_up_tv, "field 'singUpTv'");
    target.singUpTv = finder.castView(view, R.id.sing_up_tv, "field 'singUpTv'");
    view = finder.findRequiredView(source, R.id.sing_up_base_set_project, "field 'singUpBaseSetProject'");
    target.singUpBaseSetProject = finder.castView(view, R.id.sing_up_base_set_project, "field 'singUpBaseSetProject'");
    view = finder.findRequiredView(source, R.id.select_sing_up_base_commit, "field 'selectSingUpBaseCommit'");
    target.selectSingUpBaseCommit = finder.castView(view, R.id.select_sing_up_base_commit, "field 'selectSingUpBaseCommit'");
    view = finder.findRequiredView(source, R.id.select_sing_up_base_son, "field 'selectSingUpBaseSon'");
    target.selectSingUpBaseSon = finder.castView(view, R.id.select_sing_up_base_son, "field 'selectSingUpBaseSon'");
    view = finder.findRequiredView(source, R.id.select_sing_up_base, "field 'selectSingUpBase'");
    target.selectSingUpBase = finder.castView(view, R.id.select_sing_up_base, "field 'selectSingUpBase'");
  }

  /**
   * Clears each field bind set, in the same order, so the target holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.base_tv_right = null;
    target.singUpSigler = null;
    target.singUpDouble = null;
    target.singUpSix = null;
    target.singUpTwelve = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.buttonSetProject = null;
    target.buttonSaveInfomation = null;
    target.singUpTv = null;
    target.singUpBaseSetProject = null;
    target.selectSingUpBaseCommit = null;
    target.selectSingUpBaseSon = null;
    target.selectSingUpBase = null;
  }
}
