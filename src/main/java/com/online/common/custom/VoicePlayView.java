/*
 * Drives a voice bubble inflated from view_bubble_voice. A click toggles play and pause through
 * the VoiceMediaPlayerUtil set by setVoiceMediaPlayerUtil. The first time, a remote clip is saved
 * into CommonAppConfig.MUSIC_PATH under the name MD5Util.getMD5 gives its URL. Starting, pausing
 * and resetting keep three things in step: the playing flag, handler message 0 and the frame
 * animation. Start and pause are posted to EventBus as a VoiceEvent. Without a player, playVoice
 * returns at once.
 */
package com.online.common.custom;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.online.common.CommonAppConfig;
import com.online.common.R;
import com.online.common.event.VoiceEvent;
import com.online.common.utils.DownloadUtil;
import com.online.common.utils.MD5Util;
import com.online.common.utils.VoiceMediaPlayerUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * A voice bubble: tap to play or pause the clip (a remote one is downloaded first), with the
 * seconds left counting down.
 */
public class VoicePlayView extends FrameLayout implements View.OnClickListener {

    public TextView durationTextView;
    public AnimationDrawable animationDrawable;
    /**
     * Message 0 is the one-second tick that onStarted schedules and that pause, resetView and
     * release remove.
     */
    public Handler handler = new VoiceCountdownHandler(this);
    public VoiceMediaPlayerUtil player;
    public String voicePath;
    public long duration;
    /**
     * Starts equal to duration. It is set back to duration on every fresh play and on resetView,
     * but not on resume.
     */
    public long remainingTime;
    public boolean playing;

    public VoicePlayView(Context context) {
        this(context, null);
    }

    public VoicePlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated without attaching and then added. onFinishInflate runs only when this view
        // comes from XML, so the child views and the click listener exist only then.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_bubble_voice, this, false);
        addView(view);
        durationTextView = view.findViewById(R.id.voice_cost_time);
        ImageView imageView = view.findViewById(R.id.play_image);
        Drawable drawable = imageView.getDrawable();
        // The animation is used only when the layout's drawable is an AnimationDrawable. Otherwise
        // animationDrawable stays null and every start and stop is skipped.
        if (drawable instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) drawable;
        }
        view.setOnClickListener(this);
    }

    public void setVoiceMediaPlayerUtil(VoiceMediaPlayerUtil player) {
        this.player = player;
    }

    /**
     * Length in seconds and the clip (a file path or a URL).
     */
    public void setVoiceInfo(int duration, String path) {
        this.duration = duration;
        this.remainingTime = duration;
        this.voicePath = path;
        // Called before inflation, only the fields are set and the text view is left alone.
        if (durationTextView != null) {
            durationTextView.setText(duration + "”");
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order. A playing bubble pauses. A paused player resumes where it was,
        // with remainingTime untouched. Otherwise a URL clip plays from its cached file or is
        // downloaded, and any other path plays directly.
        if (playing) {
            pause();
            return;
        }
        if (player != null && player.isPaused()) {
            player.resumePlay();
            onStarted();
        } else if (voicePath != null && voicePath.startsWith("http")) {
            File dir = new File(CommonAppConfig.MUSIC_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The file name depends only on the URL, so the same URL always maps to the same file.
            // A non-empty existing file skips the download.
            String fileName = MD5Util.getMD5(voicePath);
            File file = new File(dir, fileName);
            if (file.exists() && file.length() > 0) {
                playVoice(file.getAbsolutePath());
            } else {
                DownloadUtil.download("downloadVoice", dir, fileName, voicePath, new VoiceDownloadCallback(this));
            }
        } else if (voicePath != null) {
            playVoice(voicePath);
        }
    }

    public void playVoice(String path) {
        if (player == null) {
            return;
        }
        // The listener is set before startPlay, so it is in place before the clip can end.
        player.setActionListener(new VoicePlayEndListener(this));
        player.startPlay(path);
        remainingTime = duration;
        onStarted();
    }

    private void onStarted() {
        playing = true;
        if (handler != null) {
            // Removing message 0 first keeps at most one tick pending, even if onStarted runs
            // twice.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        EventBus.getDefault().post(new VoiceEvent(playing));
    }

    public void pause() {
        if (player != null) {
            player.pausePlay();
        }
        playing = false;
        if (handler != null) {
            handler.removeMessages(0);
        }
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        EventBus.getDefault().post(new VoiceEvent(playing));
    }

    /**
     * Back to the stopped state showing the full length.
     */
    public void resetView() {
        if (player != null) {
            player.stopPlay();
        }
        playing = false;
        remainingTime = duration;
        if (handler != null) {
            handler.removeMessages(0);
        }
        if (animationDrawable != null) {
            animationDrawable.stop();
            // Frame 0 is shown so the icon looks stopped rather than frozen mid-animation.
            animationDrawable.selectDrawable(0);
        }
        if (durationTextView != null) {
            durationTextView.setText(remainingTime + "”");
        }
    }

    public void release() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        if (player != null) {
            player.stopPlay();
        }
        playing = false;
        if (handler != null) {
            // Passing null clears every pending message and callback, not just the tick, so
            // nothing reaches the view after release.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
