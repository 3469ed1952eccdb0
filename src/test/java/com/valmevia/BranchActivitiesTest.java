/*
 * Exercises three lists opened by ARouter routes: branch activities of one kind (FXPartyActivity),
 * commendation rankings (FXCommendActivity) and verification notices
 * (NoticeOfVerificationActivity). The test server holds matching rows. Each test checks what is
 * listed, what is left out, and the class and "htmlUrl" of the Intent started for a tapped row,
 * which goes to the bulletin screen named by DETAIL. The last test pulls past the last page, then
 * clears the active network and checks that the other two screens load nothing.
 */
package com.valmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.widgets.HeaderBar;
import com.brirator.ScreenTestBase;
import com.valmevia.ui.activity.FXCommendActivity;
import com.valmevia.ui.activity.FXPartyActivity;
import com.valmevia.ui.activity.NoticeOfVerificationActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 支部活动, 表彰通报 and 核查通告, opened by their routes as the study menu opens them. */
public class BranchActivitiesTest extends ScreenTestBase {

    /**
     * Compared with the started Intent's component as a plain class-name string; nothing from that
     * package is imported here.
     */
    private static final String DETAIL = "com.renrira.ui.activity.InformationBulletinDetailActivity";

    /**
     * The "type" int chooses which kind of activity is listed, with 7 for one kind and -1 in the
     * paging test. The "title" string becomes the header title.
     */
    private View activities(int type, String title) {
        return root(open(ARouter.getInstance().build("/FX_ACTIVITIES/fx_activities").withInt("type", type)
                .withString("title", title), FXPartyActivity.class));
    }

    @Test
    public void branchActivitiesOfAKindAreListedFilteredAndOpened() {
        signIn("1");
        View root = activities(7, "主题教育活动");
        assertEquals("主题教育活动", ((HeaderBar) root.findViewById(R.id.mHeaderBar)).getTitle());
        idleUntil(() -> texts(root).contains("“不忘初心”主题教育专题学习"));
        assertTrue(texts(root).containsAll(Arrays.asList("党员活动室", "2024-05-10 14:30-2024-05-10 17:00", "主题教育活动")));
        // Before any filter only rows of type 7 appear, so a row of another kind must be absent.
        assertFalse(texts(root).contains("七一主题党日"));

        clickLater(root, "分类");
        // Picking "全部" in the category dialog drops the filter, and the filter button then reads
        // "全部".
        clickLater(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "全部");
        idleUntil(() -> texts(root).containsAll(Arrays.asList("七一主题党日", "第二季度支委会", "支委会", "主题党日")));
        assertTrue(texts(root).contains("全部"));

        clickLater(root, "七一主题党日");
        Intent detail = nextStarted();
        assertEquals(DETAIL, detail.getComponent().getClassName());
        assertEquals("详情", detail.getStringExtra("title"));
        // The detail page is addressed by source and id in the query of htmlUrl: f=partyActivities
        // and id 3 for this row.
        assertTrue(detail.getStringExtra("htmlUrl").contains("f=partyActivities&id=3"));
    }

    @Test
    public void commendationsRankEveryoneAndShowMyPlace() {
        signIn("1");
        View root = root(open(ARouter.getInstance().build("/FX_PARTY/commend"), FXCommendActivity.class));
        // "我的排名：第1名" appears once the ranking has loaded, so the rest of the page can be read in
        // one go.
        idleUntil(() -> texts(root).contains("我的排名：第1名"));
        List<String> shown = texts(root);
        assertTrue(shown.containsAll(Arrays.asList("我的称号：学习标兵", "县委组织部", "县财政局", "城关镇")));
        // texts lists the views in screen order, so comparing indexes checks the ranking order of
        // the three names.
        assertTrue(shown.indexOf("张明") < shown.indexOf("李华") && shown.indexOf("李华") < shown.indexOf("王芳"));
        // In reading order, the second text after "李华" must be "90".
        assertEquals("90", shown.get(shown.indexOf("李华") + 2));
    }

    @Test
    public void verificationNoticesListOnlyTheirKindAndOpenOne() {
        signIn("1");
        View root = root(open(ARouter.getInstance().build("/FX_PARTY/fx_party_notice_of_verification"),
                NoticeOfVerificationActivity.class));
        idleUntil(() -> texts(root).contains("问题整改核查通报"));
        // The leading spaces of the notice text are kept as shown, so the match must include them.
        assertTrue(texts(root).containsAll(Arrays.asList("      通报整改核查情况。", "2024-05-08 10:00:00")));
        assertFalse(texts(root).contains("党员承诺践诺公示"));
        clickLater(root, "问题整改核查通报");
        Intent detail = nextStarted();
        assertEquals(DETAIL, detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("htmlUrl").contains("f=infoBulletins&id=4"));
    }

    @Test
    public void loadingMorePastTheLastPageSaysSoAndNoNetworkSendsNothing() {
        signIn("1");
        View root = activities(-1, "三会一课");
        idleUntil(() -> texts(root).contains("七一主题党日"));
        View refresh = root.findViewById(R.id.mSmartRefreshLayout);
        // Down at y 600, moves to 500 then 100, up at 100, all at event time 0: an upward drag
        // that asks the refresh layout for the next page.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], 10, move[1], 0));
        }
        // The server has no further page, so the layout answers with "没有更多数据了".
        idleUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // Rows already shown stay in place after the failed load.
        assertTrue(texts(root).contains("七一主题党日"));

        // 表彰通报 and 核查通告 send nothing without a network
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(ARouter.getInstance().build("/FX_PARTY/commend"), FXCommendActivity.class);
        // With no active network the commendation screen reports "网络不可用" as it opens.
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
        View notices = root(open(ARouter.getInstance().build("/FX_PARTY/fx_party_notice_of_verification"),
                NoticeOfVerificationActivity.class));
        // The count covers every toast shown in this test, the load-more one included. The notices
        // list must also stay empty.
        assertEquals(3, ShadowToast.shownToastCount());
        assertFalse(texts(notices).contains("问题整改核查通报"));
    }
}
