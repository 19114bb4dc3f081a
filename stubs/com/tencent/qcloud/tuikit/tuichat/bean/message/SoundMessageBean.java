// Stands in for TUIKit TUIChat's SoundMessageBean (not served): a voice message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class SoundMessageBean extends TUIMessageBean {
    private String dataPath;
    private String uuid;
    private int duration;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        V2TIMSoundElem soundElem = v2TIMMessage.getSoundElem();
        if (soundElem != null) {
            dataPath = soundElem.getPath();
            uuid = soundElem.getUUID();
            duration = soundElem.getDuration();
        }
        // The summary is fixed English text here, whereas TUIChat reads it from a localized string
        // resource.
        setExtra("[Voice]");
    }

    /** The local file, known on the sending side; null or missing on the receiving side. */
    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getUUID() {
        return uuid;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
