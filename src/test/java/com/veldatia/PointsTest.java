/*
 * Tests of the points screens: my points, the rankings, score details with the exchange records,
 * the credits log by type, and the organisation overview in its two modes. Each test runs after
 * login() and starts an activity with the extras that select its content. Tab changes go through a
 * ViewPager or a radio button, and the test then waits for the text loaded for that tab.
 */
package com.veldatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.veldatia.ui.activity.CreditsLogActivity;
import com.veldatia.ui.activity.ExChangeOrderInfActvity;
import com.veldatia.ui.activity.GroupProfileActivity;
import com.veldatia.ui.activity.MyPointForFeiXiActivity;
import com.veldatia.ui.activity.PointsRankingActivity;
import com.veldatia.ui.activity.ScoreDetailsActivity;

import org.junit.Before;
import org.junit.Test;

/** My points, the rankings, the score history, the credits log and the organisation overview. */
public class PointsTest extends VeldatiaTestBase {

    @Before
    public void loggedIn() {
        login();
    }

    @Test
    public void myPointsShowXxqgAndMyRecords() {
        // The "num" extra is the points total that the second tab shows. The first tab loads
        // quarterly entries, and the second radio button switches to the user's own records.
        MyPointForFeiXiActivity activity = start(MyPointForFeiXiActivity.class,
                new Intent(app(), MyPointForFeiXiActivity.class).putExtra("num", "125"));
        View root = activity.getWindow().getDecorView();
        waitFor(() -> shows(root, "第一季度"));
        assertTrue(shows(root, "+20"));
        click(activity, R.id.mRadioButton2);
        waitFor(() -> shows(root, "志愿活动"));
        assertTrue(shows(root, "125"));
        assertTrue(shows(root, "+25"));
    }

    @Test
    public void rankingShowsMyPlaceAndBothLists() {
        // The first page shows the user's place and organisation, and page 1 of the pager holds
        // the second ranking list.
        PointsRankingActivity activity = start(PointsRankingActivity.class);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> shows(root, "第1名") && shows(root, "县委组织部"));
        assertTrue(shows(root, "张明"));
        assertTrue(shows(root, "125"));
        ((ViewPager) activity.findViewById(R.id.mVpRank)).setCurrentItem(1);
        waitFor(() -> shows(root, "李华") && shows(root, "县财政局"));
    }

    @Test
    public void scoreDetailsListPointsAndExchangeRecords() {
        // An exchange order is created on the server first, so that the points list shows the
        // exchange and page 1 lists the order as awaiting receipt.
        String body = post("hzlqswserver/createCXPartyBuildingExchangeOrder.do", "account=" + ACCOUNT + "&goodsId=2&goodsNum=1&type=0");
        assertTrue(body, body.contains("兑换成功"));
        ScoreDetailsActivity activity = start(ScoreDetailsActivity.class);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> shows(root, "志愿服务") && shows(root, "兑换笔记本"));
        ((ViewPager) activity.findViewById(R.id.mViewPager)).setCurrentItem(1);
        waitFor(() -> shows(root, "笔记本") && shows(root, "待收货"));
        // Tapping the order opens its details with a positive orderId taken from the created
        // order.
        clickRow(root, "待收货");
        Intent order = next(activity);
        assertEquals(ExChangeOrderInfActvity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getIntExtra("orderId", 0) > 0);
    }

    @Test
    public void creditsLogListsTheActivitiesOfAType() {
        // Type 2 filters the log: the volunteer entries and online study show, while the branch
        // theme day does not.
        CreditsLogActivity activity = start(CreditsLogActivity.class,
                new Intent(app(), CreditsLogActivity.class).putExtra("type", 2));
        View root = activity.getWindow().getDecorView();
        waitFor(() -> shows(root, "志愿服务"));
        assertTrue(shows(root, "完成在线学习"));
        assertTrue(!shows(root, "参加支部主题党日"));
    }

    @Test
    public void groupProfileShowsBranchRankingPartyAffairsAndPartyRanking() {
        // The same activity runs in two modes, chosen by the "type" extra from its companion
        // constants: the profile with the branch ranking and fee notices, and the statistics with
        // activity levels.
        GroupProfileActivity profile = start(GroupProfileActivity.class,
                new Intent(app(), GroupProfileActivity.class).putExtra("type", GroupProfileActivity.Companion.getGROUP_PROFILE()));
        View root = profile.getWindow().getDecorView();
        waitFor(() -> shows(root, "组织概况") && shows(root, "第1名"));
        ((ViewPager) profile.findViewById(R.id.mViewPager)).setCurrentItem(1);
        waitFor(() -> shows(root, "2024年第一季度党费收缴情况公示"));

        GroupProfileActivity statistics = start(GroupProfileActivity.class,
                new Intent(app(), GroupProfileActivity.class).putExtra("type", GroupProfileActivity.Companion.getSTATISTICAL()));
        View root2 = statistics.getWindow().getDecorView();
        waitFor(() -> shows(root2, "统计管理") && shows(root2, "活跃度") && shows(root2, "县委组织部"));
    }
}
