/*
 * Implements ImClient on the Tencent IM SDK and the TUI kit and holds the process's IM state. init
 * adds the SDK, message, conversation and group listeners, each built with this object, and
 * registers the TUICalling event listeners. loginImClient calls init, then logs in with the saved
 * signature; clearInited removes the listeners and clears the flag so the next init adds them
 * again. Incoming messages pass through onReceiveMessage2, which records a call's caller and show
 * id. The call-end and cancel paths report the hang-up to the server through ImHttpUtil and then
 * clear the call ids. The static helpers take the instance explicitly.
 */
package com.online.im.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.event.GiftEvent;
import com.online.common.event.SexAuthEvent;
import com.online.common.interfaces.CommonCallback;
import com.online.common.utils.DebugLog;
import com.online.common.utils.SpUtil;
import com.online.im.bean.ImMessageBean;
import com.online.im.bean.ImMsgLocationBean;
import com.online.im.bean.ImUserBean;
import com.online.im.event.SystemMsgEvent;
import com.online.im.http.ImHttpUtil;
import com.online.im.interfaces.ImClient;
import com.online.im.interfaces.SendMsgResultCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUIConstants;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.i.SingleCallEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SexAuthBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SystemMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import app.camera.CameraImageHelper;
import app.device.DeviceCallbacks;
import app.im.AdvancedMsgListener;
import app.im.CallEndNotifier;
import app.im.CallStartNotifier;
import app.im.ConversationListener;
import app.im.ConversationLoadCallback;
import app.im.DownloadCallback;
import app.im.GroupListener;
import app.im.ImHttpCallback;
import app.im.LoginCallback;
import app.im.LogoutCallback;
import app.im.RecallCallback;
import app.im.SoundLoadListener;
import app.im.TimSdkListener;
import app.service.ServiceHelper;
import app.deviceid.MultiModeHelper;
import com.bumptech.glide.request.transition.b_2;

/**
 * The Tencent IM client: init, login, listeners, conversations, messages, and the call bookkeeping
 * (ids of the call's sender, joiner and leaver, the show id) that the call events update.
 */
public class TxImMessageUtil implements ImClient {
    private static final String TAG = "腾讯IM";
    /**
     * Sender id of system notices: each message from it posts SystemMsgEvent and may bump the
     * stored systemMsgNum.
     */
    private static final String ADMIN = "admin";

    /**
     * Changed only through setLoginIM; loginImClient skips a new login only when this is true and
     * the SDK's login user equals the app uid.
     */
    private boolean isLoginIM;
    /**
     * Guards init so listeners are added once; cleared only by clearInited.
     */
    private boolean inited;
    private String groupId;
    /**
     * Index into the recipient list of the multi-user send in progress. sendMessageToMultiUsers
     * resets it to 0, so a second multi-send started before the first finishes restarts the shared
     * index.
     */
    private int multiMsgIndex;
    private SoundPool soundPool;
    /**
     * -1 until a ring load has been requested; after that, the SoundPool id that playRing plays.
     */
    private int soundId = -1;
    /**
     * Show id of the current call. setShowId or an incoming invitation sets it, and every hang-up
     * sends it. resetCallIds leaves it as it is.
     */
    private int showId;
    private boolean openChatActivity;
    /**
     * Either flag silences playRing; init reloads this one from the saved chatMusicClose setting.
     */
    private boolean closeChatMusic;
    /**
     * The three call ids: the caller of an incoming call, the user who joined, and the user who
     * left or rejected; all three are cleared after every call end or cancel.
     */
    private String callSenderId;
    private String callJoinId;
    private String callLeaveOrRejectId;
    /**
     * elapsedRealtime when the call was answered, or 0 when no call is being timed; used only for
     * the logged duration.
     */
    private long chatStartTime;
    /**
     * Total unread as a string; it changes only through setAllUnReadCount.
     */
    private String allUnReadMsgCount = "0";

    private TimSdkListener sdkListener;
    private AdvancedMsgListener msgListener;
    private ConversationListener conversationListener;
    private GroupListener groupListener;
    /**
     * Each entry pairs a TUICalling sub-key with its listener, so unregisterCallChanges removes
     * exactly the pairs that were registered.
     */
    private final List<Object[]> callListeners = new ArrayList<>();

