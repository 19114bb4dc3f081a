/*
 * Supplies paging requests, response parsing and a lazily built adapter to a user-list refresh
 * view for SummonHomeView. loadData sends App.User.GetUsers with the host's mode as is_attention
 * and its maxCount as the upper age. The request time is fixed on page 1, so later pages query
 * against the same moment. The four result callbacks have empty bodies.
 */
package app.agent;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.request.GetRequest;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.main.adapter.AllUserListAdapter;
import com.online.main.adapter.HomeClickListener;
import com.online.main.adapter.TagClickListener;
import com.online.main.adapter.TypedClickListener;
import com.online.main.bean.HomeUserBean;

import app.callback.ItemCallback;

import java.util.Arrays;
import java.util.List;

public final class RefreshDataHelper implements CommonRefreshView.DataHelper {
    public final SummonHomeView host;

    public RefreshDataHelper(SummonHomeView homeView) {
        this.host = homeView;
    }

    @Override
    public final void loadData(int page, HttpCallback callback) {
        int requestTime;
        // Page 1 stores the current time in whole seconds: in pendingPosition for mode -1, or in
        // pendingCount for mode 1. Later pages reuse the stored value. For example, a clock of
        // 7,000,500 ms stores 7000 for every page of that refresh.
        if (page == 1) {
            if (this.host.summonMode == -1) {
                this.host.pendingPosition = (int) (System.currentTimeMillis() / 1000L);
            }

            if (this.host.summonMode == 1) {
                this.host.pendingCount = (int) (System.currentTimeMillis() / 1000L);
            }
        }

        // Any mode other than -1 reads pendingCount, which page 1 updates only in mode 1.
        requestTime = this.host.summonMode == -1 ? this.host.pendingPosition : this.host.pendingCount;
        int maxAge = this.host.maxCount;
        int isAttention = this.host.summonMode;
        String language = BaseHttpUtil.getLanguage();
        ((GetRequest)((GetRequest)((GetRequest)((GetRequest)((GetRequest)((GetRequest)((GetRequest)((GetRequest) HttpClient.getInstance().get("App.User.GetUsers", "App.User.GetUsers").params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])).params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])).params("language", language, new boolean[0])).params("p", page, new boolean[0])).params("is_attention", isAttention, new boolean[0])).params("min_age", 0, new boolean[0])).params("max_age", maxAge, new boolean[0])).params("request_time", requestTime, new boolean[0])).execute(callback);
    }

    @Override
    public final List processData(String[] data) {
        // Arrays.toString joins the strings as "[a, b]". This is JSON array text when each element
        // is one JSON object, so two object strings become a two-element list of HomeUserBean.
        List array = JSON.parseArray(Arrays.toString(data), HomeUserBean.class);
        return array;
    }

    @Override
    public final void onRefreshSuccess(List list, int listCount) {
    }

    @Override
    public final void onRefreshFailure() {
    }

    @Override
    public final void onLoadMoreSuccess(List loadItemList, int loadItemCount) {
    }

    @Override
    public final void onLoadMoreFailure() {
    }

    @Override
    public final RefreshAdapter getAdapter() {
        // Built once and cached on the host; later calls return the same adapter.
        if (this.host.userAdapter == null) {
            Context context = SummonHomeView.contextOf(this.host);
            int mode = this.host.summonMode;
            AllUserListAdapter userAdapter = new AllUserListAdapter(context);
            userAdapter.headerFlag = mode;
            userAdapter.clickListener = new TagClickListener(context, 3);
            userAdapter.listener = new HomeClickListener(mode, 0, userAdapter);
            userAdapter.longClickListener = new TypedClickListener(9, userAdapter);
            this.host.userAdapter = userAdapter;
            ItemCallback helper = new ItemCallback(this);
            userAdapter.userHelper = helper;
            // Requires the host's context to be an AbsDynamicActivity, or the cast throws. The
            // host then becomes the activity's voice play callback.
            AbsDynamicActivity activity = (AbsDynamicActivity)SummonHomeView.contextForRefresh(this.host);
            activity.setVoicePlayCallBack(this.host);
        }

        return this.host.userAdapter;
    }
}
