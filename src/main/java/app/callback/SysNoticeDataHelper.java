/*
 * Feeds a CommonRefreshView with system notices. It creates one SysNoticeAdapter on the activity,
 * requests page p of the notices for the signed-in user, and parses each info string as a
 * SysNotice. The refresh and load-more hooks are empty.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.request.GetRequest;
import com.online.common.CommonAppConfig;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.main.activity.SysNoticeActivity;
import com.online.main.adapter.SysNoticeAdapter;
import com.online.main.bean.SysNotice;

import java.util.Arrays;
import java.util.List;

public final class SysNoticeDataHelper implements CommonRefreshView.DataHelper {

    public final SysNoticeActivity activity;

    public SysNoticeDataHelper(SysNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public RefreshAdapter getAdapter() {
        final SysNoticeActivity a = activity;
        // The adapter is created once and kept on the activity, so later calls return the same
        // adapter.
        if (a.noticeAdapter == null) {
            a.noticeAdapter = new SysNoticeAdapter(SysNoticeActivity.getActivityContext(a));
        }
        return a.noticeAdapter;
    }

    @Override
    public void loadData(int p, HttpCallback callback) {
        String language = BaseHttpUtil.getLanguage();
        // The page index supplied by the refresh view is sent as p, alongside the user's uid,
        // token and language.
        GetRequest request = (GetRequest) HttpClient.getInstance().get("App.Im.GetSysNotice", "App.Im.GetSysNotice")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("p", p);
        request.execute(callback);
    }

    @Override
    public List processData(String[] info) {
        // Arrays.toString wraps the strings in brackets with ", " separators, which forms a JSON
        // array. An empty info array yields "[]" and therefore an empty list.
        return JSON.parseArray(Arrays.toString(info), SysNotice.class);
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
