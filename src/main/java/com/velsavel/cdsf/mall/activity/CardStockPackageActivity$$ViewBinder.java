/*
 * Connects the seven view fields of CardStockPackageActivity to its layout on ButterKnife.bind and
 * releases them on unbind. findRequiredView locates each id in source and fails if it is absent.
 * castView casts the found view to the field's type: LinearLayout for the three *_more rows and
 * TextView for the others. The string argument names the field in any error.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class CardStockPackageActivity$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.CardStockPackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
    target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
    view = finder.findRequiredView(source, R.id.red, "field 'red'");
    target.red = finder.castView(view, R.id.red, "field 'red'");
    view = finder.findRequiredView(source, R.id.red_more, "field 'redMore'");
    target.redMore = finder.castView(view, R.id.red_more, "field 'redMore'");
    view = finder.findRequiredView(source, R.id.green, "field 'green'");
    target.green = finder.castView(view, R.id.green, "field 'green'");
    view = finder.findRequiredView(source, R.id.green_more, "field 'greenMore'");
    target.greenMore = finder.castView(view, R.id.green_more, "field 'greenMore'");
    view = finder.findRequiredView(source, R.id.blue, "field 'blue'");
    target.blue = finder.castView(view, R.id.blue, "field 'blue'");
    view = finder.findRequiredView(source, R.id.blue_more, "field 'blueMore'");
    target.blueMore = finder.castView(view, R.id.blue_more, "field 'blueMore'");
  }

  /**
   * Nulls every bound field, so none of the activity's views stay referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.base_tv_right = null;
    target.red = null;
    target.redMore = null;
    target.green = null;
    target.greenMore = null;
    target.blue = null;
    target.blueMore = null;
  }
}
