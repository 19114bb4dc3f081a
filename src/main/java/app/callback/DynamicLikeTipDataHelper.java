/*
 * Feeds a CommonRefreshView the users who liked or tipped one dynamic in DynamicLikeTipActivity.
 * getAdapter creates the activity's LikeTipAdapter once. loadData fetches a page through AppApi,
 * and processData turns each reply's records into AvatarBean objects. The refresh and load-more
 * outcome hooks are empty.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.HttpCallback;
import com.online.main.activity.DynamicLikeTipActivity;
import com.online.main.adapter.LikeTipAdapter;
import com.online.main.bean.AvatarBean;
import app.api.AppApi;

import java.util.Arrays;
import java.util.List;

/**
 * DynamicLikeTipActivity — CommonRefreshView.DataHelper 实现
 */
public final class DynamicLikeTipDataHelper implements CommonRefreshView.DataHelper {

    public final DynamicLikeTipActivity activity;

    public final String targetId;
    public final String type;

    public DynamicLikeTipDataHelper(
            final DynamicLikeTipActivity activity,
            final String type,
            final String targetId) {
        this.activity = activity;
        this.type = type;
        this.targetId = targetId;
    }

    @Override
    public final RefreshAdapter getAdapter() {
        // The adapter is built only on the first call and stored on the activity, so later calls
        // reuse it. It is tagged with the list type.
        if (activity.adapter == null) {
            final var likeTipAdapter = new LikeTipAdapter(DynamicLikeTipActivity.contextOf(activity));
            likeTipAdapter.tag = type;
            activity.adapter = likeTipAdapter;
        }
        return activity.adapter;
    }

    @Override
    public final List processData(final String[] info) {
        // Arrays.toString wraps the records in brackets, separated by ", ". When each record is a
        // JSON object text, the result is a JSON array. Example: {"{\"id\":1}", "{\"id\":2}"}
        // becomes "[{"id":1}, {"id":2}]", and an empty array becomes "[]", which parses to an
        // empty list.
        return JSON.parseArray(Arrays.toString(info), AvatarBean.class);
    }

    @Override
    public final void loadData(final int p, final HttpCallback callback) {
        // Only the exact type "like" loads the users who liked. Any other value, null included,
        // loads the tip users. Writing the literal first keeps a null type from throwing.
        if ("like".equals(type)) {
            AppApi.getDynamicLikeUsers(targetId, p, callback);
        } else {
            AppApi.getDynamicTipUsers(targetId, p, callback);
        }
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
