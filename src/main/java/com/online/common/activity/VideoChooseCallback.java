/*
 * Receives the loaded video list for VideoChooseActivity. A non-empty list becomes a new
 * VideoChooseAdapter on the recycler view, and item clicks go back to the activity. A null or
 * empty list shows the no-data view.
 */
package com.online.common.activity;

import android.view.View;

import com.online.common.adapter.VideoChooseAdapter;
import com.online.common.interfaces.CommonCallback;

import java.util.List;

/**
 * 加载视频 回调实现类
 */
public final class VideoChooseCallback extends CommonCallback {

    public final VideoChooseActivity activity;

    public VideoChooseCallback(VideoChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(Object obj) {
        // The result is cast to a raw List, so any other object type throws a ClassCastException
        // here.
        List videoList = (List) obj;
        if (videoList != null && videoList.size() != 0) {
            if (activity.mRecyclerView != null) {
                // A new adapter replaces any earlier one on each call.
                VideoChooseAdapter adapter = new VideoChooseAdapter(activity.mContext, videoList);
                adapter.setOnItemClickListener(activity);
                activity.mRecyclerView.setAdapter(adapter);
            }
        } else {//已经没有video了，显示无内容
            if (activity.mNoDataView != null) {
                if (activity.mNoDataView.getVisibility() != View.VISIBLE) {
                    activity.mNoDataView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
