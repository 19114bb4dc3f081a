/*
 * Lists the users who liked or tipped a dynamic. forward puts the dynamic id and the type in the
 * intent. main reads them back, sets the title, and hands both to DynamicLikeTipDataHelper, which
 * feeds the CommonRefreshView.
 */
package com.online.main.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.activity.AbsActivity;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.utils.WordUtil;
import com.online.main.R;

import app.callback.DynamicLikeTipDataHelper;

/** The users who liked ("like") or tipped ("tip") a dynamic. */
public class DynamicLikeTipActivity extends AbsActivity {
    public CommonRefreshView refreshView;
    public RefreshAdapter adapter;

    public static void forward(Context context, String dynamicId, String type) {
        Intent intent = new Intent(context, DynamicLikeTipActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static Context contextOf(DynamicLikeTipActivity activity) {
        return activity.mContext;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_like_tip;
    }

    @Override
    protected void main() {
        String type = getIntentStringExtra("type");
        // Any type other than "like" gets the tip title, the same split the data helper is given.
        setTitle(WordUtil.getString("like".equals(type) ? R.string.like : R.string.tip));
        refreshView = findViewById(R.id.refreshView);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new DynamicLikeTipDataHelper(this, type, getIntentStringExtra("dynamicId")));
        // The layout manager and the data helper are set first, and only then does initData start
        // the first load.
        refreshView.initData();
    }
}
