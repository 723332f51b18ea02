/*
 * Connects CalendarActivity's list and tag fields to views: bind finds each id in source, casts it
 * to the field's type and stores it, and unbind nulls both.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import com.velsavel.cdsf.R;

public class CalendarActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.CalendarActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both views are required, and a missing id fails with a message naming the field.
        view = finder.findRequiredView(source, R.id.calendar_list, "field 'calendarList'");
        target.calendarList = finder.castView(view, R.id.calendar_list, "field 'calendarList'");
        view = finder.findRequiredView(source, R.id.calendar_tag, "field 'calendarTag'");
        target.calendarTag = finder.castView(view, R.id.calendar_tag, "field 'calendarTag'");
    }

    @Override
    public void unbind(T target) {
        target.calendarList = null;
        target.calendarTag = null;
    }
}
