/*
 * Copies the report text into the adapter's reason field after every edit, so the adapter holds
 * the current input.
 */
package com.online.main.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public final class ReportTextWatcher implements TextWatcher {

    public final ReportAdapter$OtherVh holder;

    public ReportTextWatcher(ReportAdapter$OtherVh holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole text replaces reason each time, and an empty field gives an empty string.
        holder.adapter.reason = s.toString();
    }
}
