// Stands in for TUIKit TUIChat's GeneralConfig (not served): general chat settings.
package com.tencent.qcloud.tuikit.tuichat.config;

public class GeneralConfig {
    private boolean enableAndroidPrivateRing;

    public boolean isEnableAndroidPrivateRing() {
        return enableAndroidPrivateRing;
    }

    public void setEnableAndroidPrivateRing(boolean enableAndroidPrivateRing) {
        this.enableAndroidPrivateRing = enableAndroidPrivateRing;
    }
}
