/*
 * Wraps MediaRecorder for mono AAC recording in MPEG-4 and keeps a list of every file it has
 * started recording to. Calls move through State: setOutputFile is accepted only while
 * INITIALIZING, prepare builds the recorder and moves to READY, start moves to RECORDING and
 * records the path, stop or release moves to STOPPED, and reset returns to INITIALIZING for the
 * next segment. An out-of-order call or an exception sets ERROR; reset ignores that state, and
 * only release leaves it. mergeAudioFile and the delete methods work over the accumulated
 * recordedFiles.
 */
package com.online.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * AudioRecorder that keeps track of multiple recording files
 */
@SuppressLint("NewApi")
public class AudioRecorderEx {
    // Constants
    public static final String AUDIO_SUFFIX_AAC = ".m4a";
    /**
     * Subdirectory name passed to FilePathUtil.makeFilePath by getMixAudioFilePath.
     */
    public static final String AUDIO_DIR_PATH = "audioRecorderEx";

    // Static context reference
    public static WeakReference<Context> appContextRef;

    // Audio recorder components
    public MediaRecorder recorder;

    // Audio configuration
    public final int channelCount = 1;
    public final int sampleRate = 44100;
    /**
     * Previous reading, reused when MediaRecorder reports 0; reset sets it back to 0.
     */
    public int lastAmplitude = 0;

    // Recording files tracking
    public final ArrayList<String> recordedFiles = new ArrayList<>();
    /**
     * Path for the next segment. prepare requires it, it can be set only while INITIALIZING, and
     * reset clears it.
     */
    public String outputFile;
    /**
     * The constructor sets this to INITIALIZING.
     */
    public AudioRecorderEx.State state;

    // Recording state enumeration
    public enum State {
        INITIALIZING, READY, RECORDING, ERROR, STOPPED;

        private State() {
        }
    }

    public AudioRecorderEx() {
        state = AudioRecorderEx.State.INITIALIZING;
    }

    /**
     * Initialize the audio recorder with application context
     */
    public static AudioRecorderEx getInstance(@NonNull Context context) {
        // Each call replaces the shared static reference and returns a new instance. Holding the
        // application context weakly avoids keeping an activity alive.
        AudioRecorderEx.appContextRef = new WeakReference<>(context.getApplicationContext());
        return new AudioRecorderEx();
    }

    /**
     * Clear all recorded file data
     */
    public void clearData() {
        // Only the list is cleared; the files stay on disk, so deleteListRecord must run first if
        // they should be removed.
        if (recordedFiles != null && !recordedFiles.isEmpty()) {
            recordedFiles.clear();
        }
    }

