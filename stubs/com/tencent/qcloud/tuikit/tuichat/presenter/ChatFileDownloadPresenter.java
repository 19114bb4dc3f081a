// Stands in for TUIKit TUIChat's ChatFileDownloadPresenter (not served): where a voice message's file lives.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.File;

public class ChatFileDownloadPresenter {

    /**
     * The sender's own recording when it is on this device; otherwise the download target named
     * by the sound's UUID, whose download starts here when the file is not there yet.
     */
    public static String getSoundPath(SoundMessageBean bean) {
        String local = bean.getDataPath();
        if (local != null && new File(local).exists()) {
            return local;
        }
        File dir = new File(TUIChatService.getAppContext().getCacheDir(), "record_download");
        dir.mkdirs();
        String path = new File(dir, String.valueOf(bean.getUUID())).getAbsolutePath();
        if (!new File(path).exists() && bean.getV2TIMMessage() != null) {
            V2TIMSoundElem soundElem = bean.getV2TIMMessage().getSoundElem();
            if (soundElem != null) {
                soundElem.downloadSound(path, new V2TIMDownloadCallback() {
                    @Override
                    public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                    }

                    @Override
                    public void onSuccess() {
                        bean.setDataPath(path);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatLog.e("ChatFileDownloadPresenter", "downloadSound " + code + " " + desc);
                    }
                });
            }
        }
        return path;
    }
}
