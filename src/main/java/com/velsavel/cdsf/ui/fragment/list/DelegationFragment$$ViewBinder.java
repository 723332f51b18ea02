/*
 * Puts the WebView from a DelegationFragment's layout into its wbDelegation field and clears the
 * field on unbind. bind throws if the id is missing or the view is not a WebView.
 */
package com.velsavel.cdsf.ui.fragment.list;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class DelegationFragment$$ViewBinder<T extends DelegationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_delegation, "field 'wbDelegation'");
    target.wbDelegation = finder.castView(view, R.id.wb_delegation, "field 'wbDelegation'");
  }

  @Override public void unbind(T target) {
    target.wbDelegation = null;
  }
}
