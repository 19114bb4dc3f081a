/*
 * Handles clicks in the dynamic list, with one class serving several buttons. The constructor's
 * type picks the action, and the clicked row's DynamicBean is read from the view tag. Item clicks
 * go to the adapter's item listener. Likes and settings go to the hosting AbsDynamicActivity.
 * Voice clicks track the single playing bean in the adapter's playingBean and placeholderView and
 * report each change through voicePlayer. Each touched row is then refreshed with a partial
 * "payload" update.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.online.common.activity.AbsDynamicActivity;
import com.online.common.bean.DynamicBean;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

public final class DynamicItemClickListener implements View.OnClickListener {
    public final int type;
    public final DynamicListAdapter adapter;

    public DynamicItemClickListener(DynamicListAdapter adapter, int i) {
        this.type = i;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // type: 0 item click, 1 like, 2 settings, otherwise voice play/pause
        switch (type) {
            case 0:
                DynamicBean bean = (DynamicBean) view.getTag();
                // A missing tag or an unset item listener makes the click do nothing.
                if (bean != null && DynamicListAdapter.getItemClickListener(adapter) != null) {
                    DynamicListAdapter.getItemClickListenerAlt(adapter).onItemClick(bean, bean.getPosition());
                    return;
                }
                return;
            case 1:
                DynamicBean dynamicBean = (DynamicBean) view.getTag();
                Context context = DynamicListAdapter.getClickContext(adapter);
                // The like is logged to analytics before the host activity handles it.
                AnalyticsUtils.trackEvent(context, "dynamic_like", "dynamic_like", "dynamicLikeDynamicList", null, null);
                ((AbsDynamicActivity) DynamicListAdapter.getLikeContext(adapter)).addLike(dynamicBean);
                return;
            case 2:
                ((AbsDynamicActivity) DynamicListAdapter.getDrawContext(adapter)).setting((DynamicBean) view.getTag());
                return;
            default:
                DynamicBean tag = (DynamicBean) view.getTag();
                // Nothing is playing yet, so this bean becomes the playing one and start is
                // reported with the row's second child, which must be a TextView.
                if (adapter.playingBean == null) {
                    TextView commentNumView = (TextView) ((ViewGroup) view).getChildAt(1);
                    tag.setVoicePlaying(true);
                    adapter.playingBean = tag;
                    adapter.placeholderView = view;
                    DynamicActionListener dynamicActionListener = adapter.voicePlayer;
                    if (dynamicActionListener != null) {
                        dynamicActionListener.onCommentClick(tag, commentNumView);
                    }
                } else if (adapter.playingBean.getId().equals(tag.getId())) {
                    if (tag.isVoicePlaying()) {
                        tag.setVoicePlaying(false);
                        DynamicActionListener dynamicActionListener2 = adapter.voicePlayer;
                        if (dynamicActionListener2 != null) {
                            dynamicActionListener2.onMoreClick();
                        }
                    } else {
                        tag.setVoicePlaying(true);
                        adapter.voicePlayer.onLikeClick(adapter.playingBean);
                    }
                } else {
                    TextView commentNumView = (TextView) ((ViewGroup) view).getChildAt(1);
                    if (adapter.playingBean.isVoicePlaying()) {
                        adapter.playingBean.setVoicePlaying(false);
                        adapter.notifyItemChanged(adapter.playingBean.getPosition(), "payload");
                    }
                    DynamicActionListener dynamicActionListener3 = adapter.voicePlayer;
                    if (dynamicActionListener3 != null) {
                        dynamicActionListener3.onPublishClick();
                    }
                    DynamicActionListener dynamicActionListener4 = adapter.voicePlayer;
                    if (dynamicActionListener4 != null) {
                        dynamicActionListener4.onCommentClick(tag, commentNumView);
                    }
                    tag.setVoicePlaying(true);
                    adapter.playingBean = tag;
                    adapter.placeholderView = view;
                }
                // In every voice branch, the clicked row is rebound with the "payload" marker, so
                // only its play state needs redrawing.
                adapter.notifyItemChanged(tag.getPosition(), "payload");
                return;
        }
    }
}
