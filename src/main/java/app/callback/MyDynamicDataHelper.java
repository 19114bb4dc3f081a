/*
 * Supplies list data for MyDynamicActivity's CommonRefreshView. The view gets its adapter from
 * getAdapter, fetches page p through loadData, and turns each response into DynamicBean objects
 * with processData. After a successful refresh, a RunnableTask of kind 26 is posted with a 500 ms
 * delay. The load-more and failure callbacks do nothing.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.bean.DynamicBean;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.common.utils.DpUtil;
import com.online.main.activity.MyDynamicActivity;
import com.online.main.adapter.DynamicListAdapter;

import java.util.Arrays;
import java.util.List;

import app.ui.click.RunnableTask;

public final class MyDynamicDataHelper implements CommonRefreshView.DataHelper {

    public final MyDynamicActivity activity;

    public MyDynamicDataHelper(MyDynamicActivity a) {
        activity = a;
    }

    @Override
    public RefreshAdapter getAdapter() {
        MyDynamicActivity a = activity;
        // The adapter is built once and stored on the activity, so later calls return the same
        // instance with its click and voice listeners already set.
        if (a.dynamicAdapter == null) {
            a.dynamicAdapter = new DynamicListAdapter(MyDynamicActivity.adapterContext(a), DpUtil.dp2px(70), DpUtil.dp2px(50), 1);
            a.dynamicAdapter.setOnItemClickListener(a);
            a.dynamicAdapter.voicePlayer = new com.bumptech.glide.request.transition.b_2(
                    28, this);
            ((AbsDynamicActivity) MyDynamicActivity.voiceHostContext(a)).setVoicePlayCallBack(a);
        }
        return a.dynamicAdapter;
    }

    @Override
    public void onRefreshSuccess(List list, int listCount) {
        activity.refreshView.postDelayed(new RunnableTask(26, this), 500L);
    }

    @Override
    public void onRefreshFailure() {
    }

    @Override
    public void onLoadMoreSuccess(List list, int listCount) {
    }

    @Override
    public void onLoadMoreFailure() {
    }

    @Override
    public void loadData(int p, HttpCallback callback) {
        String ownerUid = activity.ownerUid;
        String lang = BaseHttpUtil.getLanguage();

        // uid and token come from the app config, owner_uid from the activity selects whose list
        // is requested, and p passes the page number through unchanged.
        HttpClient.getInstance().get("App.Dynamic.GetUserDynamicList"
                                , "App.Dynamic.GetUserDynamicList")
                        .params("uid", CommonAppConfig.getInstance().getUid())
                        .params("token", CommonAppConfig.getInstance().getToken())
                        .params("language", lang)
                        .params("owner_uid", ownerUid)
                        .params("p", p)
                        .execute(callback);
    }

    @Override
    public List processData(String[] data) {
        // Uses the same array joining as the avatar callbacks, so each element must be a JSON
        // object string.
        return JSON.parseArray(Arrays.toString(data), DynamicBean.class);
    }
}
