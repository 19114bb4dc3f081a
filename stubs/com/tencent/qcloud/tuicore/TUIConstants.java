// Stand-in for TUICore's TUIConstants: the event names the call kit stand-in sends through TUICore.
package com.tencent.qcloud.tuicore;

public final class TUIConstants {
    private TUIConstants() {
    }

    public static final class TUICalling {
        public static final String EVENT_KEY_CALLING = "eventKeyCalling";
        public static final String EVENT_SUB_KEY_CALL_RECEIVED = "eventSubKeyCallReceived";
        public static final String EVENT_SUB_KEY_CALL_BEGIN = "eventSubKeyCallBegin";
        public static final String EVENT_SUB_KEY_CALL_END = "eventSubKeyCallEnd";
        public static final String EVENT_SUB_KEY_CALL_CANCELLED = "eventSubKeyCallCancelled";
        public static final String EVENT_SUB_KEY_USER_JOINED = "eventSubKeyUserJoined";
        public static final String EVENT_SUB_KEY_USER_LEFT = "eventSubKeyUserLeft";
        public static final String EVENT_SUB_KEY_USER_REJECTED = "eventSubKeyUserRejected";

        public static final String PARAM_CALLER_ID = "caller_id";
        public static final String PARAM_USER_ID = "user_id";
        public static final String PARAM_ROOM_ID = "room_id";
        public static final String PARAM_MEDIA_TYPE = "media_type";
        public static final String PARAM_CALL_ROLE = "call_role";

        private TUICalling() {
        }
    }
}
