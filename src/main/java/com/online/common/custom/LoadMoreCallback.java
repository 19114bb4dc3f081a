/*
 * Handles the response to a load-more page request for a CommonRefreshView. LoadMoreListener
 * raises page before the request, so every outcome that adds no rows lowers it again and the next
 * pull asks for the same page. Parsed rows are appended to the RefreshAdapter. onFinish then
 * closes the footer as success, failure or no more data, using the loaded flag and dataSize
 * recorded during the request.
 */
package com.online.common.custom;

import android.view.View;

import com.online.common.adapter.RefreshAdapter;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 加载更多回调
 */
public final class LoadMoreCallback extends HttpCallback {

    public final CommonRefreshView refreshView;
    public int dataSize;
    public boolean loaded;

    public LoadMoreCallback(CommonRefreshView view) {
        refreshView = view;
    }

    @Override
    public final void onStart() {
        // LoadMoreListener passes this same instance for every load-more, so the previous
        // request's count and result are cleared here.
        dataSize = 0;
        loaded = false;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] info) {
        if (this.refreshView.dataHelper == null) {
            // Undoes the page increment: a failed request for page 3 leaves page at 2, so the next
            // pull asks for 3 again.
            this.refreshView.page--;
            return;
        }
        if (code != 0) {
            ToastUtil.show(msg);
            this.refreshView.page--;
            return;
        }
        View error = this.refreshView.loadFailureView;
        if (error != null && error.getVisibility() == View.VISIBLE) {
            this.refreshView.loadFailureView.setVisibility(View.INVISIBLE);
        }
        List<?> list;
        if (info != null) {
            list = this.refreshView.dataHelper.processData(info);
            if (list == null) {
                this.refreshView.page--;
                return;
            }
            dataSize = list.size();
            RefreshAdapter adapter = (RefreshAdapter) this.refreshView.recyclerView.getAdapter();
            if (dataSize > 0) {
                if (adapter != null) {
                    adapter.insertList(list);
                }
            } else {
                // An empty page still counts as loaded, but page goes back. onFinish then sees 0,
                // which is below pageSize, and shows no more data.
                this.refreshView.page--;
            }
            this.refreshView.dataHelper.onLoadMoreSuccess(list, dataSize);
            loaded = true;
        } else {
            this.refreshView.page--;
        }
    }

    @Override
    public final void onError() {
        super.onError();
        this.refreshView.page--;
        CommonRefreshView.DataHelper helper = this.refreshView.dataHelper;
        if (helper != null) {
            helper.onLoadMoreFailure();
        }
    }

    @Override
    public final void onFinish() {
        SmartRefreshLayout srl = this.refreshView.smartRefreshLayout;
        if (srl != null) {
            if (loaded) {
                CommonRefreshView.DataHelper helper = this.refreshView.dataHelper;
                if (helper instanceof CommonRefreshView.DataHelperAdvance) {
                    boolean hasNextPage = ((CommonRefreshView.DataHelperAdvance) helper).hasNextPage();
                    if (hasNextPage) {
                        this.refreshView.smartRefreshLayout.finishLoadMore(true);
                    } else {
                        this.refreshView.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Without hasNextPage, a short page marks the end: with pageSize 20, 7 rows
                    // means no more data, while 20 rows keeps loading enabled.
                    if (dataSize < this.refreshView.pageSize) {
                        srl.finishLoadMoreWithNoMoreData();
                    } else {
                        srl.finishLoadMore(true);
                    }
                }
            } else {
                // loaded stays false after an error, a nonzero code, a missing helper or a null
                // parse result, so the footer shows a failed load.
                srl.finishLoadMore(false);
            }
        }
    }
}
