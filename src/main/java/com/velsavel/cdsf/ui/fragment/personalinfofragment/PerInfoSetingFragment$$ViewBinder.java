/*
 * Binds the settings fragment's view fields to the views in its inflated layout and clears them
 * again. bind looks up each id in source and stores the view in the matching field of target;
 * unbind nulls those same eight fields.
 */
package com.velsavel.cdsf.ui.fragment.personalinfofragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class PerInfoSetingFragment$$ViewBinder<T extends PerInfoSetingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so each
    // of these rows must exist in the layout.
    view = finder.findRequiredView(source, R.id.modify_pwd, "field 'modifyPwd'");
    target.modifyPwd = view;
    view = finder.findRequiredView(source, R.id.notifiycation, "field 'notifiycation'");
    target.notifiycation = view;
    view = finder.findRequiredView(source, R.id.operatehelp, "field 'operatehelp'");
    target.operatehelp = view;
    view = finder.findRequiredView(source, R.id.feedback, "field 'feedback'");
    target.feedback = view;
    view = finder.findRequiredView(source, R.id.about_cdsf, "field 'aboutCdsf'");
    target.aboutCdsf = view;
    view = finder.findRequiredView(source, R.id.app_exit, "field 'appExit'");
    target.appExit = view;
    view = finder.findRequiredView(source, R.id.linear_pop, "field 'linearPop'");
    // Only linearPop and mallhelp are cast, because they are declared as LinearLayout and
    // RelativeLayout; the other six fields are plain View and take the found view as is.
    target.linearPop = finder.castView(view, R.id.linear_pop, "field 'linearPop'");
    view = finder.findRequiredView(source, R.id.mallhelp, "field 'mallhelp'");
    target.mallhelp = finder.castView(view, R.id.mallhelp, "field 'mallhelp'");
  }

  /**
   * Nulls every field that bind set, so the fragment holds no views once its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.modifyPwd = null;
    target.notifiycation = null;
    target.operatehelp = null;
    target.feedback = null;
    target.aboutCdsf = null;
    target.appExit = null;
    target.linearPop = null;
    target.mallhelp = null;
  }
}
