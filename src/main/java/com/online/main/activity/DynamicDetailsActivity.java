/*
 * Shows one dynamic above its comment list. main parses the dynamic from the "dynamicBean" extra,
 * builds a DynamicCommentHolder in comment_container and attaches it. The header's view holder
 * then calls r for the like and tip avatar rows. The loading flags let each request start only
 * once, and the callbacks fill the rows that avatarHelper builds, one adapter per type in
 * avatarAdapters. onDestroy releases the holder before the base class tears down.
 */
package com.online.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.online.common.bean.DynamicBean;
import com.online.main.R;
import com.online.main.adapter.AvatarListAdapter;
import com.online.main.adapter.DynamicDetailsCommentAdapter;

import java.util.HashMap;
import java.util.Map;

import app.agent.DynamicCommentHolder;
import app.api.AppApi;
import app.callback.DynamicDetailsCallbacks;
import app.callback.LikesAvatarCallback;
import app.callback.TipsAvatarCallback;

/**
 * A dynamic with its comments: the dynamic is the header of the comment list
 * (DynamicCommentHolder), with the avatars of who liked and tipped it.
 */
public class DynamicDetailsActivity extends AbsDynamicCommentActivity {
    public DynamicBean dynamicBean;
    public boolean likesLoading;
    public boolean tipsLoading;
    /**
     * Keyed by "like" or "tip". An entry is made on the first avatarHelper call for a type and
     * reused after that, so a later load refills the same row and does not stack a second
     * RecyclerView.
     */
    public final Map<String, AvatarListAdapter> avatarAdapters = new HashMap<>();

    /** Opens the dynamic from outside an activity (a gift or tip notice). */
    public static void forward(Context context, DynamicBean bean, int sendNum) {
        Intent intent = new Intent(context, DynamicDetailsActivity.class);
        // Android needs NEW_TASK when an activity is started from a context that is not an
        // Activity, which is the case for this launcher.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The bean travels as a fastjson string under "dynamicBean", the same key that main
        // parses. Both launchers must keep that key.
        intent.putExtra("dynamicBean", JSON.toJSONString(bean));
        intent.putExtra("sendNum", sendNum);
        context.startActivity(intent);
    }

    /** Opens the dynamic at position of a list. */
    public static void p(Context context, DynamicBean bean, int position) {
        // No NEW_TASK flag is added here, so context is expected to be an Activity.
        Intent intent = new Intent(context, DynamicDetailsActivity.class);
        intent.putExtra("dynamicBean", JSON.toJSONString(bean));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static Context getDialogContext(DynamicDetailsActivity a) {
        return a.mContext;
    }

    public static Context getHostContext(DynamicDetailsActivity a) {
        return a.mContext;
    }

    /** A touch on the content closes the keyboard of the comment input. */
    public static void onContentTouch(DynamicDetailsActivity a, String tag, MotionEvent event) {
        // Acts only on ACTION_DOWN, so each gesture hides the keyboard once. The null check covers
        // the case where no input dialog has been assigned.
        if (event.getAction() == MotionEvent.ACTION_DOWN && a.inputDialog != null) {
            a.inputDialog.hideSoftInput();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.dynamic_details));
        dynamicBean = JSON.parseObject(getIntentStringExtra("dynamicBean"), DynamicBean.class);
        // The holder gets the bean and true as its arguments and is attached at once, so the bean
        // must be parsed before this line.
        commentHolder = new DynamicCommentHolder(mContext, (ViewGroup) findViewById(R.id.comment_container), new Object[]{dynamicBean, true});
        commentHolder.addToParent();
        // Voice playback events go to DynamicDetailsCallbacks, which holds this activity.
        setVoicePlayCallBack(new DynamicDetailsCallbacks(this));
    }

    /** Loads the like ("like") or tip ("tip") avatars of the dynamic into container. */
    public void r(FrameLayout container, String type, DynamicBean bean) {
        if ("like".equals(type)) {
            // The flag is set before the request because HeadVh.setData calls r on every full
            // bind. Without the flag, each rebind of the header would fetch the same avatars
            // again.
            if (!likesLoading) {
                likesLoading = true;
                // Only the first page of users is asked for, which is enough for one avatar row.
                AppApi.getDynamicLikeUsers(bean.getId(), 1, new LikesAvatarCallback(container, bean, this));
            }
        } else if (!tipsLoading) {
            tipsLoading = true;
            AppApi.getDynamicTipUsers(bean.getId(), 1, new TipsAvatarCallback(container, bean, this));
        }
    }

    /** The avatar row of type in container, made on first use. */
    public AvatarListAdapter avatarHelper(FrameLayout container, String type) {
        // For example, the first call with "like" builds and stores an adapter and its
        // RecyclerView. A second call with "like" returns that same adapter and leaves the
        // container alone.
        AvatarListAdapter adapter = avatarAdapters.get(type);
        if (adapter == null) {
            adapter = new AvatarListAdapter();
            adapter.context = mContext;
            adapter.inflater = LayoutInflater.from(mContext);
            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            // Clears anything the container held, so after this it holds only the avatar row.
            container.removeAllViews();
            container.addView(recyclerView);
            avatarAdapters.put(type, adapter);
        }
        return adapter;
    }

    /** The comment whose voice started is shown as playing. */
    public void onVoicePlayStarted() {
        // Either the holder or its adapter may not exist yet, and then nothing is marked as
        // playing.
        DynamicDetailsCommentAdapter adapter = commentHolder != null ? commentHolder.adapter : null;
        if (adapter != null && adapter.replyTarget != null) {
            adapter.replyTarget.setVoicePlaying(true);
            // A non-null payload makes RecyclerView bind the item with payloads, a partial update,
            // rather than rebinding it in full.
            adapter.notifyItemChanged(adapter.replyTarget.getPosition(), "payload");
        }
    }

    @Override
    protected void onDestroy() {
        if (commentHolder != null) {
            // The holder is released before super.onDestroy, while the activity is still intact.
            commentHolder.release();
        }
        super.onDestroy();
    }
}
