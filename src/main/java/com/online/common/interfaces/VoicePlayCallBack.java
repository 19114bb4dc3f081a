/*
 * Playback states of a voice clip; onPlayEnd and onPlayAutoEnd are separate end events.
 */
package com.online.common.interfaces;

public interface VoicePlayCallBack {
    void onPlayStart();

    void onPlayPause();

    void onPlayResume();

    void onPlayEnd();

    void onPlayAutoEnd();
}