    // ---- accessors used by the app.im callbacks ----

    public static String getGroupId(TxImMessageUtil util) {
        return util.groupId;
    }

    public static void setGroupId(TxImMessageUtil util, String groupId) {
        util.groupId = groupId;
    }

    public static int getMultiMsgIndex(TxImMessageUtil util) {
        return util.multiMsgIndex;
    }

    public static void setMultiMsgIndex(TxImMessageUtil util, int index) {
        util.multiMsgIndex = index;
    }

    public static void setLoginIM(TxImMessageUtil util, boolean login) {
        util.isLoginIM = login;
    }

    public static int getSoundId(TxImMessageUtil util) {
        return util.soundId;
    }

    /** After logout: the listeners come off, so that the next init adds them again. */
    public static void clearInited(TxImMessageUtil util) {
        // Removes the same objects init added; the call listeners stay registered, and the next
        // init's registerCallChanges replaces them.
        V2TIMManager.getInstance().removeIMSDKListener(util.sdkListener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(util.msgListener);
        V2TIMManager.getConversationManager().removeConversationListener(util.conversationListener);
        V2TIMManager.getInstance().removeGroupListener(util.groupListener);
        util.inited = false;
    }

    String getAllUnReadCount() {
        return allUnReadMsgCount;
    }

    void setAllUnReadCount(String count) {
        allUnReadMsgCount = count;
    }

    /** "HH:mm" for today, "MM-dd HH:mm" this year, else "yyyy-MM-dd". */
    public static String getMessageTimeString2(TxImMessageUtil util, V2TIMMessage msg) {
        // The SDK timestamp is in seconds, hence the factor of 1000 for Date.
        Date date = new Date(msg.getTimestamp() * 1000L);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        String pattern;
        // Year is compared before day of year, so the same calendar day of another year still gets
        // the full date; a message from yesterday gets "MM-dd HH:mm".
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        // Formats in the device's default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getMessageString2(TxImMessageUtil util, V2TIMMessage msg) {
        // Builds the TUI message bean and lets ConversationPresenter render its display string.
        return ConversationPresenter.getMessageDisplayString(ChatMessageBuilder.buildMessage(msg));
    }

    /** Sends the custom message's payload to uids[multiMsgIndex]; MultiModeHelper moves on to the next. */
    public static void sendNextMessage2(TxImMessageUtil util, List list, V2TIMMessage msg, Runnable callback) {
        // The element goes through String.valueOf, so non-string ids are sent too; the index is
        // valid at the start because sendMessageToMultiUsers rejects an empty list.
        String uid = String.valueOf(list.get(util.multiMsgIndex));
        // A new custom message is made for each recipient from the original's payload; the
        // original only travels on to MultiModeHelper as the source.
        V2TIMMessage copy = V2TIMManager.getMessageManager().createCustomMessage(msg.getCustomElem().getData());
        V2TIMManager.getMessageManager().sendMessage(copy, uid, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                new MultiModeHelper(util, uid, list, msg, callback));
    }

    /** A new message: system notices, gifts, certification notes and call invitations get handled, and a ring plays. */
    public static void onReceiveMessage2(TxImMessageUtil util, V2TIMMessage msg) {
        // The local user's own messages are ignored, so they neither ring nor start call handling.
        if (msg == null || msg.isSelf()) {
            return;
        }
        // Every admin message posts SystemMsgEvent, but only those that build as SystemMessageBean
        // raise the stored counter.
        if (ADMIN.equals(msg.getSender())) {
            if (ChatMessageBuilder.buildMessage(msg) instanceof SystemMessageBean) {
                SpUtil.getInstance().setIntValue("systemMsgNum", SpUtil.getInstance().getIntValue("systemMsgNum", 0) + 1);
            }
            EventBus.getDefault().post(new SystemMsgEvent());
        }
        // Only custom messages with a payload are parsed; other messages go straight to the ring.
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && msg.getCustomElem() != null && msg.getCustomElem().getData() != null) {
            JSONObject data = null;
            try {
                // A malformed payload is logged and leaves data null, so that message only rings.
                data = JSON.parseObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                DebugLog.e(TAG, "自定义消息解析失败----->" + e);
            }
            if (data != null) {
                // businessID takes priority over method, matching ChatLiveImUtil, which writes
                // both keys.
                String kind = data.containsKey("businessID") ? data.getString("businessID") : data.getString("method");
                // msg_Type is checked before the kind, so a server notice goes to ChatLiveImUtil
                // whatever its businessID.
                if (data.containsKey("msg_Type")) {
                    ChatLiveImUtil.onNewMessage(data, msg.getSender());
                } else if (ChatMessageBuilder.SEND_GIFT.equals(kind)) {
                    EventBus.getDefault().post(new GiftEvent());
                } else if ("sex_auth".equals(kind)) {
                    Object bean = ChatMessageBuilder.buildMessage(msg);
                    if (bean instanceof SexAuthBean) {
                        EventBus.getDefault().post(new SexAuthEvent((SexAuthBean) bean));
                    }
                } else if ("launch_call_audio".equals(kind) || "launch_call_video".equals(kind)) {
                    // The caller and the show id are stored before SingleCallEngine gets the call,
                    // so the later hang-up reports have them; a missing showid reads as 0.
                    util.callSenderId = msg.getSender();
                    util.showId = data.getIntValue("showid");
                    SingleCallEngine.getInstance().onIncomingCall(msg.getSender(), "launch_call_audio".equals(kind)
                            ? TUICallDefine.MediaType.Audio : TUICallDefine.MediaType.Video, util.showId);
                }
            }
        }
        // Rings for every accepted message, notices and invitations included, unless playRing's
        // own checks stop it.
        util.playRing();
    }

