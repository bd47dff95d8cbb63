package com.dangdang.mina.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {

    /**
     * Formats epoch milliseconds, given as decimal text, with the pattern in the default time zone.
     */
    public static String timeMillisToDate(String millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(millis)));
    }

    /**
     * The given epoch milliseconds plus amount of the Calendar field, as epoch milliseconds.
     */
    public static long getDateByTimeInMillis(long millis, int amount, int calendarField) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(calendarField, amount);
        return calendar.getTimeInMillis();
    }
}
