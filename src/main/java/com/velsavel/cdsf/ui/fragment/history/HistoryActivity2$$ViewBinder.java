/*
 * Copies the four views a HistoryActivity2 needs from its inflated layout into its fields, and
 * clears them again on unbind. The Butter Knife finder looks up each view by resource id. If a
 * view is absent or is not the expected type, bind throws an exception naming the field, so the
 * layout must keep all four ids. Nulling the fields lets the views be released after teardown.
 */
package com.velsavel.cdsf.ui.fragment.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class HistoryActivity2$$ViewBinder<T extends HistoryActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
    target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
    view = finder.findRequiredView(source, R.id.base_title, "field 'base_title'");
    target.base_title = finder.castView(view, R.id.base_title, "field 'base_title'");
    view = finder.findRequiredView(source, R.id.base_right, "field 'base_right'");
    target.base_right = finder.castView(view, R.id.base_right, "field 'base_right'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.base_tv_right = null;
    target.base_title = null;
    target.base_right = null;
  }
}
