/*
 * Routes clicks from three kinds of list rows through one listener, choosing the action by type:
 * copy a row's text, open the add-card flow for a tapped bank card, or open a one-to-one chat for
 * a tapped user. Target and data are cast in onClick to what the type expects, and the card and
 * chat actions take their item from the clicked view's tag.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.View;

import com.online.common.utils.ClipboardUtils;
import com.online.main.activity.SelectBankCardActivity;
import com.online.main.activity.TUIC2CChatActivity;
import com.online.main.bean.BackCard;
import com.online.main.bean.ChatUserBean;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

/**
 * Click listener shared by several adapters; {@code type} selects the action.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The type decides how target and data are cast. 0 means FeedbackUsAdapter$VH with String
     * text; 1 means BankCardAdapter with Context. Any other value means ChatListAdapter with
     * Context.
     */
    public final int type;
    /**
     * Its class must match type, or the click fails with a ClassCastException.
     */
    public final Object target;
    public final Object data;

    public ActionClickListener(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                FeedbackUsAdapter$VH vh = (FeedbackUsAdapter$VH) this.target;
                String content = (String) this.data;
                ClipboardUtils.copyText(vh.adapter.context, content);
                break;
            case 1:
                BankCardAdapter bankCardAdapter = (BankCardAdapter) this.target;
                // For type 1 this Context must be a SelectBankCardActivity, because it is cast to
                // one to launch the add-card flow.
                Context context = (Context) this.data;
                // A click does nothing while the adapter refuses clicks, or when the view has no
                // BackCard tag.
                if (bankCardAdapter.canClick()) {
                    Object tag = v.getTag();
                    if (tag != null) {
                        BackCard card = (BackCard) tag;
                        ((SelectBankCardActivity) context).launchAddCard(card);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
            default:
                ChatListAdapter chatListAdapter_New = (ChatListAdapter) this.target;
                Context context2 = (Context) this.data;
                long l = System.currentTimeMillis();
                // ignore repeated clicks within 500 ms
                if (l - chatListAdapter_New.lastRefreshTime < 500) {
                    return;
                } else {
                    // The time is stored before the tag check, so even a click on an untagged view
                    // restarts the window, and all rows of the adapter share that window. Example:
                    // clicks at 1000 and 1300 ms act only once, since 300 < 500; a click at 1600
                    // acts again, since 600 is not below 500.
                    chatListAdapter_New.lastRefreshTime = l;
                    Object tag2 = v.getTag();
                    if (tag2 != null) {
                        ChatUserBean bean = (ChatUserBean) tag2;
                        AnalyticsUtils.trackEvent(context2, "gochat_click", "gochat_click", "GoChatClickMessage", null, null);
                        TUIC2CChatActivity.startChatActivity(context2, bean.getIdStr(), bean.getUserNickname(), bean.getAvatarThumb(), bean.isSexAuth());
                        break;
                    } else {
                        return;
                    }
                }
        }
    }
}
