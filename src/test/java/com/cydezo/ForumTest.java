/*
 * Tests the study-notes forum and comment threads: listing, liking and filtering notes, a note's
 * detail with its comments, the rules for publishing a note, comment threads on an article, and
 * the replies addressed to the signed-in user. Screens are reached by ARouter paths, and follow()
 * checks which screen opened before building it. Where one screen returns a result to another, the
 * test passes the result on by hand with receiveResult. Every text asserted is what the screens
 * load for the seeded accounts, and several tests sign in as 王芳 to act as her.
 */
package com.cydezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.widgets.HeaderBar;
import com.cydezo.ui.activity.CommentActivity;
import com.cydezo.ui.activity.ForumDetailActivity;
import com.cydezo.ui.activity.PostForumActivity;
import com.cydezo.ui.activity.PublishStudyNoteActivity;
import com.cydezo.ui.activity.PublishTypeActivity;
import com.cydezo.ui.activity.WithMeRelatedActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A tall 360×1600 dp screen lets more list rows be laid out at once, so they can be found by their
 * text.
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
/** The study-notes forum, a note's detail, publishing, comment threads and the replies to me. */
public class ForumTest extends CydezoTestBase {
    /**
     * NOTE_1 is the note whose id is "1", and NOTE_2 is note "2", as the detail tests below rely
     * on.
     */
    private static final String NOTE_1 = "学习党章的几点体会：要把党章作为根本遵循。";
    private static final String NOTE_2 = "《党史故事一百讲》读书笔记。";

    /**
     * Opens the forum by its route and returns it only once both seeded notes are listed.
     */
    private PostForumActivity openForum() {
        ARouter.getInstance().build("/TLVForum/forum").navigation(app());
        PostForumActivity forum = follow(PostForumActivity.class);
        waitFor(() -> shows(root(forum), NOTE_1) && shows(root(forum), NOTE_2));
        return forum;
    }

