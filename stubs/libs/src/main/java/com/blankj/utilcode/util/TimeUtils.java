// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.23.x) written for this project.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Default pattern: "yyyy-MM-dd HH:mm:ss" in the default locale and time zone. */
public final class TimeUtils {
    private TimeUtils() {
    }

    private static DateFormat defaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static String millis2String(long millis) {
        return defaultFormat().format(new Date(millis));
    }

    /** Parses with the default pattern; -1 if the text does not match. */
    public static long string2Millis(String time) {
        try {
            return defaultFormat().parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static Date getNowDate() {
        return new Date();
    }

    /**
     * 刚刚 (under 1 s), N秒前, N分钟前, 今天HH:mm, 昨天HH:mm, else yyyy-MM-dd; a future time gives
     * the full date.
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        if (span < 0) return String.format(Locale.getDefault(), "%tc", millis);
        if (span < 1000) return "刚刚";
        if (span < 60_000) return String.format(Locale.getDefault(), "%d秒前", span / 1000);
        if (span < 3_600_000) return String.format(Locale.getDefault(), "%d分钟前", span / 60_000);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long wee = c.getTimeInMillis();
        if (millis >= wee) return String.format(Locale.getDefault(), "今天%tR", millis);
        if (millis >= wee - 86_400_000L) return String.format(Locale.getDefault(), "昨天%tR", millis);
        return String.format(Locale.getDefault(), "%tF", millis);
    }
}
