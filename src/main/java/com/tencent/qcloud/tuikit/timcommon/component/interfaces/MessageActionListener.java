/*
 * ChatView.makeCall uses it with action make_call and a make_call_type of Video or Audio, passing
 * a null callback.
 */
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

import android.os.Bundle;

/**
 * Implemented by the chat screen. Message rows hand it their action ("action", "action_id", …) and
 * get the outcome through the callback, which may be null.
 */
public interface MessageActionListener {
    void action(Bundle bundle, IMessageActionCallback callback);
}
