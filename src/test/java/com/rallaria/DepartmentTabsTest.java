/*
 * Drives the department tabs of one routed host screen in Robolectric, signing in as different
 * users and following taps from list rows down to detail screens. Each test opens HOST, waits for
 * the texts it expects, then uses follow to tap a labelled row; follow checks the class of the
 * screen that starts, and show then builds that screen from the intent. Extras read from the
 * returned intents tie each step to the record it was opened from. The last test signs in twice to
 * compare what two users see and can open on the same screen.
 */
package com.rallaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.widgets.HeaderBar;
import com.rallaria.ui.activity.FxTaskCheckMoreActivity;
import com.rallaria.ui.activity.FxTaskManagerDepartmentListActivity;
import com.rallaria.ui.activity.FxTaskManagerDepartmentUnitDetailActivity;
import com.rallaria.ui.activity.FxTaskManagerDepartmentUnitListActivity;
import com.rallaria.ui.activity.FxTaskSuperviseDepartmentDetailActivity;
import com.rallaria.ui.activity.FxTaskSuperviseDepartmentItemActivity;
import com.rallaria.ui.activity.FxTaskSuperviseDepartmentListActivity;

import org.junit.Test;

/** The 过程管理, 察访核验 and 年度考核 tabs of the 干事先锋 host, with their drill-downs. */
public class DepartmentTabsTest extends RallariaTestBase {

    /**
     * Route of the host screen; open hands it to ARouter and shows whichever screen that
     * navigation starts.
     */
    private static final String HOST = "/CalteLix/activityganshixianfeng";

    @Test
    public void processManagementDrillsFromTaskToNode() {
        signIn("4");
        View home = open(HOST);
        waitFor(home, "任务名称：党的建设", "任务名称：乡村振兴");
        Intent task = follow(home, "任务名称：党的建设", FxTaskManagerDepartmentListActivity.class);
        View depts = show(task);
        // Before the header toggle is tapped, each unit shows with its completion figure, here 50%
        // and 0%.
        waitFor(depts, "党的建设", "县委组织部", "50%", "县财政局", "0%");
        // The header bar's right view switches how the list is shown: afterwards the unit appears
        // as 考核对象 text and the percentage is gone, as the next two assertions check.
        tapLater(first(depts, HeaderBar.class).getRightView());
        assertTrue(texts(depts).contains("考核对象：县委组织部"));
        assertFalse(texts(depts).contains("50%"));
        Intent dept = follow(depts, "考核对象：县委组织部", FxTaskManagerDepartmentUnitListActivity.class);
        // The unit row passes its id in the deptId extra, and the checked unit has id "1".
        assertEquals("1", dept.getStringExtra("deptId"));
        View units = show(dept);
        waitFor(units, "节点名称：第一季度完成30%", "节点名称：上半年轮训一遍", "实际完成时间：2024-03-28");
        View node = show(follow(units, "节点名称：第一季度完成30%", FxTaskManagerDepartmentUnitDetailActivity.class));
        waitFor(node, "第一季度完成30%", "已完成", "2024-03-31", "2024-03-28", "已按计划完成");
    }

    @Test
    public void inspectionDrillsFromTheCountsToAnOrder() {
        signIn("4");
        View home = open(HOST);
        // These figures sit on the row whose total count opens the department list.
        waitFor(home, "全部核查令：3", "未反馈的核查令：1", "未完成率：66%");
        View depts = show(follow(home, "全部核查令：3", FxTaskSuperviseDepartmentListActivity.class));
        waitFor(depts, "核查令", "考核对象：县委组织部", "考核对象：南湖镇", "全部核查令：1", "未完成率：100%");
        View orders = show(follow(depts, "考核对象：县委组织部", FxTaskSuperviseDepartmentItemActivity.class));
        waitFor(orders, "核查原因：党员轮训进度滞后", "核查时间：2024-05-10");
        Intent order = follow(orders, "核查原因：党员轮训进度滞后", FxTaskSuperviseDepartmentDetailActivity.class);
        // The order row passes its id in the superviseId extra, and the detail shown next is built
        // from that intent.
        assertEquals("1", order.getStringExtra("superviseId"));
        waitFor(show(order), "党员轮训进度滞后", "加快轮训进度", "核查时间：2024-05-10", "处理结果：");
    }

    @Test
    public void annualAssessmentOpensTheScoreDetailsAndSorts() {
        signIn("4");
        View home = open(HOST);
        waitFor(home, "考核对象：县委组织部", "总分：89.0", "民主测评得分：9.0", "加分：3.0", "考核对象：城关镇");
        // The list is read directly because the order of its rows is checked, not only which rows
        // are present.
        RecyclerView list = home.findViewById(R.id.mRvList);
        assertEquals("考核对象：县委组织部", nameAt(list));
        // The click goes to the first row's tv_add_more view; the intent it starts is read at
        // once, and id "1" ties it to that row's record.
        list.getChildAt(0).findViewById(R.id.tv_add_more).performClick();
        Intent bonus = nextStarted();
        assertEquals(FxTaskCheckMoreActivity.class.getName(), bonus.getComponent().getClassName());
        assertEquals("1", bonus.getStringExtra("id"));
        waitFor(show(bonus), "详情", "加分类型：创新工作获市级推广", "加分分数：3", "加分理由：支部标准化经验推广");

        tapLater(home.findViewById(R.id.mIvSort));
        // Sorting may finish only after pending work, so idleUntil polls until the other unit
        // becomes the first row; nameAt returns null while the list is empty, and null never
        // matches.
        idleUntil(() -> "考核对象：城关镇".equals(nameAt(list)));
    }

    /** Duties 2 and 3 get their own unit's figures and go straight to it; other users open nothing. */
    @Test
    public void departmentDutiesSeeTheirOwnUnitAndStaffOpenNothing() {
        // For user "2" the host shows a single unit's figures, hides the sort icon and leaves out
        // the other unit.
        signIn("2");
        View dept = open(HOST);
        waitFor(dept, "全部核查令：1", "考核对象：县委组织部", "任务名称：党的建设");
        assertFalse(texts(dept).contains("考核对象：县财政局"));
        assertEquals(View.GONE, dept.findViewById(R.id.mIvSort).getVisibility());
        // For this user the count opens that unit's order list directly, skipping the department
        // list, with deptId "1".
        assertEquals("1", follow(dept, "全部核查令：1", FxTaskSuperviseDepartmentItemActivity.class).getStringExtra("deptId"));
        // The task row likewise goes straight to the unit's node list, passing the task name in
        // oneTargetName.
        Intent units = follow(dept, "任务名称：党的建设", FxTaskManagerDepartmentUnitListActivity.class);
        assertEquals("1", units.getStringExtra("deptId"));
        assertEquals("党的建设", units.getStringExtra("oneTargetName"));

        // The same test signs in as user "1" and reopens HOST: it sees the wider count of three
        // orders but still only one unit row.
        signIn("1");
        View staff = open(HOST);
        waitFor(staff, "全部核查令：3", "任务名称：乡村振兴", "考核对象：县委组织部");
        assertFalse(texts(staff).contains("考核对象：县财政局"));
        // Neither tap starts a screen, so nextStarted returns null after both.
        clickLater(staff, "全部核查令：3");
        clickLater(staff, "任务名称：乡村振兴");
        assertNull(nextStarted());
    }

    /**
     * Text of tv_name in the first child the list has laid out, or null when it has no child yet;
     * the cast assumes tv_name is a TextView.
     */
    private static String nameAt(RecyclerView list) {
        View row = list.getChildAt(0);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }
}