    /** The call ended after it was answered: the callee reports an anchor hang-up, the caller a user hang-up. */
    public static void onCallEnd2(TxImMessageUtil util, boolean isCalled) {
        // Logs the duration in whole seconds, or 0 for an untimed call; 95500 ms of talk logs 95.
        DebugLog.e(TAG, "通话时长----->" + (util.chatStartTime == 0 ? 0 : (SystemClock.elapsedRealtime() - util.chatStartTime) / 1000));
        // As callee, the local user reports an anchor hang-up against the recorded caller; as
        // caller, a user hang-up against the user who joined.
        if (isCalled) {
            ImHttpUtil.postAnchorHang(util.callSenderId, util.showId, new ImHttpCallback(0));
        } else {
            ImHttpUtil.postUserHang(util.callJoinId, util.showId, new ImHttpCallback(1));
        }
        // Cleared so the next call is not timed from this one; showId is kept.
        util.chatStartTime = 0;
        util.resetCallIds();
    }

    /** The call ended before it was answered; killAppCloseCall: nobody had joined it. */
    public static void onCallCancelled2(TxImMessageUtil util, boolean killAppCloseCall, String callerId) {
        DebugLog.e(TAG, "通话取消---killAppCloseCall-->" + killAppCloseCall);
        // The local user placed the call: a user hang-up goes against the joiner, else against the
        // user who left or rejected, or empty when neither was recorded. Any other caller id, null
        // included, means the local user was called, and an anchor hang-up goes against that
        // caller.
        if (callerId != null && callerId.equals(V2TIMManager.getInstance().getLoginUser())) {
            ImHttpUtil.postUserHang(util.callJoinId != null ? util.callJoinId : util.callLeaveOrRejectId, util.showId, new ImHttpCallback(3));
        } else {
            ImHttpUtil.postAnchorHang(callerId, util.showId, new ImHttpCallback(2));
        }
        util.resetCallIds();
    }

    /** The caller's call was answered: its talk time starts. */
    public void startChatTimeChange() {
        // A monotonic clock, so a change of the wall clock during the call doesn't skew the logged
        // duration.
        chatStartTime = SystemClock.elapsedRealtime();
    }

