/*
 * Shows the income balance passed in the "votes" extra and, when the withdraw button is tapped,
 * logs an analytics event and forwards that same value to WithdrawActivity. From the second resume
 * onward, each return to the screen requests a fresh balance through AppApi, tagged with
 * NEW_BALANCE.
 */
package com.online.main.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.activity.AbsActivity;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.fragment.ResponseHandler;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import app.api.AppApi;

public class MyIncomeActivity extends AbsActivity implements View.OnClickListener {

    public TextView balanceValue;
    public TextView balanceLabel;
    public LinearLayout contentLayout;
    public String votesAmount;

    public boolean firstResume = true;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    public final void main() {
        votesAmount = getIntentStringExtra("votes");
        setTitle(WordUtil.getString(AppResources.string.my_income));
        balanceLabel = (TextView) findViewById(R.id.tv_r3_l1);
        balanceValue = (TextView) findViewById(R.id.tv_number);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        findViewById(R.id.btn_withdraw).setOnClickListener(this);

        // The label reads as the my-balance text followed by the currency name in parentheses.
        balanceLabel.setText(WordUtil.getString(AppResources.string.my_balance) + "(" + CommonAppConfig.getInstance().getNameCurrency() + ")");
        // Concatenating with "" means a missing extra is shown as the text null rather than
        // throwing.
        balanceValue.setText(votesAmount + "");

        if (CommonAppContext.isDarkMode(mContext)){
            contentLayout.setBackground(new ColorDrawable(mContext.getResources().getColor(AppResources.color.white)));
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_withdraw) {
            AnalyticsUtils.trackEvent(mContext.getApplicationContext(), "Cash_Out",
                    "Cash_Out", "CashOutVotes", "votes", votesAmount);

            Intent intent = new Intent(mContext, WithdrawActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("votes", votesAmount);
            mContext.startActivity(intent);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The first resume follows main(), which has already shown the intent value, so the
        // request is skipped once. Later resumes, such as after coming back from withdrawal, fetch
        // the new balance.
        if (firstResume) {
            firstResume = false;
            return;
        }
        AppApi.getNewBalance(new ResponseHandler(NEW_BALANCE,this));
    }

    public static final int NEW_BALANCE = 11;

}
