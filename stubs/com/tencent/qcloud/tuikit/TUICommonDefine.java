// Stand-in for TUICore's TUICommonDefine: the call kit's result callback and room id.
package com.tencent.qcloud.tuikit;

public class TUICommonDefine {

    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }

    public static class RoomId {
        public int intRoomId;
        public String strRoomId = "";

        public RoomId() {
        }

        public RoomId(int intRoomId) {
            this.intRoomId = intRoomId;
        }
    }
}
