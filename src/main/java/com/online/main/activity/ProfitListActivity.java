/*
 * Lists profit records in a pull-to-refresh view whose data comes from ProfitListDataHelper, under
 * a left-aligned title. Tapping the date filter opens a bill date picker, and its choices go to a
 * DatePickListener bound to this activity. Every tap passes a 500 ms debounce before it is
 * handled.
 */
package com.online.main.activity;

import android.content.Context;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.custom.CommonRefreshView;
import com.online.common.utils.BillDatePickerDialog;
import com.online.common.utils.DpUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.ProfitListAdapter;

import app.callback.DatePickListener;
import app.callback.ProfitListDataHelper;

public class ProfitListActivity extends AbsActivity implements View.OnClickListener {
    public static final int Companion = 0;

    public TextView titleText;
    public TextView dateFilterText;
    public CommonRefreshView refreshView;
    public ProfitListAdapter profitAdapter;

    public String startDate;
    public String endDate;


    public ConstraintLayout headerLayout;
    public ConstraintLayout footerLayout;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_profit_list;
    }

    @Override
    public final void main() {
        super.main();

        titleText = findViewById(R.id.tv_title);
        titleText.setText(WordUtil.getString(AppResources.string.profit_list));

        // Start alignment plus 35dp left padding places the title 35dp in from the left edge
        // instead of centering it.
        titleText.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
        titleText.setPadding(DpUtil.dp2px(35), 0, 0, 0);

        dateFilterText = findViewById(R.id.tv_date_filter);

        headerLayout = findViewById(R.id.cl_header);
        footerLayout = findViewById(R.id.cl_footer);

        refreshView = findViewById(R.id.refreshView);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new ProfitListDataHelper(this));
        refreshView.initData();

        dateFilterText.setOnClickListener(this);

    }


    public long lastClickTime = 0;
    @Override
    public void onClick(View v) {
        // Avoid repeatedly calling the same order multiple times in a short period.
        long currentTime = System.currentTimeMillis();
        // Only accepted taps update lastClickTime. Example: taps at 1000, 1300 and 1600 ms give
        // 1000 passes, 1300 dropped (300 < 500), and 1600 passes (600 since 1000). The first tap
        // always passes because lastClickTime starts at 0.
        if (currentTime - lastClickTime < 500) {
            return;
        }
        lastClickTime = currentTime;

        if (v.getId() == R.id.tv_date_filter) {
            BillDatePickerDialog billDatePickerDialog = new BillDatePickerDialog();
            billDatePickerDialog.setOnDatePickListener(new DatePickListener(this));
            billDatePickerDialog.show(this.getSupportFragmentManager(), "BillDatePicker");
        }
    }

    /**
     * Exposes the activity's mContext to code outside the class.
     */
    public static Context getActivityContext9(ProfitListActivity o) {
        return o.mContext;
    }
}
