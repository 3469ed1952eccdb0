/*
 * Drives MainActivity with a signed-in user. It checks bottom-tab switching, the two-press exit,
 * the push "type" extra and the update prompt built from stored version info. Helpers find a tab
 * fragment by class and build the stored version JSON. Each test signs in, builds the activity
 * through setup, then acts on its shown texts, fragments, dialogs and started screens.
 */
package com.brirator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.base.utils.AppPrefsUtils;
import com.base.widgets.UpdateVersionDialog;
import com.caltelix.ui.fragment.feixi.HomeTabFragment;
import com.welratec.ui.fragment.SuggestionFragment;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its bottom tabs, back to exit, the push types it acts on and the update prompt. */
public class MainActivityTest extends ScreenTestBase {

    /**
     * Returns the first fragment of the given class, so a second instance would go unnoticed. When
     * nothing matches, the test fails with the class name.
     */
    private static Fragment tab(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Builds the JSON stored under app_version_info, varying only hasNewVersion and versionCode2.
     * fileUrl points at the local server.
     */
    private static String version(String hasNew, String code2) {
        return "{\"descInfo\":\"修复已知问题\",\"enterpriseId\":\"10000268\",\"fileUrl\":\"" + SERVER.url()
                + "apk/app-release.apk\",\"hasNewVersion\":\"" + hasNew + "\",\"isForce\":\"n\",\"isReleased\":\"y\","
                + "\"isTest\":\"n\",\"sizeInfo\":\"25MB\",\"sysType\":\"android\",\"versionCode\":\"1.2.0\","
                + "\"versionCode2\":\"" + code2 + "\",\"versionId\":4}";
    }

    @Test
    public void tabsAreKeptWhenSwitchedAndBackTwiceExits() {
        signIn("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = tab(fm, HomeTabFragment.class);
        Fragment suggestion = tab(fm, SuggestionFragment.class);
        // Tabs are shown and hidden, not replaced. Home starts visible, and the suggestion tab is
        // already added but hidden.
        assertFalse(home.isHidden());
        assertTrue(suggestion.isHidden());
        assertTrue(texts(root).containsAll(Arrays.asList("头条", "通知", "通讯录", "首页", "我的谏言", "我的中心")));

        click(root, "我的谏言");
        assertTrue(home.isHidden());
        assertFalse(suggestion.isHidden());
        click(root, "首页");
        // The same home fragment object comes back after switching away and back.
        assertSame(home, tab(fm, HomeTabFragment.class));
        assertFalse(home.isHidden());
        assertTrue(suggestion.isHidden());

        // With the clock moved on, the first back press only shows the toast and keeps the
        // activity. The second press, right after, finishes it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        main.onBackPressed();
        assertEquals("再按一次退出App", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushTypesOpenTheNoticesPageAndTheAssessmentList() {
        signIn("1");
        // A launch with type 1 selects page 1 of the home tab's pager, while the bottom bar stays
        // on tab 0.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("type", 1)).setup();
        MainActivity main = controller.get();
        // Runs posted work so that the pager's selection has happened before it is read.
        idle();
        View homeView = tab(main.getSupportFragmentManager(), HomeTabFragment.class).getView();
        assertEquals(1, first(homeView, ViewPager.class).getCurrentItem());
        assertEquals(0, first(main.getWindow().getDecorView(), BottomNavigationBar.class).getCurrentSelectedPosition());

        // On later intents, type 0 starts no screen and type 2 starts TestListActivity.
        controller.newIntent(new Intent().putExtra("type", 0));
        assertNull(nextStarted());
        controller.newIntent(new Intent().putExtra("type", 2));
        assertEquals("com.calnotra.fxcadrecenter.ui.activity.TestListActivity",
                nextStarted().getComponent().getClassName());
    }

    @Test
    public void newerVersionAsksForTheInstallPermissionThenOffersTheUpdate() {
        signIn("1");
        // Stored info with hasNewVersion y and versionCode2 2021 makes the prompt appear when
        // MainActivity is set up.
        AppPrefsUtils.INSTANCE.putString("app_version_info", version("y", "2021"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("安装权限", shadowOf(ask).getTitle().toString());
        // Accepting the dialog starts the settings screen for a result, and the update dialog
        // waits for that result.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals(1001, settings.requestCode);

        // Returning RESULT_OK with the same intent lets the update dialog appear. The loop keeps
        // the last UpdateVersionDialog shown, whose texts come from versionCode, sizeInfo and
        // descInfo.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Dialog update = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateVersionDialog) {
                update = d;
            }
        }
        assertTrue(update.isShowing());
        assertTrue(texts(update.getWindow().getDecorView()).containsAll(Arrays.asList("1.2.0", "25MB", "修复已知问题")));
    }

    @Test
    public void noPromptWhenTheStoredVersionIsNotNewer() {
        signIn("1");
        // Each value changes one field of the case that prompts: versionCode2 2020 instead of
        // 2021, or hasNewVersion n instead of y. Neither shows the permission dialog or an update
        // dialog.
        for (String stored : new String[]{version("y", "2020"), version("n", "2021")}) {
            AppPrefsUtils.INSTANCE.putString("app_version_info", stored);
            Robolectric.buildActivity(MainActivity.class).setup();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                assertFalse(d instanceof UpdateVersionDialog);
            }
        }
    }
}
