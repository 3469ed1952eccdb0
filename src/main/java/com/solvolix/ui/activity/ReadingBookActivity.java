/*
 * Shows a book in a full-screen page view and surrounds it with reading controls: a top bar for
 * back and bookmarking, and a bottom bar that opens the catalog and bookmark drawers plus popups
 * for font size, line spacing, theme, brightness and screen timeout. Chapter text comes from the
 * presenter in onResultChapterInfo, is converted from HTML and cached per book and chapter. The
 * page widget jumps to it only when it matches the current catalog item. Page widget callbacks
 * track the current chapter and a comma-separated list of read chapter ids, which onDestroy posts
 * on the bus. Font size, line spacing, theme and brightness are read from app preferences, where 0
 * means unset.
 */
package com.solvolix.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.data.protocol.Book;
import com.base.data.protocol.TOCItem;
import com.base.ui.activity.BaseMvpActivity;
import com.base.utils.AppPrefsUtils;
import com.base.utils.ToastUtils;
import com.solvolix.R;
import com.solvolix.data.protocol.BookContent;
import com.solvolix.data.protocol.BookMark;
import com.solvolix.injection.component.DaggerBookReaderComponent;
import com.solvolix.injection.module.BookReaderModule;
import com.solvolix.presenter.BookReaderPresenter;
import com.solvolix.presenter.view.BookReaderView;
import com.solvolix.ui.adapter.BookMarksAdapter;
import com.solvolix.ui.adapter.CatalogAdapter;
import com.solvolix.ui.adapter.MyItemDecoration;
import com.solvolix.utils.CacheManger;
import com.solvolix.utils.HtmlParser;
import com.solvolix.utils.ReadSettingUtils;
import com.solvolix.view.BaseReadView;
import com.solvolix.view.OnReadStateChangeListener;
import com.solvolix.view.PageWidget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briberix.rxbus.bus.Bus;
import com.briberix.rxbus.event.ReadBookEvent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 功能：阅读页面
 */
@Route(path = "/ReadingBook/ReadingBook")
public class ReadingBookActivity extends BaseMvpActivity<BookReaderPresenter> implements BookReaderView {
    private DrawerLayout mDrawerLayout;
    private View ivBack;
    private View ivBookReadMark;
    private TextView tvBookCatalog;
    private TextView tvBookReadBookMarks;
    private TextView tvBookReadJump;
    private TextView tvBookNight;
    private TextView tvBookLight;
    private TextView tvBookReadBG;
    private TextView tvBookReadTextSize;
    private TextView tvBookSettings;
    private LinearLayout llBookReadTop;
    private LinearLayout llBookReadBottom;
    /**
     * Tracks whether the top and bottom bars are shown; CenterClick and onPageChanged flip it
     * together with the bars' visibility, so it must never be changed without also changing the
     * views.
     */
    private boolean isShowTopAndBottom = false;//点击中心点是否显示上下控制栏
    private FrameLayout flReadWidget;
    private BaseReadView mPageWidget;
    private PopupWindow popupWindow;
    private View contentView;

    private int theme;
    private int mLineSpace;    // 间距

    private Book book;
    private TOCItem item;
    private List<TOCItem> data;
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerviewBookMarks;
    private CatalogAdapter catalogAdapter;
    private BookMarksAdapter bookMarksAdapter;
    /**
     * Last chapter number reported by the page widget's onLoad; onLoadChapterFailure reuses it as
     * the chapter id to record.
     */
    private int mChapter = 0;//当前阅读的章节
    private String mChapterId = "";//当前阅读的章节的Id
    private String mChapterName = "";//当前阅读的章节的Name
    /**
     * Comma-separated ids with no leading comma and no duplicates, for example "3,5,7", built by
     * the three page widget callbacks.
     */
    private String mChapterIds = "";//阅读过的章节Id
    /**
     * Font size in the page widget's units; 0 from preferences is replaced by 30, and the line
     * spacing options are derived from it.
     */
    int currentSize = 0;
    private int setLineSpace;

    @Override
    public int getLayoutId() {
        // The fullscreen flag is set here, before the layout id is handed back to the base class,
        // so the window is already fullscreen when the content is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_read;
    }

