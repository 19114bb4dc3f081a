/*
 * Handles the responses of several HTTP requests in one class, chosen by type: say-hello results,
 * profile field edits, signature and voice saves, chat-screen setup, earnings lookup and comment
 * posting. Each case casts owner and payload to the classes its caller passes, then on success
 * updates views, returns a result to an activity or chains a further request. Chat setup runs as a
 * chain: type 9 loads the peer's profile and issues the gift-list request with a type 8 callback,
 * which for a female current user issues the chat-count request with a type 7 callback, each new
 * callback taking the previous one as its owner. Most failures just toast the server message.
 */
package com.online.main.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.online.common.CommonAppConfig;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.common.upload.UploadBean;
import com.online.common.utils.DateFormatUtil;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.AbsDynamicCommentActivity;
import com.online.main.activity.EditProfileActivity;
import com.online.main.activity.EditSignatureActivity;
import com.online.main.activity.EditVoiceActivity;
import com.online.main.activity.TUIC2CChatActivity;
import com.online.main.bean.BackWallBean;
import com.online.main.bean.HomeUserBean;
import com.online.main.bean.UserBean;
import com.online.main.dialog.DynamicInputDialogFragment;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftListBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.ITotalProfitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import app.agent.DynamicCommentHolder;
import app.callback.EditProfileImageCallback;
import app.callback.PickerValueCallback;
import event.CommentUpdateEvent;

public final class ProfileRequestCallback extends HttpCallback {
    /**
     * Who made the request; its class depends on type, and in the chat chain it is the previous
     * callback.
     */
    public final Object owner;
    /**
     * Extra data for the response, such as the greeted bean, the picked value or the request
     * params.
     */
    public final Object payload;
    public final int type;

    /**
     * Only type 11 forces a loading dialog; other types keep the base class behaviour.
     */
    @Override
    public boolean showLoadingDialog() {
        switch (this.type) {
            case 11:
                return true;
            default:
                return super.showLoadingDialog();
        }
    }

    @Override
    public Dialog createLoadingDialog() {
        switch (this.type) {
            case 11:
                // The dialog uses the comment input fragment's context, so type 11 requires that
                // fragment as owner.
                return DialogUtil.loadingDialog(((DynamicInputDialogFragment) this.owner).mContext);
            default:
                return super.createLoadingDialog();
        }
    }

