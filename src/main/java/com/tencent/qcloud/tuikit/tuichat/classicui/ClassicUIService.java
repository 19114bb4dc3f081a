/*
 * Rewrites a custom message's JSON payload in place and pushes the change out twice. The open chat
 * is updated at once; after modifyMessage succeeds, it is updated again with the copy the SDK
 * returns. notifyMessage decodes the payload into a HashMap, lets the caller's
 * NotifyMessageChanger edit it, encodes it back into the same message and then saves it. Failures
 * are only logged.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.HashMap;

/**
 * Changes a custom message's JSON in place (a red envelope taken, a question answered, a payment
 * received), saves it through the IM SDK and redraws the row in the open chat.
 */
public class ClassicUIService {
    /**
     * LONG_OR_DOUBLE keeps whole JSON numbers as Long, so a field holding 12 is written back as 12
     * rather than 12.0 after the round trip.
     */
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public interface NotifyMessageChanger {
        void update(HashMap map);
    }

    public static void notifyMessage(V2TIMMessage message, NotifyMessageChanger changer) {
        if (message == null || message.getCustomElem() == null) {
            return;
        }
        byte[] data = message.getCustomElem().getData();
        // A missing payload, or JSON that parses to null, gives the changer an empty map to start
        // from.
        HashMap map = data == null ? null : GSON.fromJson(new String(data), HashMap.class);
        if (map == null) {
            map = new HashMap();
        }
        changer.update(map);
        message.getCustomElem().setData(GSON.toJson(map).getBytes());
        // posted: a holder may call this while the list binds it
        new Handler(Looper.getMainLooper()).post(() -> ChatPresenter.onMessageModified(message));
        // On failure only a log line is written, and the local copy that was already redrawn keeps
        // the change.
        V2TIMManager.getMessageManager().modifyMessage(message, new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int code, String desc, V2TIMMessage modified) {
                if (code != 0) {
                    TUIChatLog.e("ClassicUIService", "modifyMessage " + code + " " + desc);
                } else if (modified != null) {
                    new Handler(Looper.getMainLooper()).post(() -> ChatPresenter.onMessageModified(modified));
                }
            }
        });
    }
}
