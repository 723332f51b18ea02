/*
 * Binds TagAdapter.MyViewHolder's text field to the view with id tv and clears it on unbind. A row
 * layout without that id fails when the holder is bound.
 */
package com.velsavel.cdsf.mall.activity.release;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class TagAdapter$MyViewHolder$$ViewBinder<T extends TagAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'text'");
    target.text = finder.castView(view, R.id.tv, "field 'text'");
  }

  @Override
  public void unbind(T target) {
    target.text = null;
  }
}
