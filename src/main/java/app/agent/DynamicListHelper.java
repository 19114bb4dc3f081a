/*
 * Supplies the list adapter and paged data for a CommonRefreshView shown in a DynamicFragment2.
 * getAdapter builds the adapter once and keeps it on the owning fragment. loadData sends one of
 * two dynamic-list requests, chosen by the fragment's listType, and processData turns the returned
 * string array into DynamicBean objects. The first page also requests the unread message count,
 * and each successful refresh schedules a delayed task on the fragment's refresh view.
 */
package app.agent;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.bean.DynamicBean;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.common.utils.DpUtil;

import app.callback.HolderWrapper;
import app.im.ImHttpCallback;
import app.api.AppApi;
import app.ui.click.RunnableTask;
import com.online.main.adapter.DynamicListAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Dynamic 的列表帮助类
 */

public final class DynamicListHelper implements CommonRefreshView.DataHelper {
    public final DynamicFragment2 owner;
    public DynamicListHelper(DynamicFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public RefreshAdapter getAdapter() {
        // The adapter is stored on the fragment rather than on this helper, so later calls return
        // the same instance and the setup below runs only once.
        DynamicFragment2 fragment = this.owner;
        if (fragment.adapter == null) {
            fragment.adapter = new DynamicListAdapter(DynamicFragment2.getContext(this.owner), DpUtil.dp2px(70), DpUtil.dp2px(50), 2);
            fragment.adapter.setOnItemClickListener(this.owner);
            fragment.adapter.voicePlayer = new HolderWrapper(this);
            // The hosting activity must be an AbsDynamicActivity, or this cast throws
            // ClassCastException.
            AbsDynamicActivity activity = (AbsDynamicActivity) DynamicFragment2.getActivity(this.owner);
            activity.setVoicePlayCallBack(this.owner);
        }

        return fragment.adapter;
    }

    @Override
    public void loadData(int page, HttpCallback callback) {
        String uid;
        // listType 0 fetches the dynamic list with GET; any other value fetches recently browsed
        // items with POST. Both send uid, token, language and page p.
        if (this.owner.listType == 0) {
            uid = BaseHttpUtil.getLanguage();
            ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest)
                    HttpClient.getInstance().get("App.Dynamic.GetDynamicList", "App.Dynamic.GetDynamicList").params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]))
                    .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]))
                    .params("language", uid, new boolean[0]))
                    .params("p", page, new boolean[0]))
                    .execute(callback);
        } else {
            String language = BaseHttpUtil.getLanguage();
            ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest)
                    HttpClient.getInstance().post("App.Dynamic.GetRecentlyBrowses", "App.Dynamic.GetRecentlyBrowses").params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]))
                    .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]))
                    .params("language", language, new boolean[0]))
                    .params("p", page, new boolean[0]))
                    .execute(callback);
        }

        // Only page 1 (a refresh or first load) requests the unread count, so loading more pages
        // does not repeat it.
        if (page == 1) {
            AppApi.getDynamicMsgUnreadCnt(new ImHttpCallback(9));
        }

    }

    @Override
    public void onRefreshSuccess(List list, int count) {
        // Runs 500 ms later on the refresh view's message queue.
        this.owner.refreshView.postDelayed(new RunnableTask(28, this), 500L);
    }

    @Override
    public void onRefreshFailure() {
    }



    @Override
    public void onLoadMoreSuccess(List list, int count) {
    }

    @Override
    public void onLoadMoreFailure() {
    }

    @Override
    public List processData(String[] info) {
        // Arrays.toString joins elements as "[a, b]", which is a JSON array when each element is
        // object text: {"{\"id\":1}"} becomes [{"id":1}], and an empty array gives [] and so an
        // empty list.
        String json = Arrays.toString(info);
        return JSON.parseArray(json, DynamicBean.class);
    }

}
