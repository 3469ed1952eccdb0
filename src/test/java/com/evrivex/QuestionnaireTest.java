/*
 * Tests the questionnaire screens. It covers the list of questionnaires not yet taken, answering
 * one page by page until submission is allowed, and reopening a taken questionnaire to see the
 * saved answers. The detail screen is built directly with Robolectric and counts as ready once its
 * first question's text appears. The paging tests drive the next and previous buttons and read the
 * ViewPager's current page.
 */
package com.evrivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirator.ScreenTestBase;
import com.evrivex.ui.activity.QuestionnaireDetailsActivity;
import com.evrivex.ui.activity.QuestionnaireListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 问卷调查: the lists of questionnaires not taken and taken, and answering one. */
@Config(qualifiers = "w360dp-h1600dp")
public class QuestionnaireTest extends ScreenTestBase {

    private QuestionnaireDetailsActivity openDetails(String id, String tab) {
        Intent intent = new Intent(app(), QuestionnaireDetailsActivity.class).putExtra("id", id).putExtra("title", tab);
        // The detail screen is built straight from an intent instead of a route; "title" carries
        // the tab name it was opened from.
        QuestionnaireDetailsActivity screen = Robolectric.buildActivity(QuestionnaireDetailsActivity.class, intent).setup().get();
        idleUntil(() -> texts(screen.getWindow().getDecorView()).contains("您更喜欢哪种学习方式？(单选题)"));
        return screen;
    }

    @Test
    public void listShowsTheQuestionnairesNotTakenAndOpensOne() {
        signIn("1");
        ARouter.getInstance().build("/EvriVex/Questionnaire").navigation(app());
        Intent intent = nextStarted();
        assertEquals(QuestionnaireListActivity.class.getName(), intent.getComponent().getClassName());
        View root = Robolectric.buildActivity(QuestionnaireListActivity.class, intent).setup().get().getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("支部工作满意度测评"));
        // The list shows both tab labels and the questionnaire's date range.
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("未参加", "已参加", "2024-05-01-2030-12-31")));
        clickLater(root, "支部工作满意度测评");
        Intent details = nextStarted();
        assertEquals(QuestionnaireDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The list passes the questionnaire's id and the tab name "未参加" on to the detail screen.
        assertEquals("2", details.getStringExtra("id"));
        assertEquals("未参加", details.getStringExtra("title"));
    }

    /** Every question must be answered before the questionnaire goes; the answers come back after. */
    @Test
    public void answersAreSubmittedOnlyWhenEveryQuestionHasOne() {
        signIn("1");
        QuestionnaireDetailsActivity screen = openDetails("1", "未参加");
        View root = screen.getWindow().getDecorView();
        ViewPager pager = screen.findViewById(R.id.mViewpager);
        View next = screen.findViewById(R.id.mNextBtn);
        // 下一题 moves from page 0 to page 1 even with page 0 unanswered; the check happens only at
        // submission.
        tapLater(next);
        assertEquals(1, pager.getCurrentItem());
        tapLater(next);
        // On the last page the same button submits, and with page 0 unanswered the submission is
        // refused.
        assertEquals("请答完所有题再进行提交", ShadowToast.getTextOfLatestToast());

        tapLater(screen.findViewById(R.id.mPreviousBtn));
        clickLater(root, "线上学习");
        tapLater(next);
        // The text answer is on page 1, so its EditText is taken from that page's fragment in the
        // adapter.
        EditText answer = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.mAnsEt);
        // Padding is added on purpose; the taken questionnaire later shows "多开设线上课程" with no
        // spaces around it.
        answer.setText("  多开设线上课程 ");
        tapLater(next);
        // A successful submit closes the screen.
        idleUntil(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Opening the same questionnaire as 已参加 must bring back both answers just given.
        QuestionnaireDetailsActivity taken = openDetails("1", "已参加");
        View shown = taken.getWindow().getDecorView();
        CheckedTextView option = (CheckedTextView) findText(shown, "线上学习");
        assertTrue(option.isChecked());
        assertTrue(texts(shown).contains("多开设线上课程"));
    }

    /** A taken questionnaire hides 下一题 on its last page only; going back shows it again. */
    @Test
    public void takenQuestionnaireCanStillBePagedForward() {
        signIn("1");
        QuestionnaireDetailsActivity screen = openDetails("1", "已参加");
        ViewPager pager = screen.findViewById(R.id.mViewpager);
        View next = screen.findViewById(R.id.mNextBtn);
        tapLater(next);
        assertEquals(1, pager.getCurrentItem());
        // In a taken questionnaire, 下一题 is hidden on the last page, page 1 of 0–1.
        assertEquals(View.INVISIBLE, next.getVisibility());
        tapLater(screen.findViewById(R.id.mPreviousBtn));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());
        tapLater(next);
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Searches depth-first and returns the first CheckedTextView whose text equals the given text,
     * or null if none matches. Other text views are skipped even when their text matches.
     */
    private static View findText(View root, String text) {
        if (root instanceof CheckedTextView && text.contentEquals(((CheckedTextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
