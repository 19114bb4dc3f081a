// Stand-in for Tencent IM SDK (imsdk-plus) V2TIMMessageManager: creates, sends and looks up messages
// through the IM relay of the local stub server; voice and image files are uploaded to the relay.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each call here is one request to the relay through RelayClient.async, not to the SDK's own
 * servers. sendMessage uploads a sound or image that has no url yet, then copies the relay's
 * answer back into the caller's message object.
 */
public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    final Map<String, String> localData = new ConcurrentHashMap<>();
    final Map<String, Integer> localInt = new ConcurrentHashMap<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    private static V2TIMMessage create(int elemType) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = UUID.randomUUID().toString();
        m.elemType = elemType;
        m.sender = V2TIMManager.getInstance().getLoginUser();
        m.timestamp = System.currentTimeMillis() / 1000;
        return m;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem();
        m.textElem.text = text;
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem();
        m.customElem.data = data;
        m.customElem.description = description;
        m.customElem.extension = extension;
        return m;
    }

    /** duration in seconds */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        m.soundElem = new V2TIMSoundElem();
        m.soundElem.path = soundPath;
        m.soundElem.duration = duration;
        m.soundElem.dataSize = (int) new File(soundPath).length();
        m.soundElem.uuid = m.msgID;
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        m.imageElem = new V2TIMImageElem();
        m.imageElem.path = imagePath;
        m.imageElem.size = (int) new File(imagePath).length();
        m.imageElem.uuid = m.msgID;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, o);
        m.imageElem.width = Math.max(o.outWidth, 0);
        m.imageElem.height = Math.max(o.outHeight, 0);
        return m;
    }

    /** Sends to a user (receiver) or a group (groupID); returns the message id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // The priority argument is never read here, whereas the SDK uses it to rank group
        // messages; onlineUserOnly is passed to the relay in the request body.
        message.sender = V2TIMManager.getInstance().getLoginUser();
        message.receiver = receiver;
        message.groupID = groupID;
        message.offlinePushInfo = offlinePushInfo;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        RelayClient.async(() -> {
            JSONObject body = V2TIMManager.body("onlineUserOnly", onlineUserOnly);
            String tok = body.getString("token");
            if (message.soundElem != null && message.soundElem.url == null) {
                message.soundElem.url = RelayClient.upload(tok, new File(message.soundElem.path));
            }
            if (message.imageElem != null && message.imageElem.url == null) {
                message.imageElem.url = RelayClient.upload(tok, new File(message.imageElem.path));
            }
            body.put("msg", message.toJson());
            JSONObject r = RelayClient.check(RelayClient.post("send", body));
            message.update(r.getJSONObject("msg"));
            return message;
        }, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage m) {
                if (callback != null) {
                    // Progress is reported only once, as 100 just before onSuccess, while the SDK
                    // reports the upload progress of media messages as it goes; a failed send
                    // never calls onProgress here.
                    callback.onProgress(100);
                    callback.onSuccess(m);
                }
                if (m.getUserID() != null) {
                    V2TIMManager.getConversationManager().notifyChanged(Collections.singleton(m.getUserID()), -1);
                }
            }

            @Override
            public void onError(int code, String desc) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
        return message.msgID;
    }

    private static List<V2TIMMessage> messages(JSONObject r) {
        List<V2TIMMessage> list = new ArrayList<>();
        JSONArray arr = r.getJSONArray("list");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            list.add(V2TIMMessage.fromJson(arr.getJSONObject(i)));
        }
        return list;
    }

    /** Messages with a user before lastMsg (or the newest ones), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        RelayClient.async(() -> messages(RelayClient.check(RelayClient.get("history?" + V2TIMManager.query() + "&peer=" + RelayClient.enc(userID)
                + "&count=" + count + "&before=" + (lastMsg == null ? 0 : lastMsg.seq)))), callback);
    }

    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        RelayClient.async(() -> messages(RelayClient.check(RelayClient.get("find?" + V2TIMManager.query()
                + "&ids=" + RelayClient.enc(String.join(",", messageIDList))))), callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        RelayClient.async(() -> RelayClient.check(RelayClient.post("read", V2TIMManager.body("peer", userID))), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getConversationManager().notifyChanged(Collections.singleton(userID), -1);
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

    public void markAllMessageAsRead(V2TIMCallback callback) {
        RelayClient.async(() -> RelayClient.check(RelayClient.post("read", V2TIMManager.body("peer", ""))), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getConversationManager().refreshUnread();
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

    /** Only the sender may revoke, within two minutes (else 20016). */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        RelayClient.async(() -> {
            JSONObject r = RelayClient.check(RelayClient.post("revoke", V2TIMManager.body("msgID", message.msgID)));
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            return r;
        }, callback);
    }

    /** Deletes the messages for this user only. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        List<String> ids = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            ids.add(m.msgID);
        }
        RelayClient.async(() -> {
            JSONObject r = RelayClient.check(RelayClient.post("deleteMessages", V2TIMManager.body("msgIDs", ids)));
            for (V2TIMMessage m : messages) {
                m.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
            }
            return r;
        }, callback);
    }

    /** Saves the message's changed cloud custom data / custom payload for both parties. */
    public void modifyMessage(V2TIMMessage message, V2TIMCompleteCallback<V2TIMMessage> callback) {
        RelayClient.async(() -> {
            JSONObject r = RelayClient.check(RelayClient.post("modify", V2TIMManager.body("msg", message.toJson())));
            message.update(r.getJSONObject("msg"));
            return message;
        }, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage m) {
                if (callback != null) {
                    callback.onComplete(0, "", m);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onComplete(code, desc, message);
                }
            }
        });
    }
}
