/*
 * Holds the two callback shapes a date picker reports through: one with the date alone, and one
 * with the date and the view.
 */
package com.online.common.utils;

import android.view.View;

import java.util.Date;

/**
 * What the bill date picker's wheels report back.
 */
public class BillDatePickerListeners {

    public interface DateSelectListener {
        void onDateSelected(Date date);
    }

    public interface DateTimeSelectListener {
        void onDateTimeSelected(Date date, View view);
    }
}
