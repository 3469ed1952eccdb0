package com.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brirator.ScreenTestBase;
import com.map.utils.MapUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The jump to the Gaode map app. */
public class MapUtilsTest extends ScreenTestBase {

    @Test
    public void withoutTheGaodeAppOnlyATipIsShown() {
        MapUtils.Companion.goToGaoDeApplication(app());
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
