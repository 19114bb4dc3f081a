/*
 * Shows the replies to a summon, whose id comes from the intent. The replies are loaded through a
 * SummonResultDataHelper into a CommonRefreshView, with a scroll listener tied to voice playback.
 * The summon-again button closes the screen and posts a RETURN_HOME TaskCenterEvent; other clicks
 * go to AbsDynamicCommentActivity. A sticky SummoningSheetEvent addressed to the current user with
 * a nonzero reply count switches summonId and reloads the list. Of the VoicePlayCallBack methods,
 * only onPlayAutoEnd does anything.
 */
package com.online.main.activity;

import android.content.Context;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.bean.SummoningSheetBean;
import com.online.common.custom.CommonRefreshView;
import com.online.common.event.SummoningSheetEvent;
import com.online.common.event.TaskCenterEvent;
import com.online.common.interfaces.VoicePlayCallBack;
import com.online.im.provider.ConversationProvider;
import com.online.main.R;
import com.online.main.adapter.SummonListAdapter;
import com.online.main.bean.SummonResultBean;
import com.online.main.bean.SummonResultItem;
import com.online.main.custom.InputVoiceTimerCallback;

import app.callback.VoicePlayScrollListener;
import app.callback.HolderWrapper;
import app.callback.SummonResultDataHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SummonResultActivity extends AbsDynamicCommentActivity implements VoicePlayCallBack {

    public CommonRefreshView resultList;
    /**
     * Set from the id extra, then replaced when a matching SummoningSheetEvent arrives.
     */
    public int summonId;
    public SummonListAdapter resultAdapter;
    public SummonResultBean resultBean;
    public ConversationProvider conversationProvider;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_summon_list;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final void main() {
        new Handler(Looper.getMainLooper(), new InputVoiceTimerCallback(3, this));
        summonId = getIntentIntExtra("id");
        findViewById(AppResources.id.ll_summon_again).setOnClickListener(this);
        conversationProvider = new ConversationProvider();
        resultList = findViewById(R.id.refreshView);
        resultList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The listener is built on this activity and added to the inner RecyclerView.
        resultList.getRecyclerView().addOnScrollListener(new VoicePlayScrollListener(this));
        resultList.setDataHelper(new SummonResultDataHelper(this));
        // The first load runs only after the data helper is set.
        resultList.initData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == AppResources.id.ll_summon_again) {
            // The screen finishes first and the home event is posted afterwards.
            finish();
            EventBus.getDefault().post(new TaskCenterEvent(TaskCenterEvent.TaskType.RETURN_HOME));
            return;
        }
        // Any other id falls through to the parent's click handling.
        super.onClick(view);
    }

    @Override
    public final void onPlayStart() {

    }

    @Override
    public final void onPlayPause() {

    }

    @Override
    public final void onPlayResume() {

    }

    @Override
    public final void onPlayEnd() {

    }

    /**
     * Being sticky, the latest event of this type posted before registration is also delivered
     * when the activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSummoningSheetEvent(SummoningSheetEvent event) {
        // The event carries the bean as a JSON string that is parsed here.
        SummoningSheetBean mSummoningSheetBean = JSON.parseObject(event.getmBean()).toJavaObject(SummoningSheetBean.class);
        // toUid is compared as a string; for example, 1001 matches the uid "1001".
        if (CommonAppConfig.getInstance().getUid().equals(String.valueOf(mSummoningSheetBean.getToUid()))) {
            // Events with zero replies leave the list unchanged.
            if( mSummoningSheetBean.getData().getRepliedCnt() != 0 ) {
                summonId = mSummoningSheetBean.getData().getId();
                resultList.initData();
            }
        }
    }

    @Override
    public final void onPlayAutoEnd() {
        // Nothing happens if the adapter is not set, no item is selected, or the selected item is
        // not playing.
        if (resultAdapter != null) {
            SummonResultItem currentVoiceItem = resultAdapter.selectedItem;
            if (currentVoiceItem != null && currentVoiceItem.isVoicePlaying()) {
                currentVoiceItem.setVoicePlaying(false);
                HolderWrapper mCurrentVoiceHolder = resultAdapter.binding;
                if (mCurrentVoiceHolder != null) {
                    ((AbsDynamicActivity) ((SummonResultDataHelper) mCurrentVoiceHolder.target).activity.mContext).stopVoice();
                }
                // A payload update rebinds only the row at the selected item's position instead of
                // the whole list.
                resultAdapter.notifyItemChanged(resultAdapter.selectedItem.getPosition(), "payload");
            }
        }
    }

    public static Context getSummonContextA(SummonResultActivity o) {
        return o.mContext;
    }

    /**
     * Returns the same mContext as getSummonContextA, as do the getters below.
     */
    public static Context getVoiceContext(SummonResultActivity o) {
        return o.mContext;
    }

    public static Context getContextForPause(SummonResultActivity o) {
        return o.mContext;
    }

    public static Context getContextForResume(SummonResultActivity o) {
        return o.mContext;
    }

    public static Context getContextForStop(SummonResultActivity o) {
        return o.mContext;
    }

    public static Context getSummonContextF(SummonResultActivity o) {
        return o.mContext;
    }
}
