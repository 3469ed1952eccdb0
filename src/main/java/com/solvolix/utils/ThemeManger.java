/*
 * Builds the reading page's background bitmap for a theme number from 1 to 6. Themes 2 to 6 fill a
 * screen-sized ARGB_4444 bitmap with a color resource. Theme 1 decodes an image resource instead,
 * and any other number gets the unfilled bitmap back. Calls rely on BaseApplication.application
 * and the ScreenUtil sizes being set.
 */
package com.solvolix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;

import com.base.common.BaseApplication;
import com.solvolix.R;
import com.netease.nim.uikit.demo.ScreenUtil;

/**
 * 阅读界面的主题，提供多种颜色
 *
 */
public class ThemeManger {

    public static final int NORMAL = 1;
    public static final int YELLOW = 2;
    public static final int GREEN = 3;
    public static final int LEATHER = 4;
    public static final int GRAY = 5;
    public static final int NIGHT = 6;


    /***
     * 通过编号获取相应的主题风格，书页的背景色
     */
    public static Bitmap getThemeDrawable(int index) {
        // Allocated for every index so the color cases can fill it in place; the screen width and
        // height must be positive here or createBitmap throws.
        Bitmap drawable = Bitmap.createBitmap(ScreenUtil.screenWidth, ScreenUtil.screenHeight, Bitmap.Config.ARGB_4444);
        switch (index) {
            case NORMAL:
                // This case returns the decoded image, whose size follows the resource rather than
                // the screen.
                drawable = BitmapFactory.decodeResource(BaseApplication.application.getResources(), R.drawable.theme_leather_bg);
                break;
            case YELLOW:
                drawable.eraseColor(ContextCompat.getColor(BaseApplication.application, R.color.book_theme2));
                break;
            case GREEN:
                drawable.eraseColor(ContextCompat.getColor(BaseApplication.application, R.color.book_theme3));
                break;
            case LEATHER:
                drawable.eraseColor(ContextCompat.getColor(BaseApplication.application, R.color.book_theme4));
                break;
            case GRAY:
                drawable.eraseColor(ContextCompat.getColor(BaseApplication.application, R.color.book_theme5));
                break;
            case NIGHT:
                drawable.eraseColor(ContextCompat.getColor(BaseApplication.application, R.color.book_theme6));
                break;
            default:
                break;
        }
        return drawable;
    }
}
