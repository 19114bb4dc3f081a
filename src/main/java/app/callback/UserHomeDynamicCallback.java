/*
 * Fills the dynamics section of UserHomeActivity from the server reply. The total count decides
 * whether the entry view is shown and is also written into the title. The thumbnail URLs are
 * copied into a fresh list on the activity and then into the photo adapter, whose view is hidden
 * when there are no thumbnails.
 */
package app.callback;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.WordUtil;
import com.online.main.activity.UserHomeActivity;
import com.online.main.adapter.UserDynamicImgAdapter;
import com.online.main.bean.UserDynamicInfo;

import java.util.ArrayList;

/**
 * UserHomeActivity 的动态数据加载回调
 */
public final class UserHomeDynamicCallback extends HttpCallback {
    public final UserHomeActivity activity;

    public UserHomeDynamicCallback(final UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] info) {
        // A failed reply leaves the section unchanged.
        if (!BaseHttpUtil.isSuccess(code, info)) return;
        var bean = JSON.toJavaObject(JSON.parseObject(info[0]), UserDynamicInfo.class);
        // The entry view appears only when the total is above 0; a total of 0 hides it with GONE.
        activity.dynamicEntryView.setVisibility(bean.getTotalCnt() > 0 ? View.VISIBLE : View.GONE);
        activity.topTitleText.setText(String.format(
                WordUtil.getString(AppResources.string.his_dynamic), bean.getTotalCnt()));
        // A new list is created on each reply, so thumbnails from an earlier load are not kept.
        activity.photoUrls = new ArrayList<>();
        activity.photoUrls.addAll(bean.getThumbs());
        activity.photoRecyclerView.setVisibility(
                activity.photoUrls == null || activity.photoUrls.isEmpty() ? View.GONE
                        : View.VISIBLE);
        final UserDynamicImgAdapter adapter = activity.photoAdapter;
        final var urls = activity.photoUrls;
        // The adapter keeps its own list, which is created or emptied and then refilled with
        // copies, so it never shares the activity's list.
        if (adapter.items == null) {
            adapter.items = new ArrayList<>();
        } else {
            adapter.items.clear();
        }
        adapter.items.addAll(urls);
        adapter.notifyDataSetChanged();
        activity.photoAdapter.notifyDataSetChanged();
    }
}
