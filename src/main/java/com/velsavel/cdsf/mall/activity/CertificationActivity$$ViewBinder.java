/*
 * Binds the eight view fields of CertificationActivity, from the two photo ImageViews to bt_auth,
 * on ButterKnife.bind, and sets them to null on unbind. findRequiredView fails at bind time if an
 * id is not in the layout. castView casts each view to the declared type of its field, and the
 * quoted field name appears in those error messages.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.view.TimeButton;

public class CertificationActivity$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.CertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.front_pic, "field 'frontPic'");
    target.frontPic = finder.castView(view, R.id.front_pic, "field 'frontPic'");
    view = finder.findRequiredView(source, R.id.back_pic, "field 'backPic'");
    target.backPic = finder.castView(view, R.id.back_pic, "field 'backPic'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sfz_id, "field 'sfzId'");
    target.sfzId = finder.castView(view, R.id.sfz_id, "field 'sfzId'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
    target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
    // bt_auth is cast to the custom TimeButton, so the layout must hold that view class under this
    // id.
    view = finder.findRequiredView(source, R.id.bt_auth, "field 'btAuth'");
    target.btAuth = finder.castView(view, R.id.bt_auth, "field 'btAuth'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
  }

  /**
   * Clearing the fields lets the activity drop its view references when it is destroyed.
   */
  @Override public void unbind(T target) {
    target.frontPic = null;
    target.backPic = null;
    target.name = null;
    target.sfzId = null;
    target.submit = null;
    target.yzm = null;
    target.btAuth = null;
    target.phone = null;
  }
}
