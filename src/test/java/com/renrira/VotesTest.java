/*
 * Checks the online test screen in vote mode (type 0) and exam mode (type 1), the vote detail
 * screen and the exam's web page. tests opens the list by route with a type and a header title;
 * vote opens page i of the vote list, taps an entry and waits for the given texts, so each call
 * builds a fresh detail screen from the current server state. A vote cast in one test changes what
 * later calls in that test show, such as the counts and the voted state.
 */
package com.renrira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.widgets.HeaderBar;
import com.renrira.data.protocol.OnlineTestDetailBean;
import com.renrira.ui.activity.OnlineExamOverActivity;
import com.renrira.ui.activity.OnlineExamWebActivity;
import com.renrira.ui.activity.OnlineTestActivity;
import com.renrira.ui.activity.VoteDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The lists of votes and exams, casting a vote, and the exam's web page. */
public class VotesTest extends RenriraTestBase {

    /**
     * The type extra selects votes (0) or exams (1), and name becomes the header title.
     */
    private View tests(int type, String name) {
        return root(open(ARouter.getInstance().build("/TALPARTY/onLineTest").withInt("type", type).withString("name", name),
                OnlineTestActivity.class));
    }

    /** Taps a vote in page i of 党员投票 and shows it once its options have come. */
    private View vote(int i, String title, String... options) {
        // The list is rebuilt on each call, so its entries reflect any vote already cast.
        View list = page(tests(0, "党员投票"), i);
        waitFor(list, title);
        clickLater(list, title);
        View vote = root(start(VoteDetailActivity.class, nextStarted()));
        waitFor(vote, options);
        assertTrue(texts(vote).contains(title));
        return vote;
    }

    @Test
    public void votesAndExamsAreListedByState() {
        signIn("1");
        View votes = tests(0, "党员投票");
        assertEquals("党员投票", first(votes, HeaderBar.class).getTitle());
        // Votes have two pages: page 0 holds open votes, page 1 ended ones.
        assertEquals(2, first(votes, ViewPager.class).getAdapter().getCount());
        View running = page(votes, 0);
        waitFor(running, "优秀共产党员评选", "支部委员候选人推荐");
        assertFalse(texts(running).contains("最美志愿者评选"));
        waitFor(page(votes, 1), "最美志愿者评选");
        clickLater(running, "优秀共产党员评选");
        Intent toVote = nextStarted();
        assertEquals(VoteDetailActivity.class.getName(), toVote.getComponent().getClassName());
        // voteBean carries the tapped entry as a serialized bean, and its id 1 ties it to the
        // tapped vote.
        assertEquals(1, ((OnlineTestDetailBean) toVote.getSerializableExtra("voteBean")).getId());

        // the exam tabs as a page of their own (route /TALPARTY/onLineTestFragment), without the header
        View exams = root(host((Fragment) ARouter.getInstance().build("/TALPARTY/onLineTestFragment").navigation()));
        // Hosted as a fragment, the exam tabs hide their header bar and have three pages.
        assertEquals(View.GONE, first(exams, HeaderBar.class).getVisibility());
        assertEquals(3, first(exams, ViewPager.class).getAdapter().getCount());
        waitFor(page(exams, 0), "六月理论测试");
        waitFor(page(exams, 1), "五月党务知识竞答", "2024-05-01 00:00:00-2030-12-31 23:59:59");
        // Page 1 shows the running exam with its time range, and the exam from page 0 is absent.
        assertFalse(texts(page(exams, 1)).contains("六月理论测试"));
    }

    @Test
    public void aMemberVotesForUpToTheAllowedNumberOfCandidates() {
        signIn("1");
        View vote = vote(0, "优秀共产党员评选", "张明", "李华", "王芳", "立即投票", "多选，最多2次/每天投一次");
        clickLater(vote, "张明");
        clickLater(vote, "李华");
        clickLater(vote, "王芳");
        // The rule allows two picks, so the third is refused with a toast and two remain selected.
        assertEquals("最多能选择2个选项", toast());
        click(vote, "立即投票");
        // After the vote, the picked candidates show one vote each and the unpicked one shows
        // zero.
        waitFor(vote, "已投票", "得票数：1", "得票数：0");
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());

        View again = vote(0, "优秀共产党员评选", "已投票", "得票数：1");
        // The reopened vote shows counts and the voted state, with its check icons hidden so no
        // more picks can be made.
        assertEquals(View.GONE, again.findViewById(R.id.ivVoteCheckIcon).getVisibility());
    }

    @Test
    public void singleChoiceTakesOnePickAndTheServerRefusesASecondBallot() {
        signIn("1");
        View vote = vote(0, "支部委员候选人推荐", "钱强", "赵刚");
        // Two screens of the same vote are opened before any ballot is cast.
        View stale = vote(0, "支部委员候选人推荐", "钱强", "赵刚");
        // counts stay hidden before voting on this ballot
        assertFalse(texts(vote).toString().contains("得票数"));
        click(vote, "立即投票");
        // Submitting with nothing picked is refused by a toast.
        assertEquals("请选择投票的人员", toast());
        clickLater(vote, "钱强");
        clickLater(vote, "赵刚");
        // Single choice: the second pick is refused and the first stays selected.
        assertEquals("只能选择一个选项", toast());
        click(vote, "立即投票");
        waitFor(vote, "已投票", "得票数：1");

        // a screen opened before that vote still offers the ballot, and the server turns it away
        clickLater(stale, "赵刚");
        click(stale, "立即投票");
        // The stale screen still accepts a pick and a submit; only the server's answer refuses it,
        // so the test polls for the toast.
        idleUntil(() -> "您已经投过票了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The rule gives the number of picks allowed, and a vote without candidates still shows its state. */
    @Test
    public void aVoteWithoutCandidatesShowsItsRuleAndState() {
        signIn("1");
        // With no candidates, the test waits only for the rule text and the ended state.
        vote(1, "党小组长推选", "多选，最多3次/只能投一次", "已结束");
    }

    @Test
    public void anEndedVoteTakesNoPick() {
        signIn("1");
        View ended = vote(1, "最美志愿者评选", "周伟", "孙丽", "已结束");
        assertEquals(View.GONE, ended.findViewById(R.id.ivVoteCheckIcon).getVisibility());
        clickLater(ended, "周伟");
        // No toast was shown earlier in this test, so null proves the tap on an ended vote raised
        // none.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(texts(ended).contains("已结束"));
    }

    @Test
    public void examPageOpensFromTheListAndClosesItself() {
        signIn("1");
        View running = page(tests(1, "党员赶考"), 1);
        waitFor(running, "五月党务知识竞答");
        clickLater(running, "五月党务知识竞答");
        OnlineExamWebActivity exam = start(OnlineExamWebActivity.class, nextStarted());
        assertEquals("详情", first(root(exam), HeaderBar.class).getTitle());
        assertTrue(loaded(exam).startsWith(SERVER.url() + "lqsw_website/onlinePaper/1/"));
        // the page's 关闭 button calls QYOnLinePaperController.closePage
        ((OnlineExamWebActivity.JsFinish) shadowOf(web(root(exam))).getJavascriptInterface("QYOnLinePaperController")).closePage("close");
        // The bridge call with "close" finishes the exam screen.
        assertTrue(exam.isFinishing());

        OnlineExamOverActivity over = start(OnlineExamOverActivity.class,
                new Intent(app(), OnlineExamOverActivity.class).putExtra("score", 85.456));
        // The score extra 85.456 is shown with two decimals, rounded to 85.46.
        assertEquals("85.46", ((TextView) over.findViewById(R.id.mTvScore)).getText().toString());
    }
}
