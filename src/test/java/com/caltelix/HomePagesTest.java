/*
 * Checks the home pager, the tab hosts and the launch grids, using a w360dp-h1600dp screen. Each
 * test hosts a fragment or opens an ARouter route, reads the visible texts, clicks by text and
 * inspects the next started intent or the pager state. The role code passed to signIn changes
 * which tabs the home pager builds. Taps that start nothing leave the intent queue empty, and that
 * is checked with assertNull.
 */
package com.caltelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BuildingEmptyActivity;
import com.base.widgets.HeaderBar;
import com.brirator.ScreenTestBase;
import com.caltelix.ui.activity.ActivityLoadFragment;
import com.caltelix.ui.activity.ActivityLoadFragment2;
import com.caltelix.ui.activity.GanshiXianfengActivity;
import com.caltelix.ui.fragment.feixi.HomePartyPropagandaFragment;
import com.caltelix.ui.fragment.feixi.HomeTabFragment;
import com.caltelix.ui.fragment.myself.MyselfTab1;
import com.caltelix.ui.fragment.myself.MyselfTab2;
import com.caltelix.ui.fragment.zwy.TemplateActivity;
import com.caltelix.ui.fragment.zwy.ZWYTab1;
import com.caltelix.ui.fragment.zwy.ZWYTab2;
import com.welratec.ui.activity.SuggestionsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home pager, the tab hosts, the study menu and the launch grids. */
@Config(qualifiers = "w360dp-h1600dp")
public class HomePagesTest extends ScreenTestBase {

    /** Opens the screen of a route as the app's callers do, and shows it. */
    private <T extends Activity> View open(String path, Class<T> screen) {
        // Builds the ARouter postcard for the path, opens it as the expected screen class and
        // returns that screen's root view.
        return root(open(ARouter.getInstance().build(path), screen));
    }

    @Test
    public void homePagerShowsInstructionsOnlyToLeaders() {
        signIn("2");
        // Role "2" gets four pager tabs, including 批示.
        View leader = host(HomeTabFragment.Companion.newInstance(0)).getWindow().getDecorView();
        assertTrue(texts(leader).containsAll(Arrays.asList("头条", "通知", "批示", "通讯录")));
        click(leader, "通讯录");
        // The label clicked is the fourth tab, so the pager moves to index 3.
        assertEquals(3, first(leader, ViewPager.class).getCurrentItem());

        signIn("1");
        View staff = host(HomeTabFragment.Companion.newInstance(0)).getWindow().getDecorView();
        List<String> shown = texts(staff);
        assertTrue(shown.containsAll(Arrays.asList("头条", "通知", "通讯录")));
        // Role "1" gets no 批示 tab, which leaves three pages, as the adapter count shows.
        assertFalse(shown.contains("批示"));
        assertEquals(3, first(staff, ViewPager.class).getAdapter().getCount());
    }

    @Test
    public void studyHostSwitchesItsTabsAndOpensTheBookCategories() {
        signIn("1");
        View root = open("/CalteLix/activity", ActivityLoadFragment.class);
        HeaderBar header = first(root, HeaderBar.class);
        assertEquals("学习先锋", header.getTitle());
        // The header's right view is shown only while the e-book tab is selected.
        assertEquals(View.GONE, header.getRightView().getVisibility());
        assertTrue(texts(root).containsAll(Arrays.asList("学习网站", "学习", "电子书吧", "干部中心")));

        click(root, "电子书吧");
        assertEquals("电子书吧", header.getTitle());
        assertEquals(View.VISIBLE, header.getRightView().getVisibility());
        tapLater(header.getRightView());
        Intent classify = nextStarted();
        assertEquals("com.lordedor.ui.activity.PostalLordeDorClassifyActivity", classify.getComponent().getClassName());
        // The right view starts the classify screen with its "type" extra set to 书籍.
        assertEquals("书籍", classify.getStringExtra("type"));

        click(root, "干部中心");
        assertEquals("干部中心", header.getTitle());
        // Moving off the e-book tab hides the right view again.
        assertEquals(View.GONE, header.getRightView().getVisibility());
    }

