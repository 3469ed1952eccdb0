package com.lordedor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.base.utils.ClickHelper;
import com.brirator.ScreenTestBase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the e-book, training and video screen tests: routes followed, screens started, rows tapped. */
@Config(qualifiers = "w360dp-h2000dp")
public abstract class LordeDorTestBase extends ScreenTestBase {

    /** The app's double-tap guard keeps the last tap time of the previous test, whose clock restarts. */
    @Before
    public void forgetLastTap() throws Exception {
        Field last = ClickHelper.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1L);
    }

    /** Follows the route as the app's callers do and shows the screen it starts. */
    protected <T extends Activity> T open(Postcard route, Class<T> screen) {
        route.navigation(app());
        return start(screen, nextStarted());
    }

    /** Shows the screen of an intent the app built. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits, with time passing (delays, layout), until the view shows all these texts. */
    protected static void waitFor(View root, String... texts) {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return texts(root).containsAll(Arrays.asList(texts));
        });
    }

    /** The next screen started: its class and extras. */
    protected Intent started(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static String toast() {
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the list row (or other tappable parent) that holds this view. */
    protected static void tapRow(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tapLater(view);
    }
}
