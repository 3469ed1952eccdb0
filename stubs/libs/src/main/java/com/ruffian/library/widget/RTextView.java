// Stand-in for RWidgetHelper (RTextView) 1.1.x, written for this project.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A plain TextView; the library's shape and state attributes are not read. */
public class RTextView extends TextView {
    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
