package com.google.android.gms.common.api.internal;

import com.online.common.CommonAppConfig;
import com.online.common.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.agent.ConversationListDataHelper;
import app.agent.ConversationListFragment;
import app.callback.MultiCallback;
import app.callback.SummoningSheetCallback;

/**
 * The app's merged IM callbacks, chosen by kind; d_3 is the owner and c the value passed along.
 * 15: the admin conversation has been looked up (d_3 a ConversationListDataHelper, c its
 * HttpCallback), so the page of conversations is loaded next and MultiCallback 6 asks the server
 * for those users. 11: the summons reply's voice message has been sent (d_3 a
 * SummoningSheetCallback, c the reward), so the answer screen closes.
 */
public final class j_2 implements V2TIMValueCallback, V2TIMSendCallback {
    public final int kind;
    public final Object d_3;
    public final Object c;

    public j_2(int kind, Object owner, Object value, boolean unused) {
        this.kind = kind;
        this.d_3 = owner;
        this.c = value;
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

    @Override
    public void onProgress(int progress) {
    }

    private void loadConversations() {
        ConversationListFragment fragment = ((ConversationListDataHelper) d_3).fragment;
        if (fragment.page <= 1) {
            fragment.conversationProvider.loadFirstConversation(new MultiCallback(6, this));
        } else {
            fragment.conversationProvider.loadMoreConversation(new MultiCallback(6, this));
        }
    }

    private void finishReply() {
        CommonAppConfig.getInstance().setStart(false);
        ((SummoningSheetCallback) d_3).activity.finish();
    }
}
