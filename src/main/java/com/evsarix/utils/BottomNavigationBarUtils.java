/*
 * Styles a BottomNavigationBar from a third-party library. init sets the mode, colours and first
 * selection, adds the items and builds the bar, then calls setBottomNavigationItem. That method
 * reads the bar's private tab container by reflection and resizes each tab's container, label and
 * icon. Every dp value becomes pixels through dip2px, which uses the application's display
 * density.
 */
package com.evsarix.utils;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.base.common.BaseApplication;
import com.shanwen.provider.R;

import java.lang.reflect.Field;

/**
 * 描述 : 底部导航栏工具类
 **/
public class BottomNavigationBarUtils {
    /**
     * 初始化底部导航栏: fixed tabs in the given order, the first one selected, then the tab
     * spacing of {@link #setBottomNavigationItem}.
     */
    public static void init(BottomNavigationBar bottomNavigationBar, BottomNavigationItem... items) {
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setActiveColor(R.color.colorPrimary)
                .setInActiveColor("#FF999999")
                .setBarBackgroundColor("#FFFFFF")
                .setFirstSelectedPosition(0);
        for (BottomNavigationItem item : items) {
            bottomNavigationBar.addItem(item);
        }
        // The tabs are built here, so the spacing pass below must come after this call or it would
        // find no tabs to adjust.
        bottomNavigationBar.initialise();
        // Spacing used for every bar set up through init: a gap of 10 between icon and label, a 20
        // dp icon and text of size 11.
        setBottomNavigationItem(bottomNavigationBar, 10, 20, 11);
    }

    /**
     * 修改BottomNavigationBar Tab 内部间距
     * @param bottomNavigationBar 底部导航栏
     * @param paddingFromIconToText 文字 padding 距离图标 padding 的距离
     * @param imageSizeDp 图标大小
     * @param textSizeSp  文字大小
     */
    public  static void setBottomNavigationItem(BottomNavigationBar bottomNavigationBar,int paddingFromIconToText,int imageSizeDp,int textSizeSp) {
        // getDeclaredFields sees only fields declared on the runtime class itself, so a subclass
        // of the bar yields no mTabContainer and nothing is changed.
        Class<?> cb = bottomNavigationBar.getClass();
        Field[] fields = cb.getDeclaredFields();
        for (int j = 0; j < fields.length; j++) {
            Field field = fields[j];
            field.setAccessible(true);
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout mTabContainer = (LinearLayout) field.get(bottomNavigationBar);
                    for (int i = 0; i < mTabContainer.getChildCount(); i++) {
                        View tabView = mTabContainer.getChildAt(i);
                        FrameLayout.LayoutParams mFixedContainerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dip2px(56f));
                        FrameLayout container = (FrameLayout) tabView.findViewById(R.id.fixed_bottom_navigation_container);
                        container.setLayoutParams(mFixedContainerParams);

                        int paddingHori = dip2px(12);
                        int paddingVerti = dip2px(0);
                        container.setPadding(paddingHori, paddingVerti, paddingHori, paddingVerti);

                        TextView label = (TextView) tabView.findViewById(R.id.fixed_bottom_navigation_title);

                        // The size is taken as dp, so it scales with density but not with the
                        // user's font scale.
                        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSizeSp);
                        label.setIncludeFontPadding(false);
                        // The bottom padding in dp is 20 minus the text size minus half the gap,
                        // using integer halving. The defaults give 20 - 11 - 5 = 4, and larger
                        // text or a larger gap makes it negative.
                        label.setPadding(0, 0, 0, dip2px(20-textSizeSp - paddingFromIconToText/2));

                        ImageView icon = (ImageView) tabView.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(dip2px(imageSizeDp), dip2px(imageSizeDp));
                        iconParams.setMargins(0, 0, 0, paddingFromIconToText / 2);
                        iconParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        icon.setLayoutParams(iconParams);
                    }
                } catch (IllegalAccessException e) {
                    // A failed read is only logged, so the tabs stay unchanged and the caller is
                    // not told.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Rounds by adding 0.5 before the cast, so 10 dp at density 1.75 is 17.5 and becomes 18.
     * Negative input truncates toward zero: -4 dp at 1.5 gives -5.5 and becomes -5.
     */
    private static int dip2px(float dpVal) {
        final float scale = BaseApplication.application.getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }
}
