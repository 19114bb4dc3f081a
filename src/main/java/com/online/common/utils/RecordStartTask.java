/*
 * Runs on MediaRecordUtil's executor thread and configures the owner's recorder to write AAC audio
 * in an MPEG-4 file at outputPath. It records the start time and sets recording to true only after
 * start succeeds.
 */
package com.online.common.utils;

import android.media.MediaRecorder;

public final class RecordStartTask implements Runnable {

    public final MediaRecordUtil owner;

    public RecordStartTask(MediaRecordUtil mediaRecordUtil) {
        this.owner = mediaRecordUtil;
    }

    @Override
    public final void run() {
        MediaRecordUtil t = this.owner;
        t.recording = false;
        try {
            // A non-zero start time means the recorder has been used before, so it is reset to the
            // initial state that setAudioSource requires.
            if (t.recordStartMillis > 0) {
                this.owner.recorder.reset();
            }
            this.owner.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            this.owner.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            this.owner.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // The sampling rate is in Hz and the bit rate on the next line is in bits per second.
            this.owner.recorder.setAudioSamplingRate(44100);
            this.owner.recorder.setAudioEncodingBitRate(192000);
            this.owner.recorder.setOutputFile(t.outputPath);
            this.owner.recorder.prepare();
            this.owner.recorder.start();
            this.owner.recordStartMillis = System.currentTimeMillis();
            this.owner.recording = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
