// Stand-in for MagicIndicator written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Titles from the adapter laid out in a horizontal row, with the adapter's indicator behind them.
 * In adjust mode the titles share the width equally; otherwise they keep their own width and the
 * row scrolls, keeping the selected title in view. The selection follows the pager it is bound to.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int selected;
    private final List<PositionData> positions = new ArrayList<>();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjust) {
        if (adjustMode == adjust) return;
        adjustMode = adjust;
        if (adapter != null) build();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter newAdapter) {
        if (adapter == newAdapter) return;
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            build();
        }
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) return null;
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    public IPagerIndicator getPagerIndicator() {
        return indicator;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void build() {
        removeAllViews();
        scrollView = null;
        FrameLayout content = new FrameLayout(getContext());
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter == null ? null : adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int total = count();
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) continue;
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }
        if (selected >= total) selected = Math.max(0, total - 1);
        showSelection();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData p = new PositionData();
            p.mLeft = v.getLeft();
            p.mTop = v.getTop();
            p.mRight = v.getRight();
            p.mBottom = v.getBottom();
            // Content edges come from measuring a TextView's text and centring that width in the
            // title. The library instead asks titles that implement IMeasurablePagerTitleView for
            // their content edges and otherwise uses the view's bounds.
            int textWidth = v.getWidth();
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                CharSequence text = tv.getText();
                textWidth = Math.min(v.getWidth(), (int) tv.getPaint().measureText(text == null ? "" : text.toString()));
            }
            p.mContentLeft = p.mLeft + (v.getWidth() - textWidth) / 2;
            p.mContentRight = p.mContentLeft + textWidth;
            p.mContentTop = p.mTop;
            p.mContentBottom = p.mBottom;
            positions.add(p);
        }
        if (indicator != null) indicator.onPositionDataProvide(new ArrayList<>(positions));
        scrollToSelected();
    }

    private void showSelection() {
        int total = count();
        if (titleContainer == null) return;
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == selected) title.onSelected(i, total);
            else title.onDeselected(i, total);
        }
        if (indicator != null) indicator.onPageSelected(selected);
        scrollToSelected();
    }

    private void scrollToSelected() {
        if (scrollView == null || selected >= positions.size()) return;
        PositionData p = positions.get(selected);
        scrollView.smoothScrollTo(p.horizontalCenter() - scrollView.getWidth() / 2, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (titleContainer == null || positionOffset <= 0f) return;
        int total = count();
        IPagerTitleView leaving = getPagerTitleView(position);
        IPagerTitleView entering = getPagerTitleView(position + 1);
        // The direction flag passed to onLeave and onEnter is always true here, whichever way the
        // pager moves. The library works out the scroll direction and passes false for a
        // right-to-left swipe.
        if (leaving != null) leaving.onLeave(position, total, positionOffset, true);
        if (entering != null) entering.onEnter(position + 1, total, positionOffset, true);
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        showSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() {
        if (adapter != null && titleContainer == null) build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        build();
    }
}
