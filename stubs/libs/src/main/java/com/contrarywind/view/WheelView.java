// Stand-in for Android-PickerView 4.1.9 / wheelview (com.contrarywind) written for this project.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Shows the current item in the middle with up to two neighbours above and below (label appended
 * to each). A drag moves by whole rows; a tap above or below the middle row moves one row. Each
 * move by touch reports the new index to the listener; setCurrentItem does not report.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private int mCurrent;
    private boolean mCyclic = true;
    private String mLabel;
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private float mDownY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics());
        mCenterPaint.setTextSize(size);
        mCenterPaint.setColor(0xFF2A2A2A);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextSize(size);
        mOuterPaint.setColor(0xFFA8A8A8);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.LTGRAY);
    }

    public final void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public final void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mCurrent = clamp(mCurrent);
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return mAdapter;
    }

    /** Index shown in the middle at start. */
    public void setInitPosition(int position) {
        setCurrentItem(position);
    }

    public final void setCurrentItem(int currentItem) {
        mCurrent = clamp(currentItem);
        invalidate();
    }

    public final int getCurrentItem() {
        return mCurrent;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /** Text size in pixels. */
    public final void setTextSize(float size) {
        // The size is used as pixels and any value is accepted; the library's setTextSize
        // multiplies its argument by the screen density and ignores values that are not above
        // zero.
        mCenterPaint.setTextSize(size);
        mOuterPaint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int clamp(int i) {
        int n = count();
        if (n == 0) return Math.max(i, 0);
        return Math.max(0, Math.min(i, n - 1));
    }

    /** Moves by delta rows (wrapping when cyclic) and reports the new index if it changed. */
    private void moveBy(int delta) {
        // The move happens at once, with no scroll animation or fling, and the listener is called
        // right away; the library's wheel scrolls smoothly with inertia and reports the index only
        // after the scroll settles.
        int n = count();
        if (n == 0 || delta == 0) return;
        int next = mCurrent + delta;
        next = mCyclic ? ((next % n) + n) % n : Math.max(0, Math.min(next, n - 1));
        if (next == mCurrent) return;
        mCurrent = next;
        invalidate();
        if (mListener != null) mListener.onItemSelected(mCurrent);
    }

    private float rowHeight() {
        return mCenterPaint.getTextSize() * 2f;
    }

    private String text(int index) {
        Object item = mAdapter.getItem(index);
        String s = item == null ? "" : String.valueOf(item);
        return mLabel == null ? s : s + mLabel;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (rowHeight() * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float row = rowHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, cy - row / 2, getWidth(), cy - row / 2, mLinePaint);
        canvas.drawLine(0, cy + row / 2, getWidth(), cy + row / 2, mLinePaint);
        if (n == 0) return;
        int half = VISIBLE_ROWS / 2;
        for (int k = -half; k <= half; k++) {
            int idx = mCurrent + k;
            if (mCyclic) idx = ((idx % n) + n) % n;
            else if (idx < 0 || idx >= n) continue;
            Paint p = k == 0 ? mCenterPaint : mOuterPaint;
            float baseline = cy + k * row - (p.descent() + p.ascent()) / 2;
            canvas.drawText(text(idx), cx, baseline, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                float row = rowHeight();
                float dy = event.getY() - mDownY;
                if (Math.abs(dy) >= row / 2) {
                    moveBy(-Math.round(dy / row));
                } else {
                    float fromCenter = event.getY() - getHeight() / 2f;
                    if (Math.abs(fromCenter) > row / 2) moveBy(fromCenter > 0 ? 1 : -1);
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
