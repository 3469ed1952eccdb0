// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x, written for this project.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A row that can show its sub items below it (see BaseQuickAdapter.expand/collapse). */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
