/*
 * Sets the WebView with id wb_list_referee into a ListRefereeFragment's wbListReferee field and
 * clears the field on unbind. bind throws if the view is missing or is not a WebView.
 */
package com.velsavel.cdsf.ui.fragment.list;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class ListRefereeFragment$$ViewBinder<T extends ListRefereeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_list_referee, "field 'wbListReferee'");
    target.wbListReferee = finder.castView(view, R.id.wb_list_referee, "field 'wbListReferee'");
  }

  @Override public void unbind(T target) {
    target.wbListReferee = null;
  }
}
