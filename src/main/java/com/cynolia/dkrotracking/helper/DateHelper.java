package com.cynolia.dkrotracking.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date formatting and day arithmetic in the device time zone. A new SimpleDateFormat is made per
 * call, since it is not thread-safe.
 */
public class DateHelper {

    public static String formatAsDate(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
    }

    public static String formatAsDateTime(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date);
    }

    public static String formatAsHour(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * The hour of date, followed by the signed number of calendar days from reference when they
     * fall on different days: "14:30" on the same day, "08:00 (+1)" the day after, "23:00 (-1)"
     * the day before.
     */
    public static String formatAsHourAndDateDiff(Date date, Date reference) {
        String hour = formatAsHour(date);
        // Rounding absorbs daylight-saving days. A 23- or 25-hour day gives 23/24 or 25/24 days,
        // which round to 1.
        long days = Math.round((getDateAtMidnight(date).getTime() - getDateAtMidnight(reference).getTime())
                / (double) TimeUnit.DAYS.toMillis(1));
        if (days == 0) {
            return hour;
        }
        // %+d always writes the sign: "(+1)" or "(-2)".
        return String.format(Locale.getDefault(), "%s (%+d)", hour, days);
    }

    /**
     * ISO-8601 in UTC with milliseconds, for example "2021-03-05T14:30:00.000Z"; the same form
     * JsonHelper writes and reads. A null date gives null.
     */
    public static String formatAsSocketTimestamp(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * A duration in milliseconds as hours and minutes, "HH:mm"; hours may pass 24.
     */
    public static String formatLongAsHour(long milliseconds) {
        // Hours are not reduced modulo 24: 90,000,000 ms gives "25:00".
        return String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliseconds),
                TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60);
    }

    /**
     * A duration in milliseconds as "HH:mm:ss"; hours may pass 24.
     */
    public static String formatLongAsHourWithSeconds(long milliseconds) {
        // 3,723,000 ms gives "01:02:03".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliseconds),
                TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60,
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60);
    }

    /**
     * Midnight in the device time zone.
     */
    public static Date getDateAtMidnight(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The same day at 23:59:59.999.
     */
    public static Date getDateAsLastTimeOfDay(Date date) {
        // One millisecond before the next day's midnight, which also holds on 23- and 25-hour
        // days.
        return new Date(getDateWithAddedTime(getDateAtMidnight(date), 1, Calendar.DATE).getTime() - 1);
    }

    /**
     * Adds amount of the Calendar field (Calendar.MINUTE, Calendar.DATE, ...); amount may be
     * negative.
     */
    public static Date getDateWithAddedTime(Date date, int amount, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // add carries into the larger fields: 23:50 plus 20 MINUTE is 00:10 on the next day.
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static Date getHoursBeforeNow(int hours) {
        // Counts back whole hours from now, whatever the day.
        return getDateWithAddedTime(new Date(), -hours, Calendar.HOUR_OF_DAY);
    }

    /**
     * Milliseconds from start to end; a null end means now.
     */
    public static long getDiff(Date start, Date end) {
        Date endDate = end != null ? end : new Date();
        // start must not be null. The result is negative when start is after end.
        return endDate.getTime() - start.getTime();
    }

    /**
     * Today at hour:minute, plus delayMinutes, in epoch milliseconds.
     */
    public static long getTimeInMillis(int hour, int minute, int delayMinutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The delay can carry into the next day: 23:50 plus 20 is 00:10 tomorrow. A time already
        // past today is not moved to tomorrow.
        calendar.add(Calendar.MINUTE, delayMinutes);
        return calendar.getTimeInMillis();
    }
}
