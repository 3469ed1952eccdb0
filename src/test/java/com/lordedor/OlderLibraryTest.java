/*
 * Exercises the older library: the featured and category tabs of BookListActivity, the
 * BookTypeListActivity lists those tabs lead to, the title-or-author search and the reading shelf.
 * The shelf test fills the shelf through ReadSettingUtils.addBookLog, using Book objects from read
 * that set only an id and a name, and expects them newest first.
 */
package com.lordedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.base.data.protocol.Book;
import com.briberix.lordedor.R;
import com.lordedor.ui.activity.BookListActivity;
import com.lordedor.ui.activity.BookSearchActivity;
import com.lordedor.ui.activity.BookShelfActivity;
import com.lordedor.ui.activity.BookTypeListActivity;
import com.solvolix.ui.activity.BookDetailsActivity;
import com.solvolix.utils.ReadSettingUtils;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;

/** The older book library: featured columns and categories, their book lists, the search and the shelf. */
public class OlderLibraryTest extends LordeDorTestBase {

    private static Book read(long id, String name) {
        Book book = new Book();
        book.setBookId(id);
        book.setName(name);
        return book;
    }

    @Test
    public void libraryShowsColumnsAndCategoriesAndTheirBooks() {
        signIn("1");
        View root = root(start(BookListActivity.class, new Intent(app(), BookListActivity.class)));
        waitFor(root, "精选", "分类", "经典导读", "共产党宣言导读", "基层党建工作手册", "党史学习", "党史故事一百讲");
        click(root, "基层党建工作手册");
        assertEquals("103", started(BookDetailsActivity.class).getStringExtra("id"));
        click(root, "经典导读");
        Intent column = started(BookTypeListActivity.class);
        // A featured column opens its list as type "0" with column id 1. This same intent is
        // started again later to check the column's own book list.
        assertEquals("0", column.getStringExtra("type"));
        assertEquals(1, column.getIntExtra("id", 0));

        // the categories are asked for 200 ms after the featured columns; a tap on 分类 shows what has come
        TabLayout tabs = first(root, TabLayout.class);
        // Each pass idles the main looper for 50 ms and reselects tab 0 and then tab 1, so the
        // category tab redraws with whatever categories have arrived. The loop ends once all three
        // names show.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            tabs.getTabAt(0).select();
            tabs.getTabAt(1).select();
            return texts(root).containsAll(Arrays.asList("理论学习", "马克思主义", "中国共产党历史"));
        });
        // The category tab replaces the featured books, so a featured title must be gone.
        assertFalse(texts(root).contains("共产党宣言导读"));
        click(root, "马克思主义");
        Intent sort = started(BookTypeListActivity.class);
        // 马克思主义 is second-level category 3 under first-level 1, and the two ids travel as separate
        // extras.
        assertEquals(1, sort.getIntExtra("firstSortId", 0));
        assertEquals(3, sort.getIntExtra("secondSortId", 0));

        View books = root(start(BookTypeListActivity.class, sort));
        // The category list shows its title and each book with an 作者: line, and leaves out books
        // of other categories such as 党史故事一百讲.
        waitFor(books, "马克思主义", "基层党建工作手册", "作者:组织部编", "共产党宣言导读");
        assertFalse(texts(books).contains("党史故事一百讲"));
        click(books, "基层党建工作手册");
        assertEquals("103", started(BookDetailsActivity.class).getStringExtra("id"));
        waitFor(root(start(BookTypeListActivity.class, column)), "经典导读", "共产党宣言导读", "基层党建工作手册");

        clickLater(root, "搜索");
        started(BookSearchActivity.class);
        clickLater(root, "共读书架");
        started(BookShelfActivity.class);
    }

    @Test
    public void bookSearchFindsByTitleOrAuthor() {
        signIn("1");
        BookSearchActivity search = start(BookSearchActivity.class, new Intent(app(), BookSearchActivity.class));
        ((EditText) search.findViewById(R.id.mEtSearch)).setText("组织部");
        click(root(search), "搜索");
        waitFor(root(search), "基层党建工作手册");
        click(root(search), "基层党建工作手册");
        assertEquals("103", started(BookDetailsActivity.class).getStringExtra("id"));

        ((EditText) search.findViewById(R.id.mEtSearch)).setText("没有这本书");
        click(root(search), "搜索");
        waitFor(root(search), "暂无数据");
    }

    @Test
    public void shelfShowsTheBooksReadMostRecentFirst() {
        // Opened before any log is written, the shelf shows only its title and 暂无数据.
        View empty = root(start(BookShelfActivity.class, new Intent(app(), BookShelfActivity.class)));
        waitFor(empty, "共读书架", "暂无数据");

        ReadSettingUtils.addBookLog(read(101, "共产党宣言导读"));
        ReadSettingUtils.addBookLog(read(102, "党史故事一百讲"));
        ReadSettingUtils.addBookLog(read(103, "基层党建工作手册"));
        View shelf = root(start(BookShelfActivity.class, new Intent(app(), BookShelfActivity.class)));
        waitFor(shelf, "基层党建工作手册", "党史故事一百讲", "共产党宣言导读");
        // The last added book, 103, must be the third visible text, and 最近阅读 must appear exactly
        // twice for the three books.
        assertEquals("基层党建工作手册", texts(shelf).get(2));
        assertEquals(2, texts(shelf).stream().filter("最近阅读"::equals).count());
        click(shelf, "共产党宣言导读");
        assertEquals("101", started(BookDetailsActivity.class).getStringExtra("id"));
    }
}
