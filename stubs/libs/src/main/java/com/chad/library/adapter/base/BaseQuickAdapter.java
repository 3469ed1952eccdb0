// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x, written for this project.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.IExpandable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T. Each data row is inflated from mLayoutResId and
 * filled by convert(). All headers share one row above the data (a vertical LinearLayout), all
 * footers one row below it; the empty view replaces the data rows while the list is empty.
 * Positions given to listeners and callbacks are positions in the data list (header excluded).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private RecyclerView boundRecyclerView;
    private LinearLayout headerContainer;
    private LinearLayout footerContainer;
    private FrameLayout emptyContainer;
    private boolean useEmpty = true;
    private boolean headerWithEmpty;
    private boolean footerWithEmpty;

    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private SpanSizeLookup spanSizeLookup;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    /** The item at a data position, or null when the position is out of range. */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Uses the given list itself as the data (null means a new empty list). */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Clears the current list and copies the given items into it. */
    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * The library reports an inserted item (addData), an inserted range (addData of a collection)
     * and a removed item (remove) so RecyclerView can animate them; this stub redraws every row
     * with notifyDataSetChanged.
     */
    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    // ---- headers, footers, empty view ----

    public int addHeaderView(View header) {
        if (headerContainer == null) {
            headerContainer = new LinearLayout(header.getContext());
            headerContainer.setOrientation(LinearLayout.VERTICAL);
            headerContainer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerContainer.addView(header);
        notifyDataSetChanged();
        return headerContainer.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        if (footerContainer == null) {
            footerContainer = new LinearLayout(footer.getContext());
            footerContainer.setOrientation(LinearLayout.VERTICAL);
            footerContainer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerContainer.addView(footer);
        notifyDataSetChanged();
        return footerContainer.getChildCount() - 1;
    }

    /** 1 when at least one header view was added, else 0 (all headers share one row). */
    public int getHeaderLayoutCount() {
        return headerContainer == null || headerContainer.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return footerContainer == null || footerContainer.getChildCount() == 0 ? 0 : 1;
    }

    public void setEmptyView(View emptyView) {
        if (emptyContainer == null) {
            emptyContainer = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            emptyContainer.setLayoutParams(layoutParams);
        }
        emptyContainer.removeAllViews();
        ViewParent parent = emptyView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(emptyView);
        }
        emptyContainer.addView(emptyView);
        useEmpty = true;
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        setEmptyView(view);
    }

    /** Needs bindToRecyclerView() first, as the library does. */
    public void setEmptyView(int layoutResId) {
        if (boundRecyclerView == null) {
            throw new IllegalStateException("please bind recyclerView first!");
        }
        setEmptyView(layoutResId, boundRecyclerView);
    }

    /** The container holding the empty view, or null if none was set. */
    public View getEmptyView() {
        return emptyContainer;
    }

    /** 1 while the empty view is shown (an empty view is set, in use, and the data is empty). */
    public int getEmptyViewCount() {
        if (emptyContainer == null || emptyContainer.getChildCount() == 0) {
            return 0;
        }
        if (!useEmpty) {
            return 0;
        }
        return mData.size() != 0 ? 0 : 1;
    }

    public void isUseEmpty(boolean isUseEmpty) {
        useEmpty = isUseEmpty;
        notifyDataSetChanged();
    }

    /** Whether the header row stays visible beside the empty view. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        setHeaderFooterEmpty(isHeadAndEmpty, false);
    }

    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        headerWithEmpty = isHeadAndEmpty;
        footerWithEmpty = isFootAndEmpty;
        notifyDataSetChanged();
    }

    // ---- recycler view ----

    /** Remembers the RecyclerView and sets this adapter on it. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        boundRecyclerView = recyclerView;
        if (mContext == null) {
            mContext = recyclerView.getContext();
        }
        recyclerView.setAdapter(this);
    }

    protected RecyclerView getRecyclerView() {
        return boundRecyclerView;
    }

    /** A child view of the row at this layout position, or null if that row is not laid out. */
    public View getViewByPosition(int position, int viewId) {
        if (boundRecyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = boundRecyclerView.findViewHolderForLayoutPosition(position);
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        return ((BaseViewHolder) holder).getView(viewId);
    }

    /** Span sizes for data rows on a GridLayoutManager; header, footer and empty rows span the full width. */
    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return itemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return itemLongClickListener;
    }

    /** Called when a data row is clicked; passes the click to the OnItemClickListener. */
    public void setOnItemClick(View v, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, v, position);
        }
    }

    /** Called when a data row is long-clicked; returns the OnItemLongClickListener's result. */
    public boolean setOnItemLongClick(View v, int position) {
        return itemLongClickListener != null && itemLongClickListener.onItemLongClick(this, v, position);
    }

    // ---- expandable rows ----

    /**
     * Inserts the sub items of the IExpandable at this data position right after it (and, below
     * them, the sub items of those that are expanded themselves). Returns the rows added.
     */
    public int expand(int position) {
        // The library first subtracts the header count from position and reports the inserted
        // range; this stub uses position directly as a data position and notifies a full change.
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        int count = 0;
        if (!expandable.isExpanded()) {
            count = insertSubItems(position + 1, expandable);
            expandable.setExpanded(true);
        }
        notifyDataSetChanged();
        return count;
    }

    /** Removes the rows shown below the IExpandable at this data position. Returns the rows removed. */
    public int collapse(int position) {
        // As in expand, the library subtracts the header count from position first, which this
        // stub does not; it also reports a full change rather than a removed range.
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        int count = removeSubItems(expandable);
        expandable.setExpanded(false);
        notifyDataSetChanged();
        return count;
    }

    private IExpandable getExpandableItem(int position) {
        T item = getItem(position);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    @SuppressWarnings("unchecked")
    private int insertSubItems(int at, IExpandable expandable) {
        List<T> subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int count = 0;
        for (T sub : subItems) {
            mData.add(at + count, sub);
            count++;
            if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) {
                count += insertSubItems(at + count, (IExpandable) sub);
            }
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    private int removeSubItems(IExpandable expandable) {
        if (!expandable.isExpanded()) {
            return 0;
        }
        List<T> subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int count = 0;
        for (T sub : subItems) {
            int index = mData.indexOf(sub);
            if (index < 0) {
                continue;
            }
            if (sub instanceof IExpandable) {
                count += removeSubItems((IExpandable) sub);
            }
            mData.remove(index);
            count++;
        }
        return count;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            int count = 1;
            if (headerWithEmpty && getHeaderLayoutCount() != 0) {
                count++;
            }
            if (footerWithEmpty && getFooterLayoutCount() != 0) {
                count++;
            }
            return count;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            boolean header = headerWithEmpty && getHeaderLayoutCount() != 0;
            switch (position) {
                case 0:
                    return header ? HEADER_VIEW : EMPTY_VIEW;
                case 1:
                    return header ? EMPTY_VIEW : FOOTER_VIEW;
                case 2:
                    return FOOTER_VIEW;
                default:
                    return EMPTY_VIEW;
            }
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        int adjPosition = position - numHeaders;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition -= mData.size();
        if (adjPosition < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    /** The view type of a data row. */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(detach(headerContainer));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(footerContainer));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(emptyContainer));
                break;
            case LOADING_VIEW:
                // The library fills this row from its load-more view; here it is a blank View, and
                // getItemCount never counts such a row.
                holder = createBaseViewHolder(new View(mContext));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    /**
     * The library sets the click and long-click listeners only if the matching adapter listener
     * already exists when the holder is created; this stub always sets them and checks at click
     * time, so rows are clickable even with no listener, and a listener set later still fires.
     */
    private void bindViewClickListener(final K holder) {
        View view = holder.itemView;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (position == RecyclerView.NO_POSITION || itemClickListener == null) {
                    return;
                }
                setOnItemClick(v, position - getHeaderLayoutCount());
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getLayoutPosition();
                if (position == RecyclerView.NO_POSITION || itemLongClickListener == null) {
                    return false;
                }
                return setOnItemLongClick(v, position - getHeaderLayoutCount());
            }
        });
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    /** Creates the K declared by the subclass (e.g. a BaseViewHolder subclass with a (View) constructor). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    Constructor<?> c = holderClass.getDeclaredConstructor(holderClass.getDeclaringClass(), View.class);
                    c.setAccessible(true);
                    return (K) c.newInstance(this, view);
                }
                Constructor<?> c = holderClass.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (K) c.newInstance(view);
            } catch (Exception e) {
                // The library prints the error and falls back to a plain BaseViewHolder when K
                // cannot be built; this stub throws instead, for example when K has no (View)
                // constructor.
                throw new RuntimeException("cannot create " + holderClass.getName(), e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> findHolderClass() {
        Class<?> c = getClass();
        while (c != null && c != BaseQuickAdapter.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Class<?> raw = null;
                    if (arg instanceof Class) {
                        raw = (Class<?>) arg;
                    } else if (arg instanceof ParameterizedType
                            && ((ParameterizedType) arg).getRawType() instanceof Class) {
                        raw = (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                    if (raw != null && BaseViewHolder.class.isAssignableFrom(raw)) {
                        return raw;
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
            case LOADING_VIEW:
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    private boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mContext == null) {
            mContext = recyclerView.getContext();
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (isFixedViewType(type)) {
                        return gridManager.getSpanCount();
                    }
                    if (spanSizeLookup == null) {
                        return 1;
                    }
                    return spanSizeLookup.getSpanSize(gridManager, position - getHeaderLayoutCount());
                }
            });
        }
    }
}
