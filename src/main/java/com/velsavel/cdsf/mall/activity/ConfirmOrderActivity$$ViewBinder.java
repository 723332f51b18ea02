/*
 * Copies the views of a ConfirmOrderActivity's layout into its fields and clears them again, so
 * ButterKnife.bind and ButterKnife.unbind on that activity have something to act on. bind looks up
 * each of the fifteen ids in the given source, casts the view to the field's declared type and
 * stores it. unbind sets the same fifteen fields to null. The two methods must stay in step with
 * the @Bind fields in ConfirmOrderActivity: a field added there needs a lookup here and a reset in
 * unbind.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

/**
 * Because T only has to extend ConfirmOrderActivity, a subclass can be bound by this same binder
 * as long as its layout has every id below.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		// One local variable is reused for every lookup, since each view only passes through on
		// its way to its typed field.
		View view;
		// findRequiredView fails at once if the id is absent from the layout, and the quoted field
		// name goes into that error message. A layout missing any of these views therefore stops
		// the activity at bind time instead of leaving a null field.
		view = finder.findRequiredView(source, R.id.header, "field 'header'");
		// castView turns the found View into the field's type, for example CircleImageView for
		// header, and fails with the same field name if the layout holds a different kind of view
		// under that id.
		target.header = finder.castView(view, R.id.header, "field 'header'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.header_ll, "field 'headerLl'");
		target.headerLl = finder.castView(view, R.id.header_ll, "field 'headerLl'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
		target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
		view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
		target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
		view = finder.findRequiredView(source, R.id.address, "field 'address'");
		target.address = finder.castView(view, R.id.address, "field 'address'");
		view = finder.findRequiredView(source, R.id.beizhu_number, "field 'beizhuNumber'");
		target.beizhuNumber = finder.castView(view, R.id.beizhu_number, "field 'beizhuNumber'");
		view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
		target.submit = finder.castView(view, R.id.submit, "field 'submit'");
		view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
		target.desc = finder.castView(view, R.id.desc, "field 'desc'");
		view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack'");
		target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
		view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
		target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
		view = finder.findRequiredView(source, R.id.base_tv_right, "field 'baseTvRight'");
		target.baseTvRight = finder.castView(view, R.id.base_tv_right, "field 'baseTvRight'");
		view = finder.findRequiredView(source, R.id.base_right, "field 'baseRight'");
		target.baseRight = finder.castView(view, R.id.base_right, "field 'baseRight'");
		view = finder.findRequiredView(source, R.id.linear_base_title, "field 'linearBaseTitle'");
		target.linearBaseTitle = finder.castView(view, R.id.linear_base_title, "field 'linearBaseTitle'");
	}

	@Override
	public void unbind(T target) {
		// Clearing each field lets the activity release its views after ButterKnife.unbind, which
		// ConfirmOrderActivity calls in onDestroy; any code that runs later sees null here.
		target.header = null;
		target.tvName = null;
		target.headerLl = null;
		target.tvTitle = null;
		target.tvPrice = null;
		target.ivGoods = null;
		target.address = null;
		target.beizhuNumber = null;
		target.submit = null;
		target.desc = null;
		target.baseBack = null;
		target.baseTitle = null;
		target.baseTvRight = null;
		target.baseRight = null;
		target.linearBaseTitle = null;
	}
}
