/*
 * Checks 干部中心 against the test server: the notice tab and its list button, the list of
 * assessments, the special assessment's web page and the annual assessment's drag-and-drop
 * questions. openList() starts the list and waits for its entries; the annual test uses it again
 * at the end to see the progress kept. pooled() finds a candidate's DragView in the pool and
 * drop() sends it a touch sequence ending over an option row. Each test signs in with duty 1
 * itself.
 */
package com.calnotra.fxcadrecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirator.ScreenTestBase;
import com.calnotra.fxcadrecenter.ui.activity.TestListActivity;
import com.calnotra.fxcadrecenter.ui.activity.TestSpecialActivity;
import com.calnotra.fxcadrecenter.ui.activity.YearAssessActivity;
import com.calnotra.fxcadrecenter.ui.view.AssessView.DragView;
import com.calnotra.push.PushIntentSwitch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 干部中心: the notice, the list of assessments, the annual assessment and the special one. */
@Config(qualifiers = "w360dp-h1600dp")
public class CadreCentreTest extends ScreenTestBase {

    /**
     * The list counts as loaded once the special assessment's entry shows.
     */
    private View openList() {
        Intent intent = new Intent(app(), TestListActivity.class);
        View root = Robolectric.buildActivity(TestListActivity.class, intent).setup().get().getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("选人用人专项测评"));
        return root;
    }

    /** Drags a name of the pool and drops it on an option row. */
    private static void drop(DragView name, View row) {
        // Offsets move the name's centre to a point a quarter across and halfway down the row, in
        // window coordinates. Example: name at (10,100) sized 80x40, row at (0,500) sized 320x60
        // gives dx = 0+80-10-40 = 30 and dy = 500+30-100-20 = 410.
        int[] from = new int[2];
        int[] to = new int[2];
        name.getLocationInWindow(from);
        row.getLocationInWindow(to);
        float dx = to[0] + row.getWidth() / 4f - from[0] - name.getWidth() / 2f;
        float dy = to[1] + row.getHeight() / 2f - from[1] - name.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN at the name's own origin, then MOVE and UP at the offset, so the drag ends where
        // the offset points; the times only need to increase.
        name.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        name.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, dx, dy, 0));
        name.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, dx, dy, 0));
        // Lets the drop's effects, such as a toast or the view leaving the pool, run before the
        // caller checks them.
        idle();
    }

    /**
     * Looks through the pool's children by their text; every child is cast to DragView, and a
     * missing name fails the test.
     */
    private static DragView pooled(Activity screen, String name) {
        ViewGroup pool = screen.findViewById(R.id.mLlDrag);
        for (int i = 0; i < pool.getChildCount(); i++) {
            DragView view = (DragView) pool.getChildAt(i);
            if (name.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("not in the pool: " + name);
    }

    @Test
    public void noticeTabShowsTheNoticeAndOpensTheList() {
        signIn("1");
        Fragment tab = (Fragment) ARouter.getInstance().build("/FX_CADRE_CENTER/FxCadreCenter").navigation();
        View root = host(tab).getWindow().getDecorView();
        // The notice is matched with its eight leading spaces, as the screen shows it.
        idleUntil(() -> texts(root).contains("        年度干部测评将于12月31日截止，请按时完成。"));
        tapLater(root.findViewById(R.id.mIvList));
        assertEquals(TestListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void listOpensTheAnnualAssessmentByIdAndTheSpecialOneByItsPage() {
        signIn("1");
        View root = openList();
        assertTrue(texts(root).contains("2024年度领导班子测评"));
        clickLater(root, "2024年度领导班子测评");
        Intent year = nextStarted();
        assertEquals(YearAssessActivity.class.getName(), year.getComponent().getClassName());
        // The annual assessment is opened by its id as a string and its title; the special one
        // below by a page address that carries the signed-in account.
        assertEquals("1", year.getStringExtra("assessId"));
        assertEquals("2024年度领导班子测评", year.getStringExtra("title"));

        clickLater(root, "选人用人专项测评");
        Intent special = nextStarted();
        assertEquals(TestSpecialActivity.class.getName(), special.getComponent().getClassName());
        assertEquals(SERVER.url() + "lqsw_website/assessPage.do?id=2&account=" + ACCOUNT, special.getStringExtra("url"));
    }

    @Test
    public void specialAssessmentLoadsItsPageAndHoldsPushWhileOpen() {
        signIn("1");
        String url = SERVER.url() + "lqsw_website/assessPage.do?id=2&account=" + ACCOUNT;
        ActivityController<TestSpecialActivity> page = Robolectric.buildActivity(TestSpecialActivity.class,
                new Intent(app(), TestSpecialActivity.class).putExtra("url", url)).setup();
        WebView web = first(page.get().getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The push switch reports testing while the page is open and no longer does after pause,
        // stop and destroy.
        assertTrue(PushIntentSwitch.INSTANCE.isInTesting());
        page.pause().stop().destroy();
        assertFalse(PushIntentSwitch.INSTANCE.isInTesting());
    }

    /**
     * A question is answered by dropping every candidate on an option: the first and last options
     * take at most 30% of them, and the next question comes only once everybody is placed.
     */
    @Test
    public void annualAssessmentPlacesEveryCandidateBeforeTheNextQuestion() {
        signIn("1");
        Intent intent = new Intent(app(), YearAssessActivity.class).putExtra("assessId", "1").putExtra("title", "2024年度领导班子测评");
        YearAssessActivity screen = Robolectric.buildActivity(YearAssessActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("政治品德"));
        // Option A of this question states a limit of one person.
        assertTrue(texts(root).contains("A、好（此选项不能超过1人）"));
        tapLater(root.findViewById(R.id.mCvDrawerOpen));

        // Asking for the next question with nobody placed only shows a toast.
        tapLater(root.findViewById(R.id.mIvNext));
        assertEquals("当前测评未完成，请继续测评！", ShadowToast.getTextOfLatestToast());

        // A second drop on A goes over its limit of one and is refused with a toast, so 王芳 is then
        // dropped on B, leaving the pool empty.
        drop(pooled(screen, "李华"), root.findViewById(R.id.mLlA));
        drop(pooled(screen, "王芳"), root.findViewById(R.id.mLlA));
        assertEquals("当前人数已满", ShadowToast.getTextOfLatestToast());
        drop(pooled(screen, "王芳"), root.findViewById(R.id.mLlB));
        ViewGroup pool = screen.findViewById(R.id.mLlDrag);
        assertEquals(0, pool.getChildCount());

        // With everyone placed the next question comes, and both candidates are back in the pool
        // for it.
        tapLater(root.findViewById(R.id.mIvNext));
        idleUntil(() -> texts(root).contains("履职能力"));
        assertEquals(2, pool.getChildCount());

        // leaving half done asks first; the list shows the part done
        screen.onBackPressed();
        idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未完成"));
        View list = openList();
        assertTrue(texts(list).contains("完成度20%"));
    }
}
