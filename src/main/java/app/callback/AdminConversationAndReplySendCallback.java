/*
 * Serves two IM SDK callbacks, split by kind. Kind 15 loads conversations whether the lookup
 * succeeded or failed; every other kind treats success and error alike by closing the reply
 * screen, with a toast of the error text first on failure. The owner must be a
 * ConversationListDataHelper for kind 15 and a SummoningSheetCallback otherwise, or the casts
 * throw ClassCastException.
 */
package app.callback;

import com.online.common.CommonAppConfig;
import com.online.common.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.agent.ConversationListDataHelper;
import app.agent.ConversationListFragment;

/**
 * The app's merged IM callbacks, chosen by kind; owner made it and value is passed along.
 * 15: the admin conversation has been looked up (owner a ConversationListDataHelper, value its
 * HttpCallback), so the page of conversations is loaded next and MultiCallback 6 asks the server
 * for those users. 11: the summons reply's voice message has been sent (owner a
 * SummoningSheetCallback, value the reward), so the answer screen closes.
 */
public final class AdminConversationAndReplySendCallback implements V2TIMValueCallback, V2TIMSendCallback {
    public final int kind;
    public final Object owner;
    public final Object value;

    /**
     * The boolean is ignored.
     */
    public AdminConversationAndReplySendCallback(int kind, Object owner, Object value, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 15) {
            loadConversations();
        } else {
            finishReply();
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (kind == 15) {
            // Without an admin conversation the other conversations still load.
            loadConversations();
        } else {
            ToastUtil.show(desc);
            finishReply();
        }
    }

    /**
     * Progress is ignored for both kinds.
     */
    @Override
    public void onProgress(int progress) {
    }

    private void loadConversations() {
        ConversationListFragment fragment = ((ConversationListDataHelper) owner).fragment;
        // Page 1 or lower, 0 included, asks for the first page; a higher page number loads the
        // next one. Either way the result goes to MultiCallback kind 6 with this object.
        if (fragment.page <= 1) {
            fragment.conversationProvider.loadFirstConversation(new MultiCallback(6, this));
        } else {
            fragment.conversationProvider.loadMoreConversation(new MultiCallback(6, this));
        }
    }

    private void finishReply() {
        // The start flag is cleared before the activity finishes.
        CommonAppConfig.getInstance().setStart(false);
        ((SummoningSheetCallback) owner).activity.finish();
    }
}
