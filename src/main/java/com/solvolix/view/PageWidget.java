package com.solvolix.view;

import android.content.Context;

import com.base.data.protocol.TOCItem;

import java.util.List;

/**
 * The reading page the reader shows: a turn shows the new page at once.
 */
public class PageWidget extends BaseReadView {

    public PageWidget(Context context, String bookId, List<TOCItem> chapterList,
                      OnReadStateChangeListener listener) {
        super(context, bookId, chapterList, listener);
    }

    @Override
    protected void startAnimation() {
        invalidate();
    }
}
