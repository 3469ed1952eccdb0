package com.solvolix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.base.data.protocol.TOCItem;
import com.base.utils.AppPrefsUtils;
import com.solvolix.utils.CacheManger;
import com.solvolix.utils.ReadSettingUtils;
import com.solvolix.utils.ThemeManger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The reading page: shows one page of the current chapter's text (read from CacheManger) on the
 * theme's background. A tap in the middle tells onCenterClick, a tap or swipe on the right turns to
 * the next page and on the left to the previous one, across chapters in the order of the chapter
 * list. A chapter that is not cached yet is asked for through onChapterChanged and onLoad; the
 * screen calls jumpToChapter once its text is cached. Positions are {chapter id, first char, end
 * char} of a page; the last one read is kept per book (ReadSettingUtils.saveReadProgress).
 */
public abstract class BaseReadView extends View {

    private static final String INDENT = "\u3000\u3000";

    protected int mScreenWidth;
    protected int mScreenHeight;
    /** Where the press started, and how far it has moved sideways since. */
    protected float actiondownX;
    protected float actiondownY;
    protected float touch_down = 0;
    protected PointF mTouch = new PointF();
    protected Scroller mScroller;

    protected final String bookId;
    protected final List<TOCItem> chapterList;
    protected final OnReadStateChangeListener listener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMargin;
    private int mTheme = ThemeManger.NORMAL;
    private Bitmap mThemeBg;
    private int mFontSize = 30;
    private int mLineSpace = 12;

    private int mChapter = -1;
    private String mChapterName = "";
    private String mText = "";
    /** Each page is {start, end} of the chapter text; each line of a page the same. */
    private final List<List<int[]>> mPages = new ArrayList<>();
    private int mPage = 0;
    /** The chapter asked for and the char to open it at (-1: its last page). */
    private int mPendingChapter = -1;
    private int mPendingPos = 0;

    public BaseReadView(Context context, String bookId, List<TOCItem> chapterList, OnReadStateChangeListener listener) {
        super(context);
        this.bookId = bookId;
        this.chapterList = chapterList == null ? new ArrayList<TOCItem>() : chapterList;
        this.listener = listener;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        mMargin = (int) (16 * getResources().getDisplayMetrics().density);
        mScroller = new Scroller(context);
        mInfoPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
        mTextPaint.setTextSize(mFontSize);
    }

    /** Shows the theme and opens the chapter last read (else the first one). */
    public void init(int theme) {
        applyTheme(theme);
        int[] pos = ReadSettingUtils.getReadProgress(bookId);
        int chapter = indexOf(pos[0]) >= 0 ? pos[0] : (chapterList.isEmpty() ? -1 : idAt(0));
        if (chapter >= 0) {
            openOrLoad(chapter, indexOf(pos[0]) >= 0 ? pos[1] : 0);
        }
    }

    /**
     * Shows the theme; with read type 2 the screen has picked the chapter itself and opens it
     * through jumpToChapter, otherwise the reading goes on where it was left.
     */
    public void init(int theme, int readType) {
        if (readType == 2) {
            applyTheme(theme);
        } else {
            init(theme);
        }
    }

    public void setFontSize(int fontSize) {
        mFontSize = Math.max(1, fontSize);
        mTextPaint.setTextSize(mFontSize);
        repaginate();
    }

    /** The space between lines. */
    public void setHeight(int lineSpace) {
        mLineSpace = Math.max(0, lineSpace);
        repaginate();
    }

    /** Changes the theme and keeps it for the next reading. */
    public void setTheme(int theme) {
        applyTheme(theme);
        AppPrefsUtils.INSTANCE.putInt("Book_Theme", theme);
    }

    /** Opens the chapter at the place asked for (its first page unless a position is pending). */
    public void jumpToChapter(int chapter) {
        int pos = mPendingChapter == chapter ? mPendingPos : 0;
        mPendingChapter = -1;
        if (!open(chapter, pos)) {
            listener.onLoadChapterFailure(chapter);
            return;
        }
        pageShown();
    }

    /** {chapter id, start, end} of the page shown. */
    public int[] getReadPos() {
        if (mPages.isEmpty()) {
            return new int[]{mChapter, 0, 0};
        }
        List<int[]> page = mPages.get(mPage);
        return new int[]{mChapter, page.get(0)[0], page.get(page.size() - 1)[1]};
    }

