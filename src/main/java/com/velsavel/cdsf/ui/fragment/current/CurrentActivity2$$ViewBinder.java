/*
 * Wires CurrentActivity2's recyclerView field to the R.id.recyclerView view in bind, and clears it
 * in unbind.
 */
package com.velsavel.cdsf.ui.fragment.current;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class CurrentActivity2$$ViewBinder<T extends com.velsavel.cdsf.ui.fragment.current.CurrentActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
