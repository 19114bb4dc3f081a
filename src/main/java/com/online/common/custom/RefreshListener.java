/*
 * Routes the refresh layout's pull-down gesture to the CommonRefreshView's refresh method, so
 * gestures and code-started refreshes share one entry point.
 */
package com.online.common.custom;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新的监听器
 */
public final class RefreshListener implements OnRefreshListener {

    public final CommonRefreshView refreshView;

    public RefreshListener(CommonRefreshView view) {
        refreshView = view;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        refreshView.refresh();
    }
}
