// Stand-in for SmartRefreshLayout 1.1.0, written for this project.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** The refresh layout as its listeners see it. */
public interface RefreshLayout {
    /**
     * The library's interface has many more members, such as setRefreshHeader; only these are
     * declared here.
     */
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    boolean autoRefresh();

    RefreshState getState();
}
