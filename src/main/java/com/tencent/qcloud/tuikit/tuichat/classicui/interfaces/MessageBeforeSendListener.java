/*
 * msgType is the IM element type. Only onSuccess leads to a send, and for text the input is
 * cleared only then, so a refused check leaves the typed text in place.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

import android.os.Bundle;

/**
 * Implemented by the chat screen. The chat asks it before sending: beforeSend for text and media
 * (bundle "text"), giftSend for a gift (bundle "toUid", "gift_id"). The callback hands the bundle
 * back, possibly rewritten, and the chat then sends the IM message.
 */
public interface MessageBeforeSendListener {
    void beforeSend(int msgType, Bundle bundle, SendMessageBeforeCallback callback);

    void giftSend(int position, Bundle bundle, SendMessageBeforeCallback callback);
}
