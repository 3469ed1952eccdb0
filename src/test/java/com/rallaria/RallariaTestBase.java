package com.rallaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirator.ScreenTestBase;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Helpers of the task, inspection and assessment tests: screens reached by route or by a tap. */
@Config(qualifiers = "w400dp-h2400dp")
public abstract class RallariaTestBase extends ScreenTestBase {

    /** The screen of a route, opened as the app's callers do. */
    protected View open(String path) {
        ARouter.getInstance().build(path).navigation(app());
        return show(nextStarted());
    }

    /** Shows the screen the intent starts. */
    protected static View show(Intent intent) {
        assertNotNull("no screen started", intent);
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            View root = Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView();
            idle();
            return root;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the text (a guarded tap) and returns the screen it starts, checking its class. */
    protected Intent follow(View root, String text, Class<?> screen) {
        clickLater(root, text);
        Intent next = nextStarted();
        assertNotNull("nothing started by " + text, next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs the main looper a little ahead of now, so that pending layouts are done. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits until the text is no longer shown under root. */
    protected static void waitGone(View root, String text) {
        idleUntil(() -> {
            settle();
            return !texts(root).contains(text);
        });
    }

    /** The first view with this id that is shown (its parents too) under root. */
    protected static <T extends View> T visible(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            @SuppressWarnings("unchecked") T found = (T) root;
            return found;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = visible(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the field and presses the keyboard's search key. */
    protected static void search(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

}
