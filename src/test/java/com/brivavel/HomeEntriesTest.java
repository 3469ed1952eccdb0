/*
 * Checks the entries of the home 头条 page and the screens they lead to. home() signs in with a
 * given duty, starts the main activity and waits for both entry tiles; screen() taps a text and
 * starts the activity of the given type from the intent that tap produced, so each step goes
 * through the app's own intent. The duty decides where 干事先锋 leads: 4 and 5 reach the county
 * workbench, 2 the department tabs. The study test goes deep into the book bar, from categories
 * through a book to its reader, before returning to the grid.
 */
package com.brivavel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.base.widgets.HeaderBar;
import com.brirator.MainActivity;
import com.brivavel.ui.activity.DynamicActivity;
import com.caltelix.ui.activity.ActivityLoadFragment;
import com.caltelix.ui.activity.GanshiXianfengActivity;
import com.lordedor.ui.activity.PostalLordeDorClassifyActivity;
import com.lordedor.ui.activity.PostalLordeDorListActivity;
import com.lordedor.ui.activity.TodayLessonActivity;
import com.rallaria.ui.activity.FxTaskCountyActivity;
import com.renrira.ui.activity.FxStudyNoteActivity;
import com.solvolix.ui.activity.PostalBookDetailsActivity;
import com.solvolix.ui.activity.ReadingBookActivity;
import com.solvolix.view.BaseReadView;
import com.valmevia.ui.activity.FXPartyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The 学习先锋 and 干事先锋 entries of the home 头条 page, and the 其他 tiles of the study grid. */
public class HomeEntriesTest extends BrivaVelTestBase {

    /** The main screen of a user with this duty, on the 头条 page it opens with. */
    private static View home(String govDuty) {
        // Signs in again with the given duty after the @Before sign-in with duty 1, so the main
        // activity is built for this duty.
        signIn(govDuty);
        View root = root(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> shows(root, "学习先锋") && shows(root, "干事先锋"));
        return root;
    }

    /** Taps the text and shows the screen it opens, of this type. */
    private View screen(View from, String text, Class<? extends Activity> type) {
        // Fails on the class name only indirectly: start() builds whatever type is passed, so the
        // type must match the intent's target.
        clickLater(from, text);
        return root(start(type, nextStarted()));
    }

    @Test
    public void studyEntryOpensTheGridTheBookBarToTheReaderAndTheCadreCentre() {
        View study = screen(home("1"), "学习先锋", ActivityLoadFragment.class);
        View party = screen(study, "党务清单", FXPartyActivity.class);
        waitFor(() -> shows(party, "七一主题党日"));

        // click switches a tab inside the same grid screen, unlike clickLater which starts another
        // screen; the book bar's header right view then opens the categories.
        click(study, "电子书吧");
        tapLater(first(study, HeaderBar.class).getRightView());
        View sorts = root(start(PostalLordeDorClassifyActivity.class, nextStarted()));
        waitFor(() -> shows(sorts, "党史学习"));
        // Tapping a category fills its sublist on the same screen, so 中国共产党历史 is waited for before
        // it is tapped.
        clickLater(sorts, "党史学习");
        waitFor(() -> shows(sorts, "中国共产党历史"));
        View books = screen(sorts, "中国共产党历史", PostalLordeDorListActivity.class);
        waitFor(() -> shows(books, "党史故事一百讲"));
        View book = screen(books, "党史故事一百讲", PostalBookDetailsActivity.class);
        waitFor(() -> shows(book, "第一讲 红船精神"));
        // The reader opens at the book's first content; its head line must start with 1921年.
        BaseReadView page = first(screen(book, "开始阅读", ReadingBookActivity.class), BaseReadView.class);
        waitFor(() -> page.getHeadLine().startsWith("1921年"));

        // Back on the grid, the 干部中心 tab shows the notice text, matched with contains.
        click(study, "干部中心");
        waitFor(() -> texts(study).stream().anyMatch(t -> t.contains("年度干部测评将于12月31日截止")));
    }

    @Test
    public void otherTilesOpenTheirScreens() {
        // The grid is started from a bare intent here, without going through the home page.
        View study = root(start(ActivityLoadFragment.class, new Intent(app(), ActivityLoadFragment.class)));
        View cases = screen(study, "他山之石", DynamicActivity.class);
        waitFor(() -> shows(cases, "外县经验：党建引领网格化治理"));
        // The case screen's header takes the tile's text as its title.
        assertEquals("他山之石", first(cases, HeaderBar.class).getTitle());
        View villages = screen(study, "百村展示", DynamicActivity.class);
        waitFor(() -> shows(villages, "南湖村：红色资源带动乡村旅游"));
        View notes = screen(study, "学习心得", FxStudyNoteActivity.class);
        waitFor(() -> shows(notes, "参加读书班的收获"));
        View lesson = screen(study, "今日开讲", TodayLessonActivity.class);
        waitFor(() -> shows(lesson, "红色家书里的初心"));
    }

    @Test
    public void cadreEntryOpensTheCountyWorkbenchForCountyLeaders() {
        // Duty 4 is checked by the workbench's texts; duty 5 below signs in again in the same test
        // and is checked only by the class of the started intent.
        View bench = screen(home("4"), "干事先锋", FxTaskCountyActivity.class);
        waitFor(() -> shows(bench, "乡镇/园区完成率 (实时更新)") && shows(bench, "支部标准化"));
        clickLater(home("5"), "干事先锋");
        assertEquals(FxTaskCountyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cadreEntryOpensTheDepartmentTabsForEveryoneElse() {
        View tabs = screen(home("2"), "干事先锋", GanshiXianfengActivity.class);
        // Everyone else gets the department tabs, which show the process tab and a task from the
        // server.
        waitFor(() -> shows(tabs, "过程管理") && shows(tabs, "任务名称：党的建设"));
    }
}
