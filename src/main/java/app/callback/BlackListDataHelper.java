/*
 * Supplies a CommonRefreshView with the blocked-user list. getAdapter creates the activity's
 * SearchUserAdapter on the first call and reuses it afterwards. loadData requests one page of
 * App.User.GetBlackList with the current uid, token, language and page number. processData turns
 * the returned strings into UserBean objects, and the four refresh and load-more hooks are left
 * empty.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.main.activity.BlackListActivity;
import com.online.main.adapter.SearchUserAdapter;
import com.online.main.bean.UserBean;

import java.util.Arrays;
import java.util.List;

public final class BlackListDataHelper implements CommonRefreshView.DataHelper {
    public final BlackListActivity activity;

    public BlackListDataHelper(BlackListActivity activity) {
        this.activity = activity;
    }

    /**
     * The adapter is stored on the activity, so every call returns the same instance with the same
     * items.
     */
    @Override
    public RefreshAdapter getAdapter() {
        BlackListActivity activity = this.activity;
        if (activity.blackListAdapter == null) {
            activity.blackListAdapter = new SearchUserAdapter(BlackListActivity.getActivityContext(activity));
        }
        return activity.blackListAdapter;
    }

    @Override
    public void loadData(int p, HttpCallback callback) {
        HttpClient.getInstance()
                .get("App.User.GetBlackList", "GetBlackList")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", BaseHttpUtil.getLanguage())
                .params("p", p)
                .execute(callback);
    }

    @Override
    public List processData(String[] info) {
        // Arrays.toString wraps the elements in brackets joined by ", ", so two JSON object
        // strings become "[{...}, {...}]", one JSON array. An empty info array gives "[]" and an
        // empty list.
        return JSON.parseArray(Arrays.toString(info), UserBean.class);
    }

    @Override
    public void onRefreshSuccess(List list, int listCount) {

    }

    @Override
    public void onRefreshFailure() {

    }

    @Override
    public void onLoadMoreSuccess(List loadItemList, int loadItemCount) {

    }

    @Override
    public void onLoadMoreFailure() {

    }
}
