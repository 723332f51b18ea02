/*
 * Looks up each of the eight views that HomeActivity declares with @Bind in the given source,
 * assigns them to its fields, and clears those fields again on unbind. ButterKnife.bind(this) in
 * HomeActivity.onCreate drives bind, so the fields can be used only after that call.
 */
package com.velsavel.cdsf.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

// Generated code from Butter Knife. Do not modify!
public class HomeActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched as required, so a layout lacking any of these ids fails here instead of
   * leaving a null field. castView then converts the view to the field's declared type. The string
   * names the field in any error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'idViewpager'");
    target.idViewpager = finder.castView(view, R.id.id_viewpager, "field 'idViewpager'");
    view = finder.findRequiredView(source, R.id.rb_one, "field 'rbOne'");
    target.rbOne = finder.castView(view, R.id.rb_one, "field 'rbOne'");
    view = finder.findRequiredView(source, R.id.rb_tow, "field 'rbTow'");
    target.rbTow = finder.castView(view, R.id.rb_tow, "field 'rbTow'");
    view = finder.findRequiredView(source, R.id.rb_four, "field 'rbFour'");
    target.rbFour = finder.castView(view, R.id.rb_four, "field 'rbFour'");
    view = finder.findRequiredView(source, R.id.rb_three, "field 'rbThree'");
    target.rbThree = finder.castView(view, R.id.rb_three, "field 'rbThree'");
    view = finder.findRequiredView(source, R.id.main_radio, "field 'mainRadio'");
    target.mainRadio = finder.castView(view, R.id.main_radio, "field 'mainRadio'");
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'tabhost'");
    target.tabhost = finder.castView(view, android.R.id.tabhost, "field 'tabhost'");
    view = finder.findRequiredView(source, R.id.rb_five, "field 'rbFive'");
    target.rbFive = finder.castView(view, R.id.rb_five, "field 'rbFive'");
  }

  /**
   * Sets all eight fields to null so the target stops holding its views; after this, touching any
   * bound field in HomeActivity gives a null reference.
   */
  @Override public void unbind(T target) {
    target.idViewpager = null;
    target.rbOne = null;
    target.rbTow = null;
    target.rbFour = null;
    target.rbThree = null;
    target.mainRadio = null;
    target.tabhost = null;
    target.rbFive = null;
  }
}
