/*
 * When run, smooth-scrolls the report adapter's RecyclerView to position 0. ReportFocusListener
 * posts it.
 */
package com.online.main.adapter;

public final class ScrollToTopRunnable implements Runnable {

    public final ReportAdapter adapter;

    public ScrollToTopRunnable(ReportAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.recyclerView.smoothScrollToPosition(0);
    }
}
