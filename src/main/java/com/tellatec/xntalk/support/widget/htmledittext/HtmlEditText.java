package com.tellatec.xntalk.support.widget.htmledittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Edits HTML text: its text is the HTML, and an uploaded picture goes in as an img tag at the
 * cursor.
 */
public class HtmlEditText extends EditText {

    public HtmlEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHint(String hint) {
        super.setHint(hint);
    }

    /** Starts from the given HTML (none when null). */
    public void setSpanText(String html) {
        setText(html == null ? "" : html);
        setSelection(getText().length());
    }

    public void setUploadPath(HtmlFile file) {
        String tag = "<img src=\"" + file.getUrlPath() + "\"/>";
        int at = Math.max(0, getSelectionStart());
        getText().insert(at, tag);
        setSelection(at + tag.length());
    }
}
