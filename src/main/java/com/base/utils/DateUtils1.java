package com.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳与日期字符串互转: dates are "yyyy-MM-dd HH:mm:ss" going in and "yyyy-MM-dd" coming out.
 */
public class DateUtils1 {

    /**
     * 将时间转换为时间戳: "1970-01-01 08:00:00" in UTC+8 gives "0"; a date without the time
     * ("1970-01-01") is read as its midnight. Null or empty gives "".
     *
     * @throws ParseException when the text is neither form
     */
    public static String dateToStamp(String s) throws ParseException {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        String text = s.trim();
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text).getTime());
        } catch (ParseException e) {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text).getTime());
        }
    }

    /**
     * 将时间戳转换为时间: "0" in UTC+8 gives "1970-01-01". Null, empty or non-numeric text gives "".
     */
    public static String stampToDate(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        long lt;
        try {
            lt = Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return simpleDateFormat.format(new Date(lt));
    }
}
