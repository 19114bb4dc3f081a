/*
 * Records microphone audio to a file with one MediaRecorder. startRecord queues RecordStartTask on
 * a single background thread, which configures and starts the recorder and sets recording and
 * recordStartMillis. stopRecord stops the recorder and returns the elapsed time. release frees the
 * recorder and shuts down the executor, so it must be the last call on the object.
 */
package com.online.common.utils;

import android.media.MediaRecorder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaRecordUtil {

    public final MediaRecorder recorder = new MediaRecorder();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public String outputPath;
    public boolean recording;
    public long recordStartMillis;
    public final RecordStartTask startTask = new RecordStartTask(this);

    public void release() {
        if (this.recorder != null) {
            try {
                this.recorder.setOnErrorListener(null);
                this.recorder.setOnInfoListener(null);
                this.recorder.setPreviewDisplay(null);
                try {
                    this.recorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.recorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.executor != null) {
            this.executor.shutdownNow();
        }
    }

    public void startRecord(final String outputFilePath) {
        outputPath = outputFilePath;
        // The path is stored before the submit because the task reads it from this object when it
        // runs on the background thread.
        executor.submit(startTask);
    }

    public void resumeRecord() {
    }

    public long stopRecord() {
        // Returns 0 if starting has not finished or has failed, since recording only becomes true
        // after start succeeds.
        if (!recording) {
            return 0;
        }
        recording = false;
        try {
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Elapsed milliseconds since start: a start at 10000 and a stop at 13500 give 3500, even
        // if stop threw.
        return System.currentTimeMillis() - recordStartMillis;
    }

    public void pauseRecord() {
    }
}
