/*
 * Opens and runs a one-to-one chat screen built on the Tencent chat UI kit, and ties the kit's
 * message hooks to the app's HTTP API. startChatActivity packs draft text and flags into a Bundle.
 * For any peer other than "admin", it first sends a relation request before the activity starts.
 * main then either builds the ChatInfo at once or fetches the peer's profile, and initChat
 * installs the chat fragment. While the chat is open, the listener methods send messages, gifts,
 * calls, red packets, payment receipts and truth questions through server requests whose callbacks
 * receive this activity. onCreate registers with EventBus and main registers TUICore listeners;
 * onDestroy undoes both. Many handlers read chatFragment directly or through getChatPeerId, so
 * they rely on initChat having run.
 */
package com.online.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.online.common.CommonAppConfig;
import com.online.common.R;
import com.online.common.activity.AbsActivity;
import com.online.common.event.GiftEvent;
import com.online.common.event.WxMethodEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.DebugLog;
import com.online.common.utils.SpUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.im.http.ImHttpUtil;
import com.online.im.provider.ConversationProvider;
import com.online.main.adapter.ProfileRequestCallback;
import com.online.main.bean.BackWallBean;
import com.online.main.bean.IntimacyBean;
import com.online.main.bean.UserBean;
import com.online.main.fragment.ResponseHandler;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IMessageActionCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.MessageActionListener;
import com.tencent.qcloud.tuikit.timcommon.event.DraftEvent;
import com.tencent.qcloud.tuikit.timcommon.event.RemakeEvent;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.BackWallItem;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftListBean;
import com.online.main.bean.ProfileAwardBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SexAuthBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.WeChatConfirmsReceiptOfPaymentBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.ITotalProfit;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.ITotalProfitCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.MessageAfterSendListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.MessageBeforeSendListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.MessageWxPaymentListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.SendMessageAfterCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.SendMessageBeforeCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.SendTruthListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.SexAuthListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.component.audio.AudioRecorder;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.trtc.TRTCCloud;

import app.player.CallbackWrapper;
import app.playservices.SignatureMatcher;

import app.callback.ChatNotificationListener;
import app.callback.ChatSendCallback;
import app.callback.SendGiftCallback;
import app.callback.ChatIntimacyCallback;
import app.callback.CertificationDialogCallback;
import app.callback.CallMediaCallback;
import app.callback.FollowResultCallback;
import app.callback.ChatHttpCallback;
import app.callback.PaymentHttpCallback;
import app.callback.NotificationPromptCallback;
import app.callback.ChatRelationCallback;
import callback.ImNumCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.api.AppApi;

import app.identifier2.IdentifierManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class is registered under an ARouter path, so it can be opened by route as well as through
 * startChatActivity. Each implemented interface supplies one of the chat-kit hooks overridden
 * below.
 */
