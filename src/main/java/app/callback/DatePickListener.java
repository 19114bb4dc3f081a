/*
 * Applies a bill date filter chosen in the picker to ProfitListActivity, then reloads its list.
 */
package app.callback;

import com.online.common.AppResources;
import com.online.common.utils.BillDatePickerDialog;
import com.online.common.utils.DateFormatUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.ProfitListActivity;

public final class DatePickListener implements BillDatePickerDialog.OnDatePickListener {
    public final ProfitListActivity activity;

    @Override
    public final void onMonthPicked(String selectDate) {
        // A single month becomes a range from its first to its last day, and the month string
        // itself is shown as the filter label.
        activity.startDate = DateFormatUtil.getFirstDayOfMonth(selectDate);
        activity.endDate = DateFormatUtil.getLastDayOfMonth(selectDate);
        activity.dateFilterText.setText(selectDate);
        activity.refreshView.initData();
    }

    @Override
    public final void onRangePicked(String startDate, String endDate) {
        // Both dates are stored before initData runs, so the reload sees the new range; the label
        // joins them with the localized word for "to".
        this.activity.startDate = startDate;
        this.activity.endDate = endDate;
        this.activity.dateFilterText.setText(startDate + " " + WordUtil.getString(AppResources.string.to) + " " + endDate);
        this.activity.refreshView.initData();
    }

    public DatePickListener(ProfitListActivity activity) {
        this.activity = activity;
    }
}
