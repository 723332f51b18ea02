/*
 * Binds the views of SingUpFragmentActivity2's layout to its annotated fields and clears them
 * again, in ButterKnife's ViewBinder form. bind looks up each id in the source and casts the view
 * to the declared type of its field. unbind sets the same 22 fields back to null so the activity
 * no longer refers to those views.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class SingUpFragmentActivity2$$ViewBinder<T extends com.velsavel.cdsf.ui.SingUpFragmentActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the 22 fields goes through the same two steps. findRequiredView locates the view by id
   * in source and fails, naming the quoted field, if the view is missing. castView then converts
   * it to the field's type. A layout that lacks an id, or holds a view of the wrong type there,
   * therefore fails at bind time rather than at first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value only matters between a find and the cast
    // that follows it.
    View view;
    // The first thirteen ids are the controls the activity reads and listens to: mode radio
    // buttons, the athlete grid and its refresh container, the buttons, and the project panel.
    view = finder.findRequiredView(source, R.id.sing_up_sigler, "field 'singUpSigler'");
    target.singUpSigler = finder.castView(view, R.id.sing_up_sigler, "field 'singUpSigler'");
    view = finder.findRequiredView(source, R.id.sing_up_double, "field 'singUpDouble'");
    target.singUpDouble = finder.castView(view, R.id.sing_up_double, "field 'singUpDouble'");
    view = finder.findRequiredView(source, R.id.sing_up_six, "field 'singUpSix'");
    target.singUpSix = finder.castView(view, R.id.sing_up_six, "field 'singUpSix'");
    view = finder.findRequiredView(source, R.id.sing_up_twelve, "field 'singUpTwelve'");
    target.singUpTwelve = finder.castView(view, R.id.sing_up_twelve, "field 'singUpTwelve'");
    view = finder.findRequiredView(source, R.id.sing_up_single_grid, "field 'singUpSingleGrid'");
    target.singUpSingleGrid = finder.castView(view, R.id.sing_up_single_grid, "field 'singUpSingleGrid'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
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
    // The last eight ids are the header and footer parts of the pull-to-refresh layout. They are
    // bound like the rest, so the layout must contain them even though the activity does not use
    // them directly.
    view = finder.findRequiredView(source, R.id.pull_icon, "field 'pullIcon'");
    target.pullIcon = finder.castView(view, R.id.pull_icon, "field 'pullIcon'");
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
    target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, R.id.xlistview_header_content, "field 'xlistviewHeaderContent'");
    target.xlistviewHeaderContent = finder.castView(view, R.id.xlistview_header_content, "field 'xlistviewHeaderContent'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.pullup_icon, "field 'pullupIcon'");
    target.pullupIcon = finder.castView(view, R.id.pullup_icon, "field 'pullupIcon'");
    view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
    target.loadingIcon = finder.castView(view, R.id.loading_icon, "field 'loadingIcon'");
    view = finder.findRequiredView(source, R.id.loadstate_tv, "field 'loadstateTv'");
    target.loadstateTv = finder.castView(view, R.id.loadstate_tv, "field 'loadstateTv'");
    view = finder.findRequiredView(source, R.id.loadstate_iv, "field 'loadstateIv'");
    target.loadstateIv = finder.castView(view, R.id.loadstate_iv, "field 'loadstateIv'");
    view = finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'");
    target.loadmoreView = finder.castView(view, R.id.loadmore_view, "field 'loadmoreView'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order. It only drops the references;
   * views and listeners are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.singUpSigler = null;
    target.singUpDouble = null;
    target.singUpSix = null;
    target.singUpTwelve = null;
    target.singUpSingleGrid = null;
    target.refreshView = null;
    target.buttonSetProject = null;
    target.buttonSaveInfomation = null;
    target.singUpTv = null;
    target.singUpBaseSetProject = null;
    target.selectSingUpBaseCommit = null;
    target.selectSingUpBaseSon = null;
    target.selectSingUpBase = null;
    target.pullIcon = null;
    target.refreshingIcon = null;
    target.xlistviewHeaderContent = null;
    target.headView = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.loadmoreView = null;
  }
}
