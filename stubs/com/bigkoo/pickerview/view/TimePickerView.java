// Stands in for Android-PickerView's TimePickerView (com.contrarywind, not served): a dialog with a
// cancel/submit bar over one number wheel per chosen field; submit reports the picked date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final LinearLayout containerLayout;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private View clickView;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        dialog = new Dialog(options.context);
        containerLayout = new LinearLayout(options.context);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        int padding = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(options.context);
        cancel.setText(options.cancelText == null ? options.context.getString(android.R.string.cancel) : options.cancelText);
        cancel.setTextColor(options.cancelColor);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(options.context);
        submit.setText(options.submitText == null ? options.context.getString(android.R.string.ok) : options.submitText);
        submit.setTextColor(options.submitColor);
        submit.setPadding(padding, padding, padding, padding);
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(v -> {
            dismiss();
            if (options.listener != null) {
                options.listener.onTimeSelect(returnData().getTime(), clickView);
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        containerLayout.addView(bar);
        LinearLayout wheelRow = new LinearLayout(options.context);
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setMinValue(i == 0 && options.startDate != null ? options.startDate.get(Calendar.YEAR) : RANGES[i][0]);
            wheel.setMaxValue(i == 0 && options.endDate != null ? options.endDate.get(Calendar.YEAR) : RANGES[i][1]);
            if (options.labels != null && options.labels[i] != null) {
                String label = options.labels[i];
                wheel.setFormatter(value -> value + label);
            }
            if (options.contentTextSize > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                        options.context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (options.changeListener != null) {
                    options.changeListener.onTimeSelectChanged(returnData().getTime());
                }
            });
            wheel.setWrapSelectorWheel(options.cyclic);
            wheel.setTextColor(options.textColorCenter);
            wheels[i] = wheel;
            if (options.type[i]) {
                wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        containerLayout.addView(wheelRow);
        setDate(options.date == null ? Calendar.getInstance() : options.date);
        dialog.setContentView(containerLayout);
        Window window = dialog.getWindow();
        if (window != null && !options.dialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < FIELDS.length; i++) {
            int value = date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            wheels[i].setValue(value);
        }
    }

    /** The date the wheels stand on; a day past the month's end falls on its last day. */
    public Calendar returnData() {
        // Here returnData only builds and returns the Calendar; in Android-PickerView it returns
        // nothing and passes the picked date to the OnTimeSelectListener itself.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        int day = Math.min(wheels[2].getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        for (int i = 3; i < FIELDS.length; i++) {
            calendar.set(FIELDS[i], wheels[i].getValue());
        }
        return calendar;
    }

    public Dialog getDialog() {
        // This stub is always backed by a Dialog; in Android-PickerView a Dialog exists only after
        // isDialog(true), and otherwise getDialog gives null.
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return containerLayout;
    }

    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    public void show() {
        show(null);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