    @Test
    public void forumListsTheNotesLikesThemFiltersByTagAndOpensADetail() {
        PostForumActivity forum = openForum();
        View root = root(forum);
        // The like count is read from NOTE_2's own row, so another row's count cannot be picked up
        // by mistake.
        TextView likes = (TextView) inRow(root, NOTE_2, R.id.mTvZanNum);
        int before = Integer.parseInt(likes.getText().toString());
        tap(inRow(root, NOTE_2, R.id.mLlZan));
        // One tap adds exactly one like; a count of 3 must become 4.
        waitFor(() -> likes.getText().toString().equals(String.valueOf(before + 1)));

        tap(forum.findViewById(R.id.mIvFilter));
        // The filter opens in a popup window outside the activity's view tree, so it is fetched
        // from the application shadow.
        PopupWindow filter = shadowOf(app()).getLatestPopupWindow();
        waitFor(() -> shows(filter.getContentView(), "读书笔记"));
        tap(filter.getContentView(), "读书笔记");
        // Filtering by 读书笔记 hides NOTE_1 and keeps NOTE_2.
        waitFor(() -> !shows(root, NOTE_1));
        assertTrue(shows(root, NOTE_2));

        tap(root, NOTE_2);
        Intent detail = nextStarted();
        assertEquals(ForumDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is opened with the note's id passed as a string extra.
        assertEquals("2", detail.getStringExtra("id"));
    }

    @Test
    public void detailShowsTheNoteAndItsCommentsAndTakesANewComment() {
        ARouter.getInstance().build("/CydeZo/xuexixinde/details").withString("id", "1").navigation(app());
        ForumDetailActivity detail = follow(ForumDetailActivity.class);
        View root = root(detail);
        // The existing comment shows with the "回复李华：" prefix before its text.
        waitFor(() -> shows(root, NOTE_1) && shows(root, "回复李华：写得很好，受益匪浅！"));

        // Sending with an empty input is refused with a toast.
        tap(detail.findViewById(R.id.tv_send));
        assertEquals("请输入内容", toast());
        detail.<EditText>findViewById(R.id.et_comment).setText("认真学习，深刻领会");
        tap(detail.findViewById(R.id.tv_send));
        // The new comment appears with the same "回复李华：" prefix as the existing one.
        waitFor(() -> shows(root, "回复李华：认真学习，深刻领会"));

        TextView zan = detail.findViewById(R.id.tv_zan);
        int before = Integer.parseInt(zan.getText().toString());
        tap(zan);
        // Only a change in the like count is required, not a particular direction.
        waitFor(() -> !zan.getText().toString().equals(String.valueOf(before)));
        detail.finish();
        // Leaving the detail returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void detailOfAMissingNoteSaysSo() {
        // Id "9999" is not a note the server knows, so the detail shows only a toast and no note
        // text.
        ForumDetailActivity detail = start(ForumDetailActivity.class,
                new Intent(app(), ForumDetailActivity.class).putExtra("id", "9999"));
        waitFor(() -> "笔记不存在".equals(toast()));
        assertFalse(shows(root(detail), NOTE_1));
    }

    @Test
    public void publishingNeedsTextAndATagAndIsAllowedOnceAMonth() {
        // The test publishes as 王芳, which keeps the once-a-month check from depending on notes
        // published by the default account.
        signInAs(WANG, WANG_IM, "3");
        PostForumActivity forum = openForum();
        tap(forum.findViewById(R.id.mIvPublish));
        // The publish intent is kept so its result can be handed back to the forum later.
        Intent write = nextStarted();
        PublishStudyNoteActivity publish = start(PublishStudyNoteActivity.class, write);
        TextView send = ((HeaderBar) publish.findViewById(R.id.mHeaderBar)).getRightView();
        tap(send);
        assertEquals("发表内容不能为空哟~", toast());
        publish.<EditText>findViewById(R.id.mEtData).setText("践行初心使命的体会");
        tap(send);
        // Text alone is not enough; a tag is also required.
        assertEquals("请选择学习心得标签", toast());

        tap(publish.findViewById(R.id.mLlType));
        Intent pick = nextStarted();
        PublishTypeActivity types = start(PublishTypeActivity.class, pick);
        TextView confirm = ((HeaderBar) types.findViewById(R.id.mHeaderBar)).getRightView();
        // Clearing toasts here means the identical message checked next must come from the confirm
        // tap, not from the one left behind by the previous send.
        ShadowToast.reset();
        tap(confirm);
        assertEquals("请选择学习心得标签", toast());
        waitFor(() -> shows(root(types), "工作感悟"));
        // The tag picker offers real tags only, without the filter's 全部 entry.
        assertFalse(shows(root(types), "全部"));
        tap(root(types), "工作感悟");
        tap(confirm);
        // The picker and the publish screen are built separately, so the picker's result intent is
        // delivered to the publish screen by hand.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertTrue(shows(root(publish), "工作感悟"));

        tap(send);
        waitFor(publish::isFinishing);
        assertEquals("发布成功", toast());
        // A RESULT_OK with no data is enough for the forum to reload and list the new note.
        shadowOf(forum).receiveResult(write, Activity.RESULT_OK, null);
        waitFor(() -> shows(root(forum), "践行初心使命的体会"));
        tap(forum.findViewById(R.id.mIvPublish));
        // A second note in the same month is refused when the publish button is tapped.
        assertEquals("当月只能发布一次学习心得", toast());
    }

    @Test
    public void commentThreadTakesCommentsAndReplies() {
        // A fresh article id means the thread starts with no comments, so one comment gives
        // exactly "全部评论(1条)".
        String article = "cydezo-" + System.nanoTime();
        ARouter.getInstance().build("/CydeZo/Comment").withInt("type", 1).withString("id", article)
                .withString("title", "学习贯彻会议精神").withString("time", "2024-05-01").navigation(app());
        CommentActivity thread = follow(CommentActivity.class);
        View root = root(thread);
        assertTrue(shows(root, "学习贯彻会议精神"));
        EditText input = thread.findViewById(R.id.mEtComment);
        input.setText("要抓好落实");
        tap(thread.findViewById(R.id.mTvIssue));
        waitFor(() -> shows(root, "要抓好落实") && shows(root, "全部评论(1条)"));

        tap(inRow(root, "要抓好落实", R.id.mTvReply));
        // Tapping 回复 on a row puts the comment author's name into the input's hint.
        assertEquals("回复张明", input.getHint().toString());
        input.setText("同意");
        tap(thread.findViewById(R.id.mTvIssue));
        waitFor(() -> shows(root, "同意"));
        // A reply does not raise the comment count; it stays at 1.
        assertTrue(shows(root, "全部评论(1条)"));
    }

    @Test
    public void commentsOfAnAccountTheServerDoesNotKnowAreRefused() {
        // The account signed in here is unknown to the server.
        signInAs("110101199001010000", "im-nobody", "99");
        CommentActivity thread = start(CommentActivity.class,
                new Intent(app(), CommentActivity.class).putExtra("type", 0).putExtra("id", "1"));
        thread.<EditText>findViewById(R.id.mEtComment).setText("好书");
        tap(thread.findViewById(R.id.mTvIssue));
        waitFor(() -> "账号不存在".equals(toast()));
    }

    @Test
    public void repliesToMeComeFiveAtATimeAndTheFooterAddsTheNext() {
        signInAs(WANG, WANG_IM, "3");
        WithMeRelatedActivity related = start(WithMeRelatedActivity.class, new Intent(app(), WithMeRelatedActivity.class));
        View root = root(related);
        // Only five replies come at first, 六 down to 二, while 一 is kept back for the next page.
        waitFor(() -> shows(root, "支部学习回复六") && shows(root, "支部学习回复二"));
        assertFalse(shows(root, "支部学习回复一"));
        pullUp(related.findViewById(R.id.with_me_related_list_view));
        waitFor(() -> shows(root, "支部学习回复一"));
        // After pulling up, the adapter holds 5 + 1 = 6 rows.
        assertEquals(6, ((ListView) related.findViewById(R.id.with_me_related_list)).getAdapter().getCount());
    }

    @Test
    public void repliesToMeAreListedAndAnswered() {
        WithMeRelatedActivity related = start(WithMeRelatedActivity.class, new Intent(app(), WithMeRelatedActivity.class));
        View root = root(related);
        waitFor(() -> shows(root, "我们组织了参观红色教育基地。"));
        assertTrue(shows(root, "与我相关"));

        tap(root, "回复");
        // Tapping 回复 makes the reply bar visible.
        View bar = related.findViewById(R.id.with_me_related_huifu);
        assertEquals(View.VISIBLE, bar.getVisibility());
        ((EditText) first(bar, EditText.class)).setText("谢谢分享");
        tap(bar, "发送");
        waitFor(() -> "评论成功".equals(toast()));

        // Tapping the row's interaction area opens note "1".
        tap(inRow(root, "我们组织了参观红色教育基地。", R.id.with_me_related_list_item_hudong_rl));
        Intent detail = nextStarted();
        assertEquals(ForumDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
    }
}
