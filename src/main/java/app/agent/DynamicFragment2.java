/*
 * A BaseCardView page with a refreshable dynamic list: the list type arrives through the
 * constructor arguments, DynamicListHelper supplies the data, and the first loadData() triggers
 * the initial load. EventBus events from other screens patch the adapter in place (deletions,
 * likes, tips, nicknames, comments), voice playback callbacks toggle its playing state, and
 * activity pause, resume and destroy pause, resume or destroy its video player.
 */
package app.agent;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.bean.DynamicBean;
import com.online.common.custom.CommonRefreshView;
import com.online.common.custom.VideoPlayView;
import com.online.common.event.DynamicDelEvent;
import com.online.common.event.DynamicLikeEvent;
import com.online.common.event.DynamicRefreshEvent;
import com.online.common.event.DynamicTipEvent;
import com.online.common.interfaces.OnItemClickListener;
import com.online.common.interfaces.VoicePlayCallBack;
import com.online.main.activity.DynamicDetailsActivity;
import com.online.main.adapter.DynamicListAdapter;
import com.tencent.qcloud.tuikit.timcommon.event.RemakeEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.CommentUpdateEvent;

/**
 * One list of the dynamic tab: listType 0 is the feed, 1 the recently browsed dynamics
 * (loaded by DynamicListHelper).
 */
public final class DynamicFragment2 extends BaseCardView implements OnItemClickListener<DynamicBean>, VoicePlayCallBack {
    public int listType;
    public CommonRefreshView refreshView;
    public DynamicListAdapter adapter;
    public boolean loaded;

    public DynamicFragment2(Context context, ViewGroup parent, int listType) {
        // listType is passed as the single vararg so the base constructor can hand it to
        // processArguments before init() runs.
        super(context, parent, listType);
    }

    public static Context getContext(DynamicFragment2 fragment) {
        return fragment.mContext;
    }

    public static Activity getActivity(DynamicFragment2 fragment) {
        // The cast requires the page's context to be an Activity.
        return (Activity) fragment.mContext;
    }

    @Override
    public void processArguments(Object... args) {
        // Runs inside the base constructor, before this class's field initializers; listType has
        // none, so the value read here is kept.
        listType = (int) args[0];
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_dynamic_list;
    }

    @Override
    public void init() {
        refreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_empty_dynamic);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new DynamicListHelper(this));
        // Registering here, during construction, means events arrive even before the list is first
        // loaded.
        registerEventBus(this);
    }

    /** The first call loads the list; later calls (tab shown again) keep it. */
    @Override
    public void loadData() {
        if (!loaded) {
            loaded = true;
            refreshView.initData();
        }
    }

    @Override
    public void onItemClick(DynamicBean bean, int position) {
        DynamicDetailsActivity.p(mContext, bean, position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicRefresh(DynamicRefreshEvent e) {
        // Unlike loadData(), a refresh event reloads even if the list was already loaded.
        refreshView.initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicDel(DynamicDelEvent e) {
        // The adapter is not assigned in this class, so each event handler skips its work while it
        // is still null.
        if (adapter != null && e != null) {
            adapter.removeItem(e.getDynamicId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicLike(DynamicLikeEvent e) {
        if (adapter != null && e != null) {
            adapter.updateLikes(e.getIsLike(), e.getDynamicId(), e.getLikes());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicTip(DynamicTipEvent e) {
        if (adapter != null && e != null) {
            adapter.updateTips(e.getDynamicId(), e.getTips());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemakeEvent(RemakeEvent e) {
        if (adapter != null) {
            adapter.updateUserNickname(e.getUserId(), e.getRemake());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicComment(CommentUpdateEvent e) {
        if (adapter != null) {
            adapter.updateComments(e.dynamicId, e.content);
        }
    }

    @Override
    public void onPlayStart() {
        if (adapter != null) {
            adapter.toggleVoicePlay(true);
        }
    }

    @Override
    public void onPlayPause() {
        if (adapter != null) {
            adapter.toggleVoicePlay(false);
        }
    }

    @Override
    public void onPlayResume() {
        if (adapter != null) {
            adapter.toggleVoicePlay(true);
        }
    }

    @Override
    public void onPlayEnd() {
        if (adapter != null) {
            adapter.toggleVoicePlay(false);
        }
    }

    @Override
    public void onPlayAutoEnd() {
        // An automatic end also stops playback in the adapter, not just the playing indicator.
        if (adapter != null) {
            adapter.toggleVoicePlay(false);
            adapter.stopVoicePlaying();
        }
    }

    @Override
    public void onPause() {
        if (adapter != null) {
            VideoPlayView videoPlayView = adapter.videoPlayView;
            if (videoPlayView != null) {
                // setBack(true) comes before onPause(), matching onResume() where setBack(false)
                // comes first.
                videoPlayView.setBack(true);
                videoPlayView.onPause();
            }
            // Voice playback is stopped as well as video, while resume restarts only the video.
            adapter.stopVoicePlaying();
        }
    }

    @Override
    public void onResume() {
        if (adapter != null && adapter.videoPlayView != null) {
            adapter.videoPlayView.setBack(false);
            adapter.videoPlayView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Reached once through BaseCardView's destroyed guard; the EventBus subscription from
        // init() ends here.
        unregisterEventBus(this);
        if (adapter != null && adapter.videoPlayView != null) {
            adapter.videoPlayView.destroy();
        }
    }
}
