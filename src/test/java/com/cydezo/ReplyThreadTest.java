/*
 * Tests the reply thread behind an article comment's 查看更多回复 link. A test builds a comment with
 * three replies, opens the thread from the link's intent, and writes a new comment there. It then
 * reopens the article's comment screen to check that comment is counted there.
 */
package com.cydezo;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydezo.ui.activity.CommentActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An article's comment → 查看更多回复: the reply thread, and a comment written there. */
@Config(qualifiers = "w360dp-h1600dp")
public class ReplyThreadTest extends CydezoTestBase {

    /** The article's comment screen, as the article's 写评论 opens it. */
    private CommentActivity articleComments(String article) {
        // Each call opens a fresh comment screen for the article, so reopening shows what the
        // server now holds.
        ARouter.getInstance().build("/CydeZo/Comment").withInt("type", 1).withString("id", article)
                .withString("title", "学习贯彻会议精神").withString("time", "2024-05-01").navigation(app());
        return follow(CommentActivity.class);
    }

    private static void send(CommentActivity screen, String text) {
        screen.<EditText>findViewById(R.id.mEtComment).setText(text);
        tap(screen.findViewById(R.id.mTvIssue));
    }

    @Test
    public void theThreadShowsTheCommentAndItsRepliesAndWhatIsWrittenThereShowsOnTheArticle() {
        // A fresh article id keeps comments from other runs out of the counts.
        String article = "thread-" + System.nanoTime();
        CommentActivity comments = articleComments(article);
        View root = root(comments);
        send(comments, "要抓好落实");
        waitFor(() -> shows(root, "要抓好落实"));
        for (String reply : new String[]{"同意", "赞同", "一起努力"}) {
            tap(inRow(root, "要抓好落实", R.id.mTvReply));
            send(comments, reply);
            // Once replies fold behind 查看更多回复, the new reply may not show in the article list, so
            // either text ends the wait.
            waitFor(() -> shows(root, "查看更多回复") || shows(root, reply));
        }

        tap(root, "查看更多回复");
        Intent more = nextStarted();
        // The thread is opened as type 2, with fromType 1 recording the article comment screen it
        // came from.
        assertEquals(2, more.getIntExtra("type", 0));
        assertEquals(1, more.getIntExtra("fromType", -1));
        CommentActivity thread = start(CommentActivity.class, more);
        waitFor(() -> shows(root(thread), "要抓好落实") && shows(root(thread), "同意") && shows(root(thread), "赞同")
                && shows(root(thread), "一起努力"));

        send(thread, "会后再议");
        // The latest dialog is the one shown while sending, and its closing marks the end of the
        // send.
        Dialog sending = ShadowDialog.getLatestDialog();
        waitFor(() -> !sending.isShowing());
        View again = root(articleComments(article));
        // The comment written in the thread makes the article's count 2.
        waitFor(() -> shows(again, "会后再议") && shows(again, "全部评论(2条)"));
    }
}
