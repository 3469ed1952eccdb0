package com.renrira;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brirator.ScreenTestBase;

import org.robolectric.annotation.Config;

/** Helpers of the renrira screen tests: routes followed, pages of pagers, the page a web view loads. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class RenriraTestBase extends ScreenTestBase {

    /** The view of page i of the first pager under root, once it is built. */
    protected static View page(View root, int i) {
        ViewPager pager = first(root, ViewPager.class);
        idleUntil(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The next screen started, once a pending request has led to it. */
    protected Intent awaitStarted() {
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The web view that has loaded a page. */
    protected static WebView web(View view) {
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = web(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String loaded(Activity activity) {
        return shadowOf(web(root(activity))).getLastLoadedUrl();
    }
}
