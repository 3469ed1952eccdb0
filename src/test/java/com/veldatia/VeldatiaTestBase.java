package com.veldatia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirator.ScreenTestBase;
import com.evsarix.common.UserManager;
import com.veldatia.ui.activity.LoginActivity;

/** Helpers of the com.veldatia tests: a user's taps and typing, and the seeded user's login. */
public abstract class VeldatiaTestBase extends ScreenTestBase {

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Taps the list row that shows the text. */
    protected static void clickRow(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Taps the view that shows the text. */
    protected static void clickText(View root, String text) {
        tap(find(root, text));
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
        waitFor(activity::isFinishing);
        assertEquals("com.brirator.MainActivity", nextName(activity));
    }

    /** The returnObject string of a server answer. */
    protected static String returned(String body) {
        return new com.google.gson.JsonParser().parse(body).getAsJsonObject().get("returnObject").getAsString();
    }
}
