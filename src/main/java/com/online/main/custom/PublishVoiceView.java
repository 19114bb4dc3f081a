/*
 * Runs a record-and-playback panel for a short voice clip. One action button steps recordState
 * from idle to recording, then to recorded and playing, and updateViewState redraws the visibility
 * and icons for each state. Recording goes through a lazily fetched AudioRecorderEx that writes a
 * timestamped .m4a file. While needsMerge is set, the first playback or send merges the clip and
 * wraps it in an UploadBean. Send hands the bean to DynamicPublishActivity when publishType is 0;
 * otherwise SummoningSheetActivity posts a reply request. A PublishVoiceTimerHandler receives the
 * delayed progress messages, and detaching from the window tears everything down.
 */
package com.online.main.custom;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.upload.UploadBean;
import com.online.common.utils.AudioRecorderEx;
import com.online.common.utils.FilePathUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.VoiceMediaPlayerUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.activity.DynamicPublishActivity;
import com.online.main.activity.SummoningSheetActivity;
import com.online.common.utils.PermissionHelper;

import app.callback.SummoningSheetCallback;

import app.voice.callbacks.PublishVoicePlayEndListener;

import java.io.File;
import java.lang.ref.WeakReference;

public class PublishVoiceView extends LinearLayout implements View.OnClickListener {
    /**
     * onClick steps these states in a fixed cycle: idle to recording, recording to recorded,
     * recorded to playing, and playing back to recorded. Reset and detach return the state to
     * idle.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_RECORDED = 2;
    private static final int STATE_PLAYING = 3;

    /**
     * These are the message codes the handler is sent, one for play progress and one for record
     * progress. Each first message is scheduled one second after its action starts.
     */
    private static final int MSG_PLAY_PROGRESS = 1;
    private static final int MSG_RECORD_PROGRESS = 2;

    public int publishType;
    public WeakReference<FragmentActivity> activityRef;
    public ConstraintLayout voiceContainer;
    public AudioRecorderEx audioRecorder;
    public VoiceMediaPlayerUtil mediaPlayer;
    public File voiceFile;
    /**
     * This value is read as seconds by formatTime, by the one-second stop check and by the
     * two-second reply check; reset, send and detach put it back to 0.
     */
    public int voiceLength;
    public int recordState = STATE_IDLE;
    public int playedSeconds;
    /**
     * Recording limit, 30 unless setMaxRecordTime changes it.
     */
    public int maxRecordTime = 30;
    public PublishVoiceTimerHandler handler;
    /**
     * Set each time a new recording starts. The first playback or send then calls mergeAudioFile
     * into voiceFile and clears the flag, so later taps reuse the merged file.
     */
    public boolean needsMerge;
    public boolean isPlaying;

    public TextView timeText;
    public TextView hintText;
    public View controlsLayout;
    public TextView resetText;
    public ImageView actionButton;
    public TextView sendText;

    /**
     * A publishType of 0 selects dynamic-post mode, with a "publish" label and a hidden voice
     * container; any other value selects summons-reply mode with a "send" label.
     */
    public PublishVoiceView(Context context, int publishType) {
        super(context);
        this.publishType = publishType;
        initView();
    }