    /** Goes to a position given as getReadPos gives it. */
    public void setPosition(int[] pos) {
        if (pos[0] == mChapter && !mPages.isEmpty()) {
            mPage = pageOf(pos[1]);
            pageShown();
        } else {
            openOrLoad(pos[0], pos[1]);
        }
    }

    /** The first line of the page shown. */
    public String getHeadLine() {
        if (mPages.isEmpty()) {
            return mChapterName;
        }
        for (int[] line : mPages.get(mPage)) {
            String text = mText.substring(line[0], line[1]).replaceFirst("^[\\s\u3000]+", "").trim();
            if (!text.isEmpty()) {
                return text;
            }
        }
        return mChapterName;
    }

    /** Called before the page changes, with the direction of the turn. */
    protected void beforeFlip(boolean next) {
    }

    /** Runs the turn's animation once the new page is set. */
    protected abstract void startAnimation();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            mScreenWidth = w;
            mScreenHeight = h;
            repaginate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                actiondownX = event.getX();
                actiondownY = event.getY();
                touch_down = 0;
                mTouch.set(event.getX(), event.getY());
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                touch_down = event.getX() - actiondownX;
                mTouch.set(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                touch_down = event.getX() - actiondownX;
                float slop = 10 * getResources().getDisplayMetrics().density;
                boolean next;
                if (Math.abs(touch_down) < slop && Math.abs(event.getY() - actiondownY) < slop) {
                    if (actiondownX > mScreenWidth / 3f && actiondownX < mScreenWidth * 2 / 3f) {
                        listener.onCenterClick();
                        return true;
                    }
                    next = actiondownX > mScreenWidth / 2f;
                } else {
                    next = touch_down < 0;
                }
                turn(next);
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            mTouch.set(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPage(canvas);
    }

    /** The page shown, with its background, chapter name and page number. */
    protected void drawPage(Canvas canvas) {
        int w = getWidth() > 0 ? getWidth() : mScreenWidth;
        int h = getHeight() > 0 ? getHeight() : mScreenHeight;
        if (mThemeBg != null) {
            canvas.drawBitmap(mThemeBg, null, new Rect(0, 0, w, h), null);
        }
        boolean night = mTheme == ThemeManger.NIGHT;
        mTextPaint.setColor(night ? Color.parseColor("#8A8A8A") : Color.parseColor("#333333"));
        mInfoPaint.setColor(night ? Color.parseColor("#666666") : Color.parseColor("#888888"));
        float info = mInfoPaint.getTextSize();
        canvas.drawText(mChapterName, mMargin, mMargin + info, mInfoPaint);
        if (mPages.isEmpty()) {
            return;
        }
        float y = mMargin + info * 2 + mFontSize;
        for (int[] line : mPages.get(mPage)) {
            canvas.drawText(mText, line[0], line[1], mMargin, y, mTextPaint);
            y += mFontSize + mLineSpace;
        }
        canvas.drawText((mPage + 1) + "/" + mPages.size(), mMargin, h - mMargin, mInfoPaint);
    }

    private void turn(boolean next) {
        BookStatus status = next ? nextPage() : prePage();
        if (status == BookStatus.LOAD_SUCCESS) {
            listener.onFlip();
            startAnimation();
            pageShown();
        }
    }

    private BookStatus nextPage() {
        if (mChapter < 0) {
            return BookStatus.NO_NEXT_PAGE;
        }
        if (mPage < mPages.size() - 1) {
            beforeFlip(true);
            mPage++;
            return BookStatus.LOAD_SUCCESS;
        }
        int index = indexOf(mChapter);
        if (index < 0 || index + 1 >= chapterList.size()) {
            return BookStatus.NO_NEXT_PAGE;
        }
        beforeFlip(true);
        return openOrLoad(idAt(index + 1), 0) ? BookStatus.LOAD_SUCCESS : BookStatus.NEXT_CHAPTER_LOAD_FAILURE;
    }

    private BookStatus prePage() {
        if (mChapter < 0) {
            return BookStatus.NO_PRE_PAGE;
        }
        if (mPage > 0) {
            beforeFlip(false);
            mPage--;
            return BookStatus.LOAD_SUCCESS;
        }
        int index = indexOf(mChapter);
        if (index <= 0) {
            return BookStatus.NO_PRE_PAGE;
        }
        beforeFlip(false);
        return openOrLoad(idAt(index - 1), -1) ? BookStatus.LOAD_SUCCESS : BookStatus.PRE_CHAPTER_LOAD_FAILURE;
    }

    /** Opens a cached chapter; else tells the screen which chapter is read now and asks for it. */
    private boolean openOrLoad(int chapter, int pos) {
        if (open(chapter, pos)) {
            pageShown();
            return true;
        }
        mPendingChapter = chapter;
        mPendingPos = pos;
        listener.onChapterChanged(chapter);
        listener.onLoad(chapter);
        return false;
    }

    private boolean open(int chapter, int pos) {
        File file = CacheManger.getChapterFile(bookId, chapter);
        if (file == null) {
            return false;
        }
        String text;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return false;
        }
        StringBuilder shown = new StringBuilder();
        for (String paragraph : text.split("\n")) {
            if (paragraph.trim().isEmpty()) {
                continue;
            }
            if (shown.length() > 0) {
                shown.append('\n');
            }
            shown.append(INDENT).append(paragraph.trim());
        }
        mChapter = chapter;
        int index = indexOf(chapter);
        mChapterName = index >= 0 && chapterList.get(index).getNavLabel() != null ? chapterList.get(index).getNavLabel() : "";
        mText = shown.toString();
        paginate();
        mPage = pos < 0 ? mPages.size() - 1 : pageOf(pos);
        return true;
    }