    private void playRing() {
        // No ring while the chat screen is open, after the user turned rings off, or before init
        // built the pool.
        if (closeChatMusic || openChatActivity || soundPool == null) {
            return;
        }
        if (soundId != -1) {
            soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
            return;
        }
        Context ctx = CommonAppContext.getInstance();
        // The raw resource is looked up by name at run time; when the app has none, res is 0,
        // soundId stays -1 and every message repeats the lookup.
        int res = ctx.getResources().getIdentifier("im_msg_ring", "raw", ctx.getPackageName());
        if (res != 0) {
            // SoundLoadListener plays it once loaded.
            soundId = soundPool.load(ctx, res, 1);
        }
    }

    // ---- ImClient ----

    @Override
    public void init() {
        // A second call returns at once until clearInited resets the flag.
        if (inited) {
            return;
        }
        Context ctx = CommonAppContext.getInstance();
        // With a HOST configured, the SDK relay URL is set to HOST + "/im/" before the listeners
        // are added; otherwise the relay URL is left unchanged.
        if (!TextUtils.isEmpty(CommonAppConfig.HOST)) {
            V2TIMManager.setRelayUrl(CommonAppConfig.HOST + "/im/");
        }
        sdkListener = new TimSdkListener();
        msgListener = new AdvancedMsgListener(this);
        conversationListener = new ConversationListener(this);
        groupListener = new GroupListener(this);
        V2TIMManager.getInstance().addIMSDKListener(sdkListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        V2TIMManager.getInstance().addGroupListener(groupListener);
        // Initialises the TUI kit with the app id; the login itself happens later, in
        // loginImClient.
        TUILogin.init(ctx, CommonAppConfig.TX_IM_APP_Id);
        // clearInited leaves the pool in place, so it is built once per object; one stream means
        // rings never overlap.
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(1)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()).build();
            soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        }
        closeChatMusic = SpUtil.getInstance().getBooleanValue("chatMusicClose", false);
        // The call listeners are registered afresh on each init.
        registerCallChanges();
        inited = true;
    }

    private void registerCallChanges() {
        // Drops earlier registrations first, so repeated calls never register a listener twice.
        unregisterCallChanges();
        callListeners.add(new Object[]{TUIConstants.TUICalling.EVENT_SUB_KEY_CALL_RECEIVED, new DeviceCallbacks(0)});
        callListeners.add(new Object[]{TUIConstants.TUICalling.EVENT_SUB_KEY_CALL_BEGIN, new CallStartNotifier(this)});
        callListeners.add(new Object[]{TUIConstants.TUICalling.EVENT_SUB_KEY_CALL_END, new CallEndNotifier(this)});
        callListeners.add(new Object[]{TUIConstants.TUICalling.EVENT_SUB_KEY_CALL_CANCELLED, new b_2(0, this)});
        callListeners.add(new Object[]{TUIConstants.TUICalling.EVENT_SUB_KEY_USER_JOINED, new ServiceHelper()});
        // One listener object serves both user-left and user-rejected, and unregisterCallChanges
        // removes it under both keys.
        CameraImageHelper leaveOrReject = new CameraImageHelper(0);
        callListeners.add(new Object[]{TUIConstants.TUICalling.EVENT_SUB_KEY_USER_LEFT, leaveOrReject});
        callListeners.add(new Object[]{TUIConstants.TUICalling.EVENT_SUB_KEY_USER_REJECTED, leaveOrReject});
        for (Object[] l : callListeners) {
            TUICore.registerEvent(TUIConstants.TUICalling.EVENT_KEY_CALLING, (String) l[0], (ITUINotification) l[1]);
        }
    }

    /**
     * Removes only the pairs stored in the list, then empties it; with an empty list this does
     * nothing.
     */
    public void unregisterCallChanges() {
        for (Object[] l : callListeners) {
            TUICore.unRegisterEvent(TUIConstants.TUICalling.EVENT_KEY_CALLING, (String) l[0], (ITUINotification) l[1]);
        }
        callListeners.clear();
    }

    /** Logs the app's user in with the IM sig saved at sign-in; nothing to do when already logged in as that user. */
    @Override
    public void loginImClient() {
        // init returns at once when already done, so the listeners are always in place before
        // login.
        init();
        String uid = CommonAppConfig.getInstance().getUid();
        // A changed app uid forces a new login even while logged in; a null uid never matches, so
        // a login is attempted.
        if (isLoginIM && uid != null && uid.equals(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        // The login result reaches LoginCallback; this method doesn't wait for it.
        String sig = SpUtil.getInstance().getStringValue("txImUserSign");
        TUILogin.login(CommonAppContext.getInstance(), CommonAppConfig.TX_IM_APP_Id, uid, sig, new LoginCallback(this));
    }

    @Override
    public void logoutImClient() {
        // Only starts the SDK logout; isLoginIM is not changed here, and the result goes to
        // LogoutCallback.
        TUILogin.logout(new LogoutCallback(this));
    }

    @Override
    public boolean isLoginIM() {
        return isLoginIM;
    }

    @Override
    public int getShowId() {
        return showId;
    }

    @Override
    public void setShowId(int showId) {
        // An incoming call invitation also overwrites this, in onReceiveMessage2.
        this.showId = showId;
    }

    @Override
    public void setOpenChatActivity(boolean isOpenChatActivity) {
        openChatActivity = isOpenChatActivity;
    }

    @Override
    public void setCloseChatMusic(boolean isCloseChatMusic) {
        closeChatMusic = isCloseChatMusic;
    }

    @Override
    public void getConversationUids(CommonCallback<String> callback) {
        // Reads only the first page, at most 100 conversations from offset 0, so partners beyond
        // it are left out.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                StringBuilder sb = new StringBuilder();
                for (V2TIMConversation c : result.getConversationList()) {
                    // Keeps only one-to-one conversations with a user id, joined by commas: users
                    // 7 and 9 give "7,9".
                    if (c.getType() == V2TIMConversation.V2TIM_C2C && !TextUtils.isEmpty(c.getUserID())) {
                        sb.append(sb.length() == 0 ? "" : ",").append(c.getUserID());
                    }
                }
                callback.callback(sb.toString());
            }

            @Override
            public void onError(int code, String desc) {
                // A failure reports an empty string, the same as having no conversations.
                callback.callback("");
            }
        });
    }

    @Override
    public void getLastMsgInfoList(List<ImUserBean> list, Runnable callback) {
        List<String> ids = new ArrayList<>();
        for (ImUserBean u : list) {
            // Conversation ids are "c2c_" plus the user id, the same form removeConversation
            // deletes.
            ids.add("c2c_" + u.getId());
        }
        // ConversationLoadCallback is given this object, the runnable and the beans.
        V2TIMManager.getConversationManager().getConversationList(ids, new ConversationLoadCallback(this, callback, list));
    }

    @Override
    public void markAllConversationAsRead() {
        V2TIMManager.getMessageManager().markAllMessageAsRead(null);
    }

    @Override
    public void markConversationAsRead(String uid) {
        // Doesn't touch allUnReadMsgCount; that changes only through setAllUnReadCount.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(uid, null);
    }

    @Override
    public void removeConversation(String uid) {
        V2TIMManager.getConversationManager().deleteConversation("c2c_" + uid, null);
    }

    @Override
    public void getChatMessageList(String uid, CommonCallback<List<ImMessageBean>> callback) {
        // Fetches the latest 20 messages only, since the null last message means starting from the
        // newest; there is no paging.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(uid, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<ImMessageBean> list = new ArrayList<>();
                for (V2TIMMessage m : messages) {
                    // Each bean keeps the raw SDK message, which remove, revoke and the media
                    // calls later use.
                    list.add(new ImMessageBean(uid, m, typeOf(m), m.isSelf()));
                }
                // the history comes newest first
                Collections.reverse(list);
                callback.callback(list);
            }

            @Override
            public void onError(int code, String desc) {
                // An error gives an empty list, the same as an empty chat.
                callback.callback(new ArrayList<>());
            }
        });
    }

    private static int typeOf(V2TIMMessage m) {
        // Revoked status wins over the element type, so a revoked image is shown as a revoke.
        if (m.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            return ImMessageBean.TYPE_REVOKE;
        }
        switch (m.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return ImMessageBean.TYPE_IMAGE;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return ImMessageBean.TYPE_VOICE;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                // A custom message counts as a location only when its JSON method is "location";
                // any other custom payload counts as chat.
                return isLocation(m) ? ImMessageBean.TYPE_LOCATION : ImMessageBean.TYPE_CHAT;
            default:
                // Text and any element type not listed fall back to text.
                return ImMessageBean.TYPE_TEXT;
        }
    }

    private static boolean isLocation(V2TIMMessage m) {
        if (m.getCustomElem() == null || m.getCustomElem().getData() == null) {
            return false;
        }
        try {
            JSONObject o = JSON.parseObject(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8));
            return o != null && "location".equals(o.getString("method"));
        } catch (Exception e) {
            // A payload that cannot be parsed is simply not a location.
            return false;
        }
    }

    @Override
    public void removeMessage(String uid, ImMessageBean messageBean) {
        // uid is not used; the raw message alone says what to delete.
        V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(messageBean.getTimRawMessage()), null);
    }

    @Override
    public void revokeMessage(String uid, ImMessageBean messageBean) {
        V2TIMMessage msg = messageBean.getTimRawMessage();
        V2TIMManager.getMessageManager().revokeMessage(msg, new RecallCallback(msg));
    }

    @Override
    public void markAllMessagesAsRead(String uid) {
        // Same as markConversationAsRead.
        markConversationAsRead(uid);
    }

    @Override
    public String getAllUnReadMsgCount() {
        return allUnReadMsgCount;
    }

    @Override
    public void sendMessage(String uid, ImMessageBean messageBean, SendMsgResultCallback callback) {
        // Arguments after the receiver: no group id, default priority, not limited to online
        // users, no offline push info.
        V2TIMManager.getMessageManager().sendMessage(messageBean.getTimRawMessage(), uid, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage m) {
                        // sendFail is updated before the optional callback runs, so the callback
                        // sees the new state.
                        messageBean.setSendFail(false);
                        if (callback != null) {
                            callback.onSendFinish(true);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        DebugLog.e(TAG, "发送消息失败---code-->" + code + "---desc-->" + desc);
                        messageBean.setSendFail(true);
                        if (callback != null) {
                            callback.onSendFinish(false);
                        }
                    }
                });
    }

    @Override
    public void sendCustomMessage(String uid, String customString, boolean sendPreMsg) {
        // The payload is the string's UTF-8 bytes, the encoding onReceiveMessage2 decodes.
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(customString.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(msg, uid, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage m) {
                        DebugLog.e(TAG, "sendCustomMessage----ok----> " + uid);
                        // Only a sent message is passed on to ChatPresenter; a failure is just
                        // logged, and the caller is not told.
                        ChatPresenter.onMessageSent(m);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        DebugLog.e(TAG, "sendCustomMessage----error----> " + uid + "----code---->" + code + "----desc-->" + desc);
                    }
                });
    }

    @Override
    public void sendMessageToMultiUsers(List<String> uids, String customString, Runnable callback) {
        // A null or empty list finishes at once, running the callback if there is one.
        if (uids == null || uids.isEmpty()) {
            if (callback != null) {
                callback.run();
            }
            return;
        }
        // Starts at the first uid; sendNextMessage2 sends to the uid at the current index.
        multiMsgIndex = 0;
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(customString.getBytes(StandardCharsets.UTF_8));
        sendNextMessage2(this, uids, msg, callback);
    }

    @Override
    public ImMessageBean createTextMessage(String uid, String text) {
        // The last argument is the isSelf flag, as in getChatMessageList, here true for our own
        // message.
        return new ImMessageBean(uid, V2TIMManager.getMessageManager().createTextMessage(text), ImMessageBean.TYPE_TEXT, true);
    }

    @Override
    public ImMessageBean createImageMessage(String uid, String path) {
        ImMessageBean bean = new ImMessageBean(uid, V2TIMManager.getMessageManager().createImageMessage(path), ImMessageBean.TYPE_IMAGE, true);
        // Keeps the local file on the bean, so displayImageFile shows it without a download.
        bean.setImageFile(new File(path));
        return bean;
    }

    /** duration in ms */
    @Override
    public ImMessageBean createVoiceMessage(String uid, File file, long duration) {
        // The SDK takes whole seconds: 2500 ms becomes 2, and under 1000 ms becomes 0.
        return new ImMessageBean(uid, V2TIMManager.getMessageManager().createSoundMessage(file.getAbsolutePath(), (int) (duration / 1000)),
                ImMessageBean.TYPE_VOICE, true);
    }

    /** Sent as a custom message carrying the place. */
    @Override
    public ImMessageBean createLocationMessage(String uid, double mLatitude, double mLongitude, int mCurrentGpsType, String address) {
        JSONObject o = new JSONObject();
        o.put("method", "location");
        o.put("address", address);
        // The GPS-type argument is stored as zoom; getMessageLocation reads these same keys back.
        o.put("zoom", mCurrentGpsType);
        o.put("lat", mLatitude);
        o.put("lng", mLongitude);
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(o.toJSONString().getBytes(StandardCharsets.UTF_8));
        return new ImMessageBean(uid, msg, ImMessageBean.TYPE_LOCATION, true);
    }

    @Override
    public void getVoiceFile(ImMessageBean message, CommonCallback<File> callback) {
        V2TIMMessage msg = message.getTimRawMessage();
        // Not a sound message: returns without calling back.
        if (msg.getSoundElem() == null) {
            return;
        }
        // Cached per message id in the cache dir, so a later request for a file that already
        // exists calls back without downloading.
        File file = new File(CommonAppContext.getInstance().getCacheDir(), "voice_" + msg.getMsgID());
        if (file.exists()) {
            callback.callback(file);
            return;
        }
        msg.getSoundElem().downloadSound(file.getAbsolutePath(), new DownloadCallback(file, callback));
    }

    @Override
    public void displayImageFile(Context context, ImMessageBean messageBean, CommonCallback<File> callback) {
        // A local file, whether the one sent or one already downloaded, is returned directly.
        if (messageBean.getImageFile() != null && messageBean.getImageFile().exists()) {
            callback.callback(messageBean.getImageFile());
            return;
        }
        V2TIMMessage msg = messageBean.getTimRawMessage();
        // No image element or an empty image list: returns without calling back.
        if (msg.getImageElem() == null || msg.getImageElem().getImageList().isEmpty()) {
            return;
        }
        File file = new File(context.getCacheDir(), "image_" + msg.getMsgID());
        // Set before the download ends, so a repeat call meanwhile finds the file missing and
        // starts another download.
        messageBean.setImageFile(file);
        msg.getImageElem().getImageList().get(0).downloadImage(file.getAbsolutePath(), new DownloadCallback(file, callback));
    }

    @Override
    public String getMessageText(ImMessageBean messageBean) {
        V2TIMMessage msg = messageBean.getTimRawMessage();
        // Messages without a text element get the TUI display string instead.
        return msg.getTextElem() != null ? msg.getTextElem().getText() : getMessageString2(this, msg);
    }

    @Override
    public ImMsgLocationBean getMessageLocation(ImMessageBean message) {
        V2TIMMessage msg = message.getTimRawMessage();
        if (msg.getCustomElem() == null || msg.getCustomElem().getData() == null) {
            // null when there is no custom payload; unlike isLocation, nothing here catches a
            // payload that is not JSON.
            return null;
        }
        JSONObject o = JSON.parseObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
        // Missing keys read as 0 for zoom, lat and lng.
        return new ImMsgLocationBean(o.getString("address"), o.getIntValue("zoom"), o.getDoubleValue("lat"), o.getDoubleValue("lng"));
    }

    @Override
    public void setCallSenderId(String senderId) {
        callSenderId = senderId;
    }

    @Override
    public void setCallJoinId(String joinId) {
        callJoinId = joinId;
    }

    @Override
    public void setCallLeaveOrRejectId(String canceledCallId) {
        callLeaveOrRejectId = canceledCallId;
    }

    @Override
    public void resetCallIds() {
        // showId stays; only the three participant ids are cleared.
        callSenderId = null;
        callJoinId = null;
        callLeaveOrRejectId = null;
    }

    @Override
    public String getCallSenderId() {
        return callSenderId;
    }

    @Override
    public String getCallJoinId() {
        return callJoinId;
    }

    @Override
    public String getCallLeaveOrRejectId() {
        return callLeaveOrRejectId;
    }
}
