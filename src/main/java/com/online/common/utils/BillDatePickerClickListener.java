/*
 * Routes a click to one of three BillDatePickerDialog actions, chosen by the type fixed at
 * construction, so one listener class serves every button.
 */
package com.online.common.utils;

import android.view.View;

/**
 * Click listener for BillDatePickerDialog buttons; the type selects which dialog action runs.
 */
public final class BillDatePickerClickListener implements View.OnClickListener {
    public final int type;

    public final BillDatePickerDialog dialog;

    public BillDatePickerClickListener(BillDatePickerDialog dialog,int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 confirms and 1 opens the start-date tab; any other value, not only 2, opens the
        // end-date tab.
        switch (type) {
            case 0:
                dialog.onConfirmClick(view);
                break;
            case 1:
                dialog.selectStartDateTab(view);
                break;
            default:
                dialog.selectEndDateTab(view);
                break;
        }
    }
}
