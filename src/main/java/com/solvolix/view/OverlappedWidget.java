package com.solvolix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.base.data.protocol.TOCItem;

import java.util.List;

/**
 * Turns pages by sliding one page over the other: the page left slides off to the left when going
 * forward, the page coming back slides in from the left when going back. Subclasses start the
 * slide (mScroller, from mTouch.x) in startAnimation.
 */
public abstract class OverlappedWidget extends BaseReadView {

    private Bitmap mOldPage;
    private boolean mNext;

    public OverlappedWidget(Context context, String bookId, List<TOCItem> chapterList,
                            OnReadStateChangeListener listener) {
        super(context, bookId, chapterList, listener);
    }

    @Override
    protected void beforeFlip(boolean next) {
        mNext = next;
        int w = getWidth() > 0 ? getWidth() : mScreenWidth;
        int h = getHeight() > 0 ? getHeight() : mScreenHeight;
        mOldPage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawPage(new Canvas(mOldPage));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mOldPage == null || mScroller.isFinished()) {
            mOldPage = null;
            drawPage(canvas);
            return;
        }
        float offset = mTouch.x - mScreenWidth;
        if (mNext) {
            drawPage(canvas);
            canvas.drawBitmap(mOldPage, offset, 0, null);
        } else {
            canvas.drawBitmap(mOldPage, 0, 0, null);
            canvas.save();
            canvas.translate(offset, 0);
            drawPage(canvas);
            canvas.restore();
        }
    }
}
