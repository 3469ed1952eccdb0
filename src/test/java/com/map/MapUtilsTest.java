/*
 * Calls MapUtils.goToGaoDeApplication with and without the package com.autonavi.minimap installed
 * in Robolectric's package manager. Without it, the toast 未安装该应用 shows and no activity starts;
 * with it, an intent aimed at that package with an androidamap URI is started.
 */
package com.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.brirator.ScreenTestBase;
import com.map.utils.MapUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The jump to the Gaode map app. */
public class MapUtilsTest extends ScreenTestBase {

    @Test
    public void withoutTheGaodeAppOnlyATipIsShown() {
        MapUtils.Companion.goToGaoDeApplication(app());
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void withTheGaodeAppItsTrafficMapOpens() {
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(app().getPackageManager()).installPackage(gaode);
        // Once the package is installed, the jump is made from a real activity rather than from
        // the application context.
        MapUtils.Companion.goToGaoDeApplication(Robolectric.buildActivity(Activity.class).setup().get());
        Intent intent = nextStarted();
        assertEquals("com.autonavi.minimap", intent.getPackage());
        assertEquals("androidamap", intent.getData().getScheme());
    }
}
