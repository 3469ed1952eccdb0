/*
 * Covers the training module screen CourseActivity, the more-exams list and the training search,
 * all after signIn("1"). The tapped entries are expected to start WebActivity, and opensPage
 * checks the five extras the browser turns into training or exam URLs. The cid seen on the first
 * training page is checked again on the exam page, the more-exams screen and the search screen, so
 * they must all share one value.
 */
package com.lordedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.base.widgets.PersonalLabelItem;
import com.briberix.lordedor.R;
import com.lordedor.ui.activity.CourseActivity;
import com.lordedor.ui.activity.CourseMoreActivity;
import com.lordedor.ui.activity.SearchActivity;
import com.lordedor.ui.activity.WebActivity;

import org.junit.Test;

/** Online training: modules, trainings and exams, more exams and the training search. */
public class TrainingTest extends LordeDorTestBase {

    /**
     * Returns the checked intent so callers can compare its cid. In every call here, type is "0"
     * for a training and "1" for an exam.
     */
    private Intent opensPage(String type, String trainId, String trainType, String title) {
        Intent intent = started(WebActivity.class);
        assertEquals(CourseActivity.class.getName(), intent.getStringExtra("from"));
        assertEquals(type, intent.getStringExtra("type"));
        assertEquals(trainId, intent.getStringExtra("trainId"));
        assertEquals(trainType, intent.getStringExtra("trainType"));
        assertEquals(title, intent.getStringExtra("title"));
        return intent;
    }

    @Test
    public void trainingModulesListTrainingsAndExams() {
        signIn("1");
        View root = root(start(CourseActivity.class, new Intent(app(), CourseActivity.class)));
        waitFor(root, "微课堂", "专业课堂", "在线考试", "学习记录", "新任支部书记培训", "必修");
        // The first module lists 新任支部书记培训 but not 党员发展工作实务, so only that module's courses are
        // shown.
        assertFalse(texts(root).contains("党员发展工作实务"));

        clickLater(root, "新任支部书记培训");
        String cid = opensPage("0", "301", "1", "微课堂").getStringExtra("cid");
        // The test does not fix the cid, only that it is longer than one character, and reuses it
        // in the checks below.
        assertTrue(cid.length() > 1);

        clickLater(root, "在线考试");
        waitFor(root, "支部工作条例测试", "党章知识测试", "题数:2", "时间:30分钟");
        clickLater(root, "党章知识测试");
        // Exam 402 opens with trainType "0" and the module name 在线考试 as its title.
        assertEquals(cid, opensPage("1", "402", "0", "在线考试").getStringExtra("cid"));
        // The more-exams row's click listener may sit on a parent view, so tapRow climbs to the
        // nearest view that has one.
        tapRow(first(root, PersonalLabelItem.class));
        assertEquals(cid, started(CourseMoreActivity.class).getStringExtra("cid"));
        clickLater(root, "搜索");
        assertEquals(cid, started(SearchActivity.class).getStringExtra("cid"));
    }

    /** A module with no courses drops the previous module's rows and shows the empty view. */
    @Test
    public void aModuleWithoutCoursesShowsTheEmptyView() {
        signIn("1");
        View root = root(start(CourseActivity.class, new Intent(app(), CourseActivity.class)));
        waitFor(root, "学习记录", "新任支部书记培训");
        // 学习记录 has no courses, so the previous module's rows must give way to 暂无数据.
        clickLater(root, "学习记录");
        waitFor(root, "暂无数据");
        assertFalse(texts(root).contains("新任支部书记培训"));
    }

    @Test
    public void moreExamsOpenTheExamPage() {
        signIn("1");
        View root = root(start(CourseMoreActivity.class, new Intent(app(), CourseMoreActivity.class).putExtra("cid", "c1")));
        waitFor(root, "支部工作条例测试", "党章知识测试", "时间:30分钟", "时间:20分钟");
        clickLater(root, "支部工作条例测试");
        // Opened from the more-exams list, an exam gets the title 考试 and an empty trainType,
        // unlike on the module screen.
        assertEquals("c1", opensPage("1", "401", "", "考试").getStringExtra("cid"));
    }

    @Test
    public void trainingSearchFindsByNameAndClosesWhenEmpty() {
        signIn("1");
        SearchActivity search = start(SearchActivity.class, new Intent(app(), SearchActivity.class).putExtra("cid", "c1"));
        View root = root(search);
        EditText box = search.findViewById(R.id.mEtSearch);
        box.setText("书记");
        clickLater(root, "搜索");
        waitFor(root, "新任支部书记培训", "类型:必修");
        click(root, "新任支部书记培训");
        // A search result opens its training with an empty title.
        opensPage("0", "301", "1", "");

        box.setText("没有的课程");
        clickLater(root, "搜索");
        waitFor(root, "暂无数据");
        assertFalse(texts(root).contains("新任支部书记培训"));

        // The clear button empties the box, and 取消 then finishes the screen.
        tapLater(search.findViewById(R.id.mBtnClear));
        assertEquals("", box.getText().toString());
        clickLater(root, "取消");
        assertTrue(search.isFinishing());
    }
}
