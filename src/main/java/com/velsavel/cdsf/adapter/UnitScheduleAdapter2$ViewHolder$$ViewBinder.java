/*
 * Attaches the views of one schedule row to a UnitScheduleAdapter2.ViewHolder and detaches them
 * again. bind looks up each of the eight views by resource id in the given source and stores it in
 * the matching holder field. unbind sets the same eight fields back to null. The two methods must
 * cover the same fields, so a view added to the holder needs a line in each.
 */
package com.velsavel.cdsf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class UnitScheduleAdapter2$ViewHolder$$ViewBinder<T extends UnitScheduleAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that failure; castView then converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_xuhao, "field 'tvXuhao'");
    target.tvXuhao = finder.castView(view, R.id.tv_xuhao, "field 'tvXuhao'");
    view = finder.findRequiredView(source, R.id.tv_changci, "field 'tvChangci'");
    target.tvChangci = finder.castView(view, R.id.tv_changci, "field 'tvChangci'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_changxu, "field 'tvChangxu'");
    target.tvChangxu = finder.castView(view, R.id.tv_changxu, "field 'tvChangxu'");
    view = finder.findRequiredView(source, R.id.tv_beihao, "field 'tvBeihao'");
    target.tvBeihao = finder.castView(view, R.id.tv_beihao, "field 'tvBeihao'");
    view = finder.findRequiredView(source, R.id.tv_xuanshou1, "field 'tvXuanshou1'");
    target.tvXuanshou1 = finder.castView(view, R.id.tv_xuanshou1, "field 'tvXuanshou1'");
    view = finder.findRequiredView(source, R.id.tv_xuanshou2, "field 'tvXuanshou2'");
    target.tvXuanshou2 = finder.castView(view, R.id.tv_xuanshou2, "field 'tvXuanshou2'");
    view = finder.findRequiredView(source, R.id.tv_zubie, "field 'tvZubie'");
    target.tvZubie = finder.castView(view, R.id.tv_zubie, "field 'tvZubie'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views once the row is no longer
   * used.
   */
  @Override public void unbind(T target) {
    target.tvXuhao = null;
    target.tvChangci = null;
    target.tvTime = null;
    target.tvChangxu = null;
    target.tvBeihao = null;
    target.tvXuanshou1 = null;
    target.tvXuanshou2 = null;
    target.tvZubie = null;
  }
}
