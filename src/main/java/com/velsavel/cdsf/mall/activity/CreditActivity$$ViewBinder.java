/*
 * Fills CreditActivity's three fields creditValue, creditName and recy from its layout, failing at
 * bind time if an id is missing or holds the wrong view type, and sets the same three fields back
 * to null in unbind.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class CreditActivity$$ViewBinder<T extends CreditActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.credit_value, "field 'creditValue'");
		target.creditValue = finder.castView(view, R.id.credit_value, "field 'creditValue'");
		view = finder.findRequiredView(source, R.id.credit_name, "field 'creditName'");
		target.creditName = finder.castView(view, R.id.credit_name, "field 'creditName'");
		view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
		target.recy = finder.castView(view, R.id.recy, "field 'recy'");
	}

	@Override
	public void unbind(T target) {
		target.creditValue = null;
		target.creditName = null;
		target.recy = null;
	}
}