    /**
     * The XML constructors leave publishType at 0, so these views always get the publish layout.
     */
    public PublishVoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PublishVoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Throws unless the context is a FragmentActivity, because the host is later cast to
     * DynamicPublishActivity or SummoningSheetActivity. Only a WeakReference to it is kept.
     * publishType is read here, so only the two-argument constructor, which sets it first, can
     * pick reply mode.
     */
    public final void initView() {
        if (!(getContext() instanceof FragmentActivity)) {
            throw new IllegalStateException(
                    "PublishVoiceView must be initialized with a FragmentActivity context.");
        }

        activityRef = new WeakReference<>((FragmentActivity) getContext());
        View view = inflate(activityRef.get(), R.layout.view_publish_voice, this);

        timeText = view.findViewById(R.id.voice_text_length);
        hintText = view.findViewById(R.id.voice_text_reset);
        controlsLayout = view.findViewById(R.id.layoutOps);
        resetText = view.findViewById(R.id.buttonReset);
        sendText = view.findViewById(R.id.buttonSend);
        sendText.setOnClickListener(this);
        resetText.setOnClickListener(this);
        actionButton = view.findViewById(R.id.buttonAction);
        actionButton.setOnClickListener(this);
        voiceContainer = view.findViewById(R.id.layout_voice_container);

        ImageView closeButton = view.findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(this);
        if (publishType == 0) {
            sendText.setText(WordUtil.getString(com.online.common.R.string.publish));
            voiceContainer.setVisibility(View.GONE);
        } else {
            sendText.setText(WordUtil.getString(com.online.common.R.string.send));
            voiceContainer.setVisibility(View.VISIBLE);
        }

        // The handler is built with this view, and the first updateViewState shows the idle
        // layout.
        handler = new PublishVoiceTimerHandler(this);
        updateViewState();
    }

    /**
     * Acts only while isPlaying is set. It also removes any pending play-progress message, so the
     * progress display stops together with the player.
     */
    public final void pausePlayback() {
        if (isPlaying) {
            isPlaying = false;
            if (mediaPlayer != null) {
                mediaPlayer.pausePlay();
            }
            if (handler != null) {
                handler.removeMessages(MSG_PLAY_PROGRESS);
            }
        }
    }

    /**
     * Returns the panel to idle by resetting the recorder, deleting its data and mixed file,
     * setting the timer to "00:00", stopping the player and redrawing. The file is deleted while
     * voiceFile still points at it, before the field is cleared below.
     */
    public final void resetVoice() {
        recordState = STATE_IDLE;
        voiceLength = 0;
        if (audioRecorder != null) {
            audioRecorder.reset();
            audioRecorder.clearData();
            audioRecorder.deleteMixRecorderFile(voiceFile);
        }

        timeText.setText(formatTime(voiceLength));
        voiceFile = null;
        playedSeconds = 0;

        if (mediaPlayer != null && mediaPlayer.isStarted()) {
            mediaPlayer.stopPlay();
        }
        pausePlayback();
        updateViewState();
    }

