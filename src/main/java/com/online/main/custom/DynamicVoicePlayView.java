/*
 * Shows a tappable voice bubble that plays or pauses one clip through a VoiceMediaPlayerUtil
 * supplied from outside. A click either streams voiceUrl directly or, when needDownload is set,
 * plays a cached copy named by the MD5 of the URL, downloading it first if the cache file is
 * missing or empty. togglePlay flips the playing flag, drives the bubble animation and a delayed
 * message on handler, and posts a VoiceEvent carrying the new state. The bubble is built in
 * onFinishInflate, and a player must be set before the first click; release stops everything and
 * drops the player and handler.
 */
package com.online.main.custom;

import ui.AvatarListAdapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.common.interfaces.VoicePlayCallBack;
import app.voice.callbacks.DynamicVoicePlayEndListener;
import app.voice.callbacks.VoiceDownloadCallback;
import app.callback.DynamicDetailsCallbacks;
import app.agent.DynamicCommentHolder;

import com.online.common.CommonAppConfig;
import com.online.common.event.VoiceEvent;
import com.online.common.utils.DebugLog;
import com.online.common.utils.DownloadUtil;
import com.online.common.utils.MD5Util;
import com.online.common.utils.VoiceMediaPlayerUtil;
import com.online.main.R;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DynamicVoicePlayView extends FrameLayout implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;
    public final Context context;
    public String voiceUrl;
    public int duration;
    public TextView timeView;
    public int progress;
    public AnimationDrawable animation;
    public boolean playing;
    public VoiceMediaPlayerUtil player;
    public VoicePlayCallBack callback;
    public boolean needDownload;
    /**
     * Used as a message handler here: message 0 is sent one second after playback starts and
     * cleared on every toggle.
     */
    public AvatarListAdapter handler = new AvatarListAdapter(this, 5);

    public void setNeedDownload(boolean download) {
        needDownload = download;
    }

    public void setVoiceMediaPlayerUtil(VoiceMediaPlayerUtil playerUtil) {
        player = playerUtil;
    }

    public void setVoicePlayCallBack(VoicePlayCallBack callBack) {
        callback = callBack;
    }

    public DynamicVoicePlayView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicVoicePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicVoicePlayView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Inflated with this view as parent so layout params are resolved, but attached only by
        // the addView call below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_bubble_voice, this, false);
        addView(view);
        timeView = view.findViewById(R.id.voice_cost_time);
        ImageView imageView = view.findViewById(R.id.play_image);
        // The play_image drawable must be an AnimationDrawable, or this cast throws.
        animation = (AnimationDrawable) imageView.getDrawable();
        view.setOnClickListener(this);
        DebugLog.e("---onFinishInflate-----");
    }

    @Override
    public void onClick(View view) {
        if (needDownload) {
            File playFile = new File(CommonAppConfig.MUSIC_PATH);
            if (!playFile.exists()) {
                playFile.mkdirs();
            }
            String fileName = MD5Util.getMD5(voiceUrl);
            final File temp = new File(playFile, fileName);
            // A zero-length file counts as missing, so a leftover empty file is downloaded again
            // instead of played.
            if (temp.exists() && temp.length() > 0) {
                // 本地播放
                togglePlay(temp.getAbsolutePath());
            } else {
                // 下载
                DownloadUtil.download("downloadVoice", playFile, fileName, voiceUrl, new VoiceDownloadCallback(this));
            }
        } else {
            togglePlay(voiceUrl);
        }
    }

    public void togglePlay(String url) {
        if (handler != null) {
            // Clearing the pending message first means a tick from an earlier start cannot fire
            // after this toggle.
            handler.removeMessages(0);
        }
        if (playing) {
            playing = false;
            player.pausePlay();
            if (animation != null) {
                animation.stop();
            }
        } else {
            playing = true;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, 1000);
            }
            player.setActionListener(new DynamicVoicePlayEndListener(this));
            if (animation != null) {
                animation.start();
            }
            // A paused player resumes where it stopped and ignores url; only a fresh start uses
            // the url passed in.
            if (player.isPaused()) {
                player.resumePlay();
            } else {
                player.startPlay(url);
            }
            // Any callback set here must be a DynamicDetailsCallbacks, since it is cast without a
            // check; its activity is told to pause its own voice and its comment holder's playing
            // state is reset.
            if (callback != null) {
                ((DynamicDetailsCallbacks) callback).activity.pauseVoice();
                DynamicCommentHolder commentHolder = ((DynamicDetailsCallbacks) callback).activity.commentHolder;
                if (commentHolder != null)
                    commentHolder.resetVoicePlaying();
            }
        }
        // Posted on both pause and start, carrying the playing value just set.
        EventBus.getDefault().post(new VoiceEvent(playing));
    }

    public void release() {
        if (animation != null) {
            animation.stop();
        }
        animation = null;
        if (player != null) {
            player.destroy();
        }
        player = null;
        if (handler != null) {
            // Passing null removes every pending message and callback, not only message 0.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
