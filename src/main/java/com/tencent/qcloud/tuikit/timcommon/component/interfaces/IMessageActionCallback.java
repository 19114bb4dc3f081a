/*
 * Two outcomes: onSuccess with a result bundle, or onFailed with no detail.
 */
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

import android.os.Bundle;

/** Result of an action a message row asked the chat screen to run. */
public interface IMessageActionCallback {
    void onSuccess(Bundle bundle);

    void onFailed();
}
