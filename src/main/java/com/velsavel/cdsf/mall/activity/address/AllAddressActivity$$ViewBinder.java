/*
 * Binds the address activity's views: bind finds three required views in the source by resource
 * id, casts each and stores it in the activity's listview, base_tv_right and empty fields, and
 * unbind sets those same three fields back to null.
 */
package com.velsavel.cdsf.mall.activity.address;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class AllAddressActivity$$ViewBinder<T extends AllAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field, rather than returning null, when the
   * layout lacks that id, so every field is non-null after bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
    target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  /**
   * After this the activity holds no references to these views, so any later access to the fields
   * would find null.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.base_tv_right = null;
    target.empty = null;
  }
}
