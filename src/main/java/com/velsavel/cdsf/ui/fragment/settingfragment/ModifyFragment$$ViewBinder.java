/*
 * Butter Knife binder for ModifyFragment: bind looks up the before_pwd, now_pwd and conf_pwd
 * EditTexts and the btn_confirm Button by id in the fragment's view and assigns the matching
 * fields, failing if any view is missing or has another type; unbind nulls all four so the
 * fragment holds no views after onDestroyView.
 */
package com.velsavel.cdsf.ui.fragment.settingfragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class ModifyFragment$$ViewBinder<T extends ModifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.before_pwd, "field 'beforePwd'");
    target.beforePwd = (EditText) finder.castView(view, R.id.before_pwd, "field 'beforePwd'");
    view = finder.findRequiredView(source, R.id.now_pwd, "field 'nowPwd'");
    target.nowPwd = (EditText) finder.castView(view, R.id.now_pwd, "field 'nowPwd'");
    view = finder.findRequiredView(source, R.id.conf_pwd, "field 'confPwd'");
    target.confPwd = (EditText) finder.castView(view, R.id.conf_pwd, "field 'confPwd'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  @Override public void unbind(T target) {
    target.beforePwd = null;
    target.nowPwd = null;
    target.confPwd = null;
    target.btnConfirm = null;
  }
}
