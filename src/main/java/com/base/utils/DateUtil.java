/*
 * Formats and parses dates with shared SimpleDateFormat instances and reads fields from one shared
 * Calendar. It also turns millisecond timestamps into relative Chinese labels, either by elapsed
 * seconds (getShortTime) or by comparing calendar day strings (getRegionTime).
 */
package com.base.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The shared patterns are: sdf1 for full date-time, sdf2 for date only, sdf3 for hour:minute
     * and sdf4 for date with minutes. Each uses the default locale and time zone.
     */
    private static SimpleDateFormat sdf1 = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat sdf4 = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");

    /**
     * Captured once when the class initializes, so getYear through getMinutes report that moment
     * rather than the current time, until updateCalender replaces it.
     */
    private static Calendar c = Calendar.getInstance();

    public static int getYear() {
        return c.get(Calendar.YEAR);
    }

    /**
     * Calendar的月份是0基的，这里加1
     */
    public static int getMonth() {
        return c.get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHours() {
        return c.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinutes() {
        return c.get(Calendar.MINUTE);
    }

    /**
     * Swaps in the caller's Calendar by reference, so the getters follow whatever time that object
     * holds, including later changes to it.
     */
    public static void updateCalender(Calendar ca) {
        c = ca;
    }

    /**
     * month goes to Calendar.MONTH unchanged, so it is zero-based here, unlike getMonth: a month
     * of 1 asks for February and returns 28 or 29. clear() first drops the current day and time,
     * so only year and month decide the result.
     */
    public static int getMaxDayByMonth(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.clear();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month);
        return a.getActualMaximum(Calendar.DATE);
    }

    public static Date getDateTime(String dateString) throws ParseException {
        return sdf1.parse(dateString);
    }

    public static String getDateTime(Date date) {
        return sdf1.format(date);
    }

    public static String getDate(Date date) {
        return sdf2.format(date);
    }

    public static String getDate(long milli) {
        Date d = new Date(milli);
        return sdf2.format(d);
    }

    public static String getTime(Date date) {
        return sdf3.format(date);
    }

    public static String getDateToMinuteForDot(Date date) {
        return sdf4.format(date);
    }

    public static String getDateToMinuteForDot(long milli) {
        Date d = new Date(milli);
        return sdf4.format(d);
    }

    /**
     * 返回星期几
     *
     * @param date 参数：日期对象
     */
    public static String getWeek(Date date) {
        String weekName = null;

        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weeks
        // directly: a Monday gives 2 - 1 = 1.
        int week = c.get(Calendar.DAY_OF_WEEK) - 1;// 1-7
        if (week < 0) {
            week = 0;
        }
        weekName = weeks[week];
        return weekName;
    }

    public static String getShortTime(String milliS) {
        return getShortTime(TimeUtils.string2Millis(milliS));
    }

    /**
     * 返回刚刚、几分钟前、几小时前、昨天或日期
     */
    public static String getShortTime(long longtime) {
        // A zero timestamp yields an empty label. Thresholds are strict: exactly 86400 seconds
        // falls to the hour branch and reads 24 hours ago. A future timestamp makes differ
        // negative and reads as just now.
        if (longtime == 0) return "";
        long base = 0;
        long differ = 0;
        Date date = new Date(longtime);
        String day = sdf2.format(date);
        base = Calendar.getInstance().getTimeInMillis();
        differ = (base - longtime) / 1000;

        if (differ > 60 * 60 * 24 * 365) {
            return day;
        } else if (differ > 60 * 60 * 24) {
            // Counts whole days elapsed: 90000 seconds gives 1 and the yesterday label, while
            // 200000 gives 2 and an MM-dd label.
            int orSays = (int) (differ / (60 * 60 * 24));
            if (orSays == 1) {
                return "昨天";
            } else {
                SimpleDateFormat df = new SimpleDateFormat("MM-dd", Locale.CHINA);
                return df.format(new Date(longtime));
            }
        } else if (differ > 60 * 60) {
            return (int) (differ / (60 * 60)) + "小时前";
        } else if (differ > 60) {
            return (int) (differ / 60) + "分钟前";
        } else {
            return "刚刚";
        }
    }

    public static String getRegionTime(long longtime) {
        if (longtime == 0) return "";
        Date date = new Date(longtime);
        String time = getDate(date);

        Date curDate = Calendar.getInstance().getTime();
        String today = getDate(curDate);

        Calendar lastDay = Calendar.getInstance();
        lastDay.add(Calendar.DAY_OF_MONTH, -1);
        String lastTime = getDate(lastDay.getTime());

        Calendar preDay = Calendar.getInstance();
        preDay.add(Calendar.DAY_OF_MONTH, -2);
        String preTime = getDate(preDay.getTime());

        String strTime = "";

        // Compares yyyy-MM-dd strings, so yesterday means the previous calendar day rather than 24
        // hours earlier: 23:50 viewed at 00:10 the next day reads as yesterday 23:50.
        if (time.equalsIgnoreCase(today)) {
            long base = Calendar.getInstance().getTimeInMillis();
            long differ = (base - longtime) / 1000;
            if (differ > 60 * 60) {
                return (int) (differ / (60 * 60)) + "小时前";
            } else if (differ > 60) {
                return (int) (differ / 60) + "分钟前";
            } else {
                return "刚刚";
            }
        } else if (time.equalsIgnoreCase(lastTime)) {
            strTime = "昨天  " + getTime(date);
        } else if (time.equalsIgnoreCase(preTime)) {
            strTime = "前天  " + getTime(date);
        } else {
            // Anything older than two days, or on a day after today, shows as yyyy-MM-dd HH:mm.
            strTime = getDateToMinuteForDot(date);
        }
        return strTime;
    }

    public static String getFormatedDateTime(long dateTime) {
        // Builds its own HH:mm formatter on each call instead of using sdf3.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm");
        return sDateFormat.format(new Date(dateTime + 0));
    }

}
