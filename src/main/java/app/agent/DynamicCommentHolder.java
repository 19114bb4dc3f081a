/*
 * Shows the comment list of one dynamic post in a view holder, backed by a CommonRefreshView that
 * loads through CommentDataHelper. processArguments stores the DynamicBean, a header flag and the
 * post's id and uid, and onItemClick needs both ids to open comment input in the hosting
 * AbsDynamicCommentActivity. The holder registers with EventBus in init and unregisters in
 * release; tip and like events reload the post through AppApi.getDynamic into the adapter. The
 * voice methods forward pause, play, resume and stop to the activity, and only when mContext is
 * one.
 */
package app.agent;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.online.common.AppResources;
import com.online.common.bean.DynamicBean;
import com.online.common.custom.CommonRefreshView;
import com.online.common.event.DynamicLikeEvent;
import com.online.common.event.DynamicTipEvent;
import com.online.common.interfaces.OnItemClickListener;
import com.online.common.utils.ClickUtil;
import com.online.common.views.AbsViewHolder;
import com.online.main.activity.AbsDynamicCommentActivity;
import com.online.main.adapter.DynamicDetailCallback;
import com.online.main.adapter.DynamicDetailsCommentAdapter;
import com.online.main.adapter.ReportListener;
import com.online.main.bean.DynamicCommentBean;
import com.tencent.qcloud.tuikit.timcommon.event.RemakeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.AppApi;

public final class DynamicCommentHolder extends AbsViewHolder implements View.OnClickListener, OnItemClickListener, ReportListener {

    public CommonRefreshView commentList;
    public DynamicDetailsCommentAdapter adapter;
    public String dynamicId;
    public String userId;
    public DynamicBean dynamicBean;
    public boolean showHeader;

    public DynamicCommentHolder(Context context, ViewGroup parentView, Object[] arg) {
        super(context, parentView, arg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_comment_holder;
    }

    @Override
    public void init() {
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.ll_input).setOnClickListener(this);
        findViewById(R.id.btn_smile).setOnClickListener(this);
        findViewById(R.id.btn_at).setOnClickListener(this);
        TextView view = (TextView) findViewById(R.id.comment_title);
        commentList = (CommonRefreshView) findViewById(R.id.refreshView);
        commentList.setEmptyLayoutId(AppResources.layout.view_empty);
        commentList.setLayoutManager(new CommentLayoutManager(mContext, 1, false));
        commentList.setDataHelper(new CommentDataHelper(this));
        // initData starts the first load through the data helper set on the line above, so the
        // helper must be set before this call.
        if (commentList != null) {
            commentList.initData();
        }
        // The isRegistered check lets init run again without registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static Context contextOf(DynamicCommentHolder holder) {
        return holder.mContext;
    }

    @Override
    public void processArguments(Object... args) {
        super.processArguments(args);
        // args must hold a DynamicBean at 0 and a non-null Boolean at 1; a shorter array, a wrong
        // type or a null flag throws here.
        dynamicBean = (DynamicBean) args[0];
        showHeader = (Boolean) args[1];
        dynamicId = dynamicBean.getId();
        userId = dynamicBean.getUid();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemakeEvent(RemakeEvent event) {
        // Updates the shown nickname for the event's user id to the remark the event carries.
        adapter.updateUserNiceName(event.getUserId(), event.getRemake());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicTip(DynamicTipEvent event) {
        if (adapter == null || event == null) {
            return;
        }
        // Tip events pass 0 and like events pass 1 as the second DynamicDetailCallback argument.
        // The callback gets the reloaded post with the adapter.
        AppApi.getDynamic(event.getDynamicId(), new DynamicDetailCallback(adapter, 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicLike(DynamicLikeEvent event) {
        if (adapter == null || event == null) {
            return;
        }
        AppApi.getDynamic(event.getDynamicId(), new DynamicDetailCallback(adapter, 1));
    }

    @Override
    public void onItemClick(Object data, int position) {
        DynamicCommentBean bean = (DynamicCommentBean) data;
        // A tap is ignored while ClickUtil blocks repeated clicks, or while either id is empty.
        // Otherwise input opens with empty text, the post and user ids, and the tapped comment.
        if (!ClickUtil.canClick() || TextUtils.isEmpty(dynamicId) || TextUtils.isEmpty(userId)) {
            return;
        }
        ((AbsDynamicCommentActivity) mContext).showCommentInput("", dynamicId, userId, bean);
    }

    @Override
    public void release() {
        // Pairs with the registration in init; without it EventBus keeps a reference to this
        // holder and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    public void pauseVoice2() {
        // The instanceof test also fails for a null context, so each voice method does nothing
        // outside an AbsDynamicCommentActivity.
        if (mContext == null || !(mContext instanceof AbsDynamicCommentActivity)) {
            return;
        }
        ((AbsDynamicCommentActivity) mContext).pauseVoice();
    }

    public void playVoice2(DynamicCommentBean bean, TextView anim) {
        if (mContext == null || !(mContext instanceof AbsDynamicCommentActivity)) {
            return;
        }
        // Only voice comments play. The duration must be an integer string, or parseInt throws
        // before setVoiceInfo and playVoice run.
        if (bean.isVoice()) {
            ((AbsDynamicCommentActivity) mContext).setVoiceInfo(Integer.parseInt(bean.getVoiceDuration()), anim);
            ((AbsDynamicCommentActivity) mContext).playVoice(bean.getVoiceLink());
        }
    }

    public void resumeVoice2(DynamicCommentBean bean) {
        if (mContext == null || !(mContext instanceof AbsDynamicCommentActivity) || bean == null) {
            return;
        }
        if (bean.isVoice()) {
            ((AbsDynamicCommentActivity) mContext).resumeVoice(bean.getVoiceLink());
        }
    }

    public void stopVoice2() {
        if (mContext == null || !(mContext instanceof AbsDynamicCommentActivity)) {
            return;
        }
        ((AbsDynamicCommentActivity) mContext).stopVoice();
    }

    public void resetVoicePlaying() {
        // Clears the playing flag on the adapter's replyTarget, redraws its row and then stops
        // playback through inputBar; nothing happens without a reply target.
        if (adapter == null || adapter.replyTarget == null) {
            return;
        }
        adapter.replyTarget.setVoicePlaying(false);
        // A non-null payload lets RecyclerView bind the row partially instead of fully rebinding
        // it.
        adapter.notifyItemChanged(adapter.replyTarget.getPosition(), "payload");
        if (adapter.inputBar != null) {
            ((DynamicCommentHolder) adapter.inputBar).stopVoice2();
        }
    }
}
