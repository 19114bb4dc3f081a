/*
 * Receives the permission result as a Boolean and starts ProcessImageUtil's recording only when it
 * is true. A null or non-Boolean argument throws at the cast.
 */
package com.online.common.utils;

import com.online.common.interfaces.CommonCallback;

public final class RecordPermissionCallback extends com.online.common.interfaces.CommonCallback {
    public final ProcessImageUtil util;

    public RecordPermissionCallback(final ProcessImageUtil util) {
        this.util = util;
    }

    @Override
    public void callback(Object data) {
        //判断权限
        boolean isAllow = (boolean) data;
        if (isAllow) {
            util.record();
        }
    }
}