    @Override
    public void initData() {
        // readType 2 means the caller passed a specific catalog item to open. This reads book and
        // data, so it depends on initView having filled those fields first.
        int readType = getIntent().getIntExtra("readType", 0);
        if (readType == 2) {
            TOCItem item = (TOCItem) getIntent().getSerializableExtra("item");
            mPresenter.getChapterInfo(String.valueOf(book.getBookId()), item.getId(), true, data);
        }
    }

    @Override
    public void initView() {
        // book and data must be read before initReadView, because the PageWidget constructor takes
        // the book id and the catalog list.
        book = (Book) getIntent().getSerializableExtra("book");
        item = (TOCItem) getIntent().getSerializableExtra("item");
        data = (List<TOCItem>) getIntent().getSerializableExtra("data");

        //添加书籍阅读记录
        ReadSettingUtils.addBookLog(book);

        llBookReadTop = (LinearLayout) findViewById(R.id.llBookReadTop);
        llBookReadBottom = (LinearLayout) findViewById(R.id.llBookReadBottom);
        flReadWidget = (FrameLayout) findViewById(R.id.flReadWidget);

        initReadView();

        mDrawerLayout = (DrawerLayout) findViewById(R.id.mDrawerLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerviewBookMarks = (RecyclerView) findViewById(R.id.mRecyclerviewBookMarks);
        initCatalogView();
        initBookMarksView();
        // Locked closed so swiping cannot open either drawer; they open only through the catalog
        // and bookmark buttons in the bottom bar.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        initllBookReadTop(llBookReadTop);
        initllBookReadBottom(llBookReadBottom);


        //初始化系统亮度
        int myBookLight = AppPrefsUtils.INSTANCE.getInt("Book_Light");
        // A stored brightness of 0 counts as unset, so the system brightness is applied instead.
        // The seek bar can also store 0, which then reads as unset on the next start.
        ReadSettingUtils.changeAppBrightness(this, myBookLight == 0 ? ReadSettingUtils.getSystemBrightness(this) : myBookLight);
    }

    private void initllBookReadTop(LinearLayout llBookReadTop) {
        ivBookReadMark = llBookReadTop.findViewById(R.id.ivBookReadMark);
        ivBack = llBookReadTop.findViewById(R.id.ivBack);
    }

    private void initllBookReadBottom(LinearLayout llBookReadBottom) {
        tvBookCatalog = (TextView) llBookReadBottom.findViewById(R.id.tvBookCatalog);
        tvBookReadBookMarks = (TextView) llBookReadBottom.findViewById(R.id.tvBookReadBookMarks);
        tvBookReadJump = (TextView) llBookReadBottom.findViewById(R.id.tvBookReadJump);
        tvBookNight = (TextView) llBookReadBottom.findViewById(R.id.tvBookNight);

        // Theme 6 is the night theme. The button then shows the day label and icon, so it offers
        // switching back; otherwise the layout's default night label stays.
        int myBookTheme = AppPrefsUtils.INSTANCE.getInt("Book_Theme");
        if (myBookTheme == 6) {
            tvBookNight.setText("日间");
            tvBookNight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.menu_icon_daynight_bg, 0, 0);
        }
        tvBookLight = (TextView) llBookReadBottom.findViewById(R.id.tvBookLight);
        tvBookReadBG = (TextView) llBookReadBottom.findViewById(R.id.tvBookReadBG);
        tvBookReadTextSize = (TextView) llBookReadBottom.findViewById(R.id.tvBookReadTextSize);
        tvBookSettings = (TextView) llBookReadBottom.findViewById(R.id.tvBookSettings);
    }

