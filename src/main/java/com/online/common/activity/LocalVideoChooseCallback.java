/*
 * Receives the list of local videos loaded for LocalVideoChooseActivity. A non-empty list becomes
 * a new VideoChooseAdapter on the recycler view, and the activity listens for its item clicks. A
 * null or empty list reveals the no-data view instead.
 */
package com.online.common.activity;

import android.view.View;

import com.online.common.adapter.VideoChooseAdapter;
import com.online.common.interfaces.CommonCallback;

import java.util.List;

/**
 *获取Video回调
 */

public final class LocalVideoChooseCallback extends CommonCallback {

    public final LocalVideoChooseActivity activity;

    public LocalVideoChooseCallback(LocalVideoChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(Object obj) {
        // The result arrives as an Object and is cast to a raw List, so a value of any other type
        // throws a ClassCastException here.
        List list = (List) obj;
        if(list != null && list.size() != 0){
            if (activity.mRecyclerView != null) {
                // A fresh adapter is built and set on each call, replacing any earlier one.
                VideoChooseAdapter adapter = new VideoChooseAdapter(activity.mContext, list);
                adapter.setOnItemClickListener(activity);
                activity.mRecyclerView.setAdapter(adapter);
            }
        }else{
            //无内容显示
            if (activity.mNoDataView != null) {
                if (activity.mNoDataView.getVisibility() != View.VISIBLE) {
                    activity.mNoDataView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
