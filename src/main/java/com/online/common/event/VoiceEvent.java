/*
 * Mutable playing flag, set in the constructor, changed through setIsPlaying and read back through
 * isPlaying.
 */
package com.online.common.event;

/**
 *语音播放
 */
public class VoiceEvent {

    public boolean playing;

    public VoiceEvent(boolean isPlay) {
        playing = isPlay;
    }
    public boolean isPlaying() {
        return playing;
    }

    public void setIsPlaying(boolean isPlay) {
       playing = isPlay;
    }
}
