package com.velsavel.cdsf.view.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.velsavel.cdsf.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date on year, month and day wheels. The years run over setRange; the day wheel follows
 * the chosen month (28 to 31 days). 确定 passes the date, at midnight in the default time zone, to
 * OnTimeSelectListener.onTimeSelect.
 */
public class TimePickerView extends BasePickerView {

    /** Which wheels the picker shows. */
    public enum Type {
        /** Year, month and day. */
        YEAR_MONTH_DAY
    }

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context, R.layout.view_picker_time);
        yearWheel = (NumberPicker) findViewById(R.id.view_picker_year);
        monthWheel = (NumberPicker) findViewById(R.id.view_picker_month);
        dayWheel = (NumberPicker) findViewById(R.id.view_picker_day);
        yearWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        monthWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        Calendar today = Calendar.getInstance();
        yearWheel.setMinValue(today.get(Calendar.YEAR) - 100);
        yearWheel.setMaxValue(today.get(Calendar.YEAR) + 100);
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        dayWheel.setMinValue(1);
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearWheel.setOnValueChangedListener(monthChanged);
        monthWheel.setOnValueChangedListener(monthChanged);
        setTime(today.getTime());
    }

    /** The first and last year on the year wheel. */
    public void setRange(int startYear, int endYear) {
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        updateDays();
    }

    /** The date the wheels show when opened. */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        yearWheel.setValue(calendar.get(Calendar.YEAR));
        monthWheel.setValue(calendar.get(Calendar.MONTH) + 1);
        updateDays();
        dayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Whether the wheels wrap around from their last value to their first. */
    public void setCyclic(boolean cyclic) {
        yearWheel.setWrapSelectorWheel(cyclic);
        monthWheel.setWrapSelectorWheel(cyclic);
        dayWheel.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        timeSelectListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue());
            timeSelectListener.onTimeSelect(calendar.getTime());
        }
    }

    /** Gives the day wheel as many days as the chosen month has; a chosen 31 becomes 30 in June. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        dayWheel.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Told the date chosen when 确定 is tapped. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