    private void initBookMarksView() {
        // Starts from an empty list so the adapter gets a list even when no bookmarks are stored
        // for this book (getBookMarks returning null).
        List<BookMark> bookMarks = new ArrayList<>();
        if (ReadSettingUtils.getBookMarks(String.valueOf(book.getBookId())) != null) {
            bookMarks.addAll(ReadSettingUtils.getBookMarks(String.valueOf(book.getBookId())));
        }
        mRecyclerviewBookMarks.setLayoutManager(new LinearLayoutManager(ReadingBookActivity.this));
        bookMarksAdapter = new BookMarksAdapter(R.layout.item_bookmark, bookMarks);
        mRecyclerviewBookMarks.setNestedScrollingEnabled(false);
        mRecyclerviewBookMarks.addItemDecoration(new MyItemDecoration());
        mRecyclerviewBookMarks.setAdapter(bookMarksAdapter);
        bookMarksAdapter.bindToRecyclerView(mRecyclerviewBookMarks);
        bookMarksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookMark item = bookMarksAdapter.getItem(position);
                // The array order chapter, start, end matches what addBookMarks stores from
                // getReadPos, so setPosition restores exactly the saved spot.
                int[] myPos = {item.chapter, item.startPos, item.endPos};
                mPageWidget.setPosition(myPos);
                mDrawerLayout.closeDrawer(mRecyclerviewBookMarks);
            }
        });
    }

    private void initCatalogView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ReadingBookActivity.this));
        catalogAdapter = new CatalogAdapter(R.layout.item_catalog, data);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new MyItemDecoration());
        mRecyclerView.setAdapter(catalogAdapter);
        catalogAdapter.bindToRecyclerView(mRecyclerView);
        catalogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's own list is passed as the catalog to the presenter; the true flag
                // matches the other calls that open a chosen chapter, unlike onLoad, which passes
                // false.
                List<TOCItem> list = adapter.getData();
                TOCItem item = (TOCItem) adapter.getItem(position);
                // Updating the field matters because onResultChapterInfo only jumps to a chapter
                // whose id equals this item's id.
                ReadingBookActivity.this.item = item;
                mPresenter.getChapterInfo(String.valueOf(book.getBookId()), ReadingBookActivity.this.item.getId(), true, list);
                mDrawerLayout.closeDrawer(mRecyclerView);
            }
        });
    }

    private void initReadView() {
        //初始化阅读页面
        mPageWidget = new PageWidget(this, String.valueOf(book.getBookId()), data, new OnReadStateChangeListener() {
            @Override
            public void onChapterChanged(int chapter) {
                // Chapter ids are numeric strings; Integer.valueOf throws NumberFormatException
                // for any id that is not. Every matching item is handled, so the last match wins.
                for (TOCItem item : data) {
                    if (Integer.valueOf(item.getId()) == chapter) {
                        ReadingBookActivity.this.item = item;
                        mChapterId = ReadingBookActivity.this.item.getId();
                        // Wrapping both sides in commas makes the check match whole ids only.
                        // Worked example: starting from "", adding 5 gives ",5" and then "5" after
                        // the leading comma is removed; adding 7 gives "5,7"; adding 5 again finds
                        // ",5," in ",5,7," and changes nothing.
                        if (!("," + mChapterIds + ",").contains("," + mChapterId + ",")) {
                            mChapterIds += "," + mChapterId;
                        }
                        if (mChapterIds.startsWith(","))
                            mChapterIds = mChapterIds.substring(1);
                        // Drops a leading chapter 0 once another id follows; for example "0" plus
                        // 3 becomes "0,3" and then "3". A lone "0" is kept.
                        if (mChapterIds.startsWith("0,"))
                            mChapterIds = mChapterIds.substring(2);
                    }
                }
            }

            @Override
            public void onLoadChapterFailure(int chapter) {
                // The id recorded here is the last chapter passed to onLoad, not the failed
                // chapter parameter, and the retry asks for the current item's chapter.
                mChapterId = "" + mChapter;
                //阅读过的章节添加到集合中
                if (!("," + mChapterIds + ",").contains("," + mChapterId + ",")) {
                    mChapterIds += "," + mChapterId;
                }
                if (mChapterIds.startsWith(","))
                    mChapterIds = mChapterIds.substring(1);
                if (mChapterIds.startsWith("0,"))
                    mChapterIds = mChapterIds.substring(2);

                mPresenter.getChapterInfo(String.valueOf(book.getBookId()), item.getId(), true, data);
            }

            @Override
            public void onLoad(int chapter) {
                // onLoad runs when the widget needs a chapter's text; the request passes false,
                // and onResultChapterInfo caches the result but only jumps if it matches the
                // current item.
                mChapter = chapter;
                mChapterId = "" + mChapter;
                //阅读过的章节添加到集合中
                if (!("," + mChapterIds + ",").contains("," + mChapterId + ",")) {
                    mChapterIds += "," + mChapterId;
                }
                if (mChapterIds.startsWith(","))
                    mChapterIds = mChapterIds.substring(1);
                if (mChapterIds.startsWith("0,"))
                    mChapterIds = mChapterIds.substring(2);
                // 请求章节内容
                mPresenter.getChapterInfo(String.valueOf(book.getBookId()), chapter + "", false, data);
            }

            @Override
            public void onCenterClick() {
                CenterClick();
            }

            @Override
            public void onFlip() {
            }

            @Override
            public void onPageChanged(int chapter, int page) {
                // Turning a page hides the bars if they are showing and flips the flag with them,
                // keeping the flag and views in step.
                if (isShowTopAndBottom) {
                    llBookReadTop.setVisibility(View.GONE);
                    llBookReadBottom.setVisibility(View.GONE);
                    isShowTopAndBottom = !isShowTopAndBottom;
                }
            }
        });
        //初始化阅读主题
        theme = AppPrefsUtils.INSTANCE.getInt("Book_Theme");
        // 0 means no theme was saved, so theme 1 is used; 6 is the night theme handled by the
        // night button.
        if (theme == 0) {
            theme = 1;
        }
        int readType = getIntent().getIntExtra("readType", 0);
        // The read-type 2 variant of init goes with initData, which then requests the passed
        // item's chapter.
        if (readType == 2) {
            mPageWidget.init(theme, 2);
        } else {
            mPageWidget.init(theme);
        }

        //初始化阅读字号大小
        currentSize = AppPrefsUtils.INSTANCE.getInt("Book_Size");
        if (currentSize == 0) {
            currentSize = 30;
        }
        mPageWidget.setFontSize(currentSize);
        //初始化阅读页间距
        mLineSpace = AppPrefsUtils.INSTANCE.getInt("Book_LineSpace");//默认间距
        if (mLineSpace == 0) {
            // Default spacing is two fifths of the font size using integer division; with the
            // default size 30 this gives (30 / 5) * 2 = 12.
            mLineSpace = (currentSize / 5) * 2;
        }
        mPageWidget.setHeight(mLineSpace);

        // Clearing the frame first leaves the new page widget as its only child.
        flReadWidget.removeAllViews();
        flReadWidget.addView(mPageWidget);
    }

    @Override
    public void initListener() {
        initllBookReadTopListener();
        initllBookReadBottomListener();
    }

    private void initllBookReadTopListener() {
        ivBookReadMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addBookMarks();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadingBookActivity.this.finish();
            }
        });
    }

    private void addBookMarks() {
        // getReadPos returns chapter, start position and end position, in that order, and the
        // bookmark stores them in the same order.
        int[] readPos = mPageWidget.getReadPos();//获取当前阅读位置
        BookMark bookMark = new BookMark();
        bookMark.chapter = readPos[0];
        bookMark.startPos = readPos[1];
        bookMark.endPos = readPos[2];
        bookMark.time = System.currentTimeMillis();
        bookMark.title = item.getNavLabel();
        bookMark.desc = mPageWidget.getHeadLine();
        // addBookMark returns false when an equal bookmark already exists for this book, so only a
        // real addition refreshes the drawer list.
        if (ReadSettingUtils.addBookMark(String.valueOf(book.getBookId()), bookMark)) {
            ToastUtils.showToastCenter("添加书签成功");
            updateMark();
        } else {
            ToastUtils.showToastCenter("书签已存在");
        }
    }

    private void updateMark() {
        // Reads the stored list back so the drawer reflects what was saved; a null result leaves
        // the shown list as it was.
        List<BookMark> bookMarks = ReadSettingUtils.getBookMarks(String.valueOf(book.getBookId()));
        if (bookMarks != null) {
            bookMarksAdapter.replaceData(bookMarks);
        }
    }

    private void initllBookReadBottomListener() {
        tvBookCatalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every bottom-bar button first calls CenterClick, which flips the bars, so
                // opening a drawer or popup from the shown bars hides them.
                CenterClick();
                //点击目录图标侧拉菜单显示/隐藏目录
                if (!mDrawerLayout.isDrawerOpen(mRecyclerView)) {
                    mDrawerLayout.openDrawer(mRecyclerView);
                } else {
                    mDrawerLayout.closeDrawer(mRecyclerView);
                }
            }
        });
        tvBookReadBookMarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CenterClick();
                //点击书签图标侧拉菜单显示/隐藏书签
                if (!mDrawerLayout.isDrawerOpen(mRecyclerviewBookMarks)) {
                    mDrawerLayout.openDrawer(mRecyclerviewBookMarks);
                } else {
                    mDrawerLayout.closeDrawer(mRecyclerviewBookMarks);
                }
            }
        });
        tvBookReadJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CenterClick();
            }
        });
        tvBookNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CenterClick();
                // The label shows the theme the button would switch to: "日间" means night is
                // active, so a click sets theme 1 and the label "夜间"; otherwise it sets night
                // theme 6.
                if (tvBookNight.getText().toString().trim().equals("日间")) {
                    tvBookNight.setText("夜间");
                    tvBookNight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.menu_icon_night_bg, 0, 0);
                    mPageWidget.setTheme(1);
                } else {
                    tvBookNight.setText("日间");
                    tvBookNight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.menu_icon_daynight_bg, 0, 0);
                    mPageWidget.setTheme(6);
                }
            }
        });
        tvBookReadTextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CenterClick();
                showSetTextSizePopwindow();
            }
        });
        tvBookReadBG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CenterClick();
                showSetThemePopwindow();
            }
        });
        tvBookLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CenterClick();
                showSetScreenLight();
            }
        });
        tvBookSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CenterClick();
                showSettings();
            }
        });
    }

    private void showSettings() {
        //加载弹出框的布局
        contentView = LayoutInflater.from(this).inflate(R.layout.set_settings, null);
        setPopWindow();

        final RadioGroup mRadioGroup = (RadioGroup) contentView.findViewById(R.id.mRadioGroup);
        final RadioButton mOneMinute = (RadioButton) contentView.findViewById(R.id.mOneMinute);
        final RadioButton mThreeMinute = (RadioButton) contentView.findViewById(R.id.mThreeMinute);
        final RadioButton mFiveMinute = (RadioButton) contentView.findViewById(R.id.mFiveMinute);
        final RadioButton mTenMinute = (RadioButton) contentView.findViewById(R.id.mTenMinute);
        final RadioButton mOftenLight = (RadioButton) contentView.findViewById(R.id.mOftenLight);
        // The stored timeout is in milliseconds, so 180000 becomes 180000 / 1000 / 60 = 3 minutes.
        // Any value that is not exactly 1, 3, 5 or 10 minutes, such as 30 seconds giving 0,
        // selects 3 and writes 3 minutes back.
        int screenOffTime = ReadSettingUtils.getScreenOffTime(this);
        screenOffTime = screenOffTime / 1000 / 60;
        if (screenOffTime == 1) {
            mRadioGroup.check(mOneMinute.getId());
        } else if (screenOffTime == 3) {
            mRadioGroup.check(mThreeMinute.getId());
        } else if (screenOffTime == 5) {
            mRadioGroup.check(mFiveMinute.getId());
        } else if (screenOffTime == 10) {
            mRadioGroup.check(mTenMinute.getId());
        } else {
            mRadioGroup.check(mThreeMinute.getId());
            ReadSettingUtils.setScreenOffTime(this, 3 * 60 * 1000);
        }

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clearing first means a timeout choice undoes an earlier keep-screen-on choice;
                // the keep-on branch adds the flag again after this clear.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                if (checkedId == mOneMinute.getId()) {
                    ReadSettingUtils.setScreenOffTime(ReadingBookActivity.this, 1 * 60 * 1000);
                } else if (checkedId == mThreeMinute.getId()) {
                    ReadSettingUtils.setScreenOffTime(ReadingBookActivity.this, 3 * 60 * 1000);
                } else if (checkedId == mFiveMinute.getId()) {
                    ReadSettingUtils.setScreenOffTime(ReadingBookActivity.this, 5 * 60 * 1000);
                } else if (checkedId == mTenMinute.getId()) {
                    ReadSettingUtils.setScreenOffTime(ReadingBookActivity.this, 10 * 60 * 1000);
                } else if (checkedId == mOftenLight.getId()) {
                    // Keep-screen-on is only added here. Choosing a timeout afterwards clears the
                    // flag again.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
    }

    /**
     * Toggles both bars together and then flips the flag; it is the center-tap action and is also
     * called by every bar and popup button.
     */
    private void CenterClick() {
        if (isShowTopAndBottom) {
            llBookReadTop.setVisibility(View.GONE);
            llBookReadBottom.setVisibility(View.GONE);
        } else {
            llBookReadTop.setVisibility(View.VISIBLE);
            llBookReadBottom.setVisibility(View.VISIBLE);
        }
        isShowTopAndBottom = !isShowTopAndBottom;
    }

    @Override
    protected void injectComponent() {
        // Dagger creates and injects the presenter; setting mView afterwards lets the presenter
        // call back into this activity's BookReaderView methods.
        DaggerBookReaderComponent.builder()
                .activityComponent(mActivityComponent)
                .bookReaderModule(new BookReaderModule())
                .build()
                .inject(this);
        mPresenter.mView = this;
    }

    @Override
    public void onResultChapterInfo(@NotNull BookContent bookContent) {
        // The chapter body arrives as HTML and is stored as plain text under the book id and
        // chapter id, so the page widget can read it from the cache.
        String str = HtmlParser.ParserHtml2String(bookContent.getContent());
        CacheManger.saveChapterFile(book.getBookId() + "", bookContent.getChapterId(), str);
        CacheManger.getChapterFile(book.getBookId() + "", bookContent.getChapterId());
        // Responses for other chapters are only cached; the page jumps only when the response's
        // chapter id equals the current catalog item's id.
        if (bookContent.getChapterId() == Integer.valueOf(item.getId()).intValue()) {
            mPageWidget.jumpToChapter(bookContent.getChapterId());
        }
    }

    /**
     * 修改字体大小和行间距
     */
    private void showSetTextSizePopwindow() {
        // Each call inflates a fresh layout and builds a new popup, so the listeners below belong
        // to that one popup.
        contentView = LayoutInflater.from(this).inflate(R.layout.set_textsize, null);
        setPopWindow();

        View font_size_up = (View) contentView.findViewById(R.id.menu_pop_font_size_up);
        View font_size_down = (View) contentView.findViewById(R.id.menu_pop_font_size_down);

        // 最大间距
        View lineSpaceMax = contentView.findViewById(R.id.menu_pop_line_spce_max);
        // 中间间距
        View lineSpaceMiddle = contentView.findViewById(R.id.menu_pop_line_spce_middle);
        // 最小间距
        View lineSpaceMin = contentView.findViewById(R.id.menu_pop_line_spce_min);

        // 字体变大
        font_size_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CenterClick();
                // Growing the font has no upper bound; the new size is applied and saved at once,
                // but the stored line spacing is not recomputed.
                currentSize += 1;
                mPageWidget.setFontSize(currentSize);
                AppPrefsUtils.INSTANCE.putInt("Book_Size",currentSize);
            }
        });

        // 字体变小
        font_size_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CenterClick();
                // Keeps the size at 1 or more, so repeated clicks cannot reach 0, which would read
                // as unset on the next start.
                if (currentSize <= 1) return;
                currentSize -= 1;
                mPageWidget.setFontSize(currentSize);
                AppPrefsUtils.INSTANCE.putInt("Book_Size",currentSize);
            }
        });

        lineSpaceMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CenterClick();
                // Largest spacing equals the font size, for example 30 at size 30.
                mLineSpace = currentSize;
                mPageWidget.setHeight(mLineSpace);
                AppPrefsUtils.INSTANCE.putInt("Book_LineSpace",mLineSpace);
            }
        });
        lineSpaceMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CenterClick();
                // Middle spacing uses the same rule as the default, for example 12 at size 30.
                // Below size 5 it comes out as 0, which is saved and later read as unset.
                mLineSpace = (currentSize / 5) * 2;
                mPageWidget.setHeight(mLineSpace);
                AppPrefsUtils.INSTANCE.putInt("Book_LineSpace",mLineSpace);
            }
        });
        lineSpaceMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CenterClick();
                // Smallest spacing is a quarter of the font size with integer division, for
                // example 30 / 4 = 7.
                mLineSpace = (currentSize / 4);
                mPageWidget.setHeight(mLineSpace);
                AppPrefsUtils.INSTANCE.putInt("Book_LineSpace",mLineSpace);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The event carries the book id, the last chapter id and the read ids list so a listener
        // elsewhere can record reading progress.
        super.onDestroy();
        //阅读结束通过Bus发送阅读章节和阅读过的章节id
        ReadBookEvent readBookEvent = new ReadBookEvent(book.getBookId() + "", mChapterId, mChapterIds, mChapterName);
        Bus.INSTANCE.send(readBookEvent);
    }




    /**
     * 设置屏幕亮度
     */
    private void showSetScreenLight() {
        //加载弹出框的布局
        contentView = LayoutInflater.from(this).inflate(R.layout.set_screen, null);
        setPopWindow();
        Button mBrightRightBtn = (Button) contentView.findViewById(R.id.mBrightRightBtn);
        Button mBrightLeftBtn = (Button) contentView.findViewById(R.id.mBrightLeftBtn);
        SeekBar mBrightSB = (SeekBar) contentView.findViewById(R.id.mBrightSB);
        // 255 is the top of the seek bar's range, and the progress value is passed straight to
        // changeAppBrightness and saved.
        mBrightSB.setMax(255);

        //初始化当前应用亮度
        int bookLight = AppPrefsUtils.INSTANCE.getInt("Book_Light");
        // Starts from the saved brightness, or the system brightness when nothing was saved (0).
        mBrightSB.setProgress(bookLight == 0 ? ReadSettingUtils.getSystemBrightness(this) : bookLight);

        //拖动进度条监听
        mBrightSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Applies and saves on every change, including changes that were not made by the
                // user, for example the setProgress call above.
                ReadSettingUtils.changeAppBrightness(ReadingBookActivity.this, progress);
                AppPrefsUtils.INSTANCE.putInt("Book_Light",progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 设置阅读主题
     */
    private void showSetThemePopwindow() {
        //加载弹出框的布局
        contentView = LayoutInflater.from(this).inflate(R.layout.set_theme, null);

        setPopWindow();

        // The five views map directly to themes 1 to 5; theme 6 is set only through the night
        // button.
        View mTheme1 = (View) contentView.findViewById(R.id.mTheme1);
        View mTheme2 = (View) contentView.findViewById(R.id.mTheme2);
        View mTheme3 = (View) contentView.findViewById(R.id.mTheme3);
        View mTheme4 = (View) contentView.findViewById(R.id.mTheme4);
        View mTheme5 = (View) contentView.findViewById(R.id.mTheme5);
        mTheme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPageWidget.setTheme(1);
            }
        });
        mTheme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPageWidget.setTheme(2);
            }
        });
        mTheme3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPageWidget.setTheme(3);
            }
        });
        mTheme4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPageWidget.setTheme(4);
            }
        });
        mTheme5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPageWidget.setTheme(5);
            }
        });

    }


    /**
     * 设置popWindow
     */
    private void setPopWindow(){
        // Full width and content height; a new PopupWindow replaces the field each time, and
        // contentView must already hold the inflated layout.
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        /** 设置可以获取焦点 */
        popupWindow.setFocusable(true);
        /** 设置点击外部可消失 */
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches dismiss the popup only when a background drawable is set, which is why
        // an empty BitmapDrawable is given above.
        popupWindow.setOutsideTouchable(true);
        /** 设置弹出框可触摸 */
        popupWindow.setTouchable(true);

        // After the animation style is set, the popup is shown anchored to the bottom edge with no
        // offset.
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 设置弹窗在底部出现
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }
}
