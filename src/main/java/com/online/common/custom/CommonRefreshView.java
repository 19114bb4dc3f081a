/*
 * Wraps a SmartRefreshLayout holding a RecyclerView, with an optional empty view and a failure
 * label layered above it in child order. All paging state lives in public fields that the listener
 * and callback objects receive through `this`. refresh resets page to 1 and asks the DataHelper
 * for data with the shared refreshCallback. setDataHelper must be called before initData or
 * refresh, or nothing loads. The empty and failure views start invisible and become visible only
 * when something calls showEmpty or sets them visible.
 */
package com.online.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.http.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * A paged list: pull down reloads page 1, scrolling to the end loads the next page. The data
 * comes from a DataHelper; an empty view (setEmptyLayoutId) and a load-failure view (tap to
 * retry) stand over the list when there is nothing to show.
 */
public class CommonRefreshView extends FrameLayout {

    /**
     * These fields are public because the listener and callback objects built in the constructor
     * are handed this view and work on its state.
     */
    public DataHelper dataHelper;
    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;
    public View emptyView;
    public View loadFailureView;
    /**
     * 1-based page number; refresh always resets it to 1.
     */
    public int page = 1;
    /**
     * A page shorter than this size is treated as the last one; the default is 20 unless
     * setItemCount changes it.
     */
    public int pageSize = 20;
    public RefreshCallback refreshCallback;
    public LoadMoreCallback loadMoreCallback;
    public OnClickListener emptyButtonClickListener;

    public CommonRefreshView(Context context) {
        this(context, null);
    }

    public CommonRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        smartRefreshLayout = new SmartRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        smartRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Load-more is disabled while the rows do not fill the viewport, so a short first page
        // cannot trigger a second request.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        smartRefreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        addView(smartRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView failure = new TextView(context);
        failure.setText(R.string.load_failure);
        failure.setGravity(Gravity.CENTER);
        // The failure label is added after the refresh layout, so it sits on top and covers the
        // list once made visible.
        failure.setVisibility(INVISIBLE);
        // Tapping the failure label retries from page 1.
        failure.setOnClickListener(v -> refresh());
        loadFailureView = failure;
        addView(failure, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both callbacks are created once and reused for every request this view makes.
        refreshCallback = new RefreshCallback(this);
        loadMoreCallback = new LoadMoreCallback(this);
    }

    public void setDataHelper(DataHelper dataHelper) {
        this.dataHelper = dataHelper;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Inflates the view shown when the list is empty (hidden until then).
     */
    public void setEmptyLayoutId(int layoutId) {
        // Replacing the empty view removes the old one first, so at most one empty view is ever a
        // child.
        if (emptyView != null) {
            removeView(emptyView);
            emptyView = null;
        }
        // An id of 0 clears the empty view and adds none.
        if (layoutId == 0) {
            return;
        }
        emptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        emptyView.setVisibility(INVISIBLE);
        // Inserted just below the failure label in z-order, so a visible failure label still
        // covers the empty view.
        addView(emptyView, indexOfChild(loadFailureView));
        // A newly inflated view has no listener yet, so the stored one is attached again.
        bindEmptyButton();
    }

    /**
     * Listener of the empty view's action button (id btn_action).
     */
    public void setEmptyLayoutButtonClickListener(OnClickListener listener) {
        emptyButtonClickListener = listener;
        // Binding from both setters makes the call order irrelevant: whichever of the layout and
        // the listener arrives second completes the binding.
        bindEmptyButton();
    }

    private void bindEmptyButton() {
        if (emptyView != null && emptyButtonClickListener != null) {
            View button = emptyView.findViewById(R.id.btn_action);
            if (button != null) {
                button.setOnClickListener(emptyButtonClickListener);
            }
        }
    }

    /**
     * The number of rows a full page holds; a shorter page ends the list.
     */
    public void setItemCount(int itemCount) {
        // Sets pageSize, the full-page length that decides whether more pages follow.
        pageSize = itemCount;
    }

    /**
     * Only shows the empty view; it hides neither the list nor the failure label.
     */
    public void showEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(VISIBLE);
        }
    }

    public void initData() {
        refresh();
    }

    /**
     * Without a DataHelper the call does nothing and page is left unchanged.
     */
    public void refresh() {
        if (dataHelper != null) {
            page = 1;
            dataHelper.loadData(page, refreshCallback);
        }
    }

    /**
     * loadData receives the page number and the callback to report to, and processData turns the
     * raw String[] reply into list items.
     */
    public interface DataHelper<T> {
        RefreshAdapter<T> getAdapter();

        void loadData(int p, HttpCallback callback);

        List<T> processData(String[] info);

        void onRefreshSuccess(List<T> list, int listCount);

        void onRefreshFailure();

        void onLoadMoreSuccess(List<T> loadItemList, int loadItemCount);

        void onLoadMoreFailure();
    }

    /**
     * A DataHelper that knows from the reply whether another page follows.
     */
    public interface DataHelperAdvance<T> extends DataHelper<T> {
        boolean hasNextPage();
    }
}
