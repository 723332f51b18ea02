/*
 * Connects AccountBalanceListActivity's RecyclerView and SwipyRefreshLayout fields to their views
 * by id and clears them on unbind. Each lookup fails with the quoted field description when the
 * layout lacks that view, so the activity's layout must contain both ids.
 */
package com.velsavel.cdsf.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.velsavel.cdsf.R;

public class AccountBalanceListActivity$$ViewBinder<T extends AccountBalanceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.recy = finder.<RecyclerView>castView(view, R.id.recy, "field 'recy'");
    view = finder.findRequiredView(source, R.id.swipy, "field 'swipy'");
    target.swipy = finder.<SwipyRefreshLayout>castView(view, R.id.swipy, "field 'swipy'");
  }

  @Override public void unbind(T target) {
    target.recy = null;
    target.swipy = null;
  }
}
