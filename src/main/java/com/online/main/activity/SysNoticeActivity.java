/*
 * Lists system notices in a vertical, refreshable list. main sets the title, gives
 * CommonRefreshView a vertical LinearLayoutManager and a SysNoticeDataHelper built around this
 * activity, then calls initData to start loading.
 */
package com.online.main.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.custom.CommonRefreshView;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.SysNoticeAdapter;

import app.callback.SysNoticeDataHelper;

public class SysNoticeActivity extends AbsActivity {
    public CommonRefreshView refreshView;
    public SysNoticeAdapter noticeAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sys_notice;
    }

    @Override
    public final void main() {
        setTitle(WordUtil.getString(AppResources.string.sys_notice));
        refreshView = findViewById(R.id.refreshView);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new SysNoticeDataHelper(this));
        // Called last, once the layout manager and the data helper are both in place.
        refreshView.initData();
    }

    /**
     * Exposes this activity's mContext to code outside the class.
     */
    public static Context getActivityContext(SysNoticeActivity o) {
        return o.mContext;
    }
}
