/*
 * Shows the withdrawal history. main() sets the title, gives the CommonRefreshView a vertical list
 * layout, hands it a WithdrawRecordDataHelper bound to this activity, then calls initData so the
 * view starts loading through that helper. recordAdapter is never assigned in this class.
 */
package com.online.main.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;
import com.online.common.activity.AbsActivity;
import com.online.common.custom.CommonRefreshView;
import com.online.common.utils.WordUtil;
import com.online.main.adapter.WithdrawRecordAdapter;

import app.callback.WithdrawRecordDataHelper;

/**
 * 提现记录
 */
public class WithdrawRecordActivity extends AbsActivity {

    public CommonRefreshView refreshView;
    public WithdrawRecordAdapter recordAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public final void main() {
        setTitle(WordUtil.getString(R.string.withdraw_record));
        refreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        // The helper must be set before initData, since loading goes through it.
        refreshView.setDataHelper(new WithdrawRecordDataHelper(this));
        refreshView.initData();
    }

    /**
     * Static accessor that returns the activity's mContext.
     */
    public static Context getActivityContext(WithdrawRecordActivity withdrawRecordActivity) {
        return withdrawRecordActivity.mContext;
    }
}
