/*
 * Supplies CommonRefreshView with the adapter, request and parsing for WithdrawRecordActivity's
 * withdrawal record list. The view asks getAdapter for the adapter, calls loadData with a page
 * number and its own HttpCallback, and passes each reply's info to processData. The four result
 * hooks are empty, so refresh and load-more outcomes are left to the view.
 */
package app.callback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.request.GetRequest;
import com.online.common.CommonAppConfig;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.main.activity.WithdrawRecordActivity;
import com.online.main.adapter.WithdrawRecordAdapter;
import com.online.main.bean.WithdrawRecord;

import java.util.Arrays;
import java.util.List;

public final class WithdrawRecordDataHelper implements CommonRefreshView.DataHelper {
    public final WithdrawRecordActivity activity;

    public WithdrawRecordDataHelper(WithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public RefreshAdapter getAdapter() {
        WithdrawRecordActivity recordActivity = activity;
        // Created lazily and stored on the activity, so later calls return the same adapter while
        // that field stays set.
        if (recordActivity.recordAdapter == null) {
            Context ctx = WithdrawRecordActivity.getActivityContext(recordActivity);
            recordActivity.recordAdapter = new WithdrawRecordAdapter(ctx);
        }
        return recordActivity.recordAdapter;
    }

    @Override
    public void loadData(int p, HttpCallback callback) {
        String lang = BaseHttpUtil.getLanguage();

        // The GET request carries uid, token, language and the page number p handed in by the
        // refresh view, and its reply goes to the view's callback.
        GetRequest request = HttpClient.getInstance().get("App.Cash.GetList", "App.Cash.GetList")
                .params("uid", CommonAppConfig.getInstance().getUid()).params("token", CommonAppConfig.getInstance().getToken())
                .params("language", lang).params("p", p);
        request.execute(callback);
    }

    @Override
    public List processData(String[] info) {
        // Arrays.toString wraps the info strings in brackets, turning them into one JSON array
        // that is parsed into WithdrawRecord items.
        return JSON.parseArray(Arrays.toString(info), WithdrawRecord.class);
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
