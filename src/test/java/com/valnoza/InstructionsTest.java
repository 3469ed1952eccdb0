/*
 * Covers the home tab's notices and instruction pages and the screens they open: the unit picker,
 * the instruction records and the instruction details. homePage signs in with a duty code, hosts
 * HomeTabFragment in a bare BaseActivity, and returns the child page of the requested class.
 * chooseUnits, submit and records chain the submit page through the unit picker, the confirm
 * dialog and the record list. After each tap, nextStarted picks up the started Intent and screen
 * builds the activity from it. Voice notes are driven by raw touches on the record button, with
 * ShadowSystemClock advanced between down and up.
 */
package com.valnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.dao.UserInfoBean;
import com.base.ui.activity.BaseActivity;
import com.base.widgets.HeaderBar;
import com.brirator.ScreenTestBase;
import com.briberix.rxbus.bus.Bus;
import com.caltelix.ui.fragment.feixi.HomeTabFragment;
import com.evsarix.common.UserManager;
import com.valnoza.data.protocol.Unit;
import com.valnoza.data.protocol.Written;
import com.valnoza.ui.AudioManager;
import com.valnoza.ui.activity.FXHomeDirectorInstructionsActivity;
import com.valnoza.ui.activity.FXHomeDirectorInstructionsDetailsActivity;
import com.valnoza.ui.activity.UnitListActivity;
import com.valnoza.ui.fragment.FXHomeDirectorInstructionsFragment;
import com.valnoza.ui.fragment.FXHomeDirectorSubmitInstructionFragment;
import com.valnoza.ui.fragment.FXNotifyFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import rx.Subscription;

/** 首页 通知 and 批示: notices, the leaders' instructions (units, text, voice) and their lists. */
@Config(qualifiers = "w360dp-h1600dp")
public class InstructionsTest extends ScreenTestBase {

    /**
     * The text of an instruction the server already holds, addressed to two units; the unit-leader
     * test reads it and opens it.
     */
    private static final String SEEDED = "请加快党员轮训进度，确保按期完成。";

    /** The home pager of a user of this duty, in an activity of the app, and its page of this kind. */
    private static <T extends Fragment> T homePage(String govDuty, Class<T> kind) {
        signIn(govDuty);
        return homePage(kind);
    }

    private static <T extends Fragment> T homePage(Class<T> kind) {
        // The BaseActivity is built without an Intent only so there is a fragment manager to hold
        // the home tab.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeTabFragment home = HomeTabFragment.Companion.newInstance(0);
        // commitNow adds the home fragment at once, and the idle that follows lets its child pages
        // be created before they are searched.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idle();
        // The first child that is an instance of kind is returned; with none, the test fails with
        // the class name.
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return kind.cast(page);
            }
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    private static View screen(Class<? extends android.app.Activity> kind, Intent intent) {
        View root = Robolectric.buildActivity(kind, intent).setup().get().getWindow().getDecorView();
        idle();
        return root;
    }

    private static void touch(View view, int action, float y) {
        // Down time and event time are both now and x is fixed at 10; only the action and y vary,
        // and each event is followed by an idle.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
        idle();
    }

    /** 选择单位 from the submit page: ticks these units and confirms. */
    private void chooseUnits(View page, String... names) {
        // Tapping the unit row starts the picker, which is built from that started Intent; "南湖镇"
        // showing means its list has loaded.
        tapLater(page.findViewById(R.id.mLlStru));
        View units = screen(UnitListActivity.class, nextStarted());
        idleUntil(() -> texts(units).contains("南湖镇"));
        for (String name : names) {
            clickLater(units, name);
        }
        // The header's right view confirms, and the submit page then shows the chosen units.
        tapLater(((HeaderBar) units.findViewById(R.id.mHeaderBar)).getRightView());
    }

