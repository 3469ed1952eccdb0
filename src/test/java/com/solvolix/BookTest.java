/*
 * Drives the book screens of the app against a test server: the postal and older details screens,
 * the full catalog, the reader, the bookshelf and the reader fragment. Each test signs in as duty
 * "1" and opens a screen, either by its ARouter route through open or by building the activity
 * from an Intent it fills itself. It then waits on the texts shown and checks the extras of the
 * Intent the screen starts next. tap and frames feed a screen raw touches and drawn frames, for
 * behaviour that plain clicks and idling do not reach.
 */
package com.solvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.data.protocol.Book;
import com.base.data.protocol.TOCItem;
import com.brirator.ScreenTestBase;
import com.solvolix.ui.activity.BookDetailsActivity;
import com.solvolix.ui.activity.BookRackActivity;
import com.solvolix.ui.activity.LookMoreBookDetailActivity;
import com.solvolix.ui.activity.PostalBookDetailsActivity;
import com.solvolix.ui.activity.ReadingBookActivity;
import com.solvolix.ui.fragment.BookReaderFragment;
import com.solvolix.utils.CacheManger;
import com.solvolix.view.BaseReadView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Book details, the catalog, the reader and the bookshelf. */
@Config(qualifiers = "w360dp-h1600dp")
public class BookTest extends ScreenTestBase {

    /**
     * The catalog address of book 101. The details screen must pass exactly this as the "url"
     * extra, and the catalog test passes it back in when it builds that screen directly.
     */
    private static final String NCX = SERVER.url() + "book/101.ncx";

    /**
     * Both details screens take the book id as the "id" string extra; only the route and the
     * expected activity class differ between callers.
     */
    private <T extends Activity> View open(String path, String id, Class<T> screen) {
        return root(open(ARouter.getInstance().build(path).withString("id", id), screen));
    }

    private static void tap(View view, float x, float y) {
        // Down and up share the down time t, and the up is stamped 50 ms later so the pair reads
        // as a short tap; x and y are in the view's own coordinates because the events go straight
        // to it.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets whatever the tap posted, such as a page turn or a bar toggle, run before the caller
        // checks the result.
        idle();
    }

