/*
 * Abstraction over the instant-messaging backend that the chat screens call without touching the
 * SDK directly. It covers session lifecycle, conversation listing and read state, and message
 * creation and sending. It also covers media retrieval and a small set of call-id fields for
 * tracking one voice or video call. Messages are built with the create methods and then handed to
 * sendMessage, which reports through a SendMsgResultCallback. Most queries are asynchronous:
 * results arrive through a CommonCallback or a Runnable rather than a return value.
 */
package com.online.im.interfaces;

import android.content.Context;

import com.online.common.interfaces.CommonCallback;
import com.online.im.bean.ImMessageBean;
import com.online.im.bean.ImMsgLocationBean;
import com.online.im.bean.ImUserBean;

import java.io.File;
import java.util.List;

public interface ImClient {
    void loginImClient();//Im登录

    void logoutImClient();//Im退出

    void init();//Im初始化

    boolean isLoginIM();//是否登录Im

    int getShowId();//获取ShowId

    void setShowId(int showId);//设置ShowId

    void setOpenChatActivity(boolean isOpenChatActivity);//是否打开聊天界面

    void setCloseChatMusic(boolean isCloseChatMusic);//设置关闭聊天音乐

    /**
     * Results come back asynchronously as a single String rather than a list.
     */
    void getConversationUids(CommonCallback<String> callback);//获取消息会话Uid

    /**
     * The callback is a bare Runnable, so results are expected to be written into the passed
     * list's ImUserBean items before it runs.
     */
    void getLastMsgInfoList(List<ImUserBean> list, Runnable callback);//获取IM消息最后信息列表

    void markAllConversationAsRead();//标记所有会话为已经读

    void markConversationAsRead(String uid);//标记会话为已经读

    void removeConversation(String uid);//删除会话

    void getChatMessageList(String uid, CommonCallback<List<ImMessageBean>> callback);//获取聊天消息列表

    void removeMessage(String uid, ImMessageBean messageBean);//删除消息

    void revokeMessage(String uid, ImMessageBean messageBean);//撤销消息

    void markAllMessagesAsRead(String uid);//标记所有消息为已经读

    /**
     * The count is returned as a String, not a number.
     */
    String getAllUnReadMsgCount();//获取所有未读消息计数

    void sendMessage(String uid, ImMessageBean messageBean, SendMsgResultCallback callback);//发送消息

    void sendCustomMessage(String uid, String customString, boolean sendPreMsg);//发送自定义消息

    /**
     * The same custom payload goes to every uid in the list; the Runnable signals completion
     * without a per-user result.
     */
    void sendMessageToMultiUsers(List<String> uids, String customString, Runnable callback);//发送消息给多个用户

    ImMessageBean createTextMessage(String uid, String text);//创建文本消息

    ImMessageBean createImageMessage(String uid, String path);//创建图片消息

    ImMessageBean createVoiceMessage(String uid, File file, long duration);//创建语音消息

    ImMessageBean createLocationMessage(String uid, double mLatitude, double mLongitude, int mCurrentGpsType, String address);//创建位置消息

    void getVoiceFile(ImMessageBean message, CommonCallback<File> callback);//获取语音消息文件

    void displayImageFile(Context context, ImMessageBean messageBean, CommonCallback<File> callback);//显示图片文件

    String getMessageText(ImMessageBean messageBean);//获取消息文本

    ImMsgLocationBean getMessageLocation(ImMessageBean message);//获取消息位置

    /**
     * The three call ids are set separately as a call progresses and read back through the
     * matching getters; resetCallIds clears them between calls.
     */
    void setCallSenderId(String senderId);//设置呼叫发送ID

    void setCallJoinId(String joinId);//设置呼叫加入ID

    void setCallLeaveOrRejectId(String canceledCallId);//设置呼叫离开或拒绝ID

    void resetCallIds();//重置呼叫ID

    String getCallSenderId();//获取呼叫发送ID

    String getCallJoinId();//获取呼叫加入ID

    String getCallLeaveOrRejectId();//获取呼叫离开或拒绝ID
}
