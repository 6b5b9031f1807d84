/*
 * Formats a timestamp for list rows by comparing its calendar day with today's, in the default
 * time zone and calendar.
 */
package com.tellatec.xntalk.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as lists show them.
 */
public class TimeUtil {

    /** Today "HH:mm"; yesterday "昨天" (with the time unless abbreviated); this year "M月d日"; else "yyyy-MM-dd". */
    public static String getTimeShowString(long millis, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Date date = new Date(millis);
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // Days are compared by DAY_OF_YEAR only when both years match, so any time in another
            // year takes the full-date branch below. A later day of this year gives a negative
            // difference and falls through to "M月d日", as does a day three or more days back, such
            // as "3月5日".
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return time;
            }
            if (days == 1) {
                return abbreviate ? "昨天" : "昨天 " + time;
            }
            return new SimpleDateFormat("M月d日", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
