/*
 * Binds the fifteen view fields of GoodsReleaseActivity to their layout ids and releases them
 * again. bind looks up each id in source, casts the view to the field's declared type and assigns
 * it. unbind sets the same fields back to null.
 */
package com.velsavel.cdsf.mall.activity.release;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.velsavel.cdsf.R;

public class GoodsReleaseActivity$$ViewBinder<T extends GoodsReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    // castView converts the found view to the field's type, here EditText. If the layout holds a
    // different widget under this id, the cast fails at bind time instead of at first use.
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_dj, "field 'etDj'");
    target.etDj = finder.castView(view, R.id.et_dj, "field 'etDj'");
    view = finder.findRequiredView(source, R.id.et_wj, "field 'etWj'");
    target.etWj = finder.castView(view, R.id.et_wj, "field 'etWj'");
    view = finder.findRequiredView(source, R.id.tb_kdf, "field 'tbKdf'");
    target.tbKdf = finder.castView(view, R.id.tb_kdf, "field 'tbKdf'");
    view = finder.findRequiredView(source, R.id.et_kdf, "field 'etKdf'");
    target.etKdf = finder.castView(view, R.id.et_kdf, "field 'etKdf'");
    view = finder.findRequiredView(source, R.id.ll_kdf, "field 'llKdf'");
    target.llKdf = finder.castView(view, R.id.ll_kdf, "field 'llKdf'");
    view = finder.findRequiredView(source, R.id.tv_biaoqian, "field 'tvBiaoqian'");
    target.tvBiaoqian = finder.castView(view, R.id.tv_biaoqian, "field 'tvBiaoqian'");
    view = finder.findRequiredView(source, R.id.tv_cd, "field 'tvCd'");
    target.tvCd = finder.castView(view, R.id.tv_cd, "field 'tvCd'");
    view = finder.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce'");
    target.etIntroduce = finder.castView(view, R.id.et_introduce, "field 'etIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.fabu, "field 'fabu'");
    target.fabu = finder.castView(view, R.id.fabu, "field 'fabu'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
  }

  @Override
  public void unbind(T target) {
    target.etTitle = null;
    target.tvTitle = null;
    target.etDj = null;
    target.etWj = null;
    target.tbKdf = null;
    target.etKdf = null;
    target.llKdf = null;
    target.tvBiaoqian = null;
    target.tvCd = null;
    target.etIntroduce = null;
    target.tvIntroduce = null;
    target.fabu = null;
    target.check = null;
    target.line = null;
    target.photo = null;
  }
}
