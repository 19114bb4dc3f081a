/*
 * Owns at most one MediaPlayer. startPlay releases any previous clip, then prepares the new one
 * asynchronously. Once prepared, playback starts and a main-thread task reports progress every
 * second. Completion, a player error or a failed start all go through onEnd, which releases the
 * player and tells the listener. Pause and resume toggle mPaused and stop or restart the progress
 * ticks. stopPlay, release and destroy all end in releasePlayer.
 */
package com.online.common.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one voice clip (local path or URL) at a time, with pause/resume and an end/progress
 * listener.
 */
public class VoiceMediaPlayerUtil {

    public interface ActionListener {
        void onPlayEnd();

        /**
         * progress and duration in ms; remain = the ms left to play.
         */
        default void onProgress(int progress, int duration, int remain) {
        }
    }

    private final Context mContext;
    private MediaPlayer mPlayer;
    private ActionListener mActionListener;
    /**
     * True from the moment prepareAsync is requested until release, so it is already true while
     * the clip is still preparing.
     */
    private boolean mStarted;
    /**
     * A pause during preparation is honoured: the prepared listener sees this flag and doesn't
     * start, and resumePlay starts the clip later.
     */
    private boolean mPaused;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself only while playing; pausing, releasing or a throwing player ends the
     * chain. Example: position 3000 and duration 10000 report remain 7000; a position past the
     * duration reports remain 0.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mStarted && !mPaused) {
                try {
                    int pos = mPlayer.getCurrentPosition();
                    int duration = mPlayer.getDuration();
                    if (mActionListener != null) {
                        mActionListener.onProgress(pos, duration, Math.max(0, duration - pos));
                    }
                } catch (IllegalStateException e) {
                    return;
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public VoiceMediaPlayerUtil(Context context) {
        mContext = context;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void startPlay(String path) {
        // Only one player exists at a time; the clip stopped here does not trigger onPlayEnd.
        stopPlay();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            mPlayer.setDataSource(path);
            mPlayer.setOnPreparedListener(mp -> {
                if (mPaused) {
                    return;
                }
                mp.start();
                mHandler.post(mProgressTask);
            });
            mPlayer.setOnCompletionListener(mp -> onEnd());
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and onEnd runs once.
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                onEnd();
                return true;
            });
            // Set before prepareAsync so a pausePlay during preparation passes its mStarted check.
            mStarted = true;
            mPaused = false;
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            onEnd();
        }
    }

    /**
     * Releases before notifying, so a listener that calls startPlay from onPlayEnd is not undone
     * by this release.
     */
    private void onEnd() {
        releasePlayer();
        if (mActionListener != null) {
            mActionListener.onPlayEnd();
        }
    }

    public void pausePlay() {
        if (mPlayer != null && mStarted && !mPaused) {
            try {
                mPlayer.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Set even when pause threw, so resumePlay will later try start.
            mPaused = true;
            mHandler.removeCallbacks(mProgressTask);
        }
    }

    public void resumePlay() {
        if (mPlayer != null && mPaused) {
            // Cleared before the task is posted; otherwise the task's check would stop it at once.
            mPaused = false;
            try {
                mPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mHandler.post(mProgressTask);
        }
    }

    public void stopPlay() {
        if (mPlayer != null) {
            try {
                // stop throws in states such as preparing; the exception is logged and the release
                // still follows.
                mPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        releasePlayer();
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mProgressTask);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mStarted = false;
        mPaused = false;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void release() {
        stopPlay();
    }

    public void destroy() {
        stopPlay();
        // After this no callback reaches the old listener; the object can play again once a new
        // listener is set.
        mActionListener = null;
    }
}
