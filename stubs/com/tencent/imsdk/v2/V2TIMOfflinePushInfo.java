// Stand-in for Tencent IM SDK (imsdk-plus) V2TIMOfflinePushInfo: push text sent along with a message
// (there is no push service here; title and description travel with the message to the relay).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMOfflinePushInfo implements Serializable {
    String title;
    String desc;
    byte[] ext;
    /**
     * These vendor channel, sound and iOS settings are only stored: toJson sends just the title
     * and description, while the real SDK passes them on to the push services.
     */
    String oppoChannelID;
    String sound;
    String fcmChannelID;
    String huaweiCategory;
    String vivoCategory;
    String honorImportance;
    String iosInterruptionLevel;
    boolean iosBackgroundNotification;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public byte[] getExt() {
        return ext;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public void setAndroidOPPOChannelID(String id) {
        oppoChannelID = id;
    }

    public void setAndroidSound(String sound) {
        this.sound = sound;
    }

    public void setAndroidFCMChannelID(String id) {
        fcmChannelID = id;
    }

    public void setAndroidHuaWeiCategory(String category) {
        huaweiCategory = category;
    }

    public void setAndroidVIVOCategory(String category) {
        vivoCategory = category;
    }

    public void setAndroidHonorImportance(String importance) {
        honorImportance = importance;
    }

    public void setIOSInterruptionLevel(String level) {
        iosInterruptionLevel = level;
    }

    public void enableIOSBackgroundNotification(boolean enable) {
        iosBackgroundNotification = enable;
    }
}
