/*
 * Drives the county workbench and the screens it leads to, signed in with duty "4" unless a test
 * checks another duty. Most tests go through workbench, which signs in, opens the route, selects a
 * bottom tab by index and idles. Other tests start drill-down screens directly with the extras
 * those screens read. The comment tests submit through a confirmation dialog found by dialogRoot,
 * and one reads the server's written list for ACCOUNT back to check that the text was stored.
 */
package com.rallaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.base.widgets.HeaderBar;
import com.rallaria.ui.activity.DeptYearTargetListActivity;
import com.rallaria.ui.activity.DeptYearTargetSearchActivity;
import com.rallaria.ui.activity.county.FxTaskMainDepartmentCommentActivity;
import com.rallaria.ui.activity.county.FxTaskMainDepartmentDetailActivity;
import com.rallaria.ui.activity.county.FxTaskMainDepartmentListActivity;
import com.rallaria.ui.activity.county.FxTaskMainThreeTargetDetailActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The county leaders' workbench (/FX_TASK/fx_task_gov): its four tabs and their drill-downs. */
public class CountyWorkbenchTest extends RallariaTestBase {

    /**
     * Signing in comes first because the entries shown depend on the duty. Tab indexes follow the
     * bar's labels in order: 0 干事, 1 年度任务, 2 过程管理, 3 年终考评.
     */
    private View workbench(int tab) {
        signIn("4");
        View root = open("/FX_TASK/fx_task_gov");
        first(root, BottomNavigationBar.class).selectTab(tab);
        idle();
        return root;
    }

    @Test
    public void workbenchSwitchesItsFourTabs() {
        View root = workbench(0);
        HeaderBar header = first(root, HeaderBar.class);
        // Tab 0's header reads 干事先锋, not its bar label.
        assertEquals("干事先锋", header.getTitle());
        assertTrue(texts(root).containsAll(Arrays.asList("干事", "年度任务", "过程管理", "年终考评")));
        waitFor(root, "乡镇/园区完成率 (实时更新)", "支部标准化");
        first(root, BottomNavigationBar.class).selectTab(3);
        idle();
        assertEquals("年终考评", header.getTitle());
        // After the switch to tab 3, tab 0's completion-rate heading must be gone.
        waitFor(root, "乡镇", "79");
        assertFalse(texts(root).contains("乡镇/园区完成率 (实时更新)"));
    }

