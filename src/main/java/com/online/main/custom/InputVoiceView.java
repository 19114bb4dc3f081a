/*
 * Provides a record-then-review voice input panel driven by one action button and a delete button.
 * recordState moves from 0 to 1 to 2 to 3 and back to 2 on each action click, with startRecording
 * starting or stopping the recorder and the same click starting or pausing playback of the
 * recorded file. A main-thread timerHandler carries message 2 as the recording tick and message 1
 * as the playback tick, both sent one second ahead. Recording sets needsMerge, and the merged file
 * is built lazily before playback or upload; getVoiceUploadBean hands it out only in state 2, and
 * delete or resetRecording return the view to state 0.
 */
package com.online.main.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.online.common.upload.UploadBean;
import com.online.common.utils.AudioRecorderEx;
import com.online.common.utils.FilePathUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.VoiceMediaPlayerUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.online.common.utils.PermissionHelper;

import app.voice.callbacks.InputVoicePlayEndListener;

import java.io.File;
import java.lang.ref.WeakReference;

public class InputVoiceView extends LinearLayout implements View.OnClickListener {

    public static final int DEFAULT_STATE = 0;
    public TextView timeText;
    public TextView hintText;
    public TextView deleteButton;
    public ImageView actionButton;
    public View controlsLayout;
    public int recordState = DEFAULT_STATE;
    /**
     * Seconds recorded so far; zeroed on delete and reset, and sent as the voice length on upload.
     */
    public int recordedSeconds;
    public WeakReference activityRef;
    public AudioRecorderEx recorder;
    public VoiceMediaPlayerUtil player;
    public Handler timerHandler;
    /**
     * True when a recording has been made since voiceFile was last merged.
     */
    public boolean needsMerge;
    public int maxRecordTime = 30;
    public File voiceFile;
    public int playbackPosition;
    public boolean playing;

    public static String formatTime(int seconds) {
        String result;
        if (seconds < 10) {
            result = String.format("00:0%d", Integer.valueOf(seconds));
        } else {
            result = String.format("00:%d", Integer.valueOf(seconds));
        }
        return result;
    }


    public InputVoiceView(Context context) {
        super(context);
        initViews();
    }

