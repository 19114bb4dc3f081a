/*
 * Acts as one listener for three libraries: recording a joining user's id, posting an EventBus
 * event for a fetched message, and renaming compressed images.
 */
package app.service;

import com.online.common.utils.DebugLog;
import com.online.im.event.ImMessagePromptEvent;
import com.online.im.utils.ImMessageUtil;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.OnRenameListener;

/** One object implements several unrelated callbacks. */
public final class ServiceHelper implements ITUINotification, V2TIMValueCallback, OnRenameListener {

    @Override
    public void onError(int i, String str) {
    }

    @Override
    public void onNotifyEvent(String key, String subKey, Map param) {
        DebugLog.e("腾讯IM", "自定义消息--->用户加入---userId-->" + param.get("user_id"));
        // Stores the joining user id in the shared ImMessageUtil singleton; key and subKey are
        // unused.
        ImMessageUtil.getInstance().setCallJoinId((String) param.get("user_id"));
    }

    @Override
    public void onSuccess(Object name) {
        List<V2TIMMessage> list = (List) name;
        // Only the first message of a non-empty list is reported; null or empty results post
        // nothing.
        if (list != null && !list.isEmpty()) {
            V2TIMMessage message = list.get(0);
            String sender = message.getSender();
            String msgID = message.getMsgID();
            EventBus.getDefault().post(new ImMessagePromptEvent(sender, msgID, message.isSelf()));
        }
    }

    @Override
    public String rename(String name) {
        // Keeps text after the last slash and turns every .jpg into _c.jpg, so /a/photo.jpg
        // becomes photo_c.jpg.
        return name.substring(name.lastIndexOf("/") + 1).replace(".jpg", "_c.jpg");
    }
}