    /**
     * onClick calls this before it advances recordState, so the method acts on the old state: idle
     * starts a recording and recording stops it.
     */
    public final void toggleRecord() {
        playedSeconds = 0;

        if (recordState == STATE_IDLE) {
            needsMerge = true;
            AudioRecorderEx ex = getAudioRecorderEx();
            // If there is no recorder or the activity is gone, nothing starts, but onClick still
            // moves the state to recording.
            if (ex != null && activityRef.get() != null) {
                String filePath = FilePathUtil.makeFilePath(activityRef.get(), "audioRecorderEx", System.currentTimeMillis() + ".m4a");
                ex.setOutputFile(filePath);
                ex.prepare();
                ex.start();
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(MSG_RECORD_PROGRESS, 1000L);
                }
            }
        } else if (recordState == STATE_RECORDING) {
            if (handler != null) {
                handler.removeMessages(MSG_RECORD_PROGRESS);
            }
            AudioRecorderEx recorder = getAudioRecorderEx();
            if (recorder != null) {
                recorder.stop();
                recorder.reset();
            }
        }
    }

    /**
     * Fetches the shared recorder through getInstance on first use. It returns null only while
     * none was fetched and the activity has been collected.
     */
    private AudioRecorderEx getAudioRecorderEx() {
        if (audioRecorder == null && activityRef.get() != null) {
            audioRecorder = AudioRecorderEx.getInstance(activityRef.get());
        }
        return audioRecorder;
    }

    /**
     * The layout depends only on recordState. Recording and playing both show the stop icon, and
     * only recorded and playing show reset and send.
     */
    public final void updateViewState() {
        switch (recordState) {
            case STATE_IDLE:
                controlsLayout.setVisibility(View.INVISIBLE);
                resetText.setVisibility(View.INVISIBLE);
                sendText.setVisibility(View.INVISIBLE);
                hintText.setText(WordUtil.getString(com.online.common.R.string.click_start_recording));
                hintText.setVisibility(View.VISIBLE);
                actionButton.setImageResource(com.online.common.R.mipmap.start_record);
                break;
            case STATE_RECORDING:
                controlsLayout.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.INVISIBLE);
                actionButton.setImageResource(com.online.common.R.mipmap.icon_stop);
                resetText.setVisibility(View.INVISIBLE);
                sendText.setVisibility(View.INVISIBLE);
                break;
            case STATE_RECORDED:
                controlsLayout.setVisibility(View.VISIBLE);
                resetText.setVisibility(View.VISIBLE);
                hintText.setText(WordUtil.getString(com.online.common.R.string.click_to_listen));
                hintText.setVisibility(View.VISIBLE);
                sendText.setVisibility(View.VISIBLE);
                actionButton.setImageResource(com.online.common.R.mipmap.icon_play);
                break;
            case STATE_PLAYING:
                controlsLayout.setVisibility(View.VISIBLE);
                resetText.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.INVISIBLE);
                sendText.setVisibility(View.VISIBLE);
                actionButton.setImageResource(com.online.common.R.mipmap.icon_stop);
                break;
        }
    }

    /**
     * Returns null when there is no file or the file is empty, for example after a reset.
     * Otherwise it builds a type-3 bean carrying the clip and its length in seconds.
     */
    public UploadBean getVoiceUploadBean() {
        if (needsMerge && audioRecorder != null) {
            voiceFile = audioRecorder.mergeAudioFile();
            needsMerge = false;
        }

        if (voiceFile == null || voiceFile.length() == 0L) {
            return null;
        }

        UploadBean bean = new UploadBean();
        bean.setType(3);
        bean.setOriginFile(voiceFile);
        bean.setVoiceLength(voiceLength);
        return bean;
    }

    /**
     * Zero-pads to "00:ss" for values under 10, so 7 gives "00:07" and 25 gives "00:25". Minutes
     * are never split out, so 75 prints as "00:75".
     */
    public static String formatTime(int seconds) {
        return seconds < 10 ? String.format("00:0%d", seconds) : String.format("00:%d", seconds);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.buttonReset) {
            resetVoice();
            return;
        }

        if (v.getId() == R.id.buttonAction) {
            // Stopping a recording shorter than one second is refused, and the state stays at
            // recording.
            if (recordState == STATE_RECORDING && voiceLength < 1) {
                ToastUtil.show(WordUtil.getString(com.online.common.R.string.im_record_audio_too_short));
                return;
            }

            if (recordState == STATE_IDLE || recordState == STATE_RECORDING) {
                if (activityRef == null) {
                    return;
                }
                if (activityRef.get() == null) {
                    return;
                }
                // Without RECORD_AUDIO permission, a request is issued and the tap returns early,
                // so the state does not advance.
                if (ContextCompat.checkSelfPermission(activityRef.get(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    PermissionHelper.requestPermission(1, null);
                    return;
                }
                toggleRecord();
            } else if (recordState == STATE_RECORDED || recordState == STATE_PLAYING) {
                if (!isPlaying) {
                    // The merge happens before playback so that voiceFile names the merged clip
                    // and not a fragment.
                    if (needsMerge && audioRecorder != null) {
                        voiceFile = audioRecorder.mergeAudioFile();
                        needsMerge = false;
                    }

                    if (mediaPlayer == null && activityRef.get() != null) {
                        mediaPlayer = new VoiceMediaPlayerUtil(activityRef.get());
                        mediaPlayer.setActionListener(new PublishVoicePlayEndListener(this));
                    }

                    // A paused player resumes where it left off; otherwise playback restarts from
                    // the file and playedSeconds is set to the full clip length.
                    isPlaying = true;
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPaused()) {
                            mediaPlayer.resumePlay();
                        } else {
                            playedSeconds = voiceLength;
                            if (voiceFile != null) {
                                mediaPlayer.startPlay(voiceFile.getAbsolutePath());
                            }
                        }
                    }

                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(MSG_PLAY_PROGRESS, 1000L);
                    }
                } else {
                    pausePlayback();
                }
            }

            // The state advances after every action-button tap that passes the checks above, even
            // if recording or playback did not actually start.
            if (this.recordState == STATE_IDLE) {
                this.recordState = STATE_RECORDING;
            } else if (this.recordState == STATE_RECORDING) {
                this.recordState = STATE_RECORDED;
            } else if (this.recordState == STATE_RECORDED) {
                this.recordState = STATE_PLAYING;
            } else if (this.recordState == STATE_PLAYING) {
                this.recordState = STATE_RECORDED;
            }

            this.updateViewState();
            return;
        }

        // The bean is taken before resetVoice, which deletes the recorder data and clears
        // voiceFile; in the other order there would be no clip to send.
        if (v.getId() == R.id.buttonSend) {
            UploadBean bean = getVoiceUploadBean();
            resetVoice();
            if (bean != null) {
                if (publishType == 0) {
                    if (activityRef.get() instanceof DynamicPublishActivity) {
                        ((DynamicPublishActivity) activityRef.get()).setVoiceBean(bean);
                    }
                } else {
                    if (activityRef.get() instanceof SummoningSheetActivity) {
                        // A summons reply under two seconds shows a prompt and stops here, but the
                        // recording has already been reset above.
                        if (bean.getVoiceLength() < 2) {
                            ToastUtil.show(WordUtil.getString(com.online.common.R.string.reply_time_prompt));
                            return;
                        }
                        SummoningSheetActivity summoningSheetActivity = (SummoningSheetActivity) activityRef.get();
                        int activityId = summoningSheetActivity.sheetBean.getData().getId();
                        SummoningSheetCallback callback = new SummoningSheetCallback(summoningSheetActivity, bean);
                        String language = BaseHttpUtil.getLanguage();
                        // Sends ReplySummons with the user's uid and token, the request language
                        // and the summons sheet id; the callback receives the activity and the
                        // bean.
                        HttpClient.getInstance()
                                .post("App.Matchs.ReplySummons", "App.Matchs.ReplySummons")
                                .params("uid", CommonAppConfig.getInstance().getUid())
                                .params("token", CommonAppConfig.getInstance().getToken())
                                .params("language", language)
                                .params("id", activityId)
                                .execute(callback);
                    }
                }
            }
        }

        // Close resets the recording and, inside SummoningSheetActivity, dismisses its voice
        // dialog if it is showing.
        if (v.getId() == R.id.buttonClose) {
            this.resetVoice();
            if (activityRef.get() instanceof SummoningSheetActivity) {
                SummoningSheetActivity summoningSheetActivity = (SummoningSheetActivity) activityRef.get();
                if (summoningSheetActivity.voiceDialog != null && summoningSheetActivity.voiceDialog.isShowing()) {
                    summoningSheetActivity.voiceDialog.dismiss();
                }
            }
        }

    }

    /**
     * Stops and discards any recording in progress, cancels pending messages, resets the fields to
     * idle and redraws. It then releases the player and recorder and sets the handler and the
     * activity reference to null.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (recordState == STATE_RECORDING) {
            AudioRecorderEx recorder = getAudioRecorderEx();
            if (recorder != null) {
                recorder.stop();
                recorder.reset();
            }
        }

        // getAudioRecorderEx still returns the recorder here, because the recorder is released
        // only further down.
        if (recordState == STATE_RECORDING && getAudioRecorderEx() != null) {
            audioRecorder.clearData();
            audioRecorder.deleteMixRecorderFile(voiceFile);
        }

        pausePlayback();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        voiceLength = 0;
        playedSeconds = 0;
        recordState = STATE_IDLE;
        timeText.setText(formatTime(voiceLength));
        updateViewState();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (audioRecorder != null) {
            audioRecorder.release();
            audioRecorder = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    public void setMaxRecordTime(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }
}
