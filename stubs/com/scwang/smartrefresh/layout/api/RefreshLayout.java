/*
 * Stand-in for SmartRefreshLayout 1.1's RefreshLayout interface (com.scwang.smartrefresh.layout.api),
 * which no registry here serves. Written from the project's callers: only the members they use.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends the refresh delayed milliseconds from now. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more delayed milliseconds from now. */
    RefreshLayout finishLoadMore(int delayed);
}
