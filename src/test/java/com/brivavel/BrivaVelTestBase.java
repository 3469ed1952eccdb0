package com.brivavel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirator.ScreenTestBase;

import org.junit.Before;
import org.robolectric.annotation.Config;

/** Helpers of the news and headline tests: a signed-in user, screens shown from their intents. */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class BrivaVelTestBase extends ScreenTestBase {

    @Before
    public void signedIn() {
        signIn("1");
    }

    /** Opens a route as the app's callers do; the intent started. */
    protected Intent route(String path) {
        ARouter.getInstance().build(path).navigation(app());
        return nextStarted();
    }

    /** The address the first web view under root loaded last. */
    protected static String loaded(View root) {
        return shadowOf(first(root, WebView.class)).getLastLoadedUrl();
    }

}
