package com.tellatec.adapterpicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

/**
 * Picks one of the options on a wheel.
 */
public class OptionPicker extends ConfirmPicker {
    private final String[] options;
    private int selectedIndex;
    private NumberPicker picker;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        this.options = options;
    }

    /** Rows shown above and below the selection; the wheel shows its own. */
    public void setOffset(int offset) {
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** Text size of the wheel; the platform wheel keeps its own. */
    public void setTextSize(int size) {
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    View makeView() {
        picker = new NumberPicker(activity);
        picker.setMinValue(0);
        picker.setMaxValue(options.length - 1);
        picker.setDisplayedValues(options);
        picker.setValue(Math.max(0, Math.min(selectedIndex, options.length - 1)));
        return picker;
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            listener.onOptionPicked(options[picker.getValue()]);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }
}
