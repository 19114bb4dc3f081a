/*
 * Single-method listener that is handed a SexAuthBean to act on.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

import com.tencent.qcloud.tuikit.tuichat.bean.message.SexAuthBean;

public interface SexAuthListener {
    void sexAuth(SexAuthBean sexAuthBean);
}
