// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): what a refresh listener may call back.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