    public InputVoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public InputVoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        // The view's context must be a FragmentActivity or construction fails on this cast; only a
        // weak reference is kept, and later uses read it back through get().
        activityRef = new WeakReference((FragmentActivity) getContext());
        View.inflate((Context) activityRef.get(), R.layout.view_voice_input, this);
        timeText = findViewById(R.id.input_audio_time);
        hintText = findViewById(R.id.input_audio_action_text);
        controlsLayout = findViewById(R.id.layout_input_audio_actions);
        deleteButton = findViewById(R.id.input_audio_delete);
        deleteButton.setOnClickListener(this);
        actionButton = findViewById(R.id.input_audio_action_button);
        actionButton.setOnClickListener(this);
        // Bound to the main looper so timer ticks run on the UI thread alongside click handling.
        timerHandler = new Handler(Looper.getMainLooper(), new InputVoiceTimerCallback(4, this));
    }


    /**
     * Discards any take in progress: an active recording is stopped and reset and its data and
     * merged file deleted, then playback is paused, all pending ticks are dropped, and the
     * counters and views return to the idle state.
     */
    public void resetRecording() {
        if (recordState == 1) {
            this.getAudioRecorderEx().stop();
            this.getAudioRecorderEx().reset();
        }
        if (recordState == 1 && getAudioRecorderEx() != null) {
            recorder.clearData();
            recorder.deleteMixRecorderFile(voiceFile);
        }
        pausePlayback();
        // Null clears both tick types at once, unlike pausePlayback, which drops only message 1.
        timerHandler.removeCallbacksAndMessages(null);
        recordedSeconds = 0;
        playbackPosition = 0;
        recordState = 0;
        timeText.setText(formatTime(recordedSeconds));
        updateViews();
    }

    /**
     * Only acts while playing; the player is paused rather than stopped so the next action click
     * resumes through isPaused, and only the playback tick 1 is removed.
     */
    public void pausePlayback() {
        if (playing) {
            playing = false;
            if (player != null) {
                player.pausePlay();
            }
            timerHandler.removeMessages(1);
        }
    }

    /**
     * Acts on the state before onClick advances it: in state 0 it starts a fresh take, and in
     * state 1 it stops the recording tick and the recorder.
     */
    public void startRecording() {
        playbackPosition = 0;
        if (recordState == 0) {
            // Each new take marks the file stale so mergeAudioFile runs again before the next play
            // or upload.
            needsMerge = true;
            AudioRecorderEx audioRecord = getAudioRecorderEx();
            audioRecord.setOutputFile(FilePathUtil.makeFilePath((Context) activityRef.get(), "audioRecorderEx", System.currentTimeMillis() + ".m4a"));
            audioRecord.prepare();
            audioRecord.start();
            if (timerHandler != null) {
                timerHandler.sendEmptyMessageDelayed(2, 1000);
            }
        } else if (recordState == 1) {
            if (timerHandler != null) {
                timerHandler.removeMessages(2);
            }
            if (recordState == 1) {
                AudioRecorderEx audioRecord = getAudioRecorderEx();
                audioRecord.stop();
                audioRecord.reset();
            }
        }
    }

    /**
     * Fetches the recorder lazily from AudioRecorderEx.getInstance on first use and reuses it
     * afterwards, so every caller here works on the same object.
     */
    private AudioRecorderEx getAudioRecorderEx() {
        if (recorder == null) {
            recorder = AudioRecorderEx.getInstance((Context) activityRef.get());
        }
        return recorder;
    }

    // States: 0 idle, 1 recording, 2 recorded, 3 playing back
    public void updateViews() {
        switch (recordState) {
            case DEFAULT_STATE:
                controlsLayout.setVisibility(INVISIBLE);
                deleteButton.setVisibility(INVISIBLE);
                hintText.setText(WordUtil.getString(com.online.common.R.string.click_start_recording));
                actionButton.setImageResource(com.online.common.R.mipmap.start_record);
                break;
            case 1:
                controlsLayout.setVisibility(VISIBLE);
                hintText.setVisibility(INVISIBLE);
                actionButton.setImageResource(com.online.common.R.mipmap.icon_stop);
                deleteButton.setVisibility(INVISIBLE);
                break;
            case 2:
                controlsLayout.setVisibility(VISIBLE);
                deleteButton.setVisibility(VISIBLE);
                hintText.setText(WordUtil.getString(com.online.common.R.string.click_to_listen));
                hintText.setVisibility(VISIBLE);
                actionButton.setImageResource(com.online.common.R.mipmap.icon_play);
                break;
            case 3:
                controlsLayout.setVisibility(VISIBLE);
                deleteButton.setVisibility(VISIBLE);
                hintText.setVisibility(INVISIBLE);
                hintText.setVisibility(INVISIBLE);
                actionButton.setImageResource(com.online.common.R.mipmap.icon_stop);
                break;
        }
    }


    /**
     * Returns null outside state 2, so nothing is handed out mid-recording or mid-playback.
     * Otherwise the file is merged if still stale and wrapped as type 3 with recordedSeconds as
     * its length; a missing or empty file also yields null.
     */
    public UploadBean getVoiceUploadBean() {
        if (recordState != 2) return null;
        AudioRecorderEx audioRecord = getAudioRecorderEx();
        if (needsMerge && audioRecord != null) {
            voiceFile = audioRecord.mergeAudioFile();
            needsMerge = false;
        }
        if (voiceFile != null && voiceFile.length() != 0) {
            UploadBean uploadBean = new UploadBean();
            uploadBean.setType(3);
            uploadBean.setOriginFile(voiceFile);
            uploadBean.setVoiceLength(recordedSeconds);
            return uploadBean;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Delete drops the recorder data and merged file, stops a started player, and clears every
        // counter and voiceFile, returning to state 0 with a redraw.
        if (v.getId() == R.id.input_audio_delete) {
            if (getAudioRecorderEx() != null) {
                getAudioRecorderEx().reset();
                getAudioRecorderEx().clearData();
                getAudioRecorderEx().deleteMixRecorderFile(voiceFile);
            }
            if (player != null && player.isStarted()) {
                player.stopPlay();
            }
            recordState = DEFAULT_STATE;
            recordedSeconds = 0;
            playing = false;
            playbackPosition = 0;
            voiceFile = null;
            timeText.setText(formatTime(recordedSeconds));
            pausePlayback();
            updateViews();
        } else if (v.getId() == R.id.input_audio_action_button) {
            // A tap in state 1 before the first one-second tick has raised recordedSeconds keeps
            // recording and only shows the too-short toast.
            if (recordState == 1 && recordedSeconds < 1) {
                ToastUtil.show(WordUtil.getString(com.online.common.R.string.im_record_audio_too_short));
                return;
            }
            if (recordState == DEFAULT_STATE || recordState == 1) {
                // 0 is the granted result; without audio permission the request is made and the
                // click returns before any state change, so the next tap retries from the same
                // state.
                if (ContextCompat.checkSelfPermission(TUIChatService.getAppContext(), "android.permission.RECORD_AUDIO") != 0) {
                    PermissionHelper.requestPermission(1, null);
                    return;
                }
                startRecording();
            }

            // Checked against the state before the transition below, so the click that ends a
            // recording (1 to 2) does not start playback; playback starts on the following click.
            if (recordState == 2 || recordState == 3) {
                if (!playing) {
                    AudioRecorderEx audioRecord = getAudioRecorderEx();
                    if (needsMerge && audioRecord != null) {
                        voiceFile = audioRecord.mergeAudioFile();
                        needsMerge = false;
                    }
                    if (player == null) {
                        player = new VoiceMediaPlayerUtil((Context) activityRef.get());
                        player.setActionListener(new InputVoicePlayEndListener(this));
                    }

                    playing = true;
                    // After a pause the player resumes mid-clip; otherwise playback restarts from
                    // voiceFile and playbackPosition is set to the full recorded length.
                    if (player.isPaused()) {
                        player.resumePlay();
                    } else {
                        playbackPosition = recordedSeconds;
                        player.startPlay(voiceFile.getAbsolutePath());
                    }
                    timerHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    pausePlayback();
                }
            }

            // Example cycle: an idle tap goes to 1 and starts recording, a tap after at least one
            // second goes to 2, the next plays and goes to 3, and the next pauses and returns to
            // 2.
            if (recordState == DEFAULT_STATE) {
                recordState = 1;
            } else if (recordState == 1) {
                recordState = 2;
            } else if (recordState == 2) {
                recordState = 3;
            } else if (recordState == 3) {
                recordState = 2;
            }
            updateViews();
        }
    }

    public void setMaxRecordTime(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }
}
