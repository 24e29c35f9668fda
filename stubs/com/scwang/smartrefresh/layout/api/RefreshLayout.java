// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): the refresh layout as listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishLoadMore(int delayed);
}
