/*
 * Butter Knife binder for OperatHelpFragment: bind finds help_wb, casts it to WebView and assigns
 * the fragment's field, failing if the layout lacks it; unbind sets the field to null.
 */
package com.velsavel.cdsf.ui.fragment.settingfragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class OperatHelpFragment$$ViewBinder<T extends OperatHelpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_wb, "field 'helpWb'");
    target.helpWb = (WebView) finder.castView(view, R.id.help_wb, "field 'helpWb'");
  }

  @Override public void unbind(T target) {
    target.helpWb = null;
  }
}
