/*
 * Starts a load-more request when the user pulls up on a CommonRefreshView's list.
 */
package com.online.common.custom;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 上拉加载的监听器
 */
public final class LoadMoreListener implements OnLoadMoreListener {

    public final CommonRefreshView refreshView;

    public LoadMoreListener(CommonRefreshView view) {
        refreshView = view;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        CommonRefreshView view = this.refreshView;
        CommonRefreshView.DataHelper helper = view.dataHelper;
        // Without a data helper, page stays unchanged. Otherwise the pre-increment stores the next
        // page, e.g. 1 becomes 2, before loadData runs.
        if (helper != null) {
            //负责刷新和加载的接口回调对象不为null
            helper.loadData(++view.page, view.loadMoreCallback);
        }
    }
}
