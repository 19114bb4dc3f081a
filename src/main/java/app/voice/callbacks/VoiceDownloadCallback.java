/*
 * Hands a downloaded voice file to its DynamicVoicePlayView by passing the absolute path to
 * togglePlay. Progress and error reports are ignored, so a failed download triggers nothing from
 * this callback.
 */
package app.voice.callbacks;

import com.online.common.utils.DownloadUtil;
import com.online.main.custom.DynamicVoicePlayView;

import java.io.File;

public final class VoiceDownloadCallback implements DownloadUtil.Callback {

    public final DynamicVoicePlayView voiceView;

    public VoiceDownloadCallback(DynamicVoicePlayView voiceView) {
        this.voiceView = voiceView;
    }

    @Override
    public void onSuccess(File file) {
        voiceView.togglePlay(file.getAbsolutePath());
    }

    @Override 
    public void onProgress(int progress) {}
    
    @Override 
    public void onError(Throwable e) {}
}
