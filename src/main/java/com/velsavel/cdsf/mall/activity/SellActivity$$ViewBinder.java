/*
 * Fetches the six views that SellActivity binds (the four tab radio buttons, their RadioGroup and
 * the ViewPager) from the source, and stores each one in its field, cast to the field's type;
 * unbind clears all six back to null.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class SellActivity$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.SellActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with an error naming the quoted field if the id is missing from the
        // layout or the view has the wrong type, so SellActivity cannot be shown with a layout
        // that lacks any of these ids.
        view = finder.findRequiredView(source, R.id.rb_all, "field 'rbAll'");
        target.rbAll = finder.castView(view, R.id.rb_all, "field 'rbAll'");
        view = finder.findRequiredView(source, R.id.rb_wait_pay, "field 'rbWaitPay'");
        target.rbWaitPay = finder.castView(view, R.id.rb_wait_pay, "field 'rbWaitPay'");
        view = finder.findRequiredView(source, R.id.rb_wait_delivery, "field 'rbWaitDelivery'");
        target.rbWaitDelivery = finder.castView(view, R.id.rb_wait_delivery, "field 'rbWaitDelivery'");
        view = finder.findRequiredView(source, R.id.rb_done, "field 'rbDone'");
        target.rbDone = finder.castView(view, R.id.rb_done, "field 'rbDone'");
        view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
        target.rg = finder.castView(view, R.id.rg, "field 'rg'");
        view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
        target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    }

    @Override
    public void unbind(T target) {
        target.rbAll = null;
        target.rbWaitPay = null;
        target.rbWaitDelivery = null;
        target.rbDone = null;
        target.rg = null;
        target.vp = null;
    }
}
