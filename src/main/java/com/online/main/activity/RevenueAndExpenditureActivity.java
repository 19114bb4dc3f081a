/*
 * Lists the user's coin bills in a CommonRefreshView whose loading is delegated to
 * RevenueDataHelper. The static type field is shared across instances: RechargeActivity sets it
 * before starting this screen, and a nonzero "type" intent extra overrides it. main() must give
 * the view its layout manager and helper before initData starts loading. onDestroy cancels
 * requests tagged "GetCoinBill" and empties billList.
 */
package com.online.main.activity;

import com.online.main.bean.RevenueAndExpenditureBean;
import android.content.Context;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.CommonHttpUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.RevenueAndExpenditureAdapter;

import app.callback.RevenueDataHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/RevenueAndExpenditureActivity")
public class RevenueAndExpenditureActivity extends AbsActivity  {

    public RevenueAndExpenditureAdapter adapter;
    public List<RevenueAndExpenditureBean> billList = new ArrayList<>();
    /**
     * Static, so it keeps its value between launches.
     */
    public static int type;
    public CommonRefreshView refreshView;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_revenue_and_expenditure;
    }

    @Override
    public final void main() {
        super.main();
        setTitle(WordUtil.getString(AppResources.string.revenue_and_expenditure));
        Intent intent = getIntent();
        if (intent != null) {
            int anInt = intent.getIntExtra("type", 0);
            // A missing or zero extra leaves the previous static value in place. For example,
            // after RechargeActivity sets 1, a plain launch still uses 1.
            if (anInt != 0) {
                type = intent.getIntExtra("type", 0);
            }
        }
        refreshView = findViewById(R.id.refreshView);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new RevenueDataHelper(this));
        refreshView.initData();
    }
    @Override
    public final void onDestroy() {
        // Pending bill requests are cancelled and the list is emptied before super.onDestroy().
        CommonHttpUtil.cancel("GetCoinBill");
        billList.clear();
        super.onDestroy();
    }

    public static Context getActivityContext(RevenueAndExpenditureActivity o) {
        return o.mContext;
    }
}
