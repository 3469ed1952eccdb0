/*
 * Drives the e-book hall screens after signIn("1"). Each test opens a screen by route or by
 * intent, waits for rows from the test server, then taps rows or icons and checks the extras of
 * the intent each tap started. The static list helper builds the intents the list screen is
 * started with. assertOpensBook and assertOpensCourse check the book-detail and course-video
 * intents that several tests expect. The expected titles and ids (books 101 and 102, course 203,
 * columns 1 and 2, category 3) must match what the test server returns for this user.
 */
package com.lordedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberix.lordedor.R;
import com.briberix.rxbus.bus.Bus;
import com.briberix.rxbus.event.ReadBookEvent;
import com.lordedor.ui.activity.LoadFragmentActivity;
import com.lordedor.ui.activity.PostalLordeDorClassifyActivity;
import com.lordedor.ui.activity.PostalLordeDorListActivity;
import com.lordedor.ui.activity.PostalLordeDorSearchActivity;
import com.solvolix.ui.activity.BookRackActivity;
import com.solvolix.ui.activity.PostalBookDetailsActivity;
import com.zenlavex.ui.activity.VideoListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The e-book hall: columns of books, categories, topic / column / category lists and the search. */
public class BookHallTest extends LordeDorTestBase {

    /**
     * The component is set by package name and class name rather than through a Context, so a
     * static helper can build it. from, type and id are the three extras the list tests below pass
     * in.
     */
    private static Intent list(String from, String type, int id) {
        return new Intent().setClassName("com.brirator", PostalLordeDorListActivity.class.getName())
                .putExtra("from", from).putExtra("type", type).putExtra("id", id);
    }

    private void assertOpensBook(String id) {
        assertEquals(id, started(PostalBookDetailsActivity.class).getStringExtra("id"));
    }

    /**
     * The video list must get the id as a long. The shoot check uses a default of true, so a
     * missing extra fails just as a true value would.
     */
    private void assertOpensCourse(long id) {
        Intent intent = started(VideoListActivity.class);
        assertEquals(id, intent.getLongExtra("id", 0));
        assertFalse(intent.getBooleanExtra("shoot", true));
    }

    @Test
    public void hallShowsBookColumnsAndLeadsOn() {
        signIn("1");
        LoadFragmentActivity hall = open(ARouter.getInstance().build("/LordeDor/lordeDor"), LoadFragmentActivity.class);
        View root = root(hall);
        // Waiting for column names and book titles together ensures the hall has loaded both
        // before any tap.
        waitFor(root, "经典导读", "共产党宣言导读", "理论编写组", "党史学习", "党史故事一百讲");

        // 党史学习 is the second column, so its list intent carries from 书籍, type title and id 2, the
        // same extras list("书籍", "title", 2) would build.
        clickLater(root, "党史学习");
        Intent column = started(PostalLordeDorListActivity.class);
        assertEquals("书籍", column.getStringExtra("from"));
        assertEquals("title", column.getStringExtra("type"));
        assertEquals(2, column.getIntExtra("id", 0));
        clickLater(root, "党史故事一百讲");
        assertOpensBook("102");

        // Each header icon starts a different screen. The classify and search screens both get
        // type 书籍, so they deal with books rather than courses.
        tapLater(hall.findViewById(R.id.mIvBook));
        started(BookRackActivity.class);
        tapLater(hall.findViewById(R.id.mIvClassify));
        assertEquals("书籍", started(PostalLordeDorClassifyActivity.class).getStringExtra("type"));
        tapLater(hall.findViewById(R.id.mTvSearch));
        assertEquals("书籍", started(PostalLordeDorSearchActivity.class).getStringExtra("type"));

        // the reader's ReadBookEvent on exit is sent on as the book's reading record
        Bus.INSTANCE.send(new ReadBookEvent("101", "2", "1,2", "第二章"));
        // The reading record is not logged at once, so the test idles until the 回传书籍 tag has an
        // entry and then checks that the first one mentions 书架.
        idleUntil(() -> !ShadowLog.getLogsForTag("回传书籍").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("回传书籍").get(0).msg.contains("书架"));
    }

