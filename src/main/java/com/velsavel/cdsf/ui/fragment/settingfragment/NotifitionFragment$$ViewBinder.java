/*
 * Butter Knife binder for NotifitionFragment: bind finds sb_custom_miuione, casts it to the
 * library SwitchButton and assigns the fragment's field, failing if it is absent; unbind clears
 * the field.
 */
package com.velsavel.cdsf.ui.fragment.settingfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.velsavel.cdsf.R;

public class NotifitionFragment$$ViewBinder<T extends NotifitionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sb_custom_miuione, "field 'sbCustomMiuione'");
    target.sbCustomMiuione = (SwitchButton) finder.castView(view, R.id.sb_custom_miuione, "field 'sbCustomMiuione'");
  }

  @Override public void unbind(T target) {
    target.sbCustomMiuione = null;
  }
}
