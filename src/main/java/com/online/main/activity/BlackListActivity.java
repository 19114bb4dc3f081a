/*
 * Lists the users the current user has blocked. CommonRefreshView does the loading and paging
 * through BlackListDataHelper, and an empty result shows view_black_empty. The activity subscribes
 * to EventBus; when a BlackEvent reports an unblock it removes that user from the adapter, and
 * shows the empty layout once none are left.
 */
package com.online.main.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.custom.CommonRefreshView;
import com.online.common.event.BlackEvent;
import com.online.common.http.CommonHttpUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.SearchUserAdapter;

import app.callback.BlackListDataHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 黑名单
 * */
public class BlackListActivity extends AbsActivity {

    public CommonRefreshView blackListView;
    /**
     * Not assigned in this class; onBlackEvent does nothing while it is null.
     */
    public SearchUserAdapter blackListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(AppResources.string.setting_black_list));
        blackListView = (CommonRefreshView) findViewById(R.id.recyclerBlackList);
        blackListView.setEmptyLayoutId(R.layout.view_black_empty);
        blackListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        blackListView.setDataHelper(new BlackListDataHelper(this));
        blackListView.initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackEvent(BlackEvent e) {
        if (blackListAdapter != null) {
            // Only isBlack == 0, an unblock, changes the list; other values are ignored.
            if (e.getIsBlack() == 0) {
                blackListAdapter.removeUserById(e.getToUid());
                int count = blackListAdapter.getUserCount();
                // The empty layout is shown only when the last user is removed, for example going
                // from 1 to 0.
                if (count == 0) {
                    blackListView.showEmpty();
                }
            }
        }
    }
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancels any black-list request still in flight before the base class tears down.
        CommonHttpUtil.cancel("GetBlackList");
        super.onDestroy();
    }

    public static Context getActivityContext(BlackListActivity blackListActivity) {
        return blackListActivity.mContext;
    }
}
