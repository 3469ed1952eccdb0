package com.brirator;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Base of the app's tests: the app (com.brirator.App, from the manifest) runs in Robolectric
 * against the server stand-in, started once on a free loopback port; the app's server setting
 * points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The account that the server's data file holds, and its password as the user types it. */
    protected static final String ACCOUNT = "110101199003077774";
    protected static final String PASSWORD = "123456";

    protected static final StubServer SERVER = StubServer.start(0);

    static {
        System.setProperty("app.server", SERVER.url());
    }

    /**
     * ARouter keeps the Application of its first init for navigation() without a context; each
     * test has its own Application, whose instrumentation records the screens started.
     */
    @Before
    public void routeFromThisApp() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app());
    }

    protected App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (where results of requests arrive) until the condition holds. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in 10 s");
    }

    /** The texts that the views under root show, in layout order (shown views only). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
