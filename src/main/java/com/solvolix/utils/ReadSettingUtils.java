/*
 * Static helpers for a reading screen. They read and write the system screen-off timeout and
 * brightness through Settings.System, override brightness for a single Activity window, and store
 * per-book reading progress, bookmarks and a shared browsing history through AppPrefsUtils.
 * Progress and bookmarks live under keys made of the bookId plus a suffix, so saving and reading
 * must use the same bookId string. The history is one JSON list under a fixed key, kept newest
 * first.
 */
package com.solvolix.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.base.data.protocol.Book;
import com.base.utils.AppPrefsUtils;
import com.base.utils.JsonUtils;
import com.solvolix.data.protocol.BookMark;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ReadSettingUtils {

    /**
     * 获取屏幕休眠时间 毫秒
     * @param context
     * @return
     */
    public static int getScreenOffTime(Context context) {
        int screenOffTime = 0;
        try {
            // If the setting is missing, or any other exception is thrown, the exception is
            // swallowed and 0 is returned.
            screenOffTime = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Exception ignored) {

        }

        return screenOffTime;
    }

    /**
     * 设置屏幕休眠时间
     * @param context
     * @param dormancyTime 设置的时间 毫秒
     */
    public static void setScreenOffTime(Context context, int dormancyTime) {
        try {
            // A failed write is only printed and not rethrown, so the caller cannot tell that the
            // timeout was left unchanged.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, dormancyTime);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 改变app亮度
     * @param brightness -1 为跟随系统
     */
    public static void changeAppBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE drops the window override, so the screen follows the system
        // brightness again.
        if (brightness == -1) {
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            // Any value of 0 or below other than -1 is raised, so -5 becomes 1 and gives 1/255 ≈
            // 0.0039 instead of fully dark.
            if (brightness <= 0) {
                //亮度最低调整为1
                brightness = 1;
            }
            // Converts the 0–255 scale to the window's 0–1 fraction, e.g. 128 / 255 ≈ 0.502.
            params.screenBrightness = brightness / 255.0f;
        }
        // Edits to the attributes take effect only once they are set back on the window.
        window.setAttributes(params);
    }

    /**
     * 获取系统当前的亮度
     */
    public static int getSystemBrightness(Context context) {
        int brightness = 0;
        try {
            // 获取屏幕的亮度
            brightness = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return brightness;
    }

    /**
     * 记录阅读进度
     * @param bookId
     * @param chapter
     * @param startPos
     * @param endPos
     */
    public static void saveReadProgress(String bookId, int chapter, int startPos, int endPos) {
        // Each value is written under its own key, one write after another.
        AppPrefsUtils.INSTANCE.putInt(bookId + "-chapter", chapter);
        AppPrefsUtils.INSTANCE.putInt(bookId + "-startPos", startPos);
        AppPrefsUtils.INSTANCE.putInt(bookId + "-endPos", endPos);
    }

    /**
     * 获取阅读进度记录
     * @param bookId
     * @return
     */
    public static int[] getReadProgress(String bookId) {
        int chapter = AppPrefsUtils.INSTANCE.getInt(bookId + "-chapter");
        int startPos = AppPrefsUtils.INSTANCE.getInt(bookId + "-startPos");
        int endPos = AppPrefsUtils.INSTANCE.getInt(bookId + "-endPos");
        // Array order is chapter, startPos, endPos, matching the keys written by saveReadProgress.
        return new int[]{chapter, startPos, endPos};
    }

    /**
     * 添加书签
     * @param bookMark
     * @return true - 添加成功; false - 已经存在的书签
     */
    public static boolean addBookMark(String bookId, BookMark bookMark) {
        List<BookMark> bookMarks = AppPrefsUtils.INSTANCE.getObject(getBookMarksKey(bookId), ArrayList.class);
        if (bookMarks == null || bookMarks.size() <= 0) {
            bookMarks = new ArrayList<>();
        } else {
            for (BookMark mark : bookMarks) {
                // A duplicate is matched on chapter and startPos only, so endPos is not compared.
                if (mark.chapter == bookMark.chapter && mark.startPos == bookMark.startPos) {
                    return false;
                }
            }
        }
        // New marks are appended and the whole list is written back under one key.
        bookMarks.add(bookMark);
        AppPrefsUtils.INSTANCE.putObject(getBookMarksKey(bookId), bookMarks);
        return true;
    }

    /**
     * 获取书签
     * */
    public static List<BookMark> getBookMarks(String bookId) {
        // addBookMark treats a null result as an empty list, so callers may need the same check.
        return AppPrefsUtils.INSTANCE.getObject(getBookMarksKey(bookId), ArrayList.class);
    }

    public static void clearBookMarks(String bookId) {
        AppPrefsUtils.INSTANCE.remove(getBookMarksKey(bookId));
    }

    private static String getBookMarksKey(String bookId) {
        return bookId + "-marks";
    }

    /**
     * 添加浏览记录
     * @param book
     * @return
     */
    public static boolean addBookLog(Book book) {
        String logJson = AppPrefsUtils.INSTANCE.getString(getBookLogKey());
        List<Book> logList = new ArrayList<>();
        // An empty string means no history has been stored yet.
        if (!logJson.isEmpty()) {
            List<Book> bookList = (List<Book>) JsonUtils.INSTANCE.parseJsonToBean(logJson, new TypeToken<List<Book>>() {}.getType());
            logList.addAll(bookList);
        }
        List<Book> repeatList = new ArrayList<>();
        for (Book b : logList) {
            // All earlier entries for this book are collected first and removed afterwards, so the
            // list is not changed while the loop is still reading it.
            if (book.getBookId() == b.getBookId()) {
                repeatList.add(b);
            }
        }
        if (!repeatList.isEmpty()) {
            logList.removeAll(repeatList);
        }
        // Inserting at index 0 moves a reopened book to the front, so each book appears only once.
        logList.add(0, book);
        logJson = JsonUtils.INSTANCE.parseBeanToJson(logList);
        AppPrefsUtils.INSTANCE.putString(getBookLogKey(), logJson);
        // The method has no failing path and returns true on every call.
        return true;
    }

    /**
     * 获取浏览记录
     * @return
     */
    public static List<Book> getBookLogs() {
        String logJson = AppPrefsUtils.INSTANCE.getString(getBookLogKey());
        return (List<Book>) JsonUtils.INSTANCE.parseJsonToBean(logJson, new TypeToken<List<Book>>() {}.getType());
    }

    private static String getBookLogKey() {
        // One fixed key is shared by all books, unlike the per-book bookmark keys.
        return "read-logs";
    }
}