    @Test
    public void partyIndexOpensTheRedLampRankingAndADepartmentsRedNodes() {
        View root = workbench(0);
        waitFor(root, "支部标准化", "党员教育", "县委组织部", "县财政局");
        // 发展重点任务 swaps the panels: mContent2 becomes visible with its categories and mContent1 is
        // hidden.
        clickLater(root, "发展重点任务");
        waitFor(root, "特色产业", "税收征管");
        assertEquals(View.VISIBLE, root.findViewById(R.id.mContent2).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.mContent1).getVisibility());
        tapLater(root.findViewById(R.id.mIv7));
        Intent ranking = nextStarted();
        assertEquals(FxTaskMainDepartmentListActivity.class.getName(), ranking.getComponent().getClassName());
        View list = show(ranking);
        // The ranking lists towns with the 写 entry that duty 4 gets, and leaves out the county
        // department 县委组织部.
        waitFor(list, "城关镇", "南湖镇", "写");
        assertFalse(texts(list).contains("县委组织部"));
        EditText search = list.findViewById(R.id.mTvSearch);
        search.setText("南湖");
        // The list filters as the text changes, with no search action. Clearing the box brings 城关镇
        // back so it can be tapped.
        waitGone(list, "城关镇");
        search.setText("");
        Intent dept = follow(list, "城关镇", FxTaskMainDepartmentDetailActivity.class);
        // The department detail gets deptId as an int and type as the string "1".
        assertEquals(3, dept.getIntExtra("deptId", 0));
        assertEquals("1", dept.getStringExtra("type"));
        waitFor(show(dept), "建设茶叶基地", "新增茶园500亩", "2024-05-31", "批示");
    }

    @Test
    public void threeTargetDetailListsTheNodesOfACategory() {
        View root = workbench(0);
        waitFor(root, "支部标准化");
        tapLater(root.findViewById(R.id.mIv2));
        Intent detail = nextStarted();
        assertEquals(FxTaskMainThreeTargetDetailActivity.class.getName(), detail.getComponent().getClassName());
        View screen = show(detail);
        // The screen opens on 支部标准化, whose node shows 100% and 0条.
        waitFor(screen, "支部标准化", "党员教育", "县委组织部", "完成支部达标创建", "100%", "0条");
        clickLater(screen, "党员教育");
        // 党员教育's node replaces the earlier one, and the search for 财政 then hides it.
        waitFor(screen, "开展全员轮训", "0%", "1条");
        assertFalse(texts(screen).contains("完成支部达标创建"));
        search(screen.findViewById(R.id.mTvSearch), "财政");
        waitGone(screen, "开展全员轮训");
    }

    @Test
    public void leaderCommentIsConfirmedThenSubmitted() {
        signIn("4");
        View detail = show(new Intent(app(), FxTaskMainDepartmentDetailActivity.class)
                .putExtra("type", "1").putExtra("deptId", 3));
        waitFor(detail, "新增茶园500亩");
        click(detail, "批示");
        Intent comment = nextStarted();
        assertEquals(FxTaskMainDepartmentCommentActivity.class.getName(), comment.getComponent().getClassName());
        // The 批示 entry passes the node's id as the string "5".
        assertEquals("5", comment.getStringExtra("nodeId"));
        // The comment screen is built from the started intent, so it shows the node text and unit
        // name the detail screen passed.
        Activity screen = Robolectric.buildActivity(FxTaskMainDepartmentCommentActivity.class, comment).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(Arrays.asList("新增茶园500亩", "城关镇")));
        ((EditText) root.findViewById(R.id.mEtContent)).setText("请倒排工期，月底前补齐");
        tapLater(root.findViewById(R.id.mTvSubmit));
        // Submitting asks for confirmation first. After 确定, the toast 提交成功 appears and the screen
        // finishes.
        click(dialogRoot(), "确定");
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        // Reading the written list back from the server proves that the comment was stored for
        // ACCOUNT.
        assertTrue(post("hzlqswserver/leaderWritten/writtenList.do", "account=" + ACCOUNT).contains("请倒排工期，月底前补齐"));
    }

    /** Submitting needs text and a confirmation; a node the server does not know is refused. */
    @Test
    public void commentNeedsTextAndConfirmationAndAKnownNode() {
        signIn("4");
        Activity screen = Robolectric.buildActivity(FxTaskMainDepartmentCommentActivity.class,
                new Intent(app(), FxTaskMainDepartmentCommentActivity.class).putExtra("deptId", "3")
                        .putExtra("unitName", "城关镇").putExtra("nodeId", "99").putExtra("nodeContent", "无此节点")).setup().get();
        View root = screen.getWindow().getDecorView();
        TextView submit = root.findViewById(R.id.mTvSubmit);
        // The submit button stays disabled until the content box has text.
        assertFalse(submit.isEnabled());
        ((EditText) root.findViewById(R.id.mEtContent)).setText("按期完成");
        assertTrue(submit.isEnabled());
        tapLater(submit);
        // 取消 closes the dialog and leaves the screen open. 确定 then sends node 99, the server
        // answers 节点不存在, and the screen stays open.
        click(dialogRoot(), "取消");
        assertFalse(screen.isFinishing());
        tapLater(submit);
        click(dialogRoot(), "确定");
        idleUntil(() -> "节点不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    /** The 写 and 批示 entries are for county leaders (duties 4 and 5) only. */
    @Test
    public void otherDutiesGetNoCommentEntry() {
        signIn("2");
        // Duty 2 opens the ranking directly, with type 1 and unitType 0.
        View list = show(new Intent(app(), FxTaskMainDepartmentListActivity.class).putExtra("type", 1).putExtra("unitType", 0));
        waitFor(list, "城关镇");
        assertFalse(texts(list).contains("写"));
        View detail = show(follow(list, "城关镇", FxTaskMainDepartmentDetailActivity.class));
        waitFor(detail, "新增茶园500亩");
        assertFalse(texts(detail).contains("批示"));
    }

    @Test
    public void annualTasksListUnitsAndOpenTheirTargets() {
        View root = workbench(1);
        assertEquals("年度任务", first(root, HeaderBar.class).getTitle());
        // Each group heading carries its unit count: 乡镇 (2) for 城关镇 and 南湖镇.
        waitFor(root, "乡镇 (2)", "城关镇", "南湖镇");
        clickLater(root, "县直单位");
        waitFor(root, "党群部门 (1)", "政府部门 (1)", "县财政局");
        EditText search = visible(root, R.id.mTvSearch);
        // The search hint follows the selected category.
        assertEquals("请输入县直单位名称", search.getHint().toString());
        search.setText("财政");
        // Filtering to 财政 leaves only 县财政局, so the 党群部门 (1) heading disappears along with its
        // emptied group.
        waitGone(root, "党群部门 (1)");
        Intent unit = follow(root, "县财政局", DeptYearTargetListActivity.class);
        // 县财政局 is passed as deptId 2, and the 县直单位 category as type 1.
        assertEquals(2, unit.getIntExtra("deptId", 0));
        assertEquals(1, unit.getIntExtra("type", 0));
        View targets = show(unit);
        waitFor(targets, "县财政局", "党建重点任务", "履职带动", "完成年度税收目标", "机关支部达标");
        // The header's right view opens the target search.
        tapLater(first(targets, HeaderBar.class).getRightView());
        Intent find = nextStarted();
        assertEquals(DeptYearTargetSearchActivity.class.getName(), find.getComponent().getClassName());
        View finder = show(find);
        search(finder.findViewById(R.id.mEtSearch), "税收");
        waitFor(finder, "完成年度税收目标");
        assertFalse(texts(finder).contains("机关支部达标"));
        // Unlike the unit lists, an empty query here clears the results rather than listing every
        // target.
        search(finder.findViewById(R.id.mEtSearch), "");
        waitGone(finder, "完成年度税收目标");
    }

    /** A search typed before switching category also filters the new category's units. */
    @Test
    public void annualTasksKeepTheSearchAcrossCategories() {
        View root = workbench(1);
        waitFor(root, "城关镇", "南湖镇");
        ((EditText) visible(root, R.id.mTvSearch)).setText("财政");
        waitGone(root, "城关镇");
        clickLater(root, "县直单位");
        waitFor(root, "政府部门 (1)", "县财政局");
        assertFalse(texts(root).contains("县委组织部"));
    }

    @Test
    public void processDeductionsShowEachTypesRecords() {
        View root = workbench(2);
        // Each deduction type shows its record count, and 进度滞后's records are shown on arrival.
        waitFor(root, "进度滞后 (1条)", "督办未反馈 (1条)", "县委组织部", "开展全员轮训", "上半年轮训一遍");
        clickLater(root, "督办未反馈 (1条)");
        waitFor(root, "城关镇", "茶叶基地建设滞后", "2024-06-05");
        clickLater(root, "质量问题 (1条)");
        waitFor(root, "县财政局", "佐证材料缺失", "台账缺少佐证材料");
        // The search narrows the selected type's records by unit name.
        search(visible(root, R.id.mTvSearch), "组织部");
        waitGone(root, "台账缺少佐证材料");
    }

    @Test
    public void yearEndEvaluationListsGradesByUnitType() {
        View root = workbench(3);
        // The 乡镇 grades show as the numbers 79 and 86 beside the unit names.
        waitFor(root, "乡镇", "城关镇", "南湖镇", "79", "86");
        EditText search = visible(root, R.id.mTvSearch);
        search.setText("南湖");
        waitGone(root, "城关镇");
        search.setText("");
        clickLater(root, "县直单位");
        waitFor(root, "党群部门", "县委组织部", "县财政局", "89");
        // The box switches to the 县直单位 hint when that category is selected.
        assertEquals("请输入县直单位名称", search.getHint().toString());
    }

    /** The dialog now showing (the loading dialogs of earlier screens are closed). */
    private static View dialogRoot() {
        // ShadowDialog keeps every dialog shown so far, so the list is walked from the newest back
        // to the first one still showing, skipping loading dialogs that have closed.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        // Reaching this point means no dialog is on screen, which fails the calling test.
        throw new AssertionError("no dialog showing");
    }
}
