/*
 * Starts the app in Robolectric and checks what startup set up: the application singleton, the
 * chosen push channel and ARouter's routes. It also checks that the placeholder screen shows its
 * title.
 */
package com.brirator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.BaseApplication;
import com.base.ui.activity.BuildingEmptyActivity;
import com.calnotra.push.manager.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The app's start in its host, and the "coming soon" screen. */
public class AppStartTest extends AppTestBase {

    @Test
    public void startInitialisesPushAndRoutes() {
        assertEquals(app(), BaseApplication.getApplication());
        // no Huawei or Xiaomi ROM here: JPush is the channel
        assertEquals(3, PushManager.Companion.get().getPushChannel());

        // Navigating with the application context records the start on the app's shadow, and the
        // target class is read from there.
        ARouter.getInstance().build("/userCenter/login").navigation(app());
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.veldatia.ui.activity.LoginActivity", started.getComponent().getClassName());
    }

    @Test
    public void comingSoonScreenShowsItsTitle() {
        // The screen is expected to show the "title" extra among its visible texts.
        Intent intent = new Intent(app(), BuildingEmptyActivity.class).putExtra("title", "党员风采");
        ActivityController<BuildingEmptyActivity> controller = Robolectric.buildActivity(BuildingEmptyActivity.class, intent).setup();
        assertTrue(texts(controller.get().getWindow().getDecorView()).contains("党员风采"));
    }
}
