/*
 * Bottom-sheet dialog for choosing a bill period, with two tabs: a year-month wheel and a
 * start/end day range. Both are bounded from 1970 up to the moment the dialog was created.
 * onCreateDialog builds the window and inflates both panes into one container, and it must set
 * todayCalendar before the two init methods, which clone it. In the range pane, the start and end
 * labels switch isSelectingEnd, and onRangeDateSelected routes each wheel change into startDate or
 * endDate. onConfirmClick formats the selected tab's values, passes the strings to the
 * OnDatePickListener and closes the dialog.
 */
package com.online.common.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.online.common.AppResources;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 交易记录日期选择Dialog
 */
public class BillDatePickerDialog extends DialogFragment {

    public TabLayout tabLayout;
    public FrameLayout container;
    // 月度选择相关变量
    public View monthView;
    public TextView confirmButton;
    public FrameLayout monthContainer;
    public TimePickerView monthPicker;
    public Date selectedMonth;
    // 日期范围选择相关变量
    public TextView startInfoView;
    public TextView endInfoView;
    public TimePickerView rangePicker;
    public Date startDate;
    public Date endDate;
    /**
     * False means wheel changes edit startDate; true means they edit endDate. selectStartDateTab
     * and selectEndDateTab switch it.
     */
    public boolean isSelectingEnd = false;
    // 确认回调
    public OnDatePickListener listener;
    /**
     * Captured once when the dialog is created and used as the upper bound and initial value of
     * both wheels, so a dialog left open past midnight still caps at its creation day.
     */
    public Calendar todayCalendar;

