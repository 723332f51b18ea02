/*
 * Binds the ListView from a GroupedFragment's layout to groupedList and nulls the field on unbind.
 * bind throws if the id is missing or the view is not a ListView.
 */
package com.velsavel.cdsf.ui.fragment.list;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class GroupedFragment$$ViewBinder<T extends GroupedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grouped_list, "field 'groupedList'");
    target.groupedList = finder.castView(view, R.id.grouped_list, "field 'groupedList'");
  }

  @Override public void unbind(T target) {
    target.groupedList = null;
  }
}
