package com.lordedor;

import android.view.View;

import com.brirator.ScreenTestBase;

import org.robolectric.annotation.Config;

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
