/*
 * Binds the four view fields of GroupedListItemActivity to views found by id in the given source,
 * casting each to its field type, and sets them back to null on unbind.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class GroupedListItemActivity$$ViewBinder<T extends GroupedListItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, so the layout must contain all four ids; the
    // quoted string names the field in that failure.
    view = finder.findRequiredView(source, R.id.grouped_item_list, "field 'groupedItemList'");
    target.groupedItemList = finder.castView(view, R.id.grouped_item_list, "field 'groupedItemList'");
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.item_name, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.dance_group, "field 'danceGroup'");
    target.danceGroup = finder.castView(view, R.id.dance_group, "field 'danceGroup'");
  }

  @Override public void unbind(T target) {
    // Dropping the references means the target holds none of these views after unbind.
    target.groupedItemList = null;
    target.tag = null;
    target.itemName = null;
    target.danceGroup = null;
  }
}
