/*
 * Connects each annotated view field of the adapter's contest-row holder to its view in the
 * inflated row. bind looks up the four views by id, casts each to its field's type and stores it.
 * unbind clears the same four fields.
 */
package com.velsavel.cdsf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class CurrentAdapter2$itemHolder$$ViewBinder<T extends com.velsavel.cdsf.adapter.CurrentAdapter2.itemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name goes with every lookup and cast, so a failure can name the field it was
   * for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.room_des, "field 'roomDes'");
    target.roomDes = finder.castView(view, R.id.room_des, "field 'roomDes'");
    view = finder.findRequiredView(source, R.id.room_time, "field 'roomTime'");
    target.roomTime = finder.castView(view, R.id.room_time, "field 'roomTime'");
    view = finder.findRequiredView(source, R.id.ca_iv, "field 'caIv'");
    target.caIv = finder.castView(view, R.id.ca_iv, "field 'caIv'");
    view = finder.findRequiredView(source, R.id.item_des, "field 'itemDes'");
    target.itemDes = finder.castView(view, R.id.item_des, "field 'itemDes'");
  }

  @Override public void unbind(T target) {
    target.roomDes = null;
    target.roomTime = null;
    target.caIv = null;
    target.itemDes = null;
  }
}
