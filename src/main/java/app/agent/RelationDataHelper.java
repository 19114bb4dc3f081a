/*
 * Supplies the refresh view of RelationListFragment with its adapter, request and parsing. The
 * adapter is built once and cached on the fragment; each page is fetched with the fragment's
 * relationType and parsed into ChatUserBean items. The refresh and load-more result hooks do
 * nothing here.
 */
package app.agent;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.main.adapter.TagClickListener;
import com.online.main.adapter.RelationListAdapter;
import com.online.main.bean.ChatUserBean;

import java.util.Arrays;
import java.util.List;

public final class RelationDataHelper implements CommonRefreshView.DataHelper<ChatUserBean> {

    public final RelationListFragment owner;

    public RelationDataHelper(RelationListFragment fragment) {
        owner = fragment;
    }

    @Override
    public RefreshAdapter<ChatUserBean> getAdapter() {
        // The adapter is created only on the first call and stored on the fragment, so later calls
        // return the same instance, whose mode stays the relationType read at that time.
        if (owner.adapter == null) {
            Context context = RelationListFragment.contextOf(owner);
            RelationListAdapter adapter = new RelationListAdapter(context);
            adapter.mode = owner.relationType;
            adapter.clickListener = new TagClickListener(context, 4);
            owner.adapter = adapter;
        }
        return owner.adapter;
    }

    @Override
    public List<ChatUserBean> processData(String[] arr) {
        // Arrays.toString joins the elements as "[a, b]", which forms a JSON array when each
        // element is a JSON object string; an empty array gives "[]" and so an empty list.
        List<ChatUserBean> list = JSON.parseArray(Arrays.toString(arr), ChatUserBean.class);
        for (ChatUserBean item : list) {
            // Items whose id is "admin" always get sex 2.
            if (item.getId().equals("admin")) {
                item.setSex(2);
            }
        }
        return list;
    }

    @Override
    public void onRefreshSuccess(List<ChatUserBean> list, int listCount) {

    }

    @Override
    public void onRefreshFailure() {

    }

    @Override
    public void onLoadMoreSuccess(List<ChatUserBean> list, int listCount) {

    }

    @Override
    public void onLoadMoreFailure() {

    }

    @Override
    public void loadData(int p, HttpCallback callback) {
        String language = BaseHttpUtil.getLanguage();
        // The request tag equals the method name, which lets the fragment cancel pending list
        // requests by that tag in onDestroy.
        HttpClient.getInstance().get("App.User.GetRelationList", "App.User.GetRelationList")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("type", owner.relationType)
                .params("p", p)
                .execute(callback);
    }
}
