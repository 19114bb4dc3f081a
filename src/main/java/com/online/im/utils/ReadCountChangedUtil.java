/*
 * Keeps the unread total in sync in two steps. getAllUnreadCount asks Tencent IM's conversation
 * manager for the total. unReadCountChanged stores it in TxImMessageUtil, sets the launcher badge
 * and posts ImUnReadCountEvent.
 */
package com.online.im.utils;

import com.online.common.CommonAppContext;
import com.online.common.utils.BadgeUtil;
import com.online.im.event.ImUnReadCountEvent;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;

import app.playservices.SignatureMatcher;

/**
 * Keeps the total unread IM count that the badges show.
 */
public class ReadCountChangedUtil {

    /** Asks IM for the total; the answer comes back through unReadCountChanged. */
    public static void getAllUnreadCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new SignatureMatcher(0));
    }

    /** Stores the new total, shows it on the app icon and posts it (sticky, so screens opened later show it too). */
    public static void unReadCountChanged(long count) {
        // Negative counts are clamped: -3 gives the string "0" and badge 0.
        String value = String.valueOf(Math.max(count, 0));
        ImMessageUtil.getInstance().getTxClient().setAllUnReadCount(value);
        BadgeUtil.setBadge(CommonAppContext.getInstance(), (int) Math.max(count, 0));
        EventBus.getDefault().postSticky(new ImUnReadCountEvent(value));
    }
}
