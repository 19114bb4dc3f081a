/*
 * When the report text field in the holder gains focus, posts a runnable that smooth-scrolls the
 * report list back to its top.
 */
package com.online.main.adapter;

import android.view.View;

public final class ReportFocusListener implements View.OnFocusChangeListener {

    public final ReportAdapter$OtherVh holder;

    public ReportFocusListener(ReportAdapter$OtherVh holder) {
        this.holder = holder;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ReportAdapter adapter = holder.adapter;
            v.getContext();
            // Posting runs the scroll later on the UI thread rather than inside the focus
            // callback.
            adapter.recyclerView.post(new ScrollToTopRunnable(adapter));
        }
    }
}
