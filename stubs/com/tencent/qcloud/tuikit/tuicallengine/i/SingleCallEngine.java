// Stand-in for TUICallEngine's one-to-one call engine: keeps the state of the current call and tells
// the app about its course through TUICore's calling events. There is no audio or video here
// (no TRTC): a call is only its record and its states.
package com.tencent.qcloud.tuikit.tuicallengine.i;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUIConstants;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.impl.base.LiveData;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class SingleCallEngine {
    public static final int ERROR_NOT_LOGGED_IN = -1001;
    public static final int ERROR_IN_CALL = -1002;
    /** An unanswered call is cancelled after this long. */
    public static final long TIMEOUT_MS = 30_000;
    private static final SingleCallEngine INSTANCE = new SingleCallEngine();
    private final Handler main = new Handler(Looper.getMainLooper());

    public final CallInfo callInfo = new CallInfo();

    public static class CallInfo {
        public final LiveData<String> inviteId = new LiveData<>("");
        public final LiveData<TUICallDefine.Status> status = new LiveData<>(TUICallDefine.Status.None);
        public final LiveData<TUICallDefine.MediaType> mediaType = new LiveData<>(TUICallDefine.MediaType.Unknown);
        public TUICallDefine.Role role = TUICallDefine.Role.None;
        public String callerId;
        public String calleeId;
        public TUICommonDefine.RoomId roomId;
        public long acceptTime;
        public boolean micOpen = true;
        public boolean speakerOn = true;
        public boolean cameraOpen = true;
        public boolean frontCamera = true;
    }

    public static SingleCallEngine getInstance() {
        return INSTANCE;
    }

    private void start(TUICallDefine.Role role, String callerId, String calleeId, TUICallDefine.MediaType mediaType, int roomId) {
        callInfo.role = role;
        callInfo.callerId = callerId;
        callInfo.calleeId = calleeId;
        callInfo.roomId = new TUICommonDefine.RoomId(roomId);
        callInfo.acceptTime = 0;
        String inviteId = UUID.randomUUID().toString();
        callInfo.inviteId.set(inviteId);
        callInfo.mediaType.set(mediaType);
        callInfo.status.set(TUICallDefine.Status.Waiting);
        main.postDelayed(() -> {
            if (inviteId.equals(callInfo.inviteId.get()) && callInfo.status.get() == TUICallDefine.Status.Waiting) {
                hangup();
            }
        }, TIMEOUT_MS);
    }

    /** Places a call to userId; it waits for an answer until hung up. */
    public void call(String userId, TUICallDefine.MediaType mediaType, TUICommonDefine.Callback callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (callInfo.status.get() != TUICallDefine.Status.None) {
            callback.onError(ERROR_IN_CALL, "already in a call");
            return;
        }
        start(TUICallDefine.Role.Caller, self, userId, mediaType, new Random().nextInt(Integer.MAX_VALUE));
        callback.onSuccess();
    }

    /** A call invitation from callerId arrived; ignored while another call is going on. */
    public void onIncomingCall(String callerId, TUICallDefine.MediaType mediaType, int roomId) {
        if (callInfo.status.get() != TUICallDefine.Status.None) {
            return;
        }
        start(TUICallDefine.Role.Called, callerId, V2TIMManager.getInstance().getLoginUser(), mediaType, roomId);
        Map<String, Object> p = new HashMap<>();
        p.put(TUIConstants.TUICalling.PARAM_CALLER_ID, callerId);
        p.put(TUIConstants.TUICalling.PARAM_MEDIA_TYPE, mediaType);
        notify(TUIConstants.TUICalling.EVENT_SUB_KEY_CALL_RECEIVED, p);
    }

    public void accept() {
        if (callInfo.role != TUICallDefine.Role.Called || callInfo.status.get() != TUICallDefine.Status.Waiting) {
            return;
        }
        callInfo.acceptTime = System.currentTimeMillis();
        callInfo.status.set(TUICallDefine.Status.Accept);
        notify(TUIConstants.TUICalling.EVENT_SUB_KEY_CALL_BEGIN, roomParams());
    }

    public void reject() {
        if (callInfo.role == TUICallDefine.Role.Called && callInfo.status.get() == TUICallDefine.Status.Waiting) {
            hangup();
        }
    }

    /** Ends the call: a waiting call is cancelled, an accepted one ends. */
    public void hangup() {
        TUICallDefine.Status status = callInfo.status.get();
        if (status == TUICallDefine.Status.None) {
            return;
        }
        Map<String, Object> p = roomParams();
        p.put(TUIConstants.TUICalling.PARAM_CALLER_ID, callInfo.callerId);
        callInfo.status.set(TUICallDefine.Status.None);
        callInfo.inviteId.set("");
        notify(status == TUICallDefine.Status.Accept ? TUIConstants.TUICalling.EVENT_SUB_KEY_CALL_END
                : TUIConstants.TUICalling.EVENT_SUB_KEY_CALL_CANCELLED, p);
        callInfo.role = TUICallDefine.Role.None;
    }

    public void updateMediaType(TUICallDefine.MediaType mediaType) {
        callInfo.mediaType.set(mediaType);
    }

    private Map<String, Object> roomParams() {
        Map<String, Object> p = new HashMap<>();
        p.put(TUIConstants.TUICalling.PARAM_ROOM_ID, callInfo.roomId);
        p.put(TUIConstants.TUICalling.PARAM_MEDIA_TYPE, callInfo.mediaType.get());
        p.put(TUIConstants.TUICalling.PARAM_CALL_ROLE, callInfo.role);
        return p;
    }

    private static void notify(String subKey, Map<String, Object> param) {
        TUICore.notifyEvent(TUIConstants.TUICalling.EVENT_KEY_CALLING, subKey, param);
    }
}
