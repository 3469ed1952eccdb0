/*
 * Checks the discover fragment and the party-world fragment, each hosted directly, plus a
 * placeholder screen opened by route. assertOpensTests reads the next started intent and checks it
 * targets the online test list with a given type extra; the taps show that tests and exams pass 1
 * and votes pass 0.
 */
package com.renrira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.widgets.HeaderBar;
import com.renrira.ui.activity.OnlineTestActivity;
import com.renrira.ui.activity.TianJinEmptyActivity;
import com.renrira.ui.fragment.FindFragment;
import com.youth.banner.Banner;

import org.junit.Test;

/** The discover grid, the party-world menu and schedule, and the placeholder screen. */
public class FindTest extends RenriraTestBase {

    /**
     * A default of -1 means a missing type extra fails rather than matching 0.
     */
    private void assertOpensTests(int type) {
        Intent intent = nextStarted();
        assertEquals(OnlineTestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    @Test
    public void discoverGridShowsBannersAndOpensTestsAndVotes() {
        signIn("1");
        View grid = root(host(new FindFragment()));
        waitFor(grid, "在线测试", "组织生活", "投票选举", "书记信箱");
        ViewPager banners = first(first(grid, Banner.class), ViewPager.class);
        // The banner pager gets its adapter and pages only after loading, so the test polls before
        // it taps anything.
        idleUntil(() -> banners.getAdapter() != null && banners.getAdapter().getCount() > 0);
        click(grid, "在线测试");
        assertOpensTests(1);
        click(grid, "投票选举");
        assertOpensTests(0);
    }

    @Test
    public void partyWorldShowsItsMenuAndScheduleAndOpensExamsAndVotes() {
        signIn("1");
        // The party-world fragment comes from ARouter navigation and is cast to Fragment for
        // hosting.
        View world = root(host((Fragment) ARouter.getInstance().build("/RenriRa/PartyWorld").navigation()));
        waitFor(world, "任务管理", "在线考试", "党费缴纳", "支部党员大会", "讨论发展对象", "三楼会议室", "专题党课");
        clickLater(world, "在线考试");
        assertOpensTests(1);
        clickLater(world, "在线投票");
        assertOpensTests(0);
    }

    @Test
    public void placeholderShowsTheTitleItWasOpenedWith() {
        signIn("1");
        // The title extra becomes the header title, while the body shows fixed text.
        View empty = root(open(ARouter.getInstance().build("/TIANJINALPartyWorld/empty").withString("title", "组织关系转移"),
                TianJinEmptyActivity.class));
        assertEquals("组织关系转移", first(empty, HeaderBar.class).getTitle());
        assertTrue(texts(empty).contains("功能建设中，敬请期待"));
    }
}
