/*
 * One SDK value-callback class serves two different ConversationProvider requests, selected by the
 * type passed to the constructor. Type 0 handles a page of the conversation list. It rebuilds the
 * provider's user-id map and shared StringBuilder, stores the paging cursor and finished flag, and
 * hands a comma-joined uid string to a CommonCallback. Any other type handles a
 * single-conversation lookup: it stores the conversation on the provider and forwards it to the
 * caller's V2TIMValueCallback. Every write goes through ConversationProvider's static accessors or
 * its protected fields, so the handler only works against that class.
 */
package com.online.im.provider;

import android.text.TextUtils;

import com.online.common.interfaces.CommonCallback;
import com.online.common.utils.DebugLog;
import com.online.common.utils.StringAndListHelper;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

public final class ConversationCallbackHandler implements V2TIMValueCallback {
    /**
     * 0 means a getConversationList result with a CommonCallback<String>; any other value (the
     * provider passes 1) means a getConversation result with a V2TIMValueCallback.
     */
    public final int type;
    public final ConversationProvider provider;
    /**
     * Left untyped because its real class depends on type; each branch casts it.
     */
    public final Object callback;

    public ConversationCallbackHandler(ConversationProvider provider, Object callback, int type) {
        this.type = type;
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public final void onError(int code, String desc) {
        switch (type) {
            case 0:
                // On a list failure the caller still gets a callback, with an empty string, so it
                // is not left waiting.
                com.online.common.utils.LogHelper.logError(code, "获取会话列表失败--code-->", "---desc-->", desc, ConversationProvider.getTag());
                CommonCallback commonCallback = (CommonCallback) this.callback;
                if (commonCallback != null) {
                    commonCallback.callback("");
                }
                break;
            default:
                // Unlike the type 0 path there is no null check here, so this branch needs a
                // non-null callback.
                V2TIMValueCallback v2TIMValueCallback = (V2TIMValueCallback) this.callback;
                v2TIMValueCallback.onError(code, desc);
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (type) {
            case 0:
                V2TIMConversationResult conveResult = (V2TIMConversationResult) obj;
                List<V2TIMConversation> beans = conveResult.getConversationList();
                // The builder is shared across loads and must be emptied first, otherwise uids
                // from the previous page would lead the new string.
                ConversationProvider.getStringBuilder(provider).delete(0,ConversationProvider.getStringBuilder(provider).length());
                // Paging state for ConversationProvider.loadMoreConversation, which starts its
                // next request from nextLoadSeq.
                provider.isFinished = conveResult.isFinished();
                provider.nextLoadSeq = conveResult.getNextSeq();
                // The map is replaced per page, not accumulated, so after a loadMore it holds only
                // that page's conversations.
                ConversationProvider.getConversationMap(provider).clear();
                if (beans != null) {
                    DebugLog.e(ConversationProvider.getTag(),"获取会话列表成功---->" + beans.size());
                    for (V2TIMConversation conversationBean : beans) {
                        int conversationType = conversationBean.getType();
                        switch (conversationType) {
                            case V2TIMConversation.V2TIM_C2C:
                                String uid = conversationBean.getUserID();
                                // The put happens before the emptiness check, so an empty or null
                                // user id can become a map key even though it is left out of the
                                // uid string.
                                ConversationProvider.getConversationMap(provider).put(uid, conversationBean);
                                if (!TextUtils.isEmpty(uid)) {
                                    ConversationProvider.getStringBuilder(provider).append(uid);
                                    ConversationProvider.getStringBuilder(provider).append(",");
                                }
                                break;
                            // Group conversations are skipped; only one-to-one chats reach the map
                            // and the uid string.
                            case V2TIMConversation.V2TIM_GROUP :
                            default:
                                break;
                        }
                    }
                }
                String uids = ConversationProvider.getStringBuilder(provider).toString();
                // Each uid was appended with a trailing comma, so the last one is dropped:
                // appending "a" and "b" gives "a,b," and the callback receives "a,b". With no
                // one-to-one conversations the string stays empty.
                if(uids.endsWith(",")){
                    uids = StringAndListHelper.substringDroppingLast(1, 0, uids);
                }
                CommonCallback commonCallback = (CommonCallback) this.callback;
                if (commonCallback != null) {
                    commonCallback.callback(uids);
                }
                break;
            case 1:
                default:
                V2TIMConversation conversation = (V2TIMConversation) obj;
                // Cached on the provider before forwarding, so getmConversation already returns it
                // when the caller's onSuccess runs.
                ConversationProvider.setConversation(provider, conversation);
                V2TIMValueCallback getConversationCallBack = (V2TIMValueCallback) this.callback;
                getConversationCallBack.onSuccess(conversation);
                break;
        }
    }
}
