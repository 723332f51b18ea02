/*
 * Connects CalendarItemActivity's web view, progress bar and right-hand title text to views: bind
 * looks up each required id in source, casts it to the field's type and stores it, and unbind
 * nulls all three fields.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import com.velsavel.cdsf.R;

public class CalendarItemActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.CalendarItemActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.calendar_des, "field 'calendarDes'");
        target.calendarDes = finder.castView(view, R.id.calendar_des, "field 'calendarDes'");
        view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
        target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
        // base_tv_right is bound here too, so the activity's layout must contain that id.
        view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
        target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
    }

    @Override
    public void unbind(T target) {
        target.calendarDes = null;
        target.myProgressBar = null;
        target.base_tv_right = null;
    }
}
