/*
 * Connects the goods screen's view fields to the views of its layout, and later releases them.
 * bind looks each id up in source as a required view, casts it to the field's declared type and
 * stores it on the target. A layout that lacks one of these ids, or holds a view of another type,
 * fails at bind time, and the quoted field name shows which one. unbind sets the same eleven
 * fields back to null.
 */
package com.velsavel.cdsf.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.view.CircleImageView;

public class UserGoodsActivity$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.UserGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout is set and before any of these fields is used, because each field is
   * null until it is assigned here. Each lookup stands alone, so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.imgDetailSelf = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_detail_self, "field 'imgDetailSelf'"), R.id.img_detail_self, "field 'imgDetailSelf'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.pnum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pnum, "field 'pnum'"), R.id.pnum, "field 'pnum'");
    target.cnum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cnum, "field 'cnum'"), R.id.cnum, "field 'cnum'");
    target.recy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recy, "field 'recy'"), R.id.recy, "field 'recy'");
    target.zaishou = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.zaishou, "field 'zaishou'"), R.id.zaishou, "field 'zaishou'");
    target.xiajia = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.xiajia, "field 'xiajia'"), R.id.xiajia, "field 'xiajia'");
    target.rg = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg, "field 'rg'"), R.id.rg, "field 'rg'");
    target.empty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'");
    target.dengji = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dengji, "field 'dengji'"), R.id.dengji, "field 'dengji'");
    target.swipy = (SwipyRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipy, "field 'swipy'"), R.id.swipy, "field 'swipy'");
  }

  /**
   * Clears every field that bind assigned, so the target no longer holds the views; reading any of
   * them afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.imgDetailSelf = null;
    target.tvName = null;
    target.pnum = null;
    target.cnum = null;
    target.recy = null;
    target.zaishou = null;
    target.xiajia = null;
    target.rg = null;
    target.empty = null;
    target.dengji = null;
    target.swipy = null;
  }
}