    private void submit(View page, String text) {
        ((EditText) page.findViewById(R.id.mEdStruData)).setText(text);
        tapLater(page.findViewById(R.id.mStruSubmit));
        // Sending first asks for confirmation; only "确定" in that dialog sends the instruction.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 批示记录 from the submit page, showing this instruction. */
    private View records(View page, String text) {
        // The record list opens from the submit page, and the caller gets it once the given
        // instruction text is listed.
        tapLater(page.findViewById(R.id.mStruList));
        View list = screen(FXHomeDirectorInstructionsActivity.class, nextStarted());
        idleUntil(() -> texts(list).contains(text));
        return list;
    }

    @Test
    public void noticesTabListsTheNoticesAndATapReadsOne() {
        View page = homePage("1", FXNotifyFragment.class).getView();
        idleUntil(() -> texts(page).contains("关于报送党建工作总结的通知"));
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        // The first row shows the title and time of the newest notice, and the mIvOval marker is
        // visible before it is read.
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("关于报送党建工作总结的通知", "2024-05-20 09:00:00")));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.mIvOval).getVisibility());

        tapLater(list.getChildAt(0));
        Intent detail = nextStarted();
        assertEquals("com.renrira.ui.activity.InformationBulletinDetailActivity", detail.getComponent().getClassName());
        // Notices open the same bulletin screen, with f=notifications and id 2 in htmlUrl.
        assertTrue(detail.getStringExtra("htmlUrl").contains("f=notifications&id=2"));
        // After the detail has opened, the first row's marker is hidden.
        idleUntil(() -> list.getChildAt(0).findViewById(R.id.mIvOval).getVisibility() == View.GONE);
    }

    @Test
    public void leaderWritesAnInstructionToChosenUnitsAndFindsItInTheRecords() {
        View page = homePage("4", FXHomeDirectorSubmitInstructionFragment.class).getView();
        View send = page.findViewById(R.id.mStruSubmit);
        // The record button's label carries a line break between its two characters.
        assertEquals("批示\n记录", ((TextView) page.findViewById(R.id.mStruList)).getText().toString());
        ((EditText) page.findViewById(R.id.mEdStruData)).setText("x");
        // Text alone leaves sending disabled until at least one unit is chosen.
        assertFalse(send.isEnabled()); // no unit yet
        chooseUnits(page, "县财政局");
        assertEquals("县财政局", ((TextView) page.findViewById(R.id.mTvStru)).getText().toString());
        assertTrue(send.isEnabled());

        submit(page, "请于本周报送学习进度。");
        // A successful submit clears the chosen units and disables sending again.
        assertEquals("", ((TextView) page.findViewById(R.id.mTvStru)).getText().toString());
        assertFalse(send.isEnabled());
        assertTrue(texts(records(page, "请于本周报送学习进度。")).contains("被批示单位:县财政局"));
    }

    @Test
    public void unitsAreSortedByPinyinPreselectedSearchedAndSent() {
        signIn("4");
        List<List<Unit>> sent = new ArrayList<>();
        // Each list the picker sends on the shared Bus is copied, so a later change to the event's
        // list cannot alter what was recorded.
        Subscription bus = Bus.INSTANCE.getBus().ofType(UnitListEvent.class).subscribe(e -> sent.add(new ArrayList<>(e.getList())));
        // "unitList" carries the ids to tick beforehand: here id "2".
        Intent intent = new Intent(app(), UnitListActivity.class).putStringArrayListExtra("unitList", new ArrayList<>(Arrays.asList("2")));
        View units = screen(UnitListActivity.class, intent);
        idleUntil(() -> texts(units).contains("南湖镇"));
        List<String> shown = texts(units);
        // Section letters head their groups in pinyin order: C before 城关镇, N before 南湖镇, X before
        // 县委组织部.
        assertTrue(shown.indexOf("C") < shown.indexOf("城关镇") && shown.indexOf("城关镇") < shown.indexOf("N")
                && shown.indexOf("南湖镇") < shown.indexOf("X") && shown.indexOf("X") < shown.indexOf("县委组织部"));
        // The two units under X share a single "X" header.
        assertEquals(1, shown.stream().filter("X"::equals).count());

        EditText search = units.findViewById(R.id.mTvSearch);
        search.setText("镇");
        idle();
        // A search for "镇" hides units whose names lack it.
        assertFalse(texts(units).contains("县财政局"));
        clickLater(units, "南湖镇");
        // Clearing the search brings all units back; the tick made while filtering stays.
        search.setText("");
        idle();
        assertTrue(texts(units).contains("县财政局"));
        tapLater(((HeaderBar) units.findViewById(R.id.mHeaderBar)).getRightView());
        // Confirming sends one event listing the tapped unit, then the preselected one.
        assertEquals(1, sent.size());
        List<String> names = new ArrayList<>();
        sent.get(0).forEach(u -> names.add(u.getName()));
        assertEquals(Arrays.asList("南湖镇", "县财政局"), names);
        // Bus is a shared singleton, so the subscription is ended here rather than left for later
        // tests.
        bus.unsubscribe();
    }

    @Test
    public void unitLeaderReadsTheInstructionsSentToItsUnit() {
        // A duty "2" user gets the page of instructions sent to their unit, including SEEDED with
        // both addressee units.
        View page = homePage("2", FXHomeDirectorInstructionsFragment.class).getView();
        idleUntil(() -> texts(page).contains(SEEDED));
        assertTrue(texts(page).contains("被批示单位:县委组织部,县财政局"));
        clickLater(page, SEEDED);
        View detail = screen(FXHomeDirectorInstructionsDetailsActivity.class, nextStarted());
        assertTrue(texts(detail).containsAll(Arrays.asList(SEEDED, "县委组织部,县财政局", "2024-05-12 09:00:00")));
        // An instruction without a voice note keeps the player row hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.mLlRecorder).getVisibility());
    }

    @Test
    public void voiceNoteIsKeptOnlyWhenLongEnoughThenSentAndPlayedBack() throws Exception {
        View page = homePage("5", FXHomeDirectorSubmitInstructionFragment.class).getView();
        View record = page.findViewById(R.id.mIvRecorder);
        // Pressing the record button opens the recording dialog.
        touch(record, MotionEvent.ACTION_DOWN, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The clock moves only 600 ms before release, too short to keep; the note is dropped and
        // no player row appears.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        touch(record, MotionEvent.ACTION_UP, 1);
        assertEquals("语音批示时间过短", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.mLlRecorder).getVisibility());

        touch(record, MotionEvent.ACTION_DOWN, 1);
        // After 3 s the note is kept. The dialog closes, the player row shows, and the record
        // button hides until the note is sent or dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        touch(record, MotionEvent.ACTION_UP, 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mLlRecorder).getVisibility());
        assertEquals(View.GONE, record.getVisibility());
        // what the microphone wrote
        Files.write(new File(AudioManager.Companion.getInstance("").getCurrentFilePath()).toPath(), new byte[]{35, 33, 65, 77, 82});

        chooseUnits(page, "城关镇");
        submit(page, "语音批示：请核实整改情况。");
        // Sending the instruction brings the record button back.
        assertEquals(View.VISIBLE, record.getVisibility());
        // Instructions with a voice note are listed with a "[语音]" prefix.
        View list = records(page, "[语音]语音批示：请核实整改情况。");
        clickLater(list, "[语音]语音批示：请核实整改情况。");
        Intent open = nextStarted();
        String voice = ((Written) open.getSerializableExtra("item")).getVoiceUrl();
        // The uploaded note is served back from the server's "files/" path.
        assertTrue(voice.startsWith(SERVER.url() + "files/"));
        // ShadowMediaPlayer is told this source lasts 2000 ms and has no preparation delay, so
        // playback can start and finish in test time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(2000, 0));

        View detail = screen(FXHomeDirectorInstructionsDetailsActivity.class, open);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mLlRecorder).getVisibility());
        TextView play = detail.findViewById(R.id.mRecorderPlay);
        tapLater(play);
        // While playing, the button offers to pause; 3 s of looper time runs past the 2000 ms
        // length, and the label goes back to "点击播放".
        assertEquals("暂停播放", play.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("点击播放", play.getText().toString());
    }

    @Test
    public void noticesStopAtTheLastPageAndAnAccountTheServerDoesNotKnowCannotReadOne() {
        UserInfoBean stranger = new UserInfoBean();
        // The account is signed in directly through UserManager rather than signIn, so the server
        // does not know it, while duty "1" still gives the notices page.
        stranger.setAccount("110101199001010000");
        stranger.setGovDuty("1");
        UserManager.Companion.getInstance().login(stranger, "110101199001010000", "e14fcd72fc01736928c70c08a0328de5", false);
        View page = homePage(FXNotifyFragment.class).getView();
        idleUntil(() -> texts(page).contains("关于开展党员积分管理的通知"));
        View refresh = page.findViewById(R.id.mSmartRefreshLayout);
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            // Each step goes through touch, which idles after every event, unlike the raw loop in
            // the branch activities test.
            touch(refresh, move[0], move[1]);
        }
        idleUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        // After the last page the list holds exactly two notices.
        assertEquals(2, list.getAdapter().getItemCount());

        tapLater(list.getChildAt(1));
        // Opening a notice with this account is refused with "账号不存在", so the row keeps its unread
        // marker.
        idleUntil(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.mIvOval).getVisibility());
    }
}