    /** Recreated (after a rotation), the study host holds its three tabs once, with only the first shown. */
    @Test
    public void recreatedStudyHostShowsOneTab() {
        signIn("1");
        ActivityController<ActivityLoadFragment> controller = Robolectric.buildActivity(ActivityLoadFragment.class).setup();
        // recreate destroys and rebuilds the activity as a configuration change does, and restored
        // fragments come back through the fragment manager.
        controller.recreate();
        idle();
        List<Fragment> tabs = new ArrayList<>(controller.get().getSupportFragmentManager().getFragments());
        // Keeps only the fragments placed in R.id.mContainer, so fragments held elsewhere don't
        // count.
        tabs.removeIf(tab -> tab.getId() != R.id.mContainer);
        // Exactly three means the restored tabs were not added a second time on top of new ones.
        assertEquals(3, tabs.size());
        assertEquals(1, tabs.stream().filter(Fragment::isVisible).count());
        assertTrue(tabs.get(0).isVisible());
    }

    @Test
    public void pagerHostShowsTheStudyTabsAndBranchActivitiesOpenComingSoon() {
        // This route needs no sign-in, unlike the study host above.
        View root = open("/AppTabs/activity2", ActivityLoadFragment2.class);
        assertTrue(texts(root).containsAll(Arrays.asList("干事先锋", "学习先锋", "学习中心", "支部活动",
                "学习网站", "组织生活", "其他", "组织活动", "新时代文明实践中心", "其他活动")));
        click(root, "支部活动");
        // 支部活动 is the second pager tab, at index 1.
        assertEquals(1, first(root, ViewPager.class).getCurrentItem());

        clickLater(root, "志愿服务");
        Intent soon = nextStarted();
        assertEquals(BuildingEmptyActivity.class.getName(), soon.getComponent().getClassName());
        // The coming-soon screen takes the tile's label as its title extra.
        assertEquals("志愿服务", soon.getStringExtra("title"));
    }

    @Test
    public void studyMenuOpensTheLearningSitesInTheWebScreen() {
        View root = host(HomePartyPropagandaFragment.Companion.newInstance(0)).getWindow().getDecorView();
        clickLater(root, "人民日报");
        Intent web = nextStarted();
        assertEquals("com.lordedor.ui.activity.WebActivity", web.getComponent().getClassName());
        assertEquals("人民日报", web.getStringExtra("title"));
        // The web screen gets both the site's label as its title and its url as extras.
        assertEquals("http://m.people.cn/", web.getStringExtra("url"));
    }

    @Test
    public void cadreHostShowsTheTaskTabs() {
        View root = open("/CalteLix/activityganshixianfeng", GanshiXianfengActivity.class);
        assertTrue(texts(root).containsAll(Arrays.asList("过程管理", "察访核验", "年度考核")));
        // The adapter count matches the three task tab labels checked above.
        assertEquals(3, first(root, ViewPager.class).getAdapter().getCount());
    }

    @Test
    public void organisationGridsListTheirTiles() {
        // Both grids show the same organisation tiles, so one loop checks them both.
        for (android.support.v4.app.Fragment grid : new android.support.v4.app.Fragment[]{new MyselfTab1(), new ZWYTab1()}) {
            View root = host(grid).getWindow().getDecorView();
            assertTrue(texts(root).containsAll(Arrays.asList("组织平台", "先锋E站", "先锋义行", "先锋课堂", "先锋动态")));
            click(root, "先锋动态");
            // Tapping 先锋动态 starts no activity.
            assertNull(nextStarted());
        }
    }

    @Test
    public void townshipGridOpensTheSuggestionMailbox() {
        View root = host(new MyselfTab2()).getWindow().getDecorView();
        assertTrue(texts(root).containsAll(Arrays.asList("乡镇平台", "培训学习", "建言献策", "互动交流")));
        click(root, "建言献策");
        assertEquals(SuggestionsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void townshipPreviewsShowTheirPicture() {
        View root = host(new ZWYTab2()).getWindow().getDecorView();
        click(root, "书记信箱");
        Intent preview = nextStarted();
        assertEquals(TemplateActivity.class.getName(), preview.getComponent().getClassName());
        // The "id" extra is the drawable resource of the picture that TemplateActivity shows.
        assertEquals(R.drawable.towndata9, preview.getIntExtra("id", 0));
        TemplateActivity screen = Robolectric.buildActivity(TemplateActivity.class, preview).setup().get();
        // The preview screen titles its header with the label of the tile that was tapped.
        assertEquals("书记信箱", first(screen.getWindow().getDecorView(), HeaderBar.class).getTitle());
    }
}
