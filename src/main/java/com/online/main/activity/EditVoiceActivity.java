/*
 * Records a voice clip, plays it back and uploads it, all from one control button whose meaning
 * follows recordState. A click on the control checks the microphone permission and calls
 * toggleRecording to start or stop AudioRecorderEx. It then advances recordState and redraws the
 * screen through updateControls. Once recording has stopped, further clicks start, pause or resume
 * VoiceMediaPlayerUtil on the merged audioFile. A main-looper Handler counts recordSeconds by
 * re-posting message 2 every second while recording. Confirming builds an UploadBean and asks
 * CommonAppConfig for upload info, and the upload itself starts in onUploadInfo when an
 * UploadInfoEvent arrives on the main thread.
 */
package com.online.main.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.event.UploadInfoEvent;
import com.online.common.upload.FileUploadManager;
import com.online.common.upload.UploadBean;
import com.online.common.utils.AudioRecorderEx;
import com.online.common.utils.FilePathUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.VoiceMediaPlayerUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.online.common.utils.PermissionHelper;

import upload.callback.UploadResultHandler;

import app.callback.VoicePlayerListener;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditVoiceActivity extends AbsActivity implements View.OnClickListener {
    public AudioRecorderEx audioRecorder;
    public File audioFile;
    public View recordLayout;
    public TextView tipText;
    public TextView timeText;
    public ImageView controlImage;
    /**
     * Besides the states noted here, 3 is entered from 2 on the first playback click and is kept
     * from then on; updateControls draws it like state 1, with the stop icon.
     */
    public int recordState = 0; // 0开始 1录音中 2停止
    /**
     * Whole seconds recorded, counted by handler message 2. Only the reset button sets it back to
     * 0, and confirming needs at least 5.
     */
    public int recordSeconds;
    public Handler handler;
    public VoiceMediaPlayerUtil mediaPlayer;
    public boolean isPlaying;
    /**
     * Set to 0 when recording toggles or is reset, and to recordSeconds when playback starts from
     * the beginning rather than resuming.
     */
    public int playPosition;
    /**
     * True from the start of a recording until its segment is merged into audioFile; each merge
     * site clears it again.
     */
    public boolean hasPendingRecording;
    public TextView deleteButton;
    /**
     * Built when the confirm button passes its checks and read later by onUploadInfo, so it has to
     * be set before an UploadInfoEvent is handled.
     */
    public UploadBean uploadBean;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_voice;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Pads a seconds count into a fixed "00:" minutes field: 7 gives "00:07" and 42 gives "00:42".
     * No minutes are split out, so 75 would give "00:75".
     */
    public static String formatTime(int i) {
        return i < 10 ? String.format("00:0%d", i) : String.format("00:%d", i);
    }
    
    /**
     * Maps recordState to the visibility of the timer row, the delete button and the tip, and to
     * the control icon. Values outside 0 to 3 leave the views as they are.
     */
    public final void updateControls() {
        switch (recordState) {
            case 0:
                recordLayout.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.INVISIBLE);
                tipText.setText(WordUtil.getString(AppResources.string.click_start_recording));
                controlImage.setImageResource(AppResources.mipmap.start_record);
                break;
            case 1:
            case 3:
                recordLayout.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.INVISIBLE);
                tipText.setVisibility(View.INVISIBLE);
                controlImage.setImageResource(AppResources.mipmap.icon_stop);
                break;
            case 2:
                recordLayout.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(WordUtil.getString(AppResources.string.click_to_listen));
                controlImage.setImageResource(AppResources.mipmap.icon_play);
                break;
            default:
                break;
        }
    }
    
    @Override
    public final void main() {

        setTitle(WordUtil.getString(AppResources.string.voice_signature));
        findViewById(AppResources.id.tv_sure).setOnClickListener(this);
        findViewById(AppResources.id.btn_back).setOnClickListener(this);

        tipText = findViewById(R.id.tip);
        recordLayout = findViewById(R.id.record_layout);
        timeText = findViewById(R.id.time);
        deleteButton = findViewById(R.id.reset);
        deleteButton.setOnClickListener(this);
        controlImage = findViewById(R.id.control);
        controlImage.setOnClickListener(this);
        // Drawn before the recorder exists; state 0 only touches views.
        updateControls();
        audioRecorder = AudioRecorderEx.getInstance(mContext);
        // Message 2 adds one second, shows it and re-posts itself one second later, so the count
        // runs until message 2 is removed. Any other message passes through with no effect.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 2) {
                recordSeconds++;
                timeText.setText(formatTime(recordSeconds));
                handler.sendEmptyMessageDelayed(2, 1000);
            }
            return false;
        });

    }

    /**
     * Starts recording in state 0 or stops it in state 1, but never changes recordState itself;
     * onClick advances the state right after calling this.
     */
    public final void toggleRecording() {
        this.playPosition = 0;
        // Any earlier segment is merged into audioFile before a new segment starts, or after the
        // recorder stops.
        if (this.hasPendingRecording && this.recordState != 1) {
            this.audioFile = this.audioRecorder.mergeAudioFile();
            this.hasPendingRecording = false;
        }

        int i = this.recordState;
        if (i == 0) {
            // The screen is kept on only while recording.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            this.hasPendingRecording = true;
            // Each segment goes to a new .m4a file in the "audioRecorderEx" directory, named by
            // the current time in milliseconds.
            this.audioRecorder.setOutputFile(FilePathUtil.makeFilePath(this.mContext, "audioRecorderEx", System.currentTimeMillis() + ".m4a"));
            this.audioRecorder.prepare();
            this.audioRecorder.start();
            Handler handler = this.handler;
            if (handler != null) {
                // The first tick comes one second after start, so recordSeconds counts only full
                // seconds.
                handler.sendEmptyMessageDelayed(2, (long) 1000);
            }
        } else if (i == 1) {
            // The tick is removed before the recorder stops so recordSeconds freezes at the
            // recorded length; the segment is then merged into audioFile.
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.removeMessages(2);
            }
            this.audioRecorder.stop();
            this.audioRecorder.reset();
            if (this.hasPendingRecording) {
                this.audioFile = this.audioRecorder.mergeAudioFile();
                this.hasPendingRecording = false;
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.btn_back) {
            finish();
        } else if (v.getId() == AppResources.id.tv_sure) {
            // recordSeconds is 0 before any recording or after reset, and audioFile stays null
            // until a merge, so either case means there is nothing to send.
            if (recordSeconds == 0 || audioFile == null) {
                ToastUtil.show(AppResources.string.please_record_first);
                return;
            }
            // Same 5-second minimum that the control button enforces while recording.
            if (recordSeconds < 5) {
                ToastUtil.show(WordUtil.getString(AppResources.string.im_record_audio_too_short));
                return;
            }
            //把录音文件上传服务器
            uploadBean = new UploadBean();
            uploadBean.setType(3);
            uploadBean.setOriginFile(audioFile);
            // No upload starts here; onUploadInfo sends uploadBean once the UploadInfoEvent
            // arrives.
            CommonAppConfig.getInstance().getUploadInfoBeanWithCallback(true);
        } else if (v.getId() == R.id.reset) {
            // Returns to state 0: the timer shows "00:00", the recorder data and merged file are
            // discarded, and any playback is stopped.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            recordState = 0;
            recordSeconds = 0;
            audioRecorder.reset();
            audioRecorder.clearData();
            audioRecorder.deleteMixRecorderFile(audioFile);
            timeText.setText(formatTime(recordSeconds));
            if (mediaPlayer != null && mediaPlayer.isStarted()) {
                mediaPlayer.stopPlay();
            }
            playPosition = 0;
            audioFile = null;
            updateControls();
        } else if (v.getId() == R.id.control) {
            // A click while recording with under 5 seconds is refused and recording carries on, so
            // stopping by this button needs at least 5 seconds.
            if (recordState == 1 && recordSeconds < 5) {
                ToastUtil.show(WordUtil.getString(AppResources.string.im_record_audio_too_short));
                return;
            }
            if (recordState == 0 || recordState == 1) {
                // Without the microphone permission, the permission is requested and the click
                // ends with recordState unchanged, so the next click tries again.
                if (ContextCompat.checkSelfPermission(TUIChatService.getAppContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    PermissionHelper.requestPermission(1, null);
                    return;
                } else{
                    toggleRecording();
                }
            }

            // States 2 and 3 handle playback. In state 1 this is skipped because the state is
            // advanced only afterwards.
            if (recordState == 2 || recordState == 3) {

                if (isPlaying) {
                    isPlaying = false;
                    if (mediaPlayer != null) {
                        mediaPlayer.pausePlay();
                    }
                    handler.removeMessages(1);
                } else {
                    // A still-pending segment is merged first so playback reads the complete file.
                    if (hasPendingRecording) {
                        audioFile = audioRecorder.mergeAudioFile();
                        hasPendingRecording = false;
                    }
                    if (mediaPlayer == null) {
                        mediaPlayer = new VoiceMediaPlayerUtil(mContext);
                        mediaPlayer.setActionListener(new VoicePlayerListener(this));
                    }
                    isPlaying = true;
                    // A paused player resumes where it stopped; otherwise playback starts again
                    // from the beginning of audioFile.
                    if (mediaPlayer.isPaused()) {
                        mediaPlayer.resumePlay();
                    } else {
                        playPosition = recordSeconds;
                        mediaPlayer.startPlay(audioFile.getAbsolutePath());
                    }
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            
            // Reached only when no early return fired, and moves 0 to 1, 1 to 2 and 2 to 3; state
            // 3 stays. Example with a 6-second clip: clicks start recording, stop it, play, pause,
            // then resume.
            if (recordState == 0) {
                recordState = 1;
            } else if (recordState == 1) {
                recordState = 2;;
            } else if (recordState == 2) {
                recordState = 3;
            }
            updateControls();
        }
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Removing all messages stops the seconds tick from touching views after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The player is stopped if it is started or paused; the recorder is stopped and reset in
        // every case.
        if (mediaPlayer != null && (mediaPlayer.isStarted() || mediaPlayer.isPaused())) {
            mediaPlayer.stopPlay();
        }
        audioRecorder.stop();
        audioRecorder.reset();
    }
    
    /**
     * Sends the single uploadBean through FileUploadManager and shows a loading dialog. Results go
     * to an UploadResultHandler built with code 2, this activity and the same bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadInfo(UploadInfoEvent uploadInfoEvent) {
        ArrayList<UploadBean> uploadFilesList = new ArrayList<UploadBean>();
        uploadFilesList.add(uploadBean);
        showLoadingDialog();
        FileUploadManager.getInstance().uploadFile(mContext, uploadFilesList, new UploadResultHandler(2, this, uploadBean));
    }
    
}
