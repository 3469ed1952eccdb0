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

    /** Taps the list row (or other tappable parent) that holds this view. */
    protected static void tapRow(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tapLater(view);
    }
}
