package com.tellatec.framework.android.validate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an EditText field for BaseNetworkActivity.doValidate(): name is the string resource of the
 * field's label; fields are checked in ascending order; min and max bound the length (0 = none).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CheckField {
    int name();

    boolean notNull() default false;

    int order() default 0;

    int min() default 0;

    int max() default 0;
}
