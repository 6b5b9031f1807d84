/*
 * Shows a 24-hour platform time wheel in the confirm dialog and, on confirm, passes the hour and
 * minute to the listener as two-digit text. makeView builds a new wheel on every show, and
 * onConfirm reads the one from the latest show.
 */
package com.tellatec.adapterpicker.picker;

import android.app.Activity;
import android.view.View;

/**
 * Picks an hour and a minute.
 */
public class TimePicker extends ConfirmPicker {
    private android.widget.TimePicker picker;
    private OnTimePickListener listener;

    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    View makeView() {
        picker = new android.widget.TimePicker(activity);
        picker.setIs24HourView(true);
        return picker;
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            // An hour of 9 and a minute of 0 become "09" and "00".
            listener.onTimePicked(two(picker.getCurrentHour()), two(picker.getCurrentMinute()));
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
