/*
 * Binds the five views ReturnedHanding uses: the reason and creation-time text views and three
 * action buttons. Each id is looked up with findRequiredView, so a missing view fails with the
 * quoted field name, and castView fits it to the field's declared type. unbind nulls all five so
 * the activity drops its view references after teardown.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class ReturnedHanding$$ViewBinder<T extends ReturnedHanding> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.bt1, "field 'bt1'");
    target.bt1 = finder.castView(view, R.id.bt1, "field 'bt1'");
    view = finder.findRequiredView(source, R.id.bt2, "field 'bt2'");
    target.bt2 = finder.castView(view, R.id.bt2, "field 'bt2'");
    view = finder.findRequiredView(source, R.id.bt3, "field 'bt3'");
    target.bt3 = finder.castView(view, R.id.bt3, "field 'bt3'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
  }

  @Override public void unbind(T target) {
    target.etReason = null;
    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;
    target.createTime = null;
  }
}
