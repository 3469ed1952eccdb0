// Stand-in for SmartRefreshLayout 1.1.0, written for this project.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
