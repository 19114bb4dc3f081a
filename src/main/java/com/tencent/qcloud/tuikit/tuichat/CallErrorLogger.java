/*
 * Example: code 7, prefix "call failed: ", middle ", " and desc "timeout" log "call failed: 7,
 * timeout".
 */
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/** Logs a failed call-engine request as prefix + code + middle + desc under the tag. */
public class CallErrorLogger {

    public static void logError(int code, String prefix, String middle, String desc, String tag) {
        TUIChatLog.e(tag, prefix + code + middle + desc);
    }
}
