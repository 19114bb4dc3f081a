/*
 * Lazily created singleton that owns one TxImMessageUtil and forwards every call to it unchanged.
 * All IM state therefore lives in that one object: the login flag, show id, call ids and unread
 * total.
 */
package com.online.im.utils;

import com.online.im.interfaces.ImClient;

/**
 * The app's access point to its IM client (Tencent IM, TxImMessageUtil).
 */
public class ImMessageUtil {
    /**
     * Created on first getInstance; the synchronized method keeps two threads from making two
     * instances and splitting the IM state.
     */
    private static ImMessageUtil sInstance;
    /**
     * Never replaced here, so its fields survive logout and login unless something resets them.
     */
    private final TxImMessageUtil mImClient = new TxImMessageUtil();

    private ImMessageUtil() {
    }

    public static synchronized ImMessageUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ImMessageUtil();
        }
        return sInstance;
    }

    /**
     * Callers outside the package see only the ImClient interface; getTxClient below gives
     * im.utils classes, such as ReadCountChangedUtil, the concrete type for setAllUnReadCount.
     */
    public ImClient getImClient() {
        return mImClient;
    }

    TxImMessageUtil getTxClient() {
        return mImClient;
    }

    public void init() {
        // TxImMessageUtil.init returns at once after the first run, and loginImClient calls it
        // too, so calling both does no double setup.
        mImClient.init();
    }

    public void loginImClient() {
        mImClient.loginImClient();
    }

    public void logoutImClient() {
        mImClient.logoutImClient();
    }

    public boolean isLoginIM() {
        return mImClient.isLoginIM();
    }

    public void unregisterCallChanges() {
        mImClient.unregisterCallChanges();
    }

    public String getAllUnReadMsgCount() {
        // The last total stored through ReadCountChangedUtil, or "0" before any update.
        return mImClient.getAllUnReadMsgCount();
    }

    public int getShowId() {
        return mImClient.getShowId();
    }

    public void setShowId(int showId) {
        mImClient.setShowId(showId);
    }

    public void setOpenChatActivity(boolean open) {
        mImClient.setOpenChatActivity(open);
    }

    public void setCloseChatMusic(boolean close) {
        mImClient.setCloseChatMusic(close);
    }

    public void markConversationAsRead(String uid) {
        mImClient.markConversationAsRead(uid);
    }

    public void removeConversation(String uid) {
        mImClient.removeConversation(uid);
    }

    public void sendCustomMessage(String uid, String customString, boolean sendPreMsg) {
        mImClient.sendCustomMessage(uid, customString, sendPreMsg);
    }

    public void setCallSenderId(String senderId) {
        mImClient.setCallSenderId(senderId);
    }

    public void setCallJoinId(String joinId) {
        mImClient.setCallJoinId(joinId);
    }

    public void setCallLeaveOrRejectId(String id) {
        mImClient.setCallLeaveOrRejectId(id);
    }

    public void resetCallIds() {
        // TxImMessageUtil also clears these itself after every call end or cancel.
        mImClient.resetCallIds();
    }

    public String getCallSenderId() {
        return mImClient.getCallSenderId();
    }

    public String getCallJoinId() {
        return mImClient.getCallJoinId();
    }

    public String getCallLeaveOrRejectId() {
        return mImClient.getCallLeaveOrRejectId();
    }
}
