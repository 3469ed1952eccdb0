// Stand-in for MagicIndicator written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom under the selected title, sliding with the pager. Its width is the
 * title's (MODE_MATCH_EDGE), the title text's (MODE_WRAP_CONTENT) or a fixed 10dp (MODE_EXACTLY).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int mode = MODE_MATCH_EDGE;
    private final float lineHeight;
    private final float lineWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<Integer> colors = new ArrayList<>();
    private List<PositionData> positions = new ArrayList<>();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // Line height and width are fixed at 3dp and 10dp here; the library's LinePagerIndicator
        // lets setLineHeight and setLineWidth change them, and also has offsets and interpolators
        // that this stub lacks.
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        invalidate();
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** One color per title, repeating; a single color serves every title. */
    public void setColors(Integer... newColors) {
        colors = new ArrayList<>(Arrays.asList(newColors));
        invalidate();
    }

    /** The rectangle the line is drawn in for the current position (empty before layout). */
    public RectF getLineRect() {
        computeRect();
        return new RectF(rect);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList == null ? new ArrayList<PositionData>() : dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!computeRect()) return;
        // Corners are always rounded by half the line height here, while the library uses its
        // round radius, which is 0 unless it is set.
        canvas.drawRoundRect(rect, lineHeight / 2, lineHeight / 2, paint);
    }

    /** Places the line for the current position and offset and picks its color; false before layout. */
    private boolean computeRect() {
        if (positions.isEmpty()) {
            rect.setEmpty();
            return false;
        }
        int current = Math.min(Math.max(position, 0), positions.size() - 1);
        int next = Math.min(current + 1, positions.size() - 1);
        PositionData a = positions.get(current);
        PositionData b = positions.get(next);
        float left = left(a) + (left(b) - left(a)) * offset;
        float right = right(a) + (right(b) - right(a)) * offset;
        rect.set(left, getHeight() - lineHeight, right, getHeight());
        if (colors.isEmpty()) {
            // With no colors the line is white in this stub, while the library leaves the paint at
            // its default color, black.
            paint.setColor(Color.WHITE);
        } else {
            int from = colors.get(current % colors.size());
            int to = colors.get(next % colors.size());
            paint.setColor((Integer) EVALUATOR.evaluate(offset, from, to));
        }
        return true;
    }

    private float left(PositionData p) {
        if (mode == MODE_WRAP_CONTENT) return p.mContentLeft;
        if (mode == MODE_EXACTLY) return p.horizontalCenter() - lineWidth / 2;
        return p.mLeft;
    }

    private float right(PositionData p) {
        if (mode == MODE_WRAP_CONTENT) return p.mContentRight;
        if (mode == MODE_EXACTLY) return p.horizontalCenter() + lineWidth / 2;
        return p.mRight;
    }
}