    private void pageShown() {
        int[] pos = getReadPos();
        ReadSettingUtils.saveReadProgress(bookId, pos[0], pos[1], pos[2]);
        listener.onChapterChanged(mChapter);
        listener.onPageChanged(mChapter, mPage);
        invalidate();
    }

    private void repaginate() {
        if (mChapter < 0 || mPages.isEmpty()) {
            invalidate();
            return;
        }
        int start = getReadPos()[1];
        paginate();
        mPage = pageOf(start);
        invalidate();
    }

    /** Breaks the chapter text into lines that fit the width and the lines into pages. */
    private void paginate() {
        mPages.clear();
        float width = Math.max(1, mScreenWidth - 2 * mMargin);
        float info = mInfoPaint.getTextSize();
        float height = mScreenHeight - 2 * mMargin - info * 4;
        int perPage = Math.max(1, (int) ((height + mLineSpace) / (mFontSize + mLineSpace)));
        List<int[]> lines = new ArrayList<>();
        int offset = 0;
        for (String paragraph : mText.split("\n", -1)) {
            int i = 0;
            do {
                int end = i;
                float used = 0;
                while (end < paragraph.length()) {
                    float c = mTextPaint.measureText(paragraph, end, end + 1);
                    if (used + c > width && end > i) {
                        break;
                    }
                    used += c;
                    end++;
                }
                lines.add(new int[]{offset + i, offset + end});
                i = end;
            } while (i < paragraph.length());
            offset += paragraph.length() + 1;
        }
        for (int i = 0; i < lines.size(); i += perPage) {
            mPages.add(new ArrayList<>(lines.subList(i, Math.min(lines.size(), i + perPage))));
        }
        if (mPages.isEmpty()) {
            List<int[]> empty = new ArrayList<>();
            empty.add(new int[]{0, 0});
            mPages.add(empty);
        }
    }

    private int pageOf(int pos) {
        for (int i = mPages.size() - 1; i >= 0; i--) {
            if (mPages.get(i).get(0)[0] <= pos) {
                return i;
            }
        }
        return 0;
    }

    private void applyTheme(int theme) {
        mTheme = theme;
        mThemeBg = ThemeManger.getThemeDrawable(theme);
        invalidate();
    }

    private int indexOf(int chapter) {
        for (int i = 0; i < chapterList.size(); i++) {
            if (String.valueOf(chapter).equals(chapterList.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private int idAt(int index) {
        try {
            return Integer.parseInt(chapterList.get(index).getId());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
