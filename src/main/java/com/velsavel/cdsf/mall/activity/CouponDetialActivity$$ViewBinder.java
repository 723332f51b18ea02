/*
 * Binds the seven views of a CouponDetialActivity into its fields and clears them again. bind
 * looks up each id, casts it to the field type and assigns it; a missing id or a wrong view type
 * fails at bind time, and the error message names the field. unbind nulls the same seven fields.
 * The lookups must match the @Bind fields in CouponDetialActivity one for one.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class CouponDetialActivity$$ViewBinder<T extends CouponDetialActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rb_wsy, "field 'rbWsy'");
		target.rbWsy = finder.castView(view, R.id.rb_wsy, "field 'rbWsy'");
		view = finder.findRequiredView(source, R.id.rb_ygq, "field 'rbYgq'");
		target.rbYgq = finder.castView(view, R.id.rb_ygq, "field 'rbYgq'");
		view = finder.findRequiredView(source, R.id.rb_ysy, "field 'rbYsy'");
		target.rbYsy = finder.castView(view, R.id.rb_ysy, "field 'rbYsy'");
		view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
		target.rg = finder.castView(view, R.id.rg, "field 'rg'");
		view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
		target.recy = finder.castView(view, R.id.recy, "field 'recy'");
		view = finder.findRequiredView(source, R.id.swipy, "field 'swipy'");
		target.swipy = finder.castView(view, R.id.swipy, "field 'swipy'");
		view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
		target.empty = finder.castView(view, R.id.empty, "field 'empty'");
	}

	@Override
	public void unbind(T target) {
		// After these resets, CouponDetialActivity's setEmptyVisisble finds empty null and does
		// nothing, so a late network result cannot reach a released view through that path.
		target.rbWsy = null;
		target.rbYgq = null;
		target.rbYsy = null;
		target.rg = null;
		target.recy = null;
		target.swipy = null;
		target.empty = null;
	}
}
