package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FakeSystemMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GetRedEnvelopeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.InviteLiveReceiverMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.InviteLiveSenderMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.LaunchCallAudioMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.LaunchCallVideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SendGiftMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SexAuthBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SystemMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TruthAnswerMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TruthQuestionMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.UserCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.WeChatConfirmsReceiptOfPaymentBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CallInterruptedBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns an IM message into the bean its row shows. A custom message's JSON names its kind in
 * "businessID" (or, failing that, "method"); the table below gives the bean for each kind.
 */
public class ChatMessageBuilder {
    public static final String SEND_GIFT = "send_gift";
    public static final Map<String, Class<? extends TUIMessageBean>> CUSTOM_BEANS = new HashMap<>();

    static {
        CUSTOM_BEANS.put(SEND_GIFT, SendGiftMessageBean.class);
        CUSTOM_BEANS.put("sex_auth", SexAuthBean.class);
        CUSTOM_BEANS.put("truth_question", TruthQuestionMessageBean.class);
        CUSTOM_BEANS.put("truth_answer", TruthAnswerMessageBean.class);
        CUSTOM_BEANS.put("wx_payment", WeChatConfirmsReceiptOfPaymentBean.class);
        CUSTOM_BEANS.put("red_envelope", GetRedEnvelopeMessageBean.class);
        CUSTOM_BEANS.put("invite_live_receiver", InviteLiveReceiverMessageBean.class);
        CUSTOM_BEANS.put("invite_live_sender", InviteLiveSenderMessageBean.class);
        CUSTOM_BEANS.put("launch_call_audio", LaunchCallAudioMessageBean.class);
        CUSTOM_BEANS.put("launch_call_video", LaunchCallVideoMessageBean.class);
        CUSTOM_BEANS.put("user_card", UserCardMessageBean.class);
        CUSTOM_BEANS.put("system", SystemMessageBean.class);
        CUSTOM_BEANS.put("fake_system", FakeSystemMessageBean.class);
        CUSTOM_BEANS.put("call_interrupted", CallInterruptedBean.class);
    }

    /** Null for a null message and for kinds no row can show. */
    public static TUIMessageBean buildMessage(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        TUIMessageBean bean;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = new TextMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                bean = new SoundMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                bean = newCustomBean(getBusinessId(message));
                break;
            default:
                bean = null;
        }
        if (bean == null) {
            return null;
        }
        bean.setCommonAttribute(message);
        try {
            bean.onProcessMessage(message);
        } catch (RuntimeException e) {
            TUIChatLog.e("ChatMessageBuilder", "onProcessMessage " + e);
        }
        return bean;
    }

    /** The custom payload's kind, or null when it is not a JSON object naming one. */
    public static String getBusinessId(V2TIMMessage message) {
        if (message.getCustomElem() == null || message.getCustomElem().getData() == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(new String(message.getCustomElem().getData()));
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject object = element.getAsJsonObject();
            for (String key : new String[]{"businessID", "method"}) {
                JsonElement value = object.get(key);
                if (value != null && value.isJsonPrimitive() && CUSTOM_BEANS.containsKey(value.getAsString())) {
                    return value.getAsString();
                }
            }
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    private static TUIMessageBean newCustomBean(String businessId) {
        Class<? extends TUIMessageBean> type = businessId == null ? null : CUSTOM_BEANS.get(businessId);
        if (type == null) {
            return null;
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
