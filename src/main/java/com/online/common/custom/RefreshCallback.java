/*
 * Handles the response to a refresh of a CommonRefreshView's list. onSuccess makes sure a
 * RefreshAdapter is attached, taking one from the data helper when the RecyclerView lacks it. It
 * then replaces the rows with the parsed page and toggles the empty view. onError chooses between
 * a toast and the failure view depending on whether old rows remain. onFinish closes the refresh
 * as successful only when loaded was set, and resets the no-more-data state from the new page's
 * size.
 */
package com.online.common.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 刷新回调
 */
public final class RefreshCallback extends HttpCallback {

    public final CommonRefreshView refreshView;
    public int dataSize;
    public boolean loaded;

    public RefreshCallback(CommonRefreshView view) {
        refreshView = view;
    }

    @Override
    public final void onStart() {
        // Clearing these at each start makes onFinish report only this request's outcome.
        dataSize = 0;
        loaded = false;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] info) {
        CommonRefreshView view = this.refreshView;
        if (view.dataHelper == null) {
            return;
        }
        View error = this.refreshView.loadFailureView;
        if (error != null && error.getVisibility() == View.VISIBLE) {
            //请求到数据后 隐藏出错提示
            this.refreshView.loadFailureView.setVisibility(View.INVISIBLE);
        }
        RefreshAdapter adapter;
        // The adapter is resolved before the code check, so the helper's adapter is installed even
        // when the server returns an error code.
        RecyclerView.Adapter adp = this.refreshView.recyclerView.getAdapter();
        if (adp != null && adp instanceof RefreshAdapter) {
            adapter = (RefreshAdapter) adp;
        } else {
            adapter = this.refreshView.dataHelper.getAdapter();
            // With no adapter at all, the response is dropped and loaded stays false, so the
            // refresh finishes as failed.
            if (adapter == null) {
                return;
            }
            this.refreshView.recyclerView.setAdapter(adapter);
        }
        // A nonzero code only shows the message; existing rows stay and the refresh finishes as
        // failed.
        if (code != 0) {
            ToastUtil.show(msg);
            return;
        }
        List<?> list;
        if (info != null) {
            list = this.refreshView.dataHelper.processData(info);
            // A null result from processData leaves the list untouched and loaded false.
            if (list == null) {
                return;
            }
            dataSize = list.size();
            if (dataSize > 0) {
                View empty = this.refreshView.emptyView;
                if (empty != null && empty.getVisibility() == View.VISIBLE) {
                    this.refreshView.emptyView.setVisibility(View.INVISIBLE);
                }
                adapter.refreshData(list);
            } else {
                // An empty page clears the old rows and shows the empty view. A null info is
                // handled the same way below.
                adapter.clearData();
                View empty = this.refreshView.emptyView;
                if (empty != null && empty.getVisibility() != View.VISIBLE) {
                    this.refreshView.emptyView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            adapter.clearData();
            View empty = this.refreshView.emptyView;
            if (empty != null && empty.getVisibility() != View.VISIBLE) {
                this.refreshView.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // The helper receives the adapter's list and item count after the update, not dataSize.
        this.refreshView.dataHelper.onRefreshSuccess(adapter.getList(), adapter.getItemCount());
        loaded = true;
    }

    @Override
    public final void onError() {
        View empty = this.refreshView.emptyView;
        if (empty != null && empty.getVisibility() == View.VISIBLE) {
            this.refreshView.emptyView.setVisibility(View.INVISIBLE);
        }
        View error = this.refreshView.loadFailureView;
        if (error != null) {
            if (error.getVisibility() != View.VISIBLE) {
                RecyclerView rv = this.refreshView.recyclerView;
                if (rv != null) {
                    RecyclerView.Adapter adapter = rv.getAdapter();
                    // If rows are still on screen, only a toast appears and the old content stays
                    // visible. If there are none, the failure view takes their place.
                    if (adapter != null && adapter.getItemCount() > 0) {
                        ToastUtil.show(R.string.load_failure);
                    } else {
                        this.refreshView.loadFailureView.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.refreshView.loadFailureView.setVisibility(View.VISIBLE);
                }
            } else {
                // A failure view that is already shown stays, with a toast on top. If there is no
                // failure view, nothing is shown.
                ToastUtil.show(R.string.load_failure);
            }
        }
        CommonRefreshView.DataHelper helper = this.refreshView.dataHelper;
        if (helper != null) {
            helper.onRefreshFailure();
        }
    }

    @Override
    public final void onFinish() {
        SmartRefreshLayout srl = this.refreshView.smartRefreshLayout;
        if (srl != null) {
            // finishRefresh gets false after any early return or error, because only the end of
            // onSuccess sets loaded.
            srl.finishRefresh(loaded);
            if (loaded) {
                CommonRefreshView.DataHelper helper = this.refreshView.dataHelper;
                if (helper instanceof CommonRefreshView.DataHelperAdvance) {
                    boolean hasNextPage = ((CommonRefreshView.DataHelperAdvance) helper).hasNextPage();
                    this.refreshView.smartRefreshLayout.setNoMoreData(!hasNextPage);
                } else {
                    // A refresh also resets the load-more footer: with pageSize 20, 5 rows set no
                    // more data, while 20 rows allow loading more.
                    this.refreshView.smartRefreshLayout.setNoMoreData(dataSize < this.refreshView.pageSize);
                }
            }
        }
    }
}
