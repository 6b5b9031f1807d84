/*
 * Shows a clear icon at the right end of the field whenever it holds text. A text listener toggles
 * the icon after each change, and a touch released over the right padding while the icon is shown
 * empties the field. A separate method shakes the field sideways.
 */
package com.tellatec.xntalk.support.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * An EditText with a clear icon at its end while it holds text; tapping the icon empties it.
 */
public class ClearEditText extends EditText {
    private final Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The icon is read once and reused on every toggle.
        clearIcon = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables uses the drawable's own bounds, so without these 48×48 bounds the
        // icon would not be drawn at a usable size.
        clearIcon.setBounds(0, 0, 48, 48);
        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text shows the icon and an empty field hides it; clearing through
                // setText("") also passes here and removes the icon.
                showClearIcon(s.length() > 0);
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClearIcon(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // Only slot 2, the right drawable, is replaced; the left, top and bottom drawables are
        // kept as they were.
        setCompoundDrawables(d[0], d[1], visible ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap counts only on release, only while the icon is shown, and only when x lies within
        // the right total padding, which includes the icon's width.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            // Returning true consumes the release, so the normal EditText handling of that touch
            // does not run.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Shakes the field (empty input). */
    public void setShakeAnimation() {
        // Moves the view from 0 to 10 pixels horizontally and back; CycleInterpolator(5) repeats
        // that swing five times over the 1000 ms duration.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(1000);
        startAnimation(shake);
    }
}
