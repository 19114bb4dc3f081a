/*
 * Data source for the comment list's CommonRefreshView: it builds the comment adapter once and
 * keeps it on the DynamicCommentHolder, requests page p of the holder's dynamic, and turns the
 * reply's info strings into DynamicCommentBean objects. After a refresh it re-requests the dynamic
 * itself with a ResponseHandler of kind 25.
 */
package app.agent;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.main.adapter.DynamicDetailsCommentAdapter;
import com.online.main.bean.DynamicCommentBean;
import com.online.main.fragment.ResponseHandler;

import java.util.Arrays;
import java.util.List;

import app.api.AppApi;

/**
 * Pages the comments of the holder's dynamic (App.Dynamic.GetComments). A reload of the first page
 * also reloads the dynamic itself once the comments are in, so the header's counts stay current.
 */
public final class CommentDataHelper implements CommonRefreshView.DataHelper<DynamicCommentBean> {
    public final DynamicCommentHolder holder;

    public CommentDataHelper(DynamicCommentHolder holder) {
        this.holder = holder;
    }

    @Override
    public RefreshAdapter<DynamicCommentBean> getAdapter() {
        // The adapter is created on the first call and stored on the holder, so later calls and
        // the holder share one instance; it gets the holder as its input bar and item click
        // listener.
        if (holder.adapter == null) {
            DynamicDetailsCommentAdapter adapter = new DynamicDetailsCommentAdapter(DynamicCommentHolder.contextOf(holder));
            adapter.dynamicBean = holder.dynamicBean;
            adapter.inputBar = holder;
            adapter.setOnItemClickListener(holder);
            holder.adapter = adapter;
        }
        return holder.adapter;
    }

    @Override
    public void loadData(int p, HttpCallback callback) {
        HttpClient.getInstance().get("App.Dynamic.GetComments", "App.Dynamic.GetComments")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", BaseHttpUtil.getLanguage())
                .params("dynamicid", holder.dynamicId)
                .params("p", p)
                .execute(callback);
    }

    @Override
    public List<DynamicCommentBean> processData(String[] info) {
        // Arrays.toString joins the info elements as "[a, b]", which is JSON array text when each
        // element is one JSON object; an empty info gives "[]" and an empty list.
        return JSON.parseArray(Arrays.toString(info), DynamicCommentBean.class);
    }

    @Override
    public void onRefreshSuccess(List<DynamicCommentBean> list, int listCount) {
        // After the first page, when the adapter exists for ResponseHandler 25 to update.
        AppApi.getDynamic(holder.dynamicId, new ResponseHandler(25, this));
    }

    @Override
    public void onRefreshFailure() {
    }

    @Override
    public void onLoadMoreSuccess(List<DynamicCommentBean> loadItemList, int loadItemCount) {
    }

    @Override
    public void onLoadMoreFailure() {
    }
}
