/*
 * Handles clicks on the header of a post's detail and comment list; the action code fixed at
 * construction picks one of six behaviours. Every branch reads the post from the holder's adapter
 * through dynamicBean, so that bean must be set before any click. Action 0 logs an event and sends
 * a like request, whose reply comes back through MultiActionHttpCallback type 0 with this listener
 * as target. Actions 1 and 3 cast the adapter's context to activity types, so the hosting screen
 * must be one of them.
 */
package com.online.main.adapter;

import android.text.TextUtils;
import android.view.View;

import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.http.DynamicHttpUtil;
import com.online.common.utils.ClickUtil;
import com.online.main.activity.AbsDynamicCommentActivity;
import com.online.main.activity.AllUserHomeActivity;
import com.online.main.activity.DynamicLikeTipActivity;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

public final class HeadActionClickListener implements View.OnClickListener {
    /**
     * 0 is like, 1 comment input, 2 author home, 3 settings and 4 like list; any other value,
     * including 5, opens the tip list.
     */
    public final int action;
    public final DynamicDetailsCommentAdapter$HeadVh headHolder;

    public HeadActionClickListener(DynamicDetailsCommentAdapter$HeadVh headHolder, int action) {
        this.action = action;
        this.headHolder = headHolder;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                DynamicDetailsCommentAdapter$HeadVh holder = headHolder;

                AnalyticsUtils.trackEvent(DynamicDetailsCommentAdapter.getGiftContext(holder.adapter), "like_click", "like_click", "likeClickDetails", null, null);
                String uid = holder.adapter.dynamicBean.getUid();
                // Passing this listener lets the callback reach headHolder and store the server's
                // like state and count on the same dynamicBean.
                DynamicHttpUtil.addLike(holder.adapter.dynamicBean.getId(), new MultiActionHttpCallback(0, this));
                break;
            }
            case 1: {

                // The click does nothing when ClickUtil.canClick() returns false.
                if (ClickUtil.canClick()) {
                    DynamicDetailsCommentAdapter$HeadVh holder = headHolder;
                    ((AbsDynamicCommentActivity) DynamicDetailsCommentAdapter.getDetailContext(holder.adapter)).showCommentInput("", holder.adapter.dynamicBean.getId(), holder.adapter.dynamicBean.getUid(), null);
                }
                break;
            }
            case 2: {


                DynamicDetailsCommentAdapter$HeadVh holder = headHolder;

                // Own posts do not open the author's home page
                if (holder.adapter.voiceStopped || (!TextUtils.isEmpty(holder.adapter.dynamicBean.getUid()) && holder.adapter.dynamicBean.getUid().equals(CommonAppConfig.getInstance().getUid()))) {
                    // Nothing opens when voiceStopped is set or the author is the logged-in user.
                    // An empty author uid skips the self check, so the page still opens.
                    break;
                }
                AllUserHomeActivity.start(DynamicDetailsCommentAdapter.getReplyContext(holder.adapter), holder.adapter.dynamicBean.getUid());
                break;
            }
            case 3: {

                DynamicDetailsCommentAdapter$HeadVh holder = headHolder;
                ((AbsDynamicActivity) DynamicDetailsCommentAdapter.getMessageContext(holder.adapter)).setting(holder.adapter.dynamicBean);
                break;
            }
            case 4: {

                DynamicDetailsCommentAdapter$HeadVh holder = headHolder;

                DynamicLikeTipActivity.forward(DynamicDetailsCommentAdapter.getUserContext(holder.adapter), holder.adapter.dynamicBean.getId(), "like");
                break;
            }
            default: {

                DynamicDetailsCommentAdapter$HeadVh holder = headHolder;

                DynamicLikeTipActivity.forward(DynamicDetailsCommentAdapter.getVoiceContext(holder.adapter), holder.adapter.dynamicBean.getId(), "tip");
                break;
            }
        }
    }
}