    /** Draws frames while time passes: a drawer slides open from computeScroll, which only drawing calls. */
    private static void frames(View root) {
        // The bitmap takes the root's laid-out size, so the root must already be measured; a zero
        // width or height would make createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms advance the main looper about 960 ms in all, and the draw after each
        // step gives computeScroll one call per frame.
        for (int i = 0; i < 60; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    @Test
    public void detailsShowTheBookAndItsCatalogAndDownloadIt() {
        signIn("1");
        View root = open("/BookDetails/BookDetails", "101", PostalBookDetailsActivity.class);
        // The "查看全部目录" link is taken as the sign that the catalog has arrived, so the book fields
        // and first chapter can be read in one check.
        idleUntil(() -> texts(root).contains("查看全部目录"));
        assertTrue(texts(root).containsAll(Arrays.asList("共产党宣言导读", "理论编写组", "已完结", "第一章 资产者和无产者")));

        // "开始阅读" opens the reader with readType 1 at the first chapter, while a tapped chapter
        // gives readType 2 and that chapter's id.
        clickLater(root, "开始阅读");
        Intent start = started(ReadingBookActivity.class);
        assertEquals(1, start.getIntExtra("readType", 0));
        assertEquals("第一章 资产者和无产者", ((TOCItem) start.getSerializableExtra("item")).getNavLabel());
        clickLater(root, "第二章 无产者和共产党人");
        Intent chapter = started(ReadingBookActivity.class);
        assertEquals(2, chapter.getIntExtra("readType", 0));
        assertEquals("2", ((TOCItem) chapter.getSerializableExtra("item")).getId());
        clickLater(root, "查看全部目录");
        assertEquals(NCX, started(LookMoreBookDetailActivity.class).getStringExtra("url"));
        // Only the extras of the comments Intent are checked: type 0 with the book id "101".
        clickLater(root, "评论");
        Intent comments = nextStarted();
        assertEquals(0, comments.getIntExtra("type", -1));
        assertEquals("101", comments.getStringExtra("id"));

        // The download counts as finished when the button text turns to "已下载".
        clickLater(root, "下载");
        idleUntil(() -> texts(root).contains("已下载"));
    }

    @Test
    public void downloadOfABookNotAllowedIsRefused() {
        signIn("1");
        View root = open("/BookDetails/BookDetails", "103", PostalBookDetailsActivity.class);
        idleUntil(() -> texts(root).contains("基层党建工作手册"));
        clickLater(root, "下载");
        // String.valueOf turns a null before any toast into "null", so the wait keeps polling
        // instead of throwing.
        idleUntil(() -> "该书籍不允许下载".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void wholeCatalogOpensTheReaderAtTheChapterTapped() {
        signIn("1");
        // The catalog needs only the book id and the NCX url in its Intent; setup() runs it up to
        // resumed so it loads at once.
        Book book = new Book();
        book.setBookId(101L);
        Intent intent = new Intent(app(), LookMoreBookDetailActivity.class).putExtra("book", book).putExtra("url", NCX);
        View root = Robolectric.buildActivity(LookMoreBookDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("第三章 社会主义的和共产主义的文献"));
        assertTrue(texts(root).containsAll(Arrays.asList("第一章 资产者和无产者", "第二章 无产者和共产党人")));
        clickLater(root, "第三章 社会主义的和共产主义的文献");
        Intent reader = started(ReadingBookActivity.class);
        assertEquals(2, reader.getIntExtra("readType", 0));
        assertEquals("3", ((TOCItem) reader.getSerializableExtra("item")).getId());
        // Besides the tapped item, the reader gets the whole catalog as "data": three chapters for
        // book 101.
        assertEquals(3, ((java.util.List<?>) reader.getSerializableExtra("data")).size());
    }

    @Test
    public void olderDetailsStartReadingAtTheFirstChapter() {
        signIn("1");
        // The older screen is reached by "/BookReader/BookReader". Its author and status lines
        // carry "作者: " and "状态: " prefixes, and it shows a chapter count, as the next check
        // expects.
        View root = open("/BookReader/BookReader", "102", BookDetailsActivity.class);
        idleUntil(() -> texts(root).contains("第一讲 红船精神"));
        assertTrue(texts(root).containsAll(Arrays.asList("党史故事一百讲", "作者: 党史研究室", "状态: 未完结", "(共2章)")));
        clickLater(root, "开始阅读");
        Intent reader = started(ReadingBookActivity.class);
        assertEquals(1, reader.getIntExtra("readType", 0));
        assertEquals("第一讲 红船精神", ((TOCItem) reader.getSerializableExtra("item")).getNavLabel());
    }

    /** The chapter tapped is fetched and shown; a tap on the right goes on into the next chapter. */
    @Test
    public void readerShowsTheChapterTurnsPagesAndKeepsBookmarks() {
        signIn("1");
        Book book = new Book();
        book.setBookId(101L);
        // Three chapters, opened at the second (index 1) with readType 2, the same extras the
        // catalog screen sends for a tapped chapter.
        ArrayList<TOCItem> toc = new ArrayList<>();
        toc.add(new TOCItem("第一章 资产者和无产者", "c1.html", "1", "1"));
        toc.add(new TOCItem("第二章 无产者和共产党人", "c2.html", "2", "2"));
        toc.add(new TOCItem("第三章 社会主义的和共产主义的文献", "c3.html", "3", "3"));
        Intent intent = new Intent(app(), ReadingBookActivity.class)
                .putExtra("book", book).putExtra("data", toc).putExtra("item", toc.get(1)).putExtra("readType", 2);
        ReadingBookActivity screen = Robolectric.buildActivity(ReadingBookActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // The page view is found as the first BaseReadView in the window; its head line and read
        // position are what the checks read.
        BaseReadView page = first(root, BaseReadView.class);
        // the neighbouring chapters are fetched along with it: once chapter 3 is cached the tap
        // opens it at once, and no answer arriving later jumps back to its start (hiding the bars)
        idleUntil(() -> page.getHeadLine().startsWith("共产党人同全体无产者") && CacheManger.getChapterFile("101", 3) != null);

        // A tap at 90% of the width and half the height lands in the right-hand zone and turns
        // forward, here past the end of chapter 2 into chapter 3.
        tap(page, page.getWidth() * 0.9f, page.getHeight() * 0.5f);
        idleUntil(() -> page.getHeadLine().startsWith("本章评述"));
        // The first entry of getReadPos() is the chapter number now shown.
        assertEquals(3, page.getReadPos()[0]);

        // A tap in the centre shows the reading bars instead of turning the page, which the
        // bookmark button needs.
        tap(page, page.getWidth() * 0.5f, page.getHeight() * 0.5f);
        View bar = screen.findViewById(R.id.llBookReadTop);
        assertEquals(View.VISIBLE, bar.getVisibility());
        screen.findViewById(R.id.ivBookReadMark).performClick();
        idle();
        assertEquals("添加书签成功", ShadowToast.getTextOfLatestToast());
        // A second mark at the same place is refused with "书签已存在" rather than stored twice.
        screen.findViewById(R.id.ivBookReadMark).performClick();
        idle();
        assertEquals("书签已存在", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tvBookReadBookMarks).performClick();
        frames(root);
        assertTrue(texts(screen.findViewById(R.id.mRecyclerviewBookMarks)).contains("第三章 社会主义的和共产主义的文献"));
    }

    @Test
    public void shelfListsTheBooksAddedAndDeletesTheSelectedOnes() {
        signIn("1");
        View details = open("/BookDetails/BookDetails", "102", PostalBookDetailsActivity.class);
        idleUntil(() -> texts(details).contains("党史故事一百讲"));
        // Adding to the shelf is confirmed only by a toast mentioning "书架".
        clickLater(details, "加入书架");
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("书架"));

        // Routing to the shelf only records the started Intent here; the activity is then built
        // from that Intent so that its setup actually runs.
        ARouter.getInstance().build("/BookRack/BookRack").navigation(app());
        Intent intent = started(BookRackActivity.class);
        BookRackActivity shelf = Robolectric.buildActivity(BookRackActivity.class, intent).setup().get();
        View root = shelf.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("党史故事一百讲"));
        // Climbs from the first TextView in the list up to the list's direct child, the row view
        // that takes the long click.
        View book = first(shelf.findViewById(R.id.mRecyclerView), android.widget.TextView.class);
        while (((View) book.getParent()).getId() != R.id.mRecyclerView) {
            book = (View) book.getParent();
        }
        // A long press puts the shelf into delete mode, which makes the delete button visible.
        book.performLongClick();
        idle();
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.mTvDelete).getVisibility());
        // Deleting with nothing ticked is refused with a toast and removes nothing.
        click(root, "删除");
        assertEquals("请选择要删除的书籍", ShadowToast.getTextOfLatestToast());

        // In delete mode a tap on the book ticks it instead of opening it, so the second delete
        // removes it.
        clickLater(root, "党史故事一百讲");
        click(root, "删除");
        idleUntil(() -> !texts(root).contains("党史故事一百讲"));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已移出书架"));
    }

    @Test
    public void readerFragmentShowsItsEmptyPage() {
        signIn("1");
        // The fragment is only hosted and checked to have a view and to stay attached; no data is
        // asked of it.
        BookReaderFragment fragment = new BookReaderFragment();
        host(fragment);
        assertNotNull(fragment.getView());
        assertFalse(fragment.isDetached());
    }
}
