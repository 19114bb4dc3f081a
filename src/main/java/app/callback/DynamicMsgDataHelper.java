/*
 * Serves as the data source of the dynamic-message list in DynamicMsgActivity. A CommonRefreshView
 * gets the list adapter from getAdapter, pages through the server with loadData, and converts each
 * reply with processData into DynamicMsgBean objects. The adapter lives on the activity, which
 * also receives its item clicks. The refresh and load-more outcome hooks are empty.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.main.activity.DynamicMsgActivity;
import com.online.main.adapter.DynamicMsgListAdapter;
import com.online.main.bean.DynamicMsgBean;

import java.util.Arrays;
import java.util.List;

/**
 * DynamicMsgActivity 动态消息列表的数据源
 */
public final class DynamicMsgDataHelper implements CommonRefreshView.DataHelper {

    public final DynamicMsgActivity activity;

    public DynamicMsgDataHelper(final DynamicMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final RefreshAdapter getAdapter() {
        final var a = this.activity;
        final var adapter = a.adapter;
        // The adapter is created only when the activity has none. The activity is registered as
        // its item-click listener at that moment only, so the listener is attached once per
        // adapter.
        if (adapter == null) {
            final var adapter1 = new DynamicMsgListAdapter(DynamicMsgActivity.contextOf(a));
            a.adapter = adapter1;
            adapter1.setOnItemClickListener(a);
        }
        return a.adapter;
    }

    @Override
    public final List processData(final String[] info) {
        // The records are joined into a JSON array text by Arrays.toString, e.g. two object texts
        // become "[{…}, {…}]". An empty array yields "[]" and so an empty list.
        return JSON.parseArray(Arrays.toString(info), DynamicMsgBean.class);
    }

    @Override
    public final void loadData(final int p, final HttpCallback callback) {
        var language = BaseHttpUtil.getLanguage();
        // Each page request carries the current uid, token and language, plus the page number p
        // supplied by the refresh view.
        HttpClient.getInstance()
                .get("App.Dynamic.getDynamicMsgList", "App.Dynamic.getDynamicMsgList")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("p", p)
                .execute(callback);
    }

    @Override
    public final void onRefreshSuccess(final List list, final int listCount) {
    }

    @Override
    public final void onRefreshFailure() {
    }

    @Override
    public final void onLoadMoreSuccess(final List loadItemList, final int loadItemCount) {
    }

    @Override
    public final void onLoadMoreFailure() {
    }
}
