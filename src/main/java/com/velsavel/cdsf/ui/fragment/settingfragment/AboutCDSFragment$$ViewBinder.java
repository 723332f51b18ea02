/*
 * Butter Knife binder for AboutCDSFragment: bind finds the view with id odl, casts it to
 * RelativeLayout and assigns the fragment's field; unbind sets it back to null.
 */
package com.velsavel.cdsf.ui.fragment.settingfragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class AboutCDSFragment$$ViewBinder<T extends AboutCDSFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.odl, "field 'odl'");
    target.odl = (RelativeLayout) finder.castView(view, R.id.odl, "field 'odl'");
  }

  @Override public void unbind(T target) {
    target.odl = null;
  }
}
