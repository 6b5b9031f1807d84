/*
 * A TextWatcher that trims an EditText's text back to maxLength after every edit and puts the
 * cursor at the cut.
 */
package com.tellatec.xntalk.uikit.common.util.string;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the text of an EditText at most maxLength characters.
 */
public class StringTextWatcher implements TextWatcher {
    private final int maxLength;
    private final EditText editText;

    public StringTextWatcher(int maxLength, EditText editText) {
        this.maxLength = maxLength;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The delete fires this watcher again, but the length then equals maxLength, so it stops
        // there. For example, with maxLength 5, pasting "abcdefg" leaves "abcde" with the cursor
        // at 5.
        if (s.length() > maxLength) {
            s.delete(maxLength, s.length());
            editText.setSelection(maxLength);
        }
    }
}