    @SuppressLint("DialogFragmentCallbacksDetector")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), AppResources.style.BottomDialogStyle);
        dialog.setContentView(AppResources.layout.dialog_bill_date_picker);
        // Must run before initMonthPicker and initRangePicker, which clone this calendar.
        todayCalendar = Calendar.getInstance();
        // 设置Dialog属性
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(AppResources.style.BottomDialogAnim);
        }
        tabLayout = dialog.findViewById(AppResources.id.tabLayout);
        container = dialog.findViewById(AppResources.id.container);
        confirmButton = dialog.findViewById(AppResources.id.btnConfirm); // 初始化确认按钮
        // 处理系统栏底部内边距
        View rootView = dialog.getWindow().getDecorView();
        setupWindowInsets(rootView);
        // 添加Tab选项卡
        tabLayout.addTab(tabLayout.newTab().setText(WordUtil.getString(AppResources.string.time_selection)));
        tabLayout.addTab(tabLayout.newTab().setText(WordUtil.getString(AppResources.string.time_range)));
        // 创建容器
        monthContainer = new FrameLayout(getContext());
        monthView = getLayoutInflater().inflate(AppResources.layout.dialog_bill_date_picker_month, container, false);
        // 添加到container
        container.addView(monthContainer);                        // 月度选择（初始可见）
        container.addView(monthView);
        // 初始状态：显示monthContainer，隐藏monthView
        monthContainer.setVisibility(View.VISIBLE);
        monthView.setVisibility(View.INVISIBLE);
        // 初始化月度选择器
        initMonthPicker();
        // 初始化日期范围选择器
        initRangePicker(monthView);
        // 设置Tab切换监听
        tabLayout.addOnTabSelectedListener(new TabVisibilityListener(this));
        // 设置确认按钮点击事件
        confirmButton.setOnClickListener(new BillDatePickerClickListener(this, 0));
        return dialog;
    }

    /**
     * 根据系统栏设置底部内边距
     *
     * @param rootView 根视图
     */
    public static void setupWindowInsets(View rootView) {
        // Returning the insets unchanged leaves them unconsumed, so child views still receive
        // them; left, top and right padding are reset to zero on each pass.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets navInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(0, 0, 0, navInsets.bottom);
            return insets;
        });
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    public final void initMonthPicker() {
        Calendar minCal = Calendar.getInstance();
        // Month index 0 is January; hour, minute and second keep the current time of day from
        // getInstance.
        minCal.set(1970, 0, 1); // 1970年1月1日
        Calendar pickerMaxCal = (Calendar) todayCalendar.clone();
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), new BillDatePickerCallbackAdapter(this)::onDateTimeSelected);
        // 设置选择监听
        builder.setTimeSelectChangeListener(new BillDatePickerCallbackAdapter(this)::onDateSelected);
        // 设置选择类型为年月
        builder.setType(new boolean[]{true, true, false, false, false, false});
        // 设置日期范围，最大日期为当前日期
        builder.setRangDate(minCal, pickerMaxCal);
        // 设置初始值
        builder.setDate(pickerMaxCal);
        builder.setLineSpacingMultiplier(2.0F);
        // Empty button texts plus hideDefaultButtons keep the library's own title bar out of
        // sight, since confirmation goes through this dialog's own button.
        builder.setSubmitText("");
        builder.setCancelText("");
        builder.setBgColor(getResources().getColor(AppResources.color.white));
        builder.setTitleBgColor(getResources().getColor(AppResources.color.white));
        builder.setContentTextSize(18);
        builder.isCyclic(false);
        monthPicker = builder.build();
        // Preset to today so confirming without scrolling reports the current month.
        selectedMonth = pickerMaxCal.getTime();
        hideDefaultButtons(monthPicker);
        View pickerView = monthPicker.getDialogContainerLayout();
        // The library builds this view inside its own parent, and a View can have only one parent,
        // so it is detached first or addView would throw.
        if (pickerView.getParent() != null) {
            ((ViewGroup) pickerView.getParent()).removeView(pickerView);
        }
        // 将picker视图添加到我们的容器中
        monthContainer.addView(pickerView);
    }

    public final void setSelectedMonthWithView(Date date, View picker) {
        selectedMonth = date;
    }

    public final void setSelectedMonth(Date date) {
        selectedMonth = date;
    }

    public final void initRangePicker(View view) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // 找到时间信息容器（直接在传入的view中查找）
        startInfoView = view.findViewById(AppResources.id.tvStartInfo);
        endInfoView = view.findViewById(AppResources.id.tvEndInfo);
        // 时间选择器容器
        ViewGroup newTimePickerContainer = view.findViewById(AppResources.id.new_time_picker_container);
        // 初始化默认值为当前日期
        startDate = todayCalendar.getTime();
        startInfoView.setText(sdf.format(startDate));
        // 设置默认选中开始时间
        startInfoView.setSelected(true);
        // 设置开始日期点击事件
        startInfoView.setOnClickListener(new BillDatePickerClickListener(this, 1));
        // 设置结束日期点击事件
        endInfoView.setOnClickListener(new BillDatePickerClickListener(this, 2));
        // 初始化时间范围选择器，使用年月日格式
        Calendar minCal = Calendar.getInstance();
        minCal.set(1970, 0, 1); // 1970年1月1日
        Calendar pickerMaxCal = (Calendar) todayCalendar.clone();
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), (date, v) -> {
        });
        // 设置选择监听
        builder.setTimeSelectChangeListener(date -> onRangeDateSelected(sdf, date));
        // 设置选择类型为完整的年月日
        builder.setType(new boolean[]{true, true, true, false, false, false});
        // 设置初始值为当前日期
        builder.setDate(pickerMaxCal);
        // 设置日期范围，最大日期为当前日期
        builder.setRangDate(minCal, pickerMaxCal);
        builder.setLineSpacingMultiplier(2.0F);
        builder.setSubmitText("");
        builder.setCancelText("");
        builder.setBgColor(getResources().getColor(AppResources.color.white));
        builder.setTitleBgColor(getResources().getColor(AppResources.color.white));
        builder.isCyclic(false);
        rangePicker = builder.build();
        hideDefaultButtons(rangePicker);
        View pickerView = rangePicker.getDialogContainerLayout();
        if (pickerView.getParent() != null) {
            ((ViewGroup) pickerView.getParent()).removeView(pickerView);
        }
        // 将picker视图添加到我们的容器中
        newTimePickerContainer.addView(pickerView);
    }

    public final void onRangeDateSelected(SimpleDateFormat sdf, Date selectedDate) {
        // Start side: an end earlier than the new start is pulled up to it; with end on the 5th,
        // moving start to the 10th also sets end to the 10th.
        if (!isSelectingEnd) {
            // 选择开始日期
            startDate = selectedDate;
            startInfoView.setText(sdf.format(startDate));
            // 如果结束日期已设置且早于开始日期，则同步到开始日期
            if (endDate != null && endDate.before(startDate)) {
                endDate = startDate;
                endInfoView.setText(sdf.format(endDate));
            }
        } else {
            // 选择结束日期
            // 验证结束日期是否早于开始日期
            if (selectedDate.before(startDate)) {
                // 结束日期早于开始日期时，同步为开始日期
                endDate = startDate;
                endInfoView.setText(sdf.format(endDate));
                // 将选择器重置到开始日期
                Calendar selectedCal = Calendar.getInstance();
                selectedCal.setTime(startDate);
                rangePicker.setDate(selectedCal);
            } else {
                endDate = selectedDate;
                endInfoView.setText(sdf.format(endDate));
            }
        }
    }

    public final void selectStartDateTab(View timeRangeInfo) {
        startInfoView.setSelected(true);
        endInfoView.setSelected(false);
        Calendar startCal = Calendar.getInstance();
        // With no start stored, the wheel falls back to the current time.
        if (startDate != null) {
            startCal.setTime(startDate);
        }
        rangePicker.setDate(startCal);
        isSelectingEnd = false;
    }

    public final void selectEndDateTab(View timeRangeInfo) {
        startInfoView.setSelected(false);
        endInfoView.setSelected(true);
        Calendar endCal = Calendar.getInstance();
        // endDate is null until an end has been picked, so the wheel opens on the current time;
        // nothing is stored until the wheel actually changes.
        if (endDate != null) {
            endCal.setTime(endDate);
        }
        rangePicker.setDate(endCal);
        isSelectingEnd = true;
    }

    /**
     * 隐藏选择器的默认按钮
     */
    public final void hideDefaultButtons(TimePickerView picker) {
        View root = picker.getDialogContainerLayout();
        if (root == null) return;
        // The ids are resolved by name in the app's package; an unknown name gives id 0,
        // findViewById then returns null and that view is skipped.
        View titleView = root.findViewById(getResources().getIdentifier("tvTitle", "id", getContext().getPackageName()));
        View submitView = root.findViewById(getResources().getIdentifier("btnSubmit", "id", getContext().getPackageName()));
        View cancelView = root.findViewById(getResources().getIdentifier("btnCancel", "id", getContext().getPackageName()));
        if (titleView != null) titleView.setVisibility(View.GONE);
        if (submitView != null) submitView.setVisibility(View.GONE);
        if (cancelView != null) cancelView.setVisibility(View.GONE);
    }

    public final void onConfirmClick(View view) {
        if (listener != null) {
            // Tab 0 with a month reports yyyy-MM, so a selection in January 1970 gives "1970-01".
            // Any other case, including tab 0 with a null month, falls to the range branch, which
            // needs both dates; while endDate is null nothing is reported.
            if (tabLayout.getSelectedTabPosition() == 0 && selectedMonth != null) {
                // 月度选择（使用yyyy-MM格式）
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                listener.onMonthPicked(sdf.format(selectedMonth));
            } else if (startDate != null && endDate != null) {
                // 自定义范围（使用yyyy-MM-dd格式）
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                listener.onRangePicked(sdf.format(startDate), sdf.format(endDate));
            }
        }
        // Runs whether or not a listener exists or anything was reported, so confirm always closes
        // the dialog.
        dismiss();
    }

    /**
     * Receives formatted strings: a yyyy-MM month, or a yyyy-MM-dd start and end in which start is
     * never after end.
     */
    public interface OnDatePickListener {
        void onMonthPicked(String monthTime);

        void onRangePicked(String startTime, String endTime);
    }

}
