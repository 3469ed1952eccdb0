/*
 * Covers today's lesson screen, the in-app browser WebActivity and the study landing fragment,
 * reached by route, by intent or by hosting the fragment. The lesson and landing tests sign in as
 * user "1" and check the intents that taps start against the test server's data. The browser tests
 * read the URL last loaded into the screen's WebView through page. CID is the cid extra that the
 * training and exam URLs must carry through unchanged.
 */
package com.lordedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lordedor.ui.activity.BookListActivity;
import com.lordedor.ui.activity.CourseActivity;
import com.lordedor.ui.activity.PostalLordeDorClassifyActivity;
import com.lordedor.ui.activity.PostalLordeDorListActivity;
import com.lordedor.ui.activity.TodayLessonActivity;
import com.lordedor.ui.activity.WebActivity;
import com.lordedor.ui.fragment.LordeDorFragment;
import com.renrira.ui.activity.OnlinePDFActivity;
import com.solvolix.ui.activity.BookDetailsActivity;
import com.zenlavex.ui.activity.VideoListActivity;

import org.junit.Test;

/** Today's lesson, the in-app browser and the study landing page. */
public class LessonsTest extends LordeDorTestBase {

    private static final String CID = "c-course";

    /**
     * Finds the first WebView in the activity's view tree and asks its Robolectric shadow for the
     * URL last loaded into it.
     */
    private static String page(Activity activity) {
        return shadowOf(first(root(activity), WebView.class)).getLastLoadedUrl();
    }

    @Test
    public void todaysLessonShowsCoursesAndDocuments() {
        signIn("1");
        TodayLessonActivity lesson = open(ARouter.getInstance().build("/LordeDor/toady_lesson"), TodayLessonActivity.class);
        View root = root(lesson);
        waitFor(root, "精选课程", "红色家书里的初心", "新时代基层治理", "党章党规", "党章学习微课", "关于加强基层党组织建设的意见");

        clickLater(root, "新时代基层治理");
        // A course row opens its video list, with the course id passed as a long.
        assertEquals(202, started(VideoListActivity.class).getLongExtra("id", 0));
        clickLater(root, "党章党规");
        Intent column = started(PostalLordeDorListActivity.class);
        assertEquals("课程", column.getStringExtra("from"));
        assertEquals(2, column.getIntExtra("id", 0));
        clickLater(root, "分类");
        // The classify screen gets type 今日开讲 from this screen, not 书籍 or 课程.
        assertEquals("今日开讲", started(PostalLordeDorClassifyActivity.class).getStringExtra("type"));

        click(root, "关于加强基层党组织建设的意见");
        Intent pdf = started(OnlinePDFActivity.class);
        // Documents open in the online PDF viewer, with a URL under the test server's pdf/ path
        // and a starting page of 1.
        assertEquals(SERVER.url() + "pdf/doc501.pdf", pdf.getStringExtra("url"));
        assertEquals(1, pdf.getIntExtra("page", 0));
        // After the viewer returns RESULT_OK, the screen must list both the first document and
        // 党员教育管理工作条例.
        shadowOf(lesson).receiveResult(pdf, Activity.RESULT_OK, null);
        waitFor(root, "关于加强基层党组织建设的意见", "党员教育管理工作条例");
    }

    @Test
    public void todaysLessonWithoutNetworkSaysSo() {
        signIn("1");
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline, so opening the screen
        // toasts 网络不可用.
        shadowOf(cm).setActiveNetworkInfo(null);
        open(ARouter.getInstance().build("/LordeDor/toady_lesson"), TodayLessonActivity.class);
        assertEquals("网络不可用", toast());
    }

    @Test
    public void browserShowsThePageItIsGivenAndLetsThePageCloseIt() {
        // No sign-in is needed here; the screen shows the title extra as text and loads the url
        // extra unchanged.
        String url = SERVER.url() + "lqsw_website/index.html";
        WebActivity web = open(ARouter.getInstance().build("/LordeDor/web").withString("title", "学习强国").withString("url", url), WebActivity.class);
        assertTrue(texts(root(web)).contains("学习强国"));
        assertEquals(url, page(web));

        // The page bridge is fetched by the name qyreader. Calling its goBack directly, as a page
        // script would, must finish the activity.
        WebActivity.SubMaintenanceJavaScriptInterface bridge = (WebActivity.SubMaintenanceJavaScriptInterface)
                shadowOf(first(root(web), WebView.class)).getJavascriptInterface("qyreader");
        bridge.goBack();
        assertTrue(web.isFinishing());
    }

    @Test
    public void browserBuildsTrainingAndExamPagesFromCourseExtras() {
        Intent training = new Intent(app(), WebActivity.class).putExtra("from", CourseActivity.class.getName())
                .putExtra("trainId", "301").putExtra("trainType", "1").putExtra("type", "0").putExtra("title", "微课堂").putExtra("cid", CID);
        // With from set to CourseActivity, type 0 builds the training chapter-list URL from
        // trainId, trainType and cid. Type 2 then gives the same address.
        assertEquals(SERVER.url() + "lqsw_website/toTrainChapterList.do?trainId=301&trainType=1&cid=" + CID, page(start(WebActivity.class, training)));
        training.putExtra("type", "2");
        assertEquals(SERVER.url() + "lqsw_website/toTrainChapterList.do?trainId=301&trainType=1&cid=" + CID, page(start(WebActivity.class, training)));
        // The same intent object is changed in place. With type 1, trainId becomes evaluationId in
        // the exam URL, and the empty trainType does not appear in it.
        Intent exam = training.putExtra("trainId", "401").putExtra("trainType", "").putExtra("type", "1");
        assertEquals(SERVER.url() + "lqsw_website/toExamInfoById.do?evaluationId=401&cid=" + CID, page(start(WebActivity.class, exam)));
    }

    @Test
    public void landingPageListsTopicsAndOpensTheirBooks() {
        signIn("1");
        // The fragment is hosted in an activity with the argument 党员学习, and its topic rows come
        // from the server.
        View root = host(LordeDorFragment.Companion.newInstance("党员学习")).getWindow().getDecorView();
        waitFor(root, "书单推荐", "本月书单", "党建读本专题", "往期专题", "图书", "课程");
        assertFalse(texts(root).contains("学习专题"));

        clickLater(root, "党建读本专题");
        // A current topic opens book details for id 103. The past topic's book is off the shelf,
        // so the tap toasts 书籍已下架 instead.
        assertEquals("103", started(BookDetailsActivity.class).getStringExtra("id"));
        clickLater(root, "往期专题");
        assertEquals("书籍已下架", toast());
        clickLater(root, "图书");
        started(BookListActivity.class);
        clickLater(root, "课程");
        started(CourseActivity.class);
    }
}
