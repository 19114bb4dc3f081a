/*
 * Lists the posts of one user, identified by the "owner_uid" extra, in a pull-to-refresh view fed
 * by MyDynamicDataHelper, and opens a post's details when an item is tapped. Event-bus handlers
 * keep the adapter in step with deletions, likes, tips and comments, and a refresh event reloads
 * the list. Voice playback callbacks switch the adapter's play state on and off. onPause, onResume
 * and onDestroy pass lifecycle calls on to the adapter's current video player. Each adapter access
 * is skipped while dynamicAdapter is null.
 */
package com.online.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.bean.DynamicBean;
import com.online.common.custom.CommonRefreshView;
import com.online.common.custom.VideoPlayView;
import com.online.common.event.DynamicDelEvent;
import com.online.common.event.DynamicLikeEvent;
import com.online.common.event.DynamicRefreshEvent;
import com.online.common.event.DynamicTipEvent;
import com.online.common.event.ToMessageEvent;
import com.online.common.interfaces.OnItemClickListener;
import com.online.common.interfaces.VoicePlayCallBack;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.DynamicListAdapter;

import app.callback.MyDynamicDataHelper;
import app.callback.DynamicMsgDialogCallback;

import event.CommentUpdateEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDynamicActivity extends AbsDynamicActivity implements OnItemClickListener<DynamicBean>, VoicePlayCallBack, View.OnClickListener {
    public ImageView moreButton;
    public CommonRefreshView refreshView;
    public DynamicListAdapter dynamicAdapter;
    public String ownerUid;

    /**
     * When ownerUid equals the signed-in uid, the caller's title is replaced by the localized
     * my-activity string. Example: signed in as "42", forward(ctx, "42", "Posts") shows the
     * my-activity text, while forward(ctx, "7", "Posts") shows "Posts".
     */
    public static void forward(Context context, String ownerUid, String title) {
        Intent intent = new Intent(context, MyDynamicActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("owner_uid", ownerUid);
        intent.putExtra("title", CommonAppConfig.getInstance().getUid().equals(ownerUid) ? WordUtil.getString(AppResources.string.my_activity) : title);
        context.startActivity(intent);
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }
    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    public final void main() {


        setTitle(getIntentStringExtra("title"));
        ownerUid = getIntentStringExtra("owner_uid");

        moreButton = findViewById(R.id.iv_more);
        moreButton.setOnClickListener(this);

        // Only the owner of the list sees the more button; a null ownerUid hides it because equals
        // returns false.
        if (CommonAppConfig.getInstance().getUid().equals(ownerUid)) {
            moreButton.setVisibility(View.VISIBLE);
        }else {
            moreButton.setVisibility(View.GONE);
        }

        refreshView = findViewById(R.id.refreshView);

        refreshView.setEmptyLayoutId(R.layout.view_empty_dynamic);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new MyDynamicDataHelper(this));
        // initData starts the first load through the data helper set just above.
        refreshView.initData();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_more) {
            // The dialog offers a single entry, the message-list string, and the choice is handled
            // by DynamicMsgDialogCallback.
            Integer[] strings = {AppResources.string.dynamic_msg_list};
            DialogUtil.showStringArrayDialog(mContext, strings, new DynamicMsgDialogCallback(this));
        }
    }

    @Override
    public final void onItemClick(DynamicBean bean, int position) {
        DynamicDetailsActivity.p(mContext, bean, position);
    }

    /**
     * Each handler is delivered on the main thread, so it can update the adapter directly; null
     * events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicDel(DynamicDelEvent e) {
        if (dynamicAdapter != null && e != null) {
            dynamicAdapter.removeItem(e.getDynamicId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicLike(DynamicLikeEvent e) {
        if (dynamicAdapter != null && e != null) {
            dynamicAdapter.updateLikes(e.getIsLike(), e.getDynamicId(), e.getLikes());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToMessage(ToMessageEvent e) {
        // Any ToMessageEvent opens FemaleMainActivity with true, whatever the event contains.
        FemaleMainActivity.start(mContext, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicRefresh(DynamicRefreshEvent e) {
        // Reloads the list from the start; unlike the other handlers it has no null check and
        // relies on refreshView having been set in main.
        refreshView.initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicTip(DynamicTipEvent e) {
        if (dynamicAdapter != null && e != null) {
            dynamicAdapter.updateTips(e.getDynamicId(), e.getTips());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicComment(CommentUpdateEvent e) {
        if (dynamicAdapter != null && e != null) {
            dynamicAdapter.updateComments(e.dynamicId, e.content);
        }
    }

    @Override
    public final void onPlayAutoEnd() {
        if (dynamicAdapter != null) {
            dynamicAdapter.toggleVoicePlay(false);
        }
        if (dynamicAdapter != null) {
            dynamicAdapter.stopVoicePlaying();
        }
    }

    @Override
    public final void onPlayStart() {
        if (dynamicAdapter != null) {
            dynamicAdapter.toggleVoicePlay(true);
        }
    }

    @Override
    public final void onPlayPause() {
        if (dynamicAdapter != null) {
            dynamicAdapter.toggleVoicePlay(false);
        }
    }

    @Override
    public final void onPlayResume() {
        if (dynamicAdapter != null) {
            dynamicAdapter.toggleVoicePlay(true);
        }
    }

    @Override
    public final void onPlayEnd() {
        if (dynamicAdapter != null) {
            dynamicAdapter.toggleVoicePlay(false);
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // The current player is flagged as in the background and then paused, and voice playback
        // is stopped, so nothing keeps playing off screen.
        if (dynamicAdapter != null) {
            VideoPlayView videoPlayView = dynamicAdapter.videoPlayView;
            if (videoPlayView != null) {
                videoPlayView.setBack(true);
            }

            videoPlayView = dynamicAdapter.videoPlayView;
            if (videoPlayView != null) {
                videoPlayView.onPause();
            }
        }
        if (dynamicAdapter != null) {
            dynamicAdapter.stopVoicePlaying();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Mirrors onPause by clearing the background flag and resuming the player; voice playback
        // is not restarted.
        if (dynamicAdapter != null) {
            VideoPlayView videoPlayView = dynamicAdapter.videoPlayView;
            if (videoPlayView != null) {
                videoPlayView.setBack(false);
            }

            videoPlayView = dynamicAdapter.videoPlayView;
            if (videoPlayView != null) {
                videoPlayView.onResume();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Destroys the adapter's player before the base class tears down the activity.
        if (dynamicAdapter != null) {
            VideoPlayView videoPlayView = dynamicAdapter.videoPlayView;
            if (videoPlayView != null) videoPlayView.destroy();
        }
        super.onDestroy();
    }

    /**
     * These static accessors all return the same mContext, so code outside the class can reach the
     * activity's context.
     */
    public static Context adapterContext(MyDynamicActivity o) {
        return o.mContext;
    }

    public static Context getActivityContext2(MyDynamicActivity o) {
        return o.mContext;
    }

    public static Context getActivityContext3(MyDynamicActivity o) {
        return o.mContext;
    }

    public static Context getActivityContext4(MyDynamicActivity o) {
        return o.mContext;
    }

    public static Context getActivityContext5(MyDynamicActivity o) {
        return o.mContext;
    }

    public static Context getActivityContext6(MyDynamicActivity o) {
        return o.mContext;
    }

    public static Context msgListContext(MyDynamicActivity o) {
        return o.mContext;
    }

    public static Context voiceHostContext(MyDynamicActivity o) {
        return o.mContext;
    }
}
