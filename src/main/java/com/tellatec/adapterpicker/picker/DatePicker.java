/*
 * Builds a platform date wheel limited to the configured year range and reports the confirmed date
 * as text. setRange only stores the years, and makeView reads them when the base class calls it
 * from show, so a change takes effect at the next show. onConfirm reads the wheel built by that
 * same makeView call and passes the year, a two-digit month and a two-digit day to the listener,
 * if one is set.
 */
package com.tellatec.adapterpicker.picker;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;

/**
 * Picks a date between the first of January of the start year and the end of the end year.
 */
public class DatePicker extends ConfirmPicker {
    /**
     * Defaults used when setRange is never called.
     */
    private int startYear = 1900;
    private int endYear = 2100;
    private android.widget.DatePicker picker;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    View makeView() {
        picker = new android.widget.DatePicker(activity);
        Calendar min = Calendar.getInstance();
        min.set(startYear, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        // Calendar.set changes only the year, month and day, so both bounds keep the current time
        // of day.
        max.set(endYear, Calendar.DECEMBER, 31);
        picker.setMinDate(min.getTimeInMillis());
        picker.setMaxDate(max.getTimeInMillis());
        return picker;
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            // getMonth counts from 0, hence the +1, and two pads values below 10: month index 2
            // and day 5 give "03" and "05", while the year is passed unpadded.
            listener.onDatePicked(String.valueOf(picker.getYear()), two(picker.getMonth() + 1), two(picker.getDayOfMonth()));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
