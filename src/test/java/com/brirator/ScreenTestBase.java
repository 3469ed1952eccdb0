package com.brirator;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.dao.UserInfoBean;
import com.evsarix.common.UserManager;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Helpers of the screen tests (main shell, home pages, suggestions, push): the signed-in user,
 * taps on shown texts and the screens started.
 */
public abstract class ScreenTestBase extends AppTestBase {

    private static int guardedClicks;

    /** Signs the seeded account in, as the login screen does, with the given administrative duty. */
    protected static void signIn(String govDuty) {
        UserInfoBean user = new UserInfoBean();
        user.setAccount(ACCOUNT);
        user.setGovDuty(govDuty);
        UserManager.Companion.getInstance().login(user, ACCOUNT, "e10adc3949ba59abbe56e057f20f883e", false);
    }

    protected static void signOut() {
        UserManager.Companion.getInstance().outLogin();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started (any context), after pending work ran; null when none. */
    protected Intent nextStarted() {
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** A plain host activity showing the fragment. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    /** Taps the first shown view with this text (the tap lands on its clickable parent). */
    protected static void click(View root, String text) {
        idle();
        View view = shown(root, text);
        assertNotNull("no shown text " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** A tap on a view that ClickHelper guards: lets the guard's interval pass first. */
    protected static void clickLater(View root, String text) {
        ShadowSystemClock.advanceBy(Duration.ofHours(++guardedClicks));
        click(root, text);
    }

    protected static void tapLater(View view) {
        ShadowSystemClock.advanceBy(Duration.ofHours(++guardedClicks));
        view.performClick();
        idle();
    }

    /** The first view of this type under root, in layout order. */
    protected static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