    /**
     * Argument order is type, owner, payload.
     */
    public ProfileRequestCallback(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void onSuccess(int code, String info, String[] strData) {
        Object obj = this.owner;
        Object obj2 = this.payload;
        String str;
        int i = 0;
        String string;
        switch (this.type) {
            case 0:
                // Owner is the HomeClickListener that sent the greeting, and payload is the
                // greeted user's bean.
                if (BaseHttpUtil.isSuccess(code)) {
                    HomeUserBean obj3 = (HomeUserBean) obj2;
                    // Marks the bean as greeted so the next bind shows the private-chat label.
                    obj3.setIsSayHello(1);
                    // A listener position of -1 shifts the target by one: a bean at position 4
                    // refreshes item 5, otherwise item 4; the "payload" argument asks the list for
                    // a partial rebind of that row instead of a full one.
                    if (((HomeClickListener) obj).position == -1) {
                        i = obj3.getPosition() + 1;
                    } else {
                        i = obj3.getPosition();
                    }
                    ((AllUserListAdapter) ((HomeClickListener) obj).owner).notifyItemChanged(i, "payload");
                    return;
                }
                ToastUtil.show(info);
                return;
            // Owner is the birthday picker callback; payload is the chosen Date, shown in
            // year-month-day form.
            case 1:
                // Cases 1 to 4 share one shape: apply the returned user data, mark the field
                // completed and show the new value.
                if (!BaseHttpUtil.isSuccess(code, strData)) {
                    ToastUtil.show(info);
                    return;
                }
                ((EditProfileImageCallback) obj).activity
                        .handleUpdateUserInfo(strData[0]);
                ((EditProfileImageCallback) obj).activity
                        .completedFields
                        .put("birthday", true);
                ((EditProfileImageCallback) obj).activity
                        .birthdayText
                        .setText(DateFormatUtil.formatYMD((Date) obj2));
                return;
            // Types 2, 3 and 4 all come from a PickerValueCallback on EditProfileActivity and
            // differ only in the field key (height, mbti, weight) and the text view; payload is
            // the picked text.
            case 2:
                if (!BaseHttpUtil.isSuccess(code, strData)) {
                    ToastUtil.show(info);
                    return;
                }
                ((EditProfileActivity) ((EditProfileActivity) ((PickerValueCallback) obj).owner))
                        .handleUpdateUserInfo(strData[0]);
                ((EditProfileActivity) ((EditProfileActivity) ((PickerValueCallback) obj).owner))
                        .completedFields
                        .put("height", true);
                ((EditProfileActivity) ((EditProfileActivity) ((PickerValueCallback) obj).owner))
                        .heightText
                        .setText((String) obj2);
                return;
            case 3:
                if (!BaseHttpUtil.isSuccess(code, strData)) {
                    ToastUtil.show(info);
                    return;
                }
                ((EditProfileActivity) ((EditProfileActivity) ((PickerValueCallback) obj).owner))
                        .handleUpdateUserInfo(strData[0]);
                ((EditProfileActivity) ((EditProfileActivity) ((PickerValueCallback) obj).owner))
                        .completedFields
                        .put("mbti", true);
                ((EditProfileActivity) ((EditProfileActivity) ((PickerValueCallback) obj).owner))
                        .mbtiText
                        .setText((String) obj2);
                return;
            case 4:
                if (!BaseHttpUtil.isSuccess(code, strData)) {
                    ToastUtil.show(info);
                    return;
                }
                ((EditProfileActivity) ((EditProfileActivity) ((PickerValueCallback) obj).owner))
                        .handleUpdateUserInfo(strData[0]);
                ((EditProfileActivity) ((EditProfileActivity) ((PickerValueCallback) obj).owner))
                        .completedFields
                        .put("weight", true);
                ((EditProfileActivity) ((EditProfileActivity) ((PickerValueCallback) obj).owner))
                        .weightText
                        .setText((String) obj2);
                return;
            // Signature saved: hand the new text and the returned award data back to the caller as
            // an OK result and close the editor.
            case 5:
                if (!BaseHttpUtil.isSuccess(code, strData)) {
                    ToastUtil.show(info);
                    return;
                }
                Activity signatureActivity = (EditSignatureActivity) obj;
                Intent signatureIntent = new Intent();
                signatureIntent.putExtra("activity_name", "EditSignature");
                signatureIntent.putExtra("signature", (String) obj2);
                signatureIntent.putExtra("ProfileAward", strData[0]);
                signatureActivity.setResult(Activity.RESULT_OK, signatureIntent);
                signatureActivity.finish();
                return;
            case 6:
                if (!BaseHttpUtil.isSuccess(code, strData)) {
                    ToastUtil.show(info);
                    return;
                }
                // Parsed only to read the audio length; the raw response is passed on too as
                // ProfileAward.
                UserBean audioBean = JSON.parseObject(strData[0]).toJavaObject(UserBean.class);
                // The path of the local file the upload was made from is returned.
                String audioPath = ((UploadBean) obj2).getOriginFile().getAbsolutePath();
                Activity voiceActivity = (EditVoiceActivity) obj;
                Intent voiceIntent = new Intent();
                voiceIntent.putExtra("activity_name", "EditVoice");
                voiceIntent.putExtra("audio", audioPath);
                // Audio length comes from the parsed reply, not from the local file.
                voiceIntent.putExtra("audio_length", audioBean.getAudioLength());
                voiceIntent.putExtra("ProfileAward", strData[0]);
                voiceActivity.setResult(Activity.RESULT_OK, voiceIntent);
                voiceActivity.finish();
                return;
            case 7:
                if (!BaseHttpUtil.isSuccess(code, strData)) {
                    ToastUtil.show(info);
                    return;
                }
                // Chat count for a female current user, taken from the num field.
                int chatNum = JSON.parseObject(strData[0]).getInteger("num");
                // owner is the gift list callback (type 8), whose owner is the user info callback (type 9)
                ProfileRequestCallback giftCallback = (ProfileRequestCallback) obj;
                ProfileRequestCallback userCallback = (ProfileRequestCallback) giftCallback.owner;
                TUIC2CChatActivity chatActivity = (TUIC2CChatActivity) userCallback.owner;
                // The peer's profile is the type 8 callback's payload, the Intent that opened the
                // chat is the type 9 callback's payload, and the gift list is this callback's
                // payload.
                UserBean chatUser = (UserBean) giftCallback.payload;
                BackWallBean backWall = chatUser.getBackWall();
                ChatInfo chatInfo = TUIC2CChatActivity.buildChatInfo((Intent) userCallback.payload,
                        chatUser, backWall, (GiftListBean) obj2, chatNum);
                TUIChatLog.i(TUIC2CChatActivity.chatNumStartTag(chatActivity),
                        "start chatActivity chatInfo: " + chatInfo);
                // A null ChatInfo means the chat cannot start: toast, log and close the activity.
                if (chatInfo != null) {
                    chatActivity.initChat(chatInfo);
                    return;
                }
                ToastUtil.show("init chat failed , chatInfo is empty.");
                TUIChatLog.e(TUIC2CChatActivity.chatNumFailTag(chatActivity),
                        "init chat failed , chatInfo is empty.");
                chatActivity.finish();
                return;
            case 8:
                if (!BaseHttpUtil.isSuccess(code, strData)) {
                    ToastUtil.show(info);
                    return;
                }
                // The gift list is parsed for both branches below.
                GiftListBean javaObject = JSON.parseObject(strData[0]).toJavaObject(GiftListBean.class);
                UserBean giftUser = (UserBean) obj2;
                // Only a female current user needs the chat count; others build the chat at once
                // with a count of 1.
                if (CommonAppConfig.getInstance().getUserBean().isFemale()) {
                    // Passing this as owner lets type 7 walk back to the type 9 callback and its
                    // activity.
                    ProfileRequestCallback profileRequestCallback = new ProfileRequestCallback(7, this, javaObject);
                    str = BaseHttpUtil.getLanguage();
                    ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) HttpClient.getInstance()
                            .get("App.Im.GetChatNum", "App.Im.GetChatNum")
                            .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]))
                            .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]))
                            .params("language", str, new boolean[0]))
                            .params("touid", giftUser.getId(), new boolean[0]))
                            .execute(profileRequestCallback);
                    return;
                } else {
                    // Here the owner is the type 9 callback directly, holding the activity and its
                    // launch Intent.
                    ProfileRequestCallback ownerCallback = (ProfileRequestCallback) obj;
                    TUIC2CChatActivity giftChatActivity = (TUIC2CChatActivity) ownerCallback.owner;
                    ChatInfo chatInfo2 = TUIC2CChatActivity.buildChatInfo((Intent) ownerCallback.payload, giftUser,
                            giftUser.getBackWall(), javaObject, 1);
                    TUIChatLog.i(TUIC2CChatActivity.giftStartTag(giftChatActivity),
                            "start chatActivity chatInfo: " + chatInfo2);
                    if (chatInfo2 != null) {
                        giftChatActivity.initChat(chatInfo2);
                        return;
                    }
                    ToastUtil.show("init chat failed , chatInfo is empty.");
                    TUIChatLog.e(TUIC2CChatActivity.giftFailTag(giftChatActivity),
                            "init chat failed , chatInfo is empty.");
                    giftChatActivity.finish();
                    return;
                }
            case 9:
                if (!BaseHttpUtil.isSuccess(code, strData)) {
                    ToastUtil.show(info);
                    return;
                }
                // Start of the chat-setup chain: the peer's profile becomes the payload of the
                // gift-list callback.
                UserBean chatUserBean = JSON.parseObject(strData[0]).toJavaObject(UserBean.class);
                ProfileRequestCallback profileRequestCallback2 = new ProfileRequestCallback(8, this, chatUserBean);
                String language3 = BaseHttpUtil.getLanguage();
                ((GetRequest) ((GetRequest) ((GetRequest) HttpClient.getInstance()
                        .get("App.Gift.GetGiftList", "App.Gift.GetGiftList")
                        .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]))
                        .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]))
                        .params("language", language3, new boolean[0]))
                        .execute(profileRequestCallback2);
                return;
            case 10:
                // Failure is ignored without a toast.
                if (!BaseHttpUtil.isSuccess(code, strData)) {
                    return;
                }
                String string4 = JSON.parseObject(strData[0]).getString("total_profit");
                ITotalProfitCallback iTotalProfitCallback = (ITotalProfitCallback) obj2;
                // A supplied ITotalProfitCallback receives the total profit; without one, the
                // owner is taken as the chat activity and its chat fragment is updated.
                if (iTotalProfitCallback != null) {
                    iTotalProfitCallback.onSuccess(string4);
                    return;
                } else {
                    ((TUIC2CChatActivity) obj).chatFragment.updateTotalProfit(string4);
                    return;
                }
            // Any other type, including 11, is a comment post from the comment input dialog, with
            // the request params as payload.
            default:
                if (BaseHttpUtil.isSuccess(code, strData)) {
                    // On success the input is cleared, voice mode is reset when the sent params
                    // were a voice comment, the returned comments value is broadcast for this
                    // dynamic, and the host activity's comment list is reloaded if it exists.
                    if (DynamicInputDialogFragment.getInputView((DynamicInputDialogFragment) obj) != null)
                        DynamicInputDialogFragment.getInputView((DynamicInputDialogFragment) obj).setText("");
                    if (((DynamicInputDialogFragment) obj).isInputVoiceType((HttpParams) obj2))
                        DynamicInputDialogFragment.resetVoiceInput((DynamicInputDialogFragment) obj);
                    string = JSON.parseObject(strData[0]).getString("comments");
                    EventBus.getDefault().post(
                            new CommentUpdateEvent(
                                    DynamicInputDialogFragment.getDynamicId((DynamicInputDialogFragment) obj),
                                    string));
                    // Assumes the fragment's context is an AbsDynamicCommentActivity.
                    DynamicCommentHolder dynamicCommentHolder =
                            ((AbsDynamicCommentActivity)
                                    ((DynamicInputDialogFragment) obj)
                                            .mContext).commentHolder;
                    if (dynamicCommentHolder != null) {
                        CommonRefreshView commonRefreshView = dynamicCommentHolder.commentList;
                        if (commonRefreshView != null) {
                            commonRefreshView.initData();
                        }
                    }
                }
                // Reached on success and failure alike: the server message is shown, then the
                // dialog closes and hides the keyboard.
                ToastUtil.show(info);
                ((DynamicInputDialogFragment) obj).dismiss();
                ((DynamicInputDialogFragment) obj).hideSoftInput();
                return;
        }
    }
}