    /**
     * Delete all recorded files
     */
    public void deleteListRecord() {
        for (String filePath : recordedFiles) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Delete temporary mix recorder files
     */
    public void deleteMixRecorderFile(File directory) {
        // Keeps files ending in .m4a and deletes every other file directly in the directory.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();

            for (File file : files) {
                if (!file.getName().endsWith(AUDIO_SUFFIX_AAC)) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Get the current audio level derived from the recorder's amplitude
     */
    public int getMaxAmplitude() {
        if (state == AudioRecorderEx.State.RECORDING && recorder != null) {
            try {
                int amplitude = recorder.getMaxAmplitude();
                // MediaRecorder reports the peak since the previous call, and 0 on the first call,
                // so the last value is reused to avoid a sudden drop to zero.
                if (amplitude == 0) {
                    amplitude = lastAmplitude;
                }

                int level;
                // Examples: 30000 gives 30000/400 = 75, 10000 gives 10000/327 = 30, 1000 gives
                // 1000/150 = 6, and 200 gives 200/50 = 4.
                if (amplitude > 28000) {
                    level = amplitude / 400;
                } else if (amplitude <= 28000 && amplitude > 2000) {
                    level = amplitude / 327;
                } else if (amplitude <= 2000 && amplitude > 327) {
                    level = amplitude / 150;
                } else {
                    level = amplitude / 50;
                }

                lastAmplitude = amplitude;
                return level;
            } catch (Exception exception) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Get the audio file path for the given filename
     */
    public String getMixAudioFilePath(String fileName) {
        // Returns null if getInstance was never called or the context has been collected.
        Context context = appContextRef == null ? null : appContextRef.get();
        return context == null ? null : FilePathUtil.makeFilePath(context, AUDIO_DIR_PATH, fileName);
    }

    /**
     * Get the audio file built from the recorded files
     */
    public File mergeAudioFile() {
        if (recordedFiles.size() == 0) {
            return null;
        }

        // The helper's result is cast to String and wrapped in a File; an empty list returns null
        // before the helper is reached.
        String mergedFilePath = (String) RecordingFileMerger.StringHelper.pickFilePath(1, recordedFiles);
        return new File(mergedFilePath);
    }

    /**
     * Prepare the recorder for use
     */
    public void prepare() {
        try {
            // Calling prepare twice, or before setOutputFile, sets ERROR without creating a
            // recorder.
            if (state != AudioRecorderEx.State.INITIALIZING || outputFile == null) {
                state = AudioRecorderEx.State.ERROR;
                return;
            }

            // MediaRecorder needs this order: source, then format, then encoder settings, then
            // output file, then prepare. The bit rate is 128 kbit/s.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioChannels(channelCount);
            recorder.setAudioSamplingRate(sampleRate);
            recorder.setAudioEncodingBitRate(128000);
            recorder.setOutputFile(outputFile);
            recorder.prepare();

            state = AudioRecorderEx.State.READY;
        } catch (Exception exception) {
            exception.printStackTrace();
            state = AudioRecorderEx.State.ERROR;
        }
    }

    /**
     * Release recorder resources
     */
    public void release() {
        try {
            // Stopping first lets the recorder finish writing the current file before it is
            // released.
            if (state == AudioRecorderEx.State.RECORDING) {
                stop();
            }

            if (recorder != null) {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
            // STOPPED is set even when there was no recorder to release.
            state = AudioRecorderEx.State.STOPPED;
        } catch (Exception exception) {
            exception.printStackTrace();
            state = AudioRecorderEx.State.ERROR;
        }
    }

    /**
     * Reset recorder to initial state
     */
    public void reset() {
        try {
            // Every state except ERROR returns to INITIALIZING.
            if (state != AudioRecorderEx.State.ERROR) {
                outputFile = null;
                lastAmplitude = 0;
                state = AudioRecorderEx.State.INITIALIZING;

                if (recorder != null) {
                    recorder.reset();
                    recorder.release();
                    recorder = null;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            state = AudioRecorderEx.State.ERROR;
        }
    }

    /**
     * Set the output file path
     */
    public void setOutputFile(String filePath) {
        // Calls in any other state are silently ignored.
        if (state == AudioRecorderEx.State.INITIALIZING) {
            outputFile = filePath;
        }
    }

    /**
     * Start recording audio
     */
    public void start() {
        try {
            if (state == AudioRecorderEx.State.READY && recorder != null) {
                recorder.start();
                state = AudioRecorderEx.State.RECORDING;
                // The path is added only after start succeeds, so the list holds one entry per
                // segment that actually began recording.
                recordedFiles.add(outputFile);
            } else {
                // Calling start before prepare, or calling it twice, sets ERROR.
                state = AudioRecorderEx.State.ERROR;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            state = AudioRecorderEx.State.ERROR;
        }
    }

    /**
     * Stop recording audio
     */
    synchronized public void stop() {
        try {
            // MediaRecorder.stop throws when no data was captured, for example right after start;
            // the catch then sets ERROR.
            if (state == AudioRecorderEx.State.RECORDING && recorder != null) {
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
                state = AudioRecorderEx.State.STOPPED;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            state = AudioRecorderEx.State.ERROR;
        }
    }
}
