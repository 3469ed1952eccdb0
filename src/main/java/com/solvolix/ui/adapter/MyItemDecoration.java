/*
 * Draws a gray dashed divider under each visible RecyclerView item. getItemOffsets reserves one
 * pixel below every item, and onDrawOver, which runs after the items are drawn, strokes a dashed
 * line at each child's bottom edge.
 */
package com.solvolix.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyItemDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Only the bottom offset is set, so items sit one pixel apart with no side or top spacing.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    { outRect.set(0, 0, 0, 1); }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin places the line in the reserved gap below the item's margin
            // box.
            final int top = child.getBottom() + params.bottomMargin;

            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);//设置绘制模式，这里是只绘制边框
            paint.setColor(Color.GRAY);

            Path dottedPath = new Path();
            // Insets both ends by 15 pixels: with no padding and a width of 300, the line runs
            // from 15 to 285.
            dottedPath.moveTo(left+15, top);
            dottedPath.lineTo(right-15, top);
            // Dashes and gaps are 3 pixels each, and the phase of 2 shifts where the pattern
            // starts.
            PathEffect dottedEffect = new DashPathEffect(new float[]{3, 3, 3, 3}, 2);
            paint.setPathEffect(dottedEffect);
            c.drawPath(dottedPath, paint);
        }
    }
}
