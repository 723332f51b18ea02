/*
 * Wires the seven views of the inflated registration layout onto the matching fields of
 * PersonnerRegistFragment, and clears them again on unbind. Each field takes two steps:
 * findRequiredView looks the id up inside source, then castView casts the result to the field's
 * widget type. The quoted string names the field, so a lookup or cast failure can say which field
 * it was for.
 */
package com.velsavel.cdsf.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class PersonnerRegistFragment$$ViewBinder<T extends PersonnerRegistFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that ButterKnife.bind(this, view) passes in from onCreateView;
   * findRequiredView throws instead of returning null when an id is absent, so every field is
   * non-null after bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_personner_name, "field 'registerPersonnerName'");
    target.registerPersonnerName = (EditText) finder.castView(view, R.id.register_personner_name, "field 'registerPersonnerName'");
    view = finder.findRequiredView(source, R.id.register_personner_password, "field 'registerPersonnerPassword'");
    target.registerPersonnerPassword = (EditText) finder.castView(view, R.id.register_personner_password, "field 'registerPersonnerPassword'");
    view = finder.findRequiredView(source, R.id.register_personner_affirm_password, "field 'registerPersonnerAffirmPassword'");
    target.registerPersonnerAffirmPassword = (EditText) finder.castView(view, R.id.register_personner_affirm_password, "field 'registerPersonnerAffirmPassword'");
    // The id register_personner_next binds to the field registerPhoneNext, so the description
    // string names that field and not the id.
    view = finder.findRequiredView(source, R.id.register_personner_next, "field 'registerPhoneNext'");
    target.registerPhoneNext = (Button) finder.castView(view, R.id.register_personner_next, "field 'registerPhoneNext'");
    view = finder.findRequiredView(source, R.id.register_personner_phone, "field 'registerPersonnerPhone'");
    target.registerPersonnerPhone = (EditText) finder.castView(view, R.id.register_personner_phone, "field 'registerPersonnerPhone'");
    view = finder.findRequiredView(source, R.id.register_personner_yzm_bt, "field 'registerPersonnerYzmBt'");
    target.registerPersonnerYzmBt = (Button) finder.castView(view, R.id.register_personner_yzm_bt, "field 'registerPersonnerYzmBt'");
    view = finder.findRequiredView(source, R.id.register_personner_yzm, "field 'registerPersonnerYzm'");
    target.registerPersonnerYzm = (EditText) finder.castView(view, R.id.register_personner_yzm, "field 'registerPersonnerYzm'");
  }

  /**
   * Nulls the same seven fields that bind set, so the fragment stops holding views once
   * onDestroyView calls ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.registerPersonnerName = null;
    target.registerPersonnerPassword = null;
    target.registerPersonnerAffirmPassword = null;
    target.registerPhoneNext = null;
    target.registerPersonnerPhone = null;
    target.registerPersonnerYzmBt = null;
    target.registerPersonnerYzm = null;
  }
}
