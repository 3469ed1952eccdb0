// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x, written for this project.
package com.chad.library.adapter.base;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A view holder that caches the views it looks up and offers chainable setters by view id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> viewCache = new SparseArray<>();
    private BaseQuickAdapter ownerAdapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter adapter) {
        this.ownerAdapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /** visible ? VISIBLE : INVISIBLE */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** visible ? VISIBLE : GONE */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Clicks on these child views go to the adapter's OnItemChildClickListener, with the row's
     * position in the data list.
     */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            if (view == null) {
                continue;
            }
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ownerAdapter == null || ownerAdapter.getOnItemChildClickListener() == null) {
                        return;
                    }
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    position -= ownerAdapter.getHeaderLayoutCount();
                    ownerAdapter.getOnItemChildClickListener().onItemChildClick(ownerAdapter, v, position);
                }
            });
        }
        return this;
    }
}
