// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.23.x) written for this project.
package com.blankj.utilcode.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

/** Builds styled text: each style setter applies to the text given by the latest append. */
public final class SpanUtils {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private CharSequence mText;
    private boolean mBold;

    public SpanUtils() {
    }

    public SpanUtils append(CharSequence text) {
        flush();
        mText = text;
        return this;
    }

    public SpanUtils setBold() {
        mBold = true;
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        return mBuilder;
    }

    private void flush() {
        if (mText == null) return;
        int start = mBuilder.length();
        mBuilder.append(mText);
        if (mBold) {
            mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, mBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mText = null;
        mBold = false;
    }
}
