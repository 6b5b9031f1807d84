/*
 * Screens extend this class to get doValidate. It gathers the @CheckField fields by reflection,
 * sorts them by order and tests the trimmed text of each EditText against its limits, stopping at
 * the first failure. The lifecycle overrides only call through to Activity.
 */
package com.tellatec.xntalk.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Root of the app's screens; checks the @CheckField input fields.
 */
public class BaseNetworkActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Checks the fields annotated with @CheckField in their order; the first failure is shown on
     * the field and as a toast naming it. True when all pass.
     */
    protected boolean doValidate() {
        List<Field> fields = new ArrayList<Field>();
        // The walk goes from the runtime class up to, but not including, this class, so fields
        // declared here are never searched.
        for (Class<?> c = getClass(); c != null && c != BaseNetworkActivity.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(CheckField.class)) {
                    fields.add(f);
                }
            }
        }
        // Collections.sort is stable, so fields with equal order keep their discovery order.
        // Subclass fields come before superclass ones, each in getDeclaredFields order, which is
        // unspecified.
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                return a.getAnnotation(CheckField.class).order() - b.getAnnotation(CheckField.class).order();
            }
        });
        for (Field f : fields) {
            CheckField check = f.getAnnotation(CheckField.class);
            EditText editText;
            try {
                f.setAccessible(true);
                // Annotated fields must hold an EditText. An inaccessible field is skipped, and so
                // is a null view.
                editText = (EditText) f.get(this);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (editText == null) {
                continue;
            }
            String name = getString(check.name());
            String value = editText.getText().toString().trim();
            String error = null;
            // Example with min 6 and max 0: empty text fails only when notNull is set, "abc" fails
            // the minimum, and any length from 6 up passes, because max 0 sets no upper bound.
            if (check.notNull() && TextUtils.isEmpty(value)) {
                error = name + "不能为空";
            } else if (!TextUtils.isEmpty(value) && check.min() > 0 && value.length() < check.min()) {
                error = name + "不能少于" + check.min() + "位";
            } else if (check.max() > 0 && value.length() > check.max()) {
                error = name + "不能多于" + check.max() + "位";
            }
            if (error != null) {
                editText.setError(error);
                editText.requestFocus();
                ToastUtils.showToast(this, error);
                return false;
            }
        }
        return true;
    }
}
