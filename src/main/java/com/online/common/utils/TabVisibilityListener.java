/*
 * Switches BillDatePickerDialog between two views: tab 0 shows monthContainer and hides monthView,
 * and any other tab does the reverse. INVISIBLE keeps the hidden view's space in the layout, and
 * reselecting a tab changes nothing.
 */
package com.online.common.utils;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabVisibilityListener implements TabLayout.OnTabSelectedListener {
    public final BillDatePickerDialog dialog;

    public TabVisibilityListener(final BillDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            dialog.monthContainer.setVisibility(View.VISIBLE);
            dialog.monthView.setVisibility(View.INVISIBLE);
        } else {
            dialog.monthContainer.setVisibility(View.INVISIBLE);
            dialog.monthView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }
}
