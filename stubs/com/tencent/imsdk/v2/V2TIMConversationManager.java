// Stand-in for Tencent IM SDK (imsdk-plus) V2TIMConversationManager: conversation list, unread counts,
// pinning, drafts and deletion, kept per user by the IM relay of the local stub server.
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    volatile long lastUnread = -1;

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    private static List<V2TIMConversation> conversations(JSONObject r) {
        List<V2TIMConversation> list = new ArrayList<>();
        JSONArray arr = r.getJSONArray("list");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            list.add(V2TIMConversation.fromJson(arr.getJSONObject(i)));
        }
        return list;
    }

    /** A page of the list (pinned first, then newest); nextSeq 0 starts from the top. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        RelayClient.async(() -> {
            JSONObject r = RelayClient.check(RelayClient.get("conversations?" + V2TIMManager.query() + "&offset=" + nextSeq + "&count=" + count));
            V2TIMConversationResult result = new V2TIMConversationResult();
            result.conversationList = conversations(r);
            result.nextSeq = r.getLongValue("nextSeq");
            result.finished = r.getBooleanValue("finished");
            return result;
        }, callback);
    }

    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        RelayClient.async(() -> conversations(RelayClient.check(RelayClient.get("conversations?" + V2TIMManager.query()
                + "&ids=" + RelayClient.enc(String.join(",", conversationIDList))))), callback);
    }

    /** Ids look like "c2c_<userID>"; an id with no messages yet gives an empty conversation. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        RelayClient.async(() -> conversations(RelayClient.check(RelayClient.get("conversations?" + V2TIMManager.query()
                + "&ids=" + RelayClient.enc(conversationID)))).get(0), callback);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        RelayClient.async(() -> RelayClient.check(RelayClient.post("deleteConversation", V2TIMManager.body("conversationID", conversationID))),
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        for (V2TIMConversationListener l : listeners) {
                            l.onConversationDeleted(Collections.singletonList(conversationID));
                        }
                        refreshUnread();
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }
                });
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        RelayClient.async(() -> RelayClient.check(RelayClient.get("unread?" + V2TIMManager.query())).getLong("total"), callback);
    }

    /**
     * Here cleanTimestamp and cleanSequence are ignored, so every message of a C2C conversation is
     * marked read. An id without the "c2c_" prefix is passed on as an empty peer. The IM SDK
     * instead uses those two values to clear unread messages only up to the given point.
     */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        String peer = conversationID != null && conversationID.startsWith("c2c_") ? conversationID.substring(4) : "";
        V2TIMManager.getMessageManager().markC2CMessageAsRead(peer, callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        update("pin", conversationID, "pinned", isPinned, callback);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        update("draft", conversationID, "draftText", draftText, callback);
    }

    private void update(String path, String conversationID, String key, Object value, V2TIMCallback callback) {
        RelayClient.async(() -> {
            JSONObject b = V2TIMManager.body(key, value);
            b.put("conversationID", conversationID);
            return RelayClient.check(RelayClient.post(path, b));
        }, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (conversationID != null && conversationID.startsWith("c2c_")) {
                    notifyChanged(Collections.singleton(conversationID.substring(4)), -1);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * Fetches the conversations with these users and reports them as changed (and first as new when
     * their first message came after sequence number since); then the total unread count if it moved.
     */
    void notifyChanged(Collection<String> peers, long since) {
        List<String> ids = new ArrayList<>();
        for (String p : peers) {
            ids.add("c2c_" + p);
        }
        getConversationList(ids, new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                List<V2TIMConversation> added = new ArrayList<>();
                List<V2TIMConversation> changed = new ArrayList<>();
                for (V2TIMConversation c : list) {
                    if (c.lastMessage == null) {
                        continue;
                    }
                    if (since >= 0 && c.firstSeq > since) {
                        added.add(c);
                    }
                    changed.add(c);
                }
                for (V2TIMConversationListener l : listeners) {
                    if (!added.isEmpty()) {
                        l.onNewConversation(added);
                    }
                    if (!changed.isEmpty()) {
                        l.onConversationChanged(changed);
                    }
                }
                refreshUnread();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    void refreshUnread() {
        getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long total) {
                if (total != lastUnread) {
                    lastUnread = total;
                    for (V2TIMConversationListener l : listeners) {
                        l.onTotalUnreadMessageCountChanged(total);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
