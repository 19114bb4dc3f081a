// Stand-in for TUICallEngine's TUICallDefine: call media types, roles and states.
package com.tencent.qcloud.tuikit.tuicallengine;

public class TUICallDefine {
    public enum MediaType {
        Unknown, Audio, Video
    }

    public enum Role {
        None, Caller, Called
    }

    public enum Status {
        None, Waiting, Accept
    }

    /** Extra options of a call (none are used here). */
    public static class CallParams {
        public int timeout = 30;
        public String userData = "";
    }
}