@Route(path = "/main/TUIC2CChatActivity")
public class TUIC2CChatActivity extends AbsActivity implements SexAuthListener,
        MessageWxPaymentListener, MessageBeforeSendListener, MessageAfterSendListener,
        ITotalProfit, SendTruthListener, MessageActionListener {
    // intimacy with the chat partner (ChatIntimacyCallback)
    public IntimacyBean intimacyInfo;
    public static final int PAGE_TYPE = 0;

    /**
     * Assigned in initChat and null until then. Any code that calls getChatInfo on it must run
     * after the fragment has been installed.
     */
    public TUIC2CChatFragment chatFragment;
    /**
     * Holds the last receipt bean passed to wxPayment. The WxMethodEvent handler changes and
     * re-notifies this same object, so wxPayment must set it before such an event arrives.
     */
    public WeChatConfirmsReceiptOfPaymentBean receiptPayment;
    public ConversationProvider conversationProvider;
    /**
     * The four listener instances are kept in fields because onDestroy must pass the very same
     * objects to TUICore.unRegisterEvent.
     */
    public ChatNotificationListener unfollowEventListener;
    public ChatNotificationListener blackEventListener;
    public SignatureMatcher forwardReportListener;
    public IdentifierManager forwardUserHomeListener;
    public IntimacyBean intimacyBean;
    /**
     * The peer id, read from the launch intent in main. initChat uses it to request intimacy with
     * that user.
     */
    public String chatId;
    public static final int NO_FLAG = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chat_layout;
    }

    /**
     * Builds the launch Bundle. For every peer except "admin", the actual start is left to
     * ChatRelationCallback, which runs after the relation request. The draft store maps the
     * current user's id to a map from chatId to draft text; these are the same entries onSaveDraft
     * writes. A chatId with no entry puts a null draftText.
     */
    public static final void startChatActivity(Context context, String chatId, String chatName, String faceUrl, boolean isSexAuth) {
        Bundle bundle = new Bundle();
        if (CommonAppConfig.getInstance().getDraft().get(CommonAppConfig.getInstance().getUserBean().getId()) != null) {
            Map<String, String> userKey = (Map<String, String>) CommonAppConfig.getInstance().getDraft().get(CommonAppConfig.getInstance().getUserBean().getId());
            Objects.requireNonNull(userKey);
            bundle.putString("draftText", userKey.get(chatId));
        }
        // The attention and black flags start as false. The admin path launches with these
        // defaults unchanged.
        bundle.putInt("chatType", ChatInfo.TYPE_C2C);
        bundle.putString("chatId", chatId);
        bundle.putBoolean("isSexAuth", isSexAuth);
        bundle.putString("chatName", chatName);
        bundle.putBoolean("isTopChat", true);
        bundle.putString("faceUrl", faceUrl);
        if (CommonAppConfig.getInstance().getUserBean() != null) {
            bundle.putBoolean("is_female", CommonAppConfig.getInstance().getUserBean().isFemale());
        }
        bundle.putBoolean("is_attention", false);
        bundle.putBoolean("is_black", false);
        // The "admin" conversation skips the relation lookup and starts the activity directly with
        // the bundle as built so far.
        if ("admin".equals(chatId)) {
            Intent intent = new Intent(context, TUIC2CChatActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
            return;
        }
        ChatRelationCallback chatRelationCallback = new ChatRelationCallback(context, bundle);
        // Parameters are added one at a time, and each result is cast back to GetRequest so the
        // chain keeps the request type. The empty boolean array is the library's optional varargs
        // flag, left unset.
        String language = BaseHttpUtil.getLanguage();
        GetRequest getRequest = HttpClient.getInstance().get("App.User.GetRelationInfo", "App.User.GetRelationInfo");
        getRequest = (GetRequest) getRequest.params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]);
        getRequest = (GetRequest) getRequest.params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]);
        getRequest = (GetRequest) getRequest.params("language", language, new boolean[0]);
        // The response goes to ChatRelationCallback, which was given the context and the bundle
        // built above.
        getRequest.params("touid", chatId, new boolean[0]).execute(chatRelationCallback);
    }

    /**
     * Turns launch-intent extras plus optional profile data into the kit's ChatInfo. It returns
     * null for an unknown chat type or an empty chatId. Profile fields are copied only when
     * userBean, backWallBean and giftListBean are all non-null. main's admin path passes nulls and
     * 0, so an admin chat carries only data taken from the intent.
     */
    public static ChatInfo buildChatInfo(Intent intent, UserBean userBean, BackWallBean backWallBean, GiftListBean giftListBean, int isAttention) {
        ChatInfo chatInfo;
        int chatType;
        // A missing extra gives 0, which takes the null return unless it equals one of the two
        // type constants.
        chatType = intent.getIntExtra("chatType", 0);
        if (chatType == ChatInfo.TYPE_C2C) {
            chatInfo = new C2CChatInfo();
        } else if (chatType == ChatInfo.TYPE_GROUP) {
            chatInfo = new GroupChatInfo();
        } else {
            return null;
        }
        chatInfo.setType(chatType);
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        // The receiver face url comes from the logged-in user's avatar thumbnail, not from the
        // intent. The peer's face is set separately through setFaceUrl below.
        chatInfo.setReceiverFaceUrl(CommonAppConfig.getInstance().getUserBean().getAvatarThumb());
        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        // draftTime falls back to 0 when not supplied. startChatActivity only ever puts draftText.
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
        chatInfo.setDraft(draftInfo);
        chatInfo.setSexAuth(intent.getBooleanExtra("isSexAuth", false));
        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
        // The int argument is stored through setChatNum. main passes 0 for the admin chat.
        chatInfo.setChatNum(isAttention);
        if (userBean != null && backWallBean != null && giftListBean != null) {
            chatInfo.setRemarkName(userBean.getRemarkName());
            chatInfo.setOnline(userBean.isOnline());
            chatInfo.setMobileAuth(userBean.isMobileAuth());
            chatInfo.setEmailAuth(userBean.isEmailAuth());
            // Fully qualified names are needed because both the app and the kit define
            // BackWallBean and BackWallItem. Each app item is copied field by field into a new kit
            // item, so the kit bean is built from new objects.
            com.tencent.qcloud.tuikit.tuichat.bean.message.BackWallBean backWallBean1 = new com.tencent.qcloud.tuikit.tuichat.bean.message.BackWallBean();
            backWallBean1.setDefaultUrl(backWallBean.getDefaultUrl());
            ArrayList<BackWallItem> arrayList = new ArrayList<>();
            // getData must be non-null here. An empty list gives a wall with no items that still
            // keeps its default url.
            for (com.online.main.bean.BackWallItem backWallItem : backWallBean.getData()) {
                BackWallItem backWallItem1 = new BackWallItem();
                backWallItem1.setUrl(backWallItem.getUrl());
                backWallItem1.setShortUrl(backWallItem.getShortUrl());
                backWallItem1.setType(backWallItem.getType());
                backWallItem1.setCoverUrl(backWallItem.getCoverUrl());
                backWallItem1.setShortCoverUrl(backWallItem.getShortCoverUrl());
                arrayList.add(backWallItem1);
            }
            backWallBean1.setData(arrayList);
            chatInfo.setBackWallBean(backWallBean1);
            chatInfo.setGiftListBean(giftListBean);
            // The labels are read from string resources through WordUtil, so the kit shows them in
            // the app's current language.
            chatInfo.setIdText(WordUtil.getString(R.string.all_user_id));
            chatInfo.setFansText(WordUtil.getString(R.string.all_fans));
            chatInfo.setCityText(WordUtil.getString(R.string.all_city));
            chatInfo.setFansCnt(userBean.getFansCnt());
            chatInfo.setCity(userBean.getCity());
            chatInfo.setSignature(userBean.getSignature());
            chatInfo.setToIsFemale(userBean.isFemale());
            chatInfo.setAge(userBean.getAge());
            chatInfo.setUserName(userBean.getUserNickname());
        }
        // The optional locateMessage extra is converted to the kit's message type before it is
        // stored on the ChatInfo.
        V2TIMMessage v2TIMMessage = (V2TIMMessage) intent.getSerializableExtra("locateMessage");
        chatInfo.setLocateMessage(ChatMessageBuilder.buildMessage(v2TIMMessage));
        chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        // There are three cases. If is_search equals "is_search", the face url cached in SpUtil by
        // an earlier normal open is reused. Any other non-null value leaves the face url unset. No
        // extra at all caches the intent's faceUrl and uses it. Example: opening user A normally
        // stores A's url, and a later search launch reads that stored url back.
        String is_search = intent.getStringExtra("is_search");
        if (is_search != null) {
            if (is_search.equals("is_search")) {
                String faceUrl = SpUtil.getInstance().getStringValue("faceUrl");
                chatInfo.setFaceUrl(faceUrl);
            }
        } else {
            SpUtil.getInstance().setStringValue("faceUrl", intent.getStringExtra("faceUrl"));
            String faceUrl = intent.getStringExtra("faceUrl");
            chatInfo.setFaceUrl(faceUrl);
        }
        chatInfo.setFemale(intent.getBooleanExtra("is_female", false));
        // Audio call, video call and room features default to enabled when the extras are absent.
        // startChatActivity sets none of these extras.
        chatInfo.setEnableAudioCall(intent.getBooleanExtra("enableAudioCall", true));
        chatInfo.setEnableVideoCall(intent.getBooleanExtra("enableVideoCall", true));
        chatInfo.setEnableRoom(intent.getBooleanExtra("enableRoom", true));

        // These fields are only set for TYPE_GROUP, and initChat still rejects any ChatInfo that
        // is not C2C.
        if (chatType == ChatInfo.TYPE_GROUP) {
            ((GroupChatInfo) chatInfo).setGroupName(intent.getStringExtra("groupName"));
            ((GroupChatInfo) chatInfo).setGroupType(intent.getStringExtra("groupType"));
            ((GroupChatInfo) chatInfo).setNotice(intent.getStringExtra("notice"));
        }
        chatInfo.setAttention(intent.getBooleanExtra("is_attention", false));
        chatInfo.setBlack(intent.getBooleanExtra("is_black", false));
        // The id check comes last, so a missing chatId still returns null even though the
        // "faceUrl" preference may already have been written above.
        if (TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }
        return chatInfo;
    }

    @Override
    public final void ErrorSend(int imGiftType) {
        // Reports a failed send to the server with the same addImNum call that afterSend uses, but
        // with the two integer flags swapped (0 then 1 here, 1 then 0 there). The gift type takes
        // the place where afterSend passes the message type.
        int anchorID = this.getChatPeerId();
        AppApi.addImNum(anchorID, 0, imGiftType, new ImNumCallback(this, anchorID, 1));
    }

    @Override
    public final void action(Bundle bundle, IMessageActionCallback chatMessageInfo) {
        // The action string is mapped to a branch index by switching on its hashCode. Each case
        // confirms with equals, so a colliding hash leaves the index at -1. Example:
        // "13".hashCode() is 49*31+51 = 1570, so action "13" gives index 0. An unlisted action
        // such as "99" stays at -1 and reaches the default toast.
        int i = -1;
        String action = bundle.getString("action");
        // An empty or missing action returns before any request or toast.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        int s = action.hashCode();
        switch (s) {
            case 1570:
                if (action.equals("13")) {
                    i = 0;
                }
                break;
            case 1574:
                if (action.equals("17")) {
                    i = 1;
                }
                break;
            case 935019905:
                if (action.equals("set_attention")) {
                    i = 2;
                }
                break;
            case 1265807887:
                if (action.equals("make_call")) {
                    i = 3;
                }
                break;
            default:
                break;
        }
        switch (i) {
            case 0:
                // action_id is read as an int, defaulting to 0, and passed on as a string user id
                // to the home page.
                AllUserHomeActivity.start(mContext, String.valueOf(bundle.getInt("action_id", 0)));
                break;
            case 1:
                // The action_id is posted as the red-packet id. A missing or zero id skips the
                // request without any feedback.
                int uid = bundle.getInt("action_id", 0);
                if (uid != 0) {
                    ChatHttpCallback chatHttpCallback = new ChatHttpCallback(this, chatMessageInfo, bundle, 0);
                    String language = BaseHttpUtil.getLanguage();
                    PostRequest postRequest = HttpClient.getInstance().post("App.Im.GetRedPacket", "App.Im.GetRedPacket");
                    postRequest = (PostRequest) postRequest.params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]);
                    postRequest = (PostRequest) postRequest.params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]);
                    postRequest = (PostRequest) postRequest.params("language", language, new boolean[0]);
                    postRequest.params("id", uid, new boolean[0]).execute(chatHttpCallback);
                }
                break;
            case 2:
                // This follows the current chat peer, not the action_id. The message callback is
                // handed to FollowResultCallback.
                AppApi.setAttent(chatFragment.getChatInfo().getId(), new FollowResultCallback(this, chatMessageInfo));
                break;
            case 3:
                int sendMessageType;
                TUICallDefine.MediaType mediaType;
                // Only the exact string "Audio" selects an audio call, with message type 2. Any
                // other value, including a missing extra, becomes a video call with type 1.
                if ("Audio".equals(bundle.getString("make_call_type"))) {
                    sendMessageType = 2;
                    mediaType = TUICallDefine.MediaType.Audio;
                } else {
                    sendMessageType = 1;
                    mediaType = TUICallDefine.MediaType.Video;
                }
                // The server check runs before anything else. CallMediaCallback carries both the
                // numeric message type and the call engine's media type.
                ImHttpUtil.postUserLaunchWithCheck(chatFragment.getChatInfo().getId(),
                        sendMessageType, new CallMediaCallback(this, sendMessageType, mediaType));
                break;
            default:
                // Any action that matched no branch is shown as a toast with its raw text.
                ToastUtil.show("action:" + action);
                break;
        }
    }

    @Override
    public final void afterSend(String msgId, int msgType) {
        int anchorID;
        // The msgId is only logged. The server report itself uses the peer id and the message
        // type.
        DebugLog.e(mTag, "============afterSend==============" + "mMsgId:" + msgId);
        anchorID = getChatPeerId();
        AppApi.addImNum(anchorID, 1, msgType, new ImNumCallback(this, anchorID, 0));
    }

    /**
     * 获取主播ID
     */
    public final int getChatPeerId() {
        // Parses the peer's string id as an int. A non-numeric id such as "admin" throws
        // NumberFormatException, and a null chatFragment throws before any parsing. Every caller
        // therefore needs an initialized chat with a numeric peer.
        return Integer.valueOf(chatFragment.getChatInfo().getId());
    }

    @Override
    public final void beforeSend(int msgType, Bundle bundle, SendMessageBeforeCallback sendMessageCallback) {
        // For message types without a "text" entry, content is null. This value is what goes out
        // as msg_content.
        String content = bundle.getString("text");
        int anchorID = this.getChatPeerId();
        DebugLog.e(mTag, "============beforeSend==============" + "22content:" + content + ";to uid:" + anchorID);
        // The kit's SendMessageBeforeCallback is handed to ChatSendCallback and not called here.
        // Whether the message goes ahead is decided only after App.Im.CheckAndBuy replies.
        ChatSendCallback chatSendCallback = new ChatSendCallback(msgType, bundle, this, sendMessageCallback);
        String language = BaseHttpUtil.getLanguage();
        GetRequest getRequest = HttpClient.getInstance().get("App.Im.CheckAndBuy", "App.Im.CheckAndBuy");
        getRequest = (GetRequest) getRequest.params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]);
        getRequest = (GetRequest) getRequest.params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]);
        getRequest = (GetRequest) getRequest.params("language", language, new boolean[0]);
        getRequest = (GetRequest) getRequest.params("touid", anchorID, new boolean[0]);
        getRequest = (GetRequest) getRequest.params("msg_type", msgType, new boolean[0]);
        getRequest.params("msg_content", content, new boolean[0]).execute(chatSendCallback);
    }

    @Override
    public final void giftSend(int giftId, Bundle bundle, SendMessageBeforeCallback sendMessageBeforeCallback) {
        // The recipient and gift id sent to the server come from the bundle as strings. The int
        // giftId argument is only given to SendGiftCallback.
        String touid = bundle.getString("toUid");
        String gift_id = bundle.getString("gift_id");
        SendGiftCallback sendGiftCallback = new SendGiftCallback(giftId, bundle, this, sendMessageBeforeCallback);
        String language = BaseHttpUtil.getLanguage();
        PostRequest postRequest = HttpClient.getInstance().post("App.Gift.SendGift", "App.Gift.SendGift");
        postRequest = (PostRequest) postRequest.params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]);
        postRequest = (PostRequest) postRequest.params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]);
        postRequest = (PostRequest) postRequest.params("language", language, new boolean[0]);
        postRequest = (PostRequest) postRequest.params("to_uid", touid, new boolean[0]);
        postRequest = (PostRequest) postRequest.params("gift_id", gift_id, new boolean[0]);
        // Each call sends a count of one gift, with type fixed at 1.
        postRequest = (PostRequest) postRequest.params("nums", 1, new boolean[0]);
        postRequest.params("type", 1, new boolean[0]).execute(sendGiftCallback);
    }

    @Override
    public final void sexAuth(SexAuthBean sexAuthBean) {
        // The award is shown only when pop_up equals 1 and data is non-empty; otherwise nothing
        // happens.
        if (sexAuthBean.getPop_up() == 1) {
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(sexAuthBean.getData())) {
                // data is parsed as a JSON array of ProfileAwardBean, and only the first element's
                // name and amount are shown. The array must therefore contain at least one
                // element.
                ProfileAwardBean[] profileAwardBeans = gson.fromJson(sexAuthBean.getData(), ProfileAwardBean[].class);
                DialogUtil.showRedDialog(mContext, profileAwardBeans[0].getName(), String.valueOf(profileAwardBeans[0].getAmount()));
                // After the dialog appears, the original IM message is passed back to the kit
                // through notifyMessage.
                ClassicUIService.notifyMessage(sexAuthBean.getV2TIMMessage(), new TabClickAndAwardShownCallback(27));
            }
        }
    }

    @Override
    public final void wxPayment(WeChatConfirmsReceiptOfPaymentBean bean) {
        // The bean is stored even when it is already paid, so a later WxMethodEvent always updates
        // the most recent receipt seen.
        this.receiptPayment = bean;
        // Only pay status 0 triggers a confirmation request. Any other status returns right after
        // the bean is stored.
        if (bean.getPay_status() != 0) {
            return;
        }
        String transId = bean.getAction_id();
        PaymentHttpCallback paymentHttpCallback = new PaymentHttpCallback(this, bean);
        String language = BaseHttpUtil.getLanguage();
        GetRequest getRequest = HttpClient.getInstance().get("App.Cash.GetWxConfirmReceipt", "App.Cash.GetWxConfirmReceipt");
        getRequest = (GetRequest) getRequest.params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]);
        getRequest = (GetRequest) getRequest.params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]);
        getRequest = (GetRequest) getRequest.params("language", language, new boolean[0]);
        // The bean's action_id is sent as order_no.
        getRequest = (GetRequest) getRequest.params("order_no", transId, new boolean[0]);
        getRequest.params("type", 1, new boolean[0]).execute(paymentHttpCallback);
    }

    public final void showRedEnvelopeDialog(String money, String text) {
        DialogUtil.showRedEnvelopeDialog(mContext, money, text);
    }

    @Override
    public final void main() {
        // Sets up the chat from the launch intent. The admin chat gets its ChatInfo straight away.
        // Every other peer is loaded through getNewUserHome, and the result goes to
        // ProfileRequestCallback together with the intent.
        conversationProvider = new ConversationProvider();
        TUIChatLog.i(mTag, "main " + this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The intent must carry chatId; a null value throws at the equals call below.
        chatId = getIntent().getStringExtra("chatId");
        TUIChatLog.i(mTag, "bundle: " + bundle + " intent: " + intent);
        if (chatId.equals("admin")) {
            // The admin chat has no profile, wall or gift data. Passing nulls and 0 skips the
            // profile block in buildChatInfo.
            ChatInfo chatInfo = buildChatInfo(intent, null, null, null, 0);
            TUIChatLog.i(mTag, "start chatActivity chatInfo: " + chatInfo);

            if (chatInfo != null) {
                initChat(chatInfo);
            } else {
                // A null ChatInfo, such as one with an empty id, shows a toast, writes a log entry
                // and closes the screen.
                ToastUtil.show("init chat failed , chatInfo is empty.");
                TUIChatLog.e(mTag, "init chat failed , chatInfo is empty.");
                finish();
            }
        } else {
            AppApi.getNewUserHome(chatId, 0, new ProfileRequestCallback(9, this, intent));
        }

        // Each listener is registered with this activity as the last argument. It is stored so
        // onDestroy can remove the same instance.
        unfollowEventListener = new ChatNotificationListener(this, 0);
        TUICore.registerEvent("action",
                "unfollow", unfollowEventListener, this);

        blackEventListener = new ChatNotificationListener(this, 1);
        TUICore.registerEvent("action",
                "set_black", blackEventListener, this);

        forwardReportListener = new SignatureMatcher(13);
        TUICore.registerEvent("eventForwardAct",
                "forwardSetReportAct", forwardReportListener, this);

        forwardUserHomeListener = new IdentifierManager(13);
        TUICore.registerEvent("eventForwardAct",
                "forwardUserHomeAct", forwardUserHomeListener, this);
        // The banner notification prompt appears on every open until the "bannerNotification"
        // preference becomes true.
        if (!SpUtil.getInstance().getBooleanValue("bannerNotification", false)) {
            DialogUtil.showBannerNotificationDialog(this, new NotificationPromptCallback(this));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234) {
            Settings.canDrawOverlays(this);
        }
    }

    public final void initChat(ChatInfo chatInfo) {
        TUIChatLog.i(mTag, "inti chat " + chatInfo);
        // Only a C2CChatInfo is accepted. Anything else logs, shows a toast and returns without
        // installing a fragment, so chatFragment stays null.
        if (!(chatInfo instanceof C2CChatInfo)) {
            TUIChatLog.e(mTag, "init C2C chat failed , chatInfo = " + chatInfo);
            ToastUtil.show("init c2c chat failed.");
            return;
        }
        // The voice and video fees are copied from the app config at the moment the chat is built.
        chatInfo.setVoiceFee(CommonAppConfig.getInstance().getConfig().getVoiceFee());
        chatInfo.setVideoFee(CommonAppConfig.getInstance().getConfig().getVideoFee());

        chatFragment = new TUIC2CChatFragment();
        chatFragment.setChatInfo((C2CChatInfo) chatInfo);
        // The intimacy request is sent before the fragment transaction, and its callback receives
        // this activity.
        AppApi.getInteractionIntimacy(chatId, new ChatIntimacyCallback(this, 1));
        // commitAllowingStateLoss does not throw if the activity state has already been saved. The
        // fragment replaces the layout's empty_view container.
        getSupportFragmentManager().beginTransaction().replace(com.tencent.qcloud.tuikit.tuichat.R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * 获得总收益
     */
    @Override
    public final void get(ITotalProfitCallback iTotalProfitCallback) {
        // Passes the kit's callback straight on to loadTotalProfit.
        loadTotalProfit(iTotalProfitCallback);
    }

    /**
     * 加载总收益
     */
    public final void loadTotalProfit(ITotalProfitCallback iTotalProfitCallback) {
        // The kit's callback travels inside ProfileRequestCallback and is null when a GiftEvent
        // triggers the load. Only uid, token and language are sent, so the total belongs to the
        // logged-in user.
        ProfileRequestCallback profileRequestCallback = new ProfileRequestCallback(10, this, iTotalProfitCallback);
        String language = BaseHttpUtil.getLanguage();
        GetRequest getRequest = HttpClient.getInstance().get("App.Cash.GetTotalProfit", "App.Cash.GetTotalProfit");
        getRequest = (GetRequest) getRequest.params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]);
        getRequest = (GetRequest) getRequest.params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]);
        getRequest = (GetRequest) getRequest.params("language", language, new boolean[0]);
        getRequest.execute(profileRequestCallback);
    }

    @Override
    public final void sendAnswer(String answer, SendMessageAfterCallback messageAfterCallback) {
        // Posts the truth-game answer to the current peer. The kit's after-send callback is
        // wrapped in a ResponseHandler.
        int anchorID = getChatPeerId();
        ResponseHandler responseHandler = new ResponseHandler(18, messageAfterCallback);
        String language = BaseHttpUtil.getLanguage();
        PostRequest postRequest = HttpClient.getInstance().post("App.Im.SendTruthAnswer", "App.Im.SendTruthAnswer");
        postRequest = (PostRequest) postRequest.params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]);
        postRequest = (PostRequest) postRequest.params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]);
        postRequest = (PostRequest) postRequest.params("language", language, new boolean[0]);
        postRequest = (PostRequest) postRequest.params("to_uid", anchorID, new boolean[0]);
        postRequest.params("answer", answer, new boolean[0]).execute(responseHandler);
    }

    @Override
    public final void sendQuestion() {
        // Asks the server to send a truth question to the peer. The reply goes to a
        // ChatIntimacyCallback created with 0, while initChat creates one with 1 for the intimacy
        // lookup.
        int anchorID = getChatPeerId();
        ChatIntimacyCallback chatIntimacyCallback = new ChatIntimacyCallback(this, 0);
        String language = BaseHttpUtil.getLanguage();
        PostRequest postRequest = HttpClient.getInstance().post("App.Im.SendTruthQuestion", "App.Im.SendTruthQuestion");
        postRequest = (PostRequest) postRequest.params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]);
        postRequest = (PostRequest) postRequest.params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]);
        postRequest = (PostRequest) postRequest.params("language", language, new boolean[0]);
        postRequest.params("to_uid", anchorID, new boolean[0]).execute(chatIntimacyCallback);
    }

    @Override
    public final void onDestroy() {
        // EventBus is unregistered first, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
        C2CChatPresenter presenter = null;
        // The fragment can be absent, for example when initChat rejected the info, and its
        // presenter can be null too. Both are checked before the chat listener is removed.
        if (chatFragment != null) {
            presenter =  chatFragment.getPresenter();
        }
        if (presenter != null) {
            presenter.removeC2CChatEventListener();
        }
        // Removes the four listeners registered in main, using the instances stored in the fields.
        TUICore.unRegisterEvent("action",
                "unfollow", unfollowEventListener);
        TUICore.unRegisterEvent("action",
                "set_black", blackEventListener);
        TUICore.unRegisterEvent("eventForwardAct",
                "forwardSetReportAct", forwardReportListener);
        TUICore.unRegisterEvent("eventForwardAct",
                "forwardUserHomeAct", forwardUserHomeListener);
        // Any audio recording is stopped and then cancelled before the screen goes away.
        AudioRecorder.stopRecord();
        AudioRecorder.cancelRecord();
        try {
            // Clears the TRTC listener. Any exception here is ignored, so teardown still reaches
            // super.onDestroy.
            TRTCCloud.sharedInstance(this.getApplicationContext()).setListener(null);
        } catch (Exception ignored) {

        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate. The four @Subscribe handlers below all run on
        // the main thread.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterEvent(WxMethodEvent wxMethodEvent) {
        // Uses the receiptPayment stored by wxPayment. The event's status and the localized
        // "received" text are written into it before the message list is refreshed and the kit is
        // notified.
        receiptPayment.setPay_status(wxMethodEvent.getStatus());
        receiptPayment.setContent(WordUtil.getString(R.string.received));
        chatFragment.getChatView().getMessageLayout().refreshAdapter();
        ClassicUIService.notifyMessage(receiptPayment.getV2TIMMessage(), new CallbackWrapper(28, wxMethodEvent));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterEvent(GiftEvent giftEvent) {
        // A gift event reloads the total profit with no kit callback to report to.
        loadTotalProfit(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveDraft(DraftEvent draftEvent) {
        // Stores the draft under the current user's id and the event's conversation id.
        // startChatActivity reads this map back to prefill draftText.
        CommonAppConfig.getInstance().setDraft(CommonAppConfig.getInstance().getUserBean().getId(), draftEvent.getId(), draftEvent.getDraft());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemakeEvent(RemakeEvent event) {
        // Pushes an edited remark name into the open chat, so chatFragment must already exist.
        chatFragment.setNiceName(event.getRemake());
    }

    public static void showSexAuthDialog(TUIC2CChatActivity activity) {
        String content = WordUtil.getString(R.string.sex_auth_dialog_title);
        // Builds a cancelable two-button dialog without a title on the activity's context, and
        // CertificationDialogCallback handles its clicks.
        new DialogUtil.Builder(activity.mContext)
                .setCancelable(true)
                .setContent(content)
                .setCancelText(WordUtil.getString(R.string.cancel))
                .setConfirmText(WordUtil.getString(R.string.confirm))
                .setTitleShowStatus(View.GONE)
                .setClickCallback(new CertificationDialogCallback())
                .build().show();
    }

    public static Context getAppContext(TUIC2CChatActivity o) {
        // These static accessors return the given activity's inherited mContext. All four return
        // the same field.
        return o.mContext;
    }

    public static Context getHostContext(TUIC2CChatActivity o) {
        return o.mContext;
    }

    public static Context getUiContext(TUIC2CChatActivity o) {
        return o.mContext;
    }

    public static Context getWindowContext(TUIC2CChatActivity o) {
        return o.mContext;
    }

    public static String getMTag(TUIC2CChatActivity o) {
        // Likewise, these six return the same inherited mTag, whatever name each one uses.
        return o.mTag;
    }

    public static String getTagString(TUIC2CChatActivity o) {
        return o.mTag;
    }

    public static String chatNumStartTag(TUIC2CChatActivity o) {
        return o.mTag;
    }

    public static String chatNumFailTag(TUIC2CChatActivity o) {
        return o.mTag;
    }

    public static String giftStartTag(TUIC2CChatActivity o) {
        return o.mTag;
    }

    public static String giftFailTag(TUIC2CChatActivity o) {
        return o.mTag;
    }
}
