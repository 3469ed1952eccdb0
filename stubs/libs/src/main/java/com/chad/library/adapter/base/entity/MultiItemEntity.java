// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x, written for this project.
package com.chad.library.adapter.base.entity;

/** A row of a BaseMultiItemQuickAdapter; the item type picks the row layout. */
public interface MultiItemEntity {
    int getItemType();
}
