// Stands in for TUIKit TUIChat's AudioRecorder (not served): records one voice clip at a time with MediaRecorder.
package com.tencent.qcloud.tuikit.tuichat.component.audio;

import android.media.MediaRecorder;
import android.os.SystemClock;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.File;

public class AudioRecorder {
    private static final String TAG = "AudioRecorder";
    private static MediaRecorder recorder;
    private static String path;
    private static long startTime;
    private static Callback callback;
    private static java.io.FileOutputStream output;

    public interface Callback {
        void onFinished(String path, int durationMs);

        void onFailed(String message);
    }

    public static void startRecord(Callback cb) {
        cancelRecord();
        File dir = new File(TUIChatService.getAppContext().getCacheDir(), "record");
        dir.mkdirs();
        path = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        callback = cb;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // The clip's file is opened here and handed to the recorder, so it exists from the start.
            output = new java.io.FileOutputStream(path);
            recorder.setOutputFile(output.getFD());
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            TUIChatLog.e(TAG, "startRecord failed: " + e);
            release();
            Callback failed = callback;
            callback = null;
            if (failed != null) {
                failed.onFailed(String.valueOf(e.getMessage()));
            }
        }
    }

    /** Ends the clip and reports its file and length; does nothing when not recording. */
    public static void stopRecord() {
        if (recorder == null) {
            return;
        }
        int duration = (int) (SystemClock.elapsedRealtime() - startTime);
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        release();
        Callback done = callback;
        callback = null;
        if (done != null) {
            if (ok) {
                done.onFinished(path, duration);
            } else {
                done.onFailed("record too short");
            }
        }
    }

    /** Drops the clip being recorded without reporting it. */
    public static void cancelRecord() {
        if (recorder == null) {
            return;
        }
        callback = null;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        release();
        if (path != null) {
            new File(path).delete();
        }
    }

    private static void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (output != null) {
            try {
                output.close();
            } catch (java.io.IOException ignored) {
            }
            output = null;
        }
    }
}
