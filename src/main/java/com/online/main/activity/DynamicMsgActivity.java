/*
 * Lists messages about the user's dynamics in a CommonRefreshView fed by DynamicMsgDataHelper. The
 * clear button opens a confirmation dialog whose callback, ClearDynamicMsgDialogCallback, gets
 * this activity. Tapping a message fetches the full dynamic by id and opens DynamicDetailsActivity
 * with it and the list position. A failed reply shows the server message as a toast.
 */
package com.online.main.activity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.online.common.activity.AbsActivity;
import com.online.common.bean.DynamicBean;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.interfaces.OnItemClickListener;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.DynamicMsgListAdapter;
import com.online.main.bean.DynamicMsgBean;

import app.api.AppApi;
import app.callback.ClearDynamicMsgDialogCallback;
import app.callback.DynamicMsgDataHelper;

/**
 * Messages about my dynamics (comments, likes, tips). A message opens its dynamic; the clear
 * button empties the list after a confirmation.
 */
public class DynamicMsgActivity extends AbsActivity implements OnItemClickListener<DynamicMsgBean>, View.OnClickListener {
    public CommonRefreshView dataHolder;
    public DynamicMsgListAdapter adapter;

    public static Context contextOf(DynamicMsgActivity activity) {
        return activity.mContext;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_msg;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.dynamic_msg_list));
        dataHolder = findViewById(R.id.refreshView);
        dataHolder.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        dataHolder.setDataHelper(new DynamicMsgDataHelper(this));
        dataHolder.initData();
        findViewById(R.id.btn_clear).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // btn_clear is the only view this listener is registered on, so v is not checked.
        DialogUtil.showSimpleDialog(mContext, true, WordUtil.getString(R.string.clear_dynamic_msg), new ClearDynamicMsgDialogCallback(this));
    }

    @Override
    public void onItemClick(DynamicMsgBean bean, int position) {
        // The dynamic is fetched by its id first, because the details screen needs the whole bean
        // as JSON in its intent.
        AppApi.getDynamic(bean.getDynamicId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only when isSuccess accepts both the code and info is info[0] read as the
                // dynamic's JSON.
                if (BaseHttpUtil.isSuccess(code, info)) {
                    // This goes through p, which adds no NEW_TASK flag, so it relies on mContext
                    // being this activity.
                    DynamicDetailsActivity.p(mContext, JSON.parseObject(info[0], DynamicBean.class), position);
                } else {
                    // Any failure is shown to the user as the server's msg, and nothing is opened.
                    ToastUtil.show(msg);
                }
            }
        });
    }
}
