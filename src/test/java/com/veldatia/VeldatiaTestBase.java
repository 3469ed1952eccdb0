package com.veldatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.base.utils.ClickHelper;
import com.brirator.AppTestBase;
import com.evsarix.common.UserManager;
import com.veldatia.ui.activity.LoginActivity;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the com.veldatia tests: a user's taps and typing, and the seeded user's login. */
public abstract class VeldatiaTestBase extends AppTestBase {

    /** The app's double-tap guard keeps the last tap time of the previous test (its clock restarts). */
    @Before
    public void forgetLastTap() throws Exception {
        Field last = ClickHelper.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1L);
    }

    /** Lets time pass on the main looper (the app drops taps less than 500 ms apart). */
    protected static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper, with time passing (layout, delays), until the condition holds. */
    protected static void waitFor(java.util.function.BooleanSupplier condition) {
        idleUntil(() -> {
            pass(50);
            return condition.getAsBoolean();
        });
    }

    protected static void click(View view) {
        pass(600);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the list row that shows the text. */
    protected static void clickRow(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Taps the view that shows the text. */
    protected static void clickText(View root, String text) {
        click(find(root, text));
    }

    private static View find(View view, String text) {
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

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    /** The screen that the activity started, as the next one to run. */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String nextName(Activity activity) {
        Intent next = next(activity);
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** Shows the fragment in a bare activity, as its host screen would. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Logs the seeded user in through the login screen. A session left by an earlier test (other
     * packages sign in a bare user without name, card number or push alias) is ended first.
     */
    protected void login() {
        if (UserManager.Companion.getInstance().isLogined()) {
            UserManager.Companion.getInstance().outLogin();
        }
        LoginActivity activity = start(LoginActivity.class);
        type(activity, R.id.mLoginPageAccountEt, ACCOUNT);
        type(activity, R.id.mLoginPagePasswordEt, PASSWORD);
        click(activity, R.id.mLoginrPageEnterBtn);
        waitFor(() -> UserManager.Companion.getInstance().isLogined());
    }

    /** A form POST to the server, as another client (e.g. the SMS a user receives); returns the body. */
    protected static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return okio.Okio.buffer(okio.Okio.source(in)).readUtf8();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The returnObject string of a server answer. */
    protected static String returned(String body) {
        return new com.google.gson.JsonParser().parse(body).getAsJsonObject().get("returnObject").getAsString();
    }
}
