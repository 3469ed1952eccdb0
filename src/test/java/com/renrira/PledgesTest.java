/*
 * Checks the three tabs of the pledge screen, started directly by intent: responsibility letters,
 * wishes and volunteer activities. letter taps a letter and uses awaitStarted, because the detail
 * screen starts only after a pending request brings the letter's sign status. It checks the
 * intent's extras and the page the web view loaded, then returns the header bar used in the
 * signing flow. The first test signs a letter and then reopens it, so its second call to letter
 * expects status 1 where the first expected 0.
 */
package com.renrira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.base.widgets.HeaderBar;
import com.renrira.ui.activity.InformationBulletinDetailActivity;
import com.renrira.ui.activity.MyVoluntaryActivity;
import com.renrira.ui.activity.PromiseActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 承诺践诺: responsibility letters, micro-wishes and volunteer activities. */
public class PledgesTest extends RenriraTestBase {

    private View promise() {
        View root = root(start(PromiseActivity.class, new Intent(app(), PromiseActivity.class)));
        // All three tab labels must be present before a test picks one of the pager's pages.
        assertTrue(texts(root).containsAll(Arrays.asList("责任书", "微心愿", "志愿活动")));
        return root;
    }

    /** Taps a letter, and shows the detail screen the app opens once the letter's state has come. */
    private HeaderBar letter(View letters, int signStatus) {
        clickLater(letters, "2024年意识形态工作责任书");
        // The start waits on a request, so awaitStarted polls instead of reading the intent at
        // once.
        Intent intent = awaitStarted();
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals(signStatus, intent.getIntExtra("signStatus", -1));
        assertEquals("责任书详情", intent.getStringExtra("title"));
        InformationBulletinDetailActivity detail = start(InformationBulletinDetailActivity.class, intent);
        assertTrue(loaded(detail).startsWith(SERVER.url() + "lqsw_website/detail.do?f=liabilities&id=2"));
        return first(root(detail), HeaderBar.class);
    }

    @Test
    public void aResponsibilityLetterIsSignedOnce() {
        signIn("1");
        View letters = page(promise(), 0);
        waitFor(letters, "2024年党风廉政建设责任书", "2024年意识形态工作责任书");
        HeaderBar header = letter(letters, 0);
        // An unsigned letter offers "签订" in the header; the tap opens a confirm dialog whose own
        // "签订" button is clicked.
        assertEquals("签订", header.getRightView().getText().toString());
        header.getRightView().performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.getWindow().getDecorView(), "签订");
        // The label turns into "已签订" only after the request returns, with a toast shown and the
        // dialog closed.
        idleUntil(() -> "已签订".contentEquals(header.getRightView().getText()));
        assertEquals("签订成功", toast());
        assertFalse(confirm.isShowing());

        // opened again, the letter shows as signed and its label takes no tap
        HeaderBar signed = letter(letters, 1);
        assertEquals("已签订", signed.getRightView().getText().toString());
        signed.getRightView().performClick();
        // The latest dialog is still the earlier one, so tapping the signed label opened no new
        // dialog.
        assertSame(confirm, ShadowDialog.getLatestDialog());
    }

    @Test
    public void wishesShowWhoAskedAndTheirState() {
        signIn("1");
        View wishes = page(promise(), 1);
        waitFor(wishes, "想要一套学习用书", "小明", "13900000011", "未发布", "想要一个新书包", "张明", "未认领");
        // The wish page hides mHeader but shows the button to the member's own wishes.
        assertEquals(View.GONE, wishes.findViewById(R.id.mHeader).getVisibility());
        assertEquals(View.VISIBLE, wishes.findViewById(R.id.mMyTinywish).getVisibility());
    }

    @Test
    public void volunteerActivitiesOpenTheirPageAndTheMembersOwnList() {
        signIn("1");
        View all = page(promise(), 2);
        waitFor(all, "社区义诊志愿服务", "已开始", "河道清洁行动", "未开始");
        clickLater(all, "河道清洁行动");
        Intent detail = nextStarted();
        assertEquals(InformationBulletinDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("活动详情", detail.getStringExtra("title"));
        // An activity row opens the shared detail screen at the activity's page under
        // volActivity/2/.
        assertTrue(detail.getStringExtra("htmlUrl").startsWith(SERVER.url() + "lqsw_website/volActivity/2/"));

        all.findViewById(R.id.mMyDataImg).performClick();
        View mine = root(start(MyVoluntaryActivity.class, nextStarted()));
        waitFor(mine, "社区义诊志愿服务");
        // The member's own list holds the other activity but not this one.
        assertFalse(texts(mine).contains("河道清洁行动"));
    }
}
