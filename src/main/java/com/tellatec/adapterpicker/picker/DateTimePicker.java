/*
 * Shows a date wheel above a 24-hour time wheel in one vertical layout and reports the confirmed
 * date and time as text. The year bounds from setRange are read only when makeView runs during
 * show, and onConfirm reads both widgets created by that call. The listener gets the year unpadded
 * and the month, day, hour and minute padded to two digits. With no listener set, confirming does
 * nothing.
 */
package com.tellatec.adapterpicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Picks a date (within the year range) and a time.
 */
public class DateTimePicker extends ConfirmPicker {
    /**
     * Defaults used when setRange is never called.
     */
    private int startYear = 1900;
    private int endYear = 2100;
    private android.widget.DatePicker date;
    private android.widget.TimePicker time;
    private OnDateTimePickListener listener;

    public DateTimePicker(Activity activity) {
        super(activity);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    View makeView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        date = new android.widget.DatePicker(activity);
        Calendar min = Calendar.getInstance();
        min.set(startYear, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.set(endYear, Calendar.DECEMBER, 31);
        date.setMinDate(min.getTimeInMillis());
        date.setMaxDate(max.getTimeInMillis());
        time = new android.widget.TimePicker(activity);
        // The wheel shows 0 to 23, the same range getCurrentHour reports, so the padded hour runs
        // from "00" to "23".
        time.setIs24HourView(true);
        layout.addView(date);
        layout.addView(time);
        return layout;
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            // The month gets +1 because getMonth counts from 0; an hour of 7 and a minute of 5
            // become "07" and "05".
            listener.onDatePicked(String.valueOf(date.getYear()), two(date.getMonth() + 1), two(date.getDayOfMonth()),
                    two(time.getCurrentHour()), two(time.getCurrentMinute()));
        }
    }

    public interface OnDateTimePickListener {
        void onDatePicked(String year, String month, String day, String hour, String minute);
    }
}
