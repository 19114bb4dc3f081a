/*
 * Continues a summon reply once the server accepts it. It reads the summons reward from the
 * response, builds offline push settings, and sends the voice recording held in the UploadBean as
 * a sound message to the sheet's fromUid through the IM SDK. The send result goes to an
 * AdminConversationAndReplySendCallback built with mode 11, this callback, the reward and false.
 * On a failure code it shows the server message, clears the started flag in CommonAppConfig and
 * closes the screen.
 */
package app.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.upload.UploadBean;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.SummoningSheetActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.qcloud.tuikit.tuichat.config.GeneralConfig;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import java.io.File;

public final class SummoningSheetCallback extends HttpCallback {
    public final SummoningSheetActivity activity;
    public final UploadBean bean;

    public SummoningSheetCallback(SummoningSheetActivity activity, UploadBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        SummoningSheetActivity a = activity;
        if (!BaseHttpUtil.isSuccess(code)) {
            ToastUtil.show(msg);
            // The started flag is cleared before the screen finishes, so a rejected reply does not
            // leave the flag set.
            CommonAppConfig.getInstance().setStart(false);
            a.finish();
            return;
        }
        JSONObject obj = JSON.parseObject(info[0]);
        // fastjson returns null when the key is absent, and that null is passed on unchanged to
        // the send callback.
        final Integer summonReward = obj.getInteger("summons_reward");
        V2TIMOfflinePushInfo offlinePushInfo = new V2TIMOfflinePushInfo();
        // The push title is the sender nickname from the sheet data. The description is set only
        // for non-empty content.
        offlinePushInfo.setTitle(a.sheetBean.getData().getUserNickname());
        if (!TextUtils.isEmpty(a.sheetBean.getData().getContent())) {
            offlinePushInfo.setDesc(a.sheetBean.getData().getContent());
        }

        String oppo = "tuikit";
        offlinePushInfo.setAndroidOPPOChannelID(oppo);

        TUIChatConfigs tuiChatConfigs = TUIChatConfigs.getConfigs();
        GeneralConfig generalConfig = tuiChatConfigs.getGeneralConfig();
        // The private ring sound and the FCM channel are set only when the chat config enables the
        // Android private ring.
        if (generalConfig.isEnableAndroidPrivateRing()) {
            String ring = "private_ring";
            String fcmC = "fcm_push_channel";
            offlinePushInfo.setAndroidSound(ring);
            offlinePushInfo.setAndroidFCMChannelID(fcmC);
        }

        String category = "IM";
        offlinePushInfo.setAndroidHuaWeiCategory(category);
        offlinePushInfo.setAndroidVIVOCategory(category);

        offlinePushInfo.setIOSInterruptionLevel("time-sensitive");
        offlinePushInfo.enableIOSBackgroundNotification(false);

        String importance = "NORMAL";
        offlinePushInfo.setAndroidHonorImportance(importance);

        V2TIMMessageManager messageManager = V2TIMManager.getMessageManager();
        File file = bean.getOriginFile();
        // The upload bean must already hold the origin file. Both the path and the voice length
        // are read from this bean.
        String absolutePath = file.getAbsolutePath();
        int voiceLength = bean.getVoiceLength();
        final V2TIMMessage message = messageManager.createSoundMessage(absolutePath, voiceLength);
        String fromUid = String.valueOf(a.sheetBean.getData().getFromUid());
        final AdminConversationAndReplySendCallback sendCallback =
                new AdminConversationAndReplySendCallback(11, this, summonReward, false);
        // The message is sent one-to-one with a null group id, default priority and onlineUserOnly
        // set to false, so the offline push info applies when the receiver is not online.
        messageManager.sendMessage(message, fromUid, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, offlinePushInfo, sendCallback);
    }
}
