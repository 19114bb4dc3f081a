/*
 * Pages through the IM SDK's conversation list GET_CONVERSATION_COUNT entries at a time and keeps
 * the latest page's one-to-one conversations keyed by user id. Each request is answered by a
 * ConversationCallbackHandler. That handler writes the map, the uid buffer, isFinished and
 * nextLoadSeq back through the static accessors and protected fields. loadFirstConversation always
 * starts at sequence 0. loadMoreConversation continues from the cursor stored by the previous
 * successful page, so it is meaningful only after one; resetNextLoadSeq rewinds that cursor.
 */
package com.online.im.provider;

import com.online.common.interfaces.CommonCallback;
import com.online.common.utils.DebugLog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.HashMap;
import java.util.Map;

public class ConversationProvider {

    private static final String TAG = ConversationProvider.class.getSimpleName();
    /**
     * Page size used by both the first and follow-up loads.
     */
    protected static final int GET_CONVERSATION_COUNT = 20;

    /**
     * Written by the handler from the SDK result; stays false until a page reports the end of the
     * list.
     */
    protected boolean isFinished = false;
    protected long nextLoadSeq = 0;

    private V2TIMConversation mConversation;
    private HashMap<String, V2TIMConversation> mUserIdConversationMap = new HashMap<>();
    /**
     * Scratch buffer the handler clears and refills with comma-separated uids on each successful
     * page.
     */
    private StringBuilder mStringBuilder = new StringBuilder();

    // Accessors used by ConversationCallbackHandler
    public static StringBuilder getStringBuilder(ConversationProvider provider) {
        return provider.mStringBuilder;
    }

    /**
     * Raw HashMap so the handler can put SDK objects without generic casts.
     */
    public static HashMap getConversationMap(ConversationProvider provider) {
        return provider.mUserIdConversationMap;
    }

    public static void setConversation(ConversationProvider provider, V2TIMConversation conversation) {
        provider.mConversation = conversation;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The callback receives the comma-joined uids of the page's one-to-one conversations, or "" if
     * the SDK reports an error.
     */
    private void loadConversation(long nextSeq, int count, CommonCallback<String> callback) {
        DebugLog.i(TAG,"loadConversation startSeq " + nextSeq + " loadCount " + count);
        V2TIMManager.getConversationManager().getConversationList(nextSeq, count, new ConversationCallbackHandler(this, callback, 0));
    }

    public Map<String, V2TIMConversation> getUserIdConversationMap() {
        return mUserIdConversationMap;
    }

    public V2TIMConversation getmConversation() {
        return mConversation;
    }

    public boolean isLoadFinished() {
        return isFinished;
    }

    public void loadFirstConversation(CommonCallback<String> callback) {
        loadConversation(0, GET_CONVERSATION_COUNT, callback);
    }

    public void loadMoreConversation(CommonCallback<String> callback) {
        loadConversation(nextLoadSeq, GET_CONVERSATION_COUNT, callback);
    }

    public void resetNextLoadSeq() {
        nextLoadSeq = 0;
    }

    /**
     * The V2TIMCallback named fail receives both the success and the error outcome of the
     * deletion.
     */
    public void deleteConversation(String conversationId, V2TIMCallback fail) {
        V2TIMManager.getConversationManager().deleteConversation(conversationId, fail);
    }

    public void getAdminConversation(V2TIMValueCallback<V2TIMConversation> callback) {
        // "c2c_admin" is a one-to-one conversation id; on success it is also cached in
        // mConversation.
        V2TIMManager.getConversationManager().getConversation("c2c_admin", new ConversationCallbackHandler(this, callback, 1 ));

    }
}
