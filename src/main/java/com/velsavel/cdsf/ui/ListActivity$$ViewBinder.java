/*
 * Looks up the list screen's fragment container, its three tab buttons and its progress bar by id
 * and stores them on the target activity; unbind clears all five fields.
 */
package com.velsavel.cdsf.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class ListActivity$$ViewBinder<T extends ListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A view missing from the layout makes findRequiredView fail with the quoted field name, so
   * every field is set once bind returns.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_frame, "field 'listFrame'");
    target.listFrame = finder.castView(view, R.id.list_frame, "field 'listFrame'");
    view = finder.findRequiredView(source, R.id.list_delegation, "field 'listDelegation'");
    target.listDelegation = finder.castView(view, R.id.list_delegation, "field 'listDelegation'");
    view = finder.findRequiredView(source, R.id.list_referee, "field 'listReferee'");
    target.listReferee = finder.castView(view, R.id.list_referee, "field 'listReferee'");
    view = finder.findRequiredView(source, R.id.list_grouped, "field 'listGrouped'");
    target.listGrouped = finder.castView(view, R.id.list_grouped, "field 'listGrouped'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
  }

  /**
   * Releases the five view references so the activity no longer keeps the old views reachable.
   */
  @Override public void unbind(T target) {
    target.listFrame = null;
    target.listDelegation = null;
    target.listReferee = null;
    target.listGrouped = null;
    target.myProgressBar = null;
  }
}