    @Test
    public void categoriesOfBooksAndCoursesOpenTheirLists() {
        signIn("1");
        View books = root(open(ARouter.getInstance().build("/LordeDor/clssify").withString("type", "书籍"), PostalLordeDorClassifyActivity.class));
        waitFor(books, "理论学习", "党史学习", "马克思主义");
        // Tapping a first-level category loads its second level. 马克思主义 must then be gone, so the
        // earlier rows are replaced rather than kept.
        clickLater(books, "党史学习");
        waitFor(books, "中国共产党历史");
        assertFalse(texts(books).contains("马克思主义"));
        click(books, "中国共产党历史");
        Intent intent = started(PostalLordeDorListActivity.class);
        assertEquals("classify", intent.getStringExtra("type"));
        assertEquals(2, intent.getIntExtra("id", 0));
        // The tapped second-level category travels as twoId next to the first-level id 2, and
        // title holds the first-level name 党史学习, not the tapped row's name.
        assertEquals(4, intent.getIntExtra("twoId", 0));
        assertEquals("党史学习", intent.getStringExtra("title"));

        View courses = root(open(ARouter.getInstance().build("/LordeDor/clssify").withString("type", "课程"), PostalLordeDorClassifyActivity.class));
        waitFor(courses, "党课", "专题讲座", "微党课");
        // The course categories 党课, 专题讲座 and 微党课 all show together, and tapping 微党课 opens the list
        // with id 3 and title 党课 rather than the tapped name.
        click(courses, "微党课");
        intent = started(PostalLordeDorListActivity.class);
        assertEquals("课程", intent.getStringExtra("from"));
        assertEquals(3, intent.getIntExtra("id", 0));
        assertEquals("党课", intent.getStringExtra("title"));
    }

    @Test
    public void columnAndCategoryListsOpenBooksAndCourses() {
        signIn("1");
        // Type title with id 1 asks for the first column: its header 书籍精选 and its books must show.
        View column = root(start(PostalLordeDorListActivity.class, list("书籍", "title", 1)));
        waitFor(column, "书籍精选", "共产党宣言导读", "经典著作导读");
        clickLater(column, "共产党宣言导读");
        assertOpensBook("101");

        // A classify list needs the title extra for its header. The missing 新时代基层治理 checks that
        // only category 3's courses are listed.
        View category = root(start(PostalLordeDorListActivity.class, list("课程", "classify", 3).putExtra("title", "党课")));
        waitFor(category, "党课", "红色家书里的初心", "党章学习微课");
        assertFalse(texts(category).contains("新时代基层治理"));
        clickLater(category, "党章学习微课");
        assertOpensCourse(203);
    }

    @Test
    public void aColumnTheServerDoesNotKnowIsRefused() {
        signIn("1");
        // Column 99 is unknown to the server, so its error becomes the toast 栏目不存在 and no books
        // are listed.
        View column = root(start(PostalLordeDorListActivity.class, list("书籍", "title", 99)));
        assertEquals("栏目不存在", toast());
        assertFalse(texts(column).contains("共产党宣言导读"));
    }

    @Test
    public void searchFindsBooksByTitleAndCoursesByName() {
        signIn("1");
        LoadFragmentActivity hall = open(ARouter.getInstance().build("/LordeDor/lordeDor"), LoadFragmentActivity.class);
        tapLater(hall.findViewById(R.id.mTvSearch));
        // The intent the hall's search icon started is reused to start the search screen, so it
        // keeps the type 书籍 extra the hall set.
        PostalLordeDorSearchActivity books = start(PostalLordeDorSearchActivity.class, started(PostalLordeDorSearchActivity.class));
        EditText box = books.findViewById(R.id.mTvSearch);
        assertEquals("请输入书名/作者", box.getHint().toString());
        box.setText("没有这本书");
        // The query runs on the keyboard's search action, so every setText here is followed by
        // onEditorAction.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(root(books), "暂无数据");
        box.setText("党史");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(root(books), "党史故事一百讲");
        // Only titles containing 党史 match, so 共产党宣言导读 must not be listed.
        assertFalse(texts(root(books)).contains("共产党宣言导读"));
        click(root(books), "党史故事一百讲");
        assertOpensBook("102");
        // a new search that finds nothing drops the earlier rows
        box.setText("没有这本书");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(root(books), "暂无数据");
        assertFalse(texts(root(books)).contains("党史故事一百讲"));
        // 取消 finishes the search screen.
        clickLater(root(books), "取消");
        assertTrue(books.isFinishing());

        // A new search screen started with type 课程 searches courses by name, and tapping a result
        // opens course 203's video list.
        PostalLordeDorSearchActivity courses = start(PostalLordeDorSearchActivity.class,
                new Intent(app(), PostalLordeDorSearchActivity.class).putExtra("type", "课程"));
        EditText name = courses.findViewById(R.id.mTvSearch);
        name.setText("党章");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(root(courses), "党章学习微课");
        click(root(courses), "党章学习微课");
        assertOpensCourse(203);
        name.setText("没有这门课");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(root(courses), "暂无数据");
        assertFalse(texts(root(courses)).contains("党章学习微课"));
    }
}
