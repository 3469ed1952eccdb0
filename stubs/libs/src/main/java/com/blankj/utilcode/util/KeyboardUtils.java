// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.23.x) written for this project.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.WeakHashMap;

public final class KeyboardUtils {
    private static final WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS =
            new WeakHashMap<>();

    private KeyboardUtils() {
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static InputMethodManager imm() {
        return (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        showSoftInput(view);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void showSoftInput(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm().showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        imm().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static int sDecorDelta;

    /**
     * Height of the keyboard: how far the visible frame ends above the window bottom, less the
     * part (up to a navigation bar's height) that is there without a keyboard.
     */
    private static int softInputHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect r = new Rect();
        decor.getWindowVisibleDisplayFrame(r);
        int delta = Math.abs(decor.getBottom() - r.bottom);
        if (delta <= navBarHeight()) {
            sDecorDelta = delta;
            return 0;
        }
        return delta - sDecorDelta;
    }

    private static int navBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Calls the listener with the keyboard height each time it changes (0 when hidden). */
    public static void registerSoftInputChangedListener(final Activity activity,
                                                        final OnSoftInputChangedListener listener) {
        // The library also clears FLAG_LAYOUT_NO_LIMITS from the window here so the visible frame
        // follows the keyboard; this stub leaves the window flags as they are.
        unregisterSoftInputChangedListener(activity);
        final int[] last = {softInputHeight(activity)};
        ViewTreeObserver.OnGlobalLayoutListener l = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int h = softInputHeight(activity);
                if (h != last[0]) {
                    last[0] = h;
                    listener.onSoftInputChanged(h);
                }
            }
        };
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(l);
        LISTENERS.put(activity, l);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener l = LISTENERS.remove(activity);
        if (l != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(l);
        }
    }
}
