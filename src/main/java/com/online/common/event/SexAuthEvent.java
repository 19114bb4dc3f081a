/*
 * Wraps one SexAuthBean from the chat library's message package, fixed at construction and
 * returned unchanged by its getter.
 */
package com.online.common.event;

import com.tencent.qcloud.tuikit.tuichat.bean.message.SexAuthBean;

/**
 * 自定义消息展示出来
 */
public class SexAuthEvent {
    public final SexAuthBean customMsgData;

    public SexAuthEvent(SexAuthBean data ) {
        customMsgData = data;
    }

    public SexAuthBean getCustomMsgData() {
        return customMsgData;
    }
}
