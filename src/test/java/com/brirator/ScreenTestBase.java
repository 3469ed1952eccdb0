package com.brirator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.base.dao.UserInfoBean;
import com.base.utils.ClickHelper;
import com.evsarix.common.UserManager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers of the screen tests: the signed-in user, taps on shown texts, waits for what a screen
 * shows, and the screens started.
 */
public abstract class ScreenTestBase extends AppTestBase {

    private static int guardedClicks;

    /** The app's double-tap guard keeps the last tap time of the previous test, whose clock restarts. */
    @Before
    public void forgetLastTap() throws Exception {
        Field last = ClickHelper.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1L);
    }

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

    /** Lets time pass on the main looper (delays, and the 500 ms double-tap guard). */
    protected static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper, with time passing (layout, delays), until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        idleUntil(() -> {
            pass(50);
            return condition.getAsBoolean();
        });
    }

    /** Waits until the view shows all these texts. */
    protected static void waitFor(View root, String... texts) {
        waitFor(() -> texts(root).containsAll(Arrays.asList(texts)));
    }

    protected static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Shows the screen of an intent that the app (or the test) built, checking which one it is. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Follows the route as the app's callers do and shows the screen it starts. */
    protected <T extends Activity> T open(Postcard route, Class<T> screen) {
        route.navigation(app());
        return start(screen, nextStarted());
    }

    /** The next screen started: its class and extras. */
    protected Intent started(Class<?> screen) {
        Intent intent = nextStarted();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The latest toast, once one was shown. */
    protected static String toast() {
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A form POST to the server from another client; returns the body. */
    protected static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the app started (any context), after pending work ran; null when none. */
    protected Intent nextStarted() {
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Drags the list up past its end, as a user asks for the next page. */
    protected static void pullUp(View layout) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * 0.9f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y / 9, 0));
        idle();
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
        View view = find(root, text);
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

    /** A tap after the double-tap guard's interval. */
    protected static void tap(View view) {
        pass(600);
        view.performClick();
        idle();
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

    /** The first shown view with this text. */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
