/*
 * Both outcomes carry an id; only onSuccess carries a bundle, which ChatView sends with.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

import android.os.Bundle;

public interface SendMessageBeforeCallback {
    void onSuccess(int id, Bundle bundle);

    void onFailed(int id);
}
