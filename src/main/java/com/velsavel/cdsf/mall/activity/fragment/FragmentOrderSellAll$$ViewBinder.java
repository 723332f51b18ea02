/*
 * Attaches the fragment's list, refresh layout and empty-state text to the views with matching ids
 * in an inflated layout. bind looks up each view and casts it to the field's type, and unbind sets
 * all three fields back to null.
 */
package com.velsavel.cdsf.mall.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.velsavel.cdsf.R;

public class FragmentOrderSellAll$$ViewBinder<T extends FragmentOrderSellAll> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.recy = finder.castView(view, R.id.recy, "field 'recy'");
    view = finder.findRequiredView(source, R.id.swipy, "field 'swipy'");
    target.swipy = finder.castView(view, R.id.swipy, "field 'swipy'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind(final T target) {
    target.recy = null;
    target.swipy = null;
    target.empty = null;
  }
}
