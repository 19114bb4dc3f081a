/*
 * Forwards both date-picker callbacks to one BillDatePickerDialog: a date with its view goes to
 * setSelectedMonthWithView, and a date alone goes to setSelectedMonth. One instance can therefore
 * be registered as either listener type.
 */
package com.online.common.utils;

import android.view.View;

import java.util.Date;

/**
 * Callback adapter for date picker callbacks, forwarding them to BillDatePickerDialog.
 */
public final class BillDatePickerCallbackAdapter implements BillDatePickerListeners.DateSelectListener, BillDatePickerListeners.DateTimeSelectListener {

    public final BillDatePickerDialog dialog;

    public BillDatePickerCallbackAdapter(BillDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDateTimeSelected(Date date, View view) {
        this.dialog.setSelectedMonthWithView(date, view);
    }

    @Override
    public void onDateSelected(Date date) {
        this.dialog.setSelectedMonth(date);
    }

}
