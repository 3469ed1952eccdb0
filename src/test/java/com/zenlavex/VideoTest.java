/*
 * Drives the course video screens against the test server through ARouter routes: a course whose
 * chapters switch the playing video and open courseware, an unknown course, the single-video
 * player, and the courseware pager. Playback is checked through the URI kept by the VideoView
 * shadow. Time reporting is checked through ShadowLog entries tagged 回传视频成功, counted one per
 * report. The chapter helper reads rows of the course's RecyclerView, so each course test waits
 * for the row texts before using it.
 */
package com.zenlavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.widgets.HeaderBar;
import com.lordedor.LordeDorTestBase;
import com.zenlavex.ui.activity.CourseWareActivity;
import com.zenlavex.ui.activity.VideoListActivity;
import com.zenlavex.ui.activity.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Course videos with their chapters and courseware, the single video player and the courseware pages. */
public class VideoTest extends LordeDorTestBase {

    /**
     * The VideoView shadow keeps the URI the screen passed in. Nothing is played, so this is what
     * the screen asked to play.
     */
    private static String playing(VideoView video) {
        return shadowOf(video).getVideoURIString();
    }

    /** The chapter row's view with this id. */
    private static View chapter(VideoListActivity course, int row, int id) {
        // getChildAt counts attached row views, not adapter positions, so rows 0 and 1 are the
        // first two chapter views on screen.
        return ((RecyclerView) course.findViewById(R.id.mRecyclerView)).getChildAt(row).findViewById(id);
    }

    @Test
    public void courseVideosPlayTheirChaptersAndReportTheTimeWatched() {
        signIn("1");
        VideoListActivity course = open(ARouter.getInstance().build("/VideoList/VideoList").withLong("id", 201).withBoolean("shoot", false),
                VideoListActivity.class);
        View root = root(course);
        // All six texts must be on screen before the checks go on. This also guarantees that the
        // chapter rows exist for chapter().
        waitFor(root, "红色家书里的初心", "微党课", "第一节 家书背后的故事", "第二节 传承红色基因", "陈老师", "00:05:00");
        VideoView video = course.findViewById(R.id.mVideoView);
        assertEquals(SERVER.url() + "video/c201s1.mp4", playing(video));
        // The first chapter has no courseware, so its link is INVISIBLE, which keeps its space,
        // rather than GONE.
        assertEquals(View.INVISIBLE, chapter(course, 0, R.id.mTvCourseware).getVisibility());

        chapter(course, 1, R.id.mIvImage).performClick();
        idle();
        assertEquals(SERVER.url() + "video/c201s2.mp4", playing(video));
        assertTrue(texts(root).contains("第二节 传承红色基因"));
        // the chapter left reports its time; the back button reports again and closes once the server took it
        idleUntil(() -> ShadowLog.getLogsForTag("回传视频成功").size() == 1);
        tapLater(course.findViewById(R.id.mIvBack));
        // The screen closes only after the back press's report has been answered, so this idles
        // until isFinishing turns true.
        idleUntil(course::isFinishing);
        // Index 1 is the back press's report, and its message is the server's reply text.
        assertEquals("记录成功1条", ShadowLog.getLogsForTag("回传视频成功").get(1).msg);
    }

    @Test
    public void chapterCoursewareOpensItsPages() {
        signIn("1");
        VideoListActivity course = open(ARouter.getInstance().build("/VideoList/VideoList").withLong("id", 202), VideoListActivity.class);
        waitFor(root(course), "新时代基层治理", "专题讲座", "第二讲 讲义", "课件");
        chapter(course, 1, R.id.mTvCourseware).performClick();
        Intent pages = started(CourseWareActivity.class);
        assertEquals(SERVER.url() + "pdf/c202s2.pdf", pages.getStringExtra("fileUrl"));
        // The page extra is read with a default of 0, so a missing extra fails instead of passing.
        assertEquals(1, pages.getIntExtra("page", 0));
    }

    @Test
    public void anUnknownCourseIsRefused() {
        signIn("1");
        VideoListActivity course = open(ARouter.getInstance().build("/VideoList/VideoList").withLong("id", 999), VideoListActivity.class);
        // The server refuses the course with a toast. The teacher's name, which a known course
        // shows, must not appear.
        assertEquals("课程不存在", toast());
        assertFalse(texts(root(course)).contains("陈老师"));
    }

    @Test
    public void singleVideoPlaysItsUrlAndReportsTheTimeOnLeaving() {
        signIn("1");
        String url = SERVER.url() + "video/course203.mp4";
        VideoPlayActivity player = open(ARouter.getInstance().build("/VideoPlayer/VideoPlayer").withString("url", url)
                .withString("title", "党章学习微课").withInt("id", 203), VideoPlayActivity.class);
        HeaderBar header = first(root(player), HeaderBar.class);
        assertEquals("党章学习微课", header.getTitle());
        assertEquals(url, playing(player.findViewById(R.id.mVideoView)));
        header.getLeftView().performClick();
        // With a content id, the back arrow first sends the watched time, so the screen is not yet
        // finishing right after the click. It closes only once the looper has run the report.
        assertFalse(player.isFinishing());
        idleUntil(player::isFinishing);

        // without a content id there is nothing to report: leaving closes at once
        VideoPlayActivity plain = open(ARouter.getInstance().build("/VideoPlayer/VideoPlayer").withString("url", url)
                .withString("title", "视频"), VideoPlayActivity.class);
        first(root(plain), HeaderBar.class).getLeftView().performClick();
        assertTrue(plain.isFinishing());
    }

    @Test
    public void coursewarePagesCountAsTheyTurn() {
        // The page extra is the page count: with 3, the counter on the first page reads 1/3页.
        Intent intent = new Intent(app(), CourseWareActivity.class).putExtra("fileUrl", SERVER.url() + "pdf/c202s2.pdf").putExtra("page", 3);
        CourseWareActivity pages = start(CourseWareActivity.class, intent);
        TextView counter = pages.findViewById(R.id.mPageTv);
        assertEquals("1/3页", counter.getText().toString());
        ((ViewPager) pages.findViewById(R.id.mViewPager)).setCurrentItem(2);
        // Idling lets the pager's page change reach the counter. Item 2 of the zero-based pager is
        // page 3, which gives 3/3页.
        idle();
        assertEquals("3/3页", counter.getText().toString());
    }
}
