/*
 * Click handler that swaps a collapsed layout for its expanded one: the ConstraintLayout is set to
 * GONE and the LinearLayout made visible. It never switches back, so later clicks change nothing.
 */
package com.online.common.utils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToggleLayoutClickListener implements View.OnClickListener {
    public final ConstraintLayout collapsedLayout;
    public final LinearLayout expandedLayout;

    public ToggleLayoutClickListener(ConstraintLayout collapsedLayout, LinearLayout expandedLayout) {
        this.collapsedLayout = collapsedLayout; this.expandedLayout = expandedLayout;
    }

    @Override
    public void onClick(View v) {
        collapsedLayout.setVisibility(View.GONE);
        expandedLayout.setVisibility(View.VISIBLE);
    }
}
