/*
 * Plays one feed entry's video on a TextureView through Player, a thin MediaPlayer wrapper that
 * reports in the live player's event codes. play always discards any earlier Player and builds a
 * new one on the same VideoSurface; the surface binds whichever MediaPlayer it holds as soon as
 * both the Surface and the player exist, in either order. Four flags hold playback independently:
 * paused for a voice clip, userPaused, hidden while scrolled away, and inBackground. Each resume
 * method clears its own flag and resumes only if the others it checks are clear. stopPlay releases
 * the Player, and destroy also frees the surface.
 */
package com.online.common.custom;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.online.common.bean.DynamicBean;
import com.tencent.rtmp.ITXLivePlayListener;

/**
 * Plays the video of a feed entry, muted in the list, looping. The player reports through
 * LivePlayListener with the live player's event codes (2003 first frame, 2004 playing, 2006 end,
 * 2009 size).
 */
public class VideoPlayView extends FrameLayout {

    /**
     * resizeVideo calls this with the value it was given.
     */
    public interface LargePlayCallback {
        void largePlay(boolean isLarge);
    }

    public interface PlayEventListener {
        void onFirstFrame();

        void onStartPlay();

        void onPausePlay();

        void onVideoSize(int width, int height, boolean isLarge);
    }

    public Player player;
    public VideoSurface videoView;
    public PlayEventListener playEventListener;
    public LargePlayCallback largePlayCallback;
    public DynamicBean dynamicBean;
    public boolean released;
    public boolean started;
    /**
     * paused, userPaused, hidden and inBackground are separate holds. A pause method sets one, and
     * the matching resume clears only that one, so the video stays still while any other hold is
     * set.
     */
    public boolean paused;
    public boolean userPaused;
    public boolean hidden;
    public boolean inBackground;
    public boolean loop = true;
    /**
     * Kept here so that a Player created later by play starts at the same volume.
     */
    public boolean mute;
    public boolean large;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new VideoSurface(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLargePlayCallback(LargePlayCallback callback) {
        largePlayCallback = callback;
    }

    public void setDynamicBean(DynamicBean bean) {
        dynamicBean = bean;
    }

    /**
     * Stopping first means two calls never leave two MediaPlayers running. With no bean or an
     * empty href, play still stops the old video and returns with nothing playing.
     */
    public void play() {
        stopPlay();
        if (dynamicBean == null || TextUtils.isEmpty(dynamicBean.getHref())) {
            return;
        }
        // Only the per-clip holds are cleared. hidden and inBackground keep their values and still
        // block later resume calls.
        released = false;
        started = false;
        paused = false;
        userPaused = false;
        player = new Player(videoView);
        player.setPlayListener(new LivePlayListener(this));
        // Set before startPlay; Player applies the stored mute as soon as its MediaPlayer exists.
        player.setMute(mute);
        player.startPlay(dynamicBean.getHref());
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setMute(mute);
        }
    }

    public void pausePlay() {
        userPaused = true;
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Clears only userPaused. The video stays paused if a voice clip, scrolling or the background
     * still holds it.
     */
    public void resumePlay() {
        userPaused = false;
        if (player != null && !paused && !hidden && !inBackground) {
            player.resume();
        }
    }

    public void scrollPausePlay() {
        hidden = true;
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Resumes only if no voice clip, user pause or background hold is set.
     */
    public void scrollResumePlay() {
        hidden = false;
        if (player != null && !paused && !userPaused && !inBackground) {
            player.resume();
        }
    }

    /**
     * A voice clip started: the video pauses; voicePauseResume lets it go on.
     */
    public void voicePlayPause() {
        paused = true;
        if (player != null) {
            player.pause();
        }
    }

    public void voicePauseResume() {
        paused = false;
        if (player != null && !hidden && !userPaused && !inBackground) {
            player.resume();
        }
    }

    public void setBack(boolean back) {
        inBackground = back;
    }

    /**
     * Sets no flag, so onResume decides from the flags alone; a video the user paused stays paused
     * after onResume.
     */
    public void onPause() {
        if (player != null) {
            player.pause();
        }
    }

    public void onResume() {
        if (player != null && !paused && !hidden && !userPaused && !inBackground) {
            player.resume();
        }
    }

    public void stop() {
        stopPlay();
    }

    /**
     * Dropping the reference makes the pause and resume methods do nothing through their null
     * checks until play builds a new Player.
     */
    public void stopPlay() {
        if (player != null) {
            player.stopPlay(true);
            player = null;
        }
        started = false;
    }

    public void onDetchWindow() {
        stopPlay();
    }

    public void resizeVideo(boolean isLarge) {
        large = isLarge;
        if (largePlayCallback != null) {
            largePlayCallback.largePlay(isLarge);
        }
    }

    /**
     * Unlike resizeVideo, this requests a layout and does not notify largePlayCallback.
     */
    public void setVideoSize(boolean isLarge) {
        large = isLarge;
        requestLayout();
    }

    /**
     * The Surface is released here. If the TextureView later reports its texture available again,
     * onSurfaceTextureAvailable builds a new one.
     */
    public void destroy() {
        released = true;
        stopPlay();
        videoView.onDestroy();
    }

    /**
     * The surface the video is drawn on.
     */
    public static class VideoSurface extends TextureView implements TextureView.SurfaceTextureListener {
        /**
         * surface exists only while the SurfaceTexture is available. mediaPlayer is kept so it can
         * be bound whenever the surface arrives.
         */
        Surface surface;
        MediaPlayer mediaPlayer;

        public VideoSurface(Context context) {
            super(context);
            setSurfaceTextureListener(this);
        }

        /**
         * Binds right away if both are present; otherwise the stored player is bound later in
         * onSurfaceTextureAvailable. attach(null) just forgets the player.
         */
        void attach(MediaPlayer mp) {
            mediaPlayer = mp;
            if (surface != null && mp != null) {
                mp.setSurface(surface);
            }
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
            surface = new Surface(st);
            attach(mediaPlayer);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
            if (surface != null) {
                surface.release();
                surface = null;
            }
            // Returning true lets the TextureView release the SurfaceTexture, now that the Surface
            // built on it is released.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture st) {
        }

        public void onDestroy() {
            mediaPlayer = null;
            if (surface != null) {
                surface.release();
                surface = null;
            }
        }
    }

    /**
     * A MediaPlayer that reports in the live player's event codes.
     */
    public static class Player {
        private final VideoSurface surface;
        private MediaPlayer mediaPlayer;
        private ITXLivePlayListener listener;
        private boolean mute;

        Player(VideoSurface surface) {
            this.surface = surface;
        }

        void setPlayListener(ITXLivePlayListener listener) {
            this.listener = listener;
        }

        /**
         * The source, surface and volume are set before prepareAsync. The prepared callback starts
         * playback and sends 2003 then 2004. An exception during setup is only logged, and then no
         * event is sent.
         */
        void startPlay(String url) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(url);
                surface.attach(mediaPlayer);
                applyMute();
                mediaPlayer.setOnPreparedListener(mp -> {
                    mp.start();
                    event(2003, null);
                    event(2004, null);
                });
                mediaPlayer.setOnVideoSizeChangedListener((mp, w, h) -> {
                    Bundle b = new Bundle();
                    // Width goes in EVT_PARAM1 and height in EVT_PARAM2 under code 2009.
                    b.putInt("EVT_PARAM1", w);
                    b.putInt("EVT_PARAM2", h);
                    event(2009, b);
                });
                mediaPlayer.setOnCompletionListener(mp -> event(2006, null));
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void event(int code, Bundle bundle) {
            if (listener != null) {
                // Listeners always get a Bundle; it is empty when the event has no data.
                listener.onPlayEvent(code, bundle == null ? new Bundle() : bundle);
            }
        }

        public void setMute(boolean mute) {
            this.mute = mute;
            applyMute();
        }

        private void applyMute() {
            if (mediaPlayer != null) {
                // Volume 0 on both channels mutes. Unmuting sets 1, full volume, whatever the
                // level was before.
                float v = mute ? 0f : 1f;
                mediaPlayer.setVolume(v, v);
            }
        }

        public void pause() {
            try {
                // MediaPlayer throws IllegalStateException for calls its current state does not
                // allow. That is caught and logged here, so callers can pause at any time.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        public void resume() {
            try {
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        public void seek(int seconds) {
            try {
                if (mediaPlayer != null) {
                    // Seconds become the milliseconds seekTo takes, so 3 becomes 3000.
                    mediaPlayer.seekTo(seconds * 1000);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        public void stopPlay(boolean clearLastFrame) {
            if (mediaPlayer != null) {
                // stop is guarded on its own so that release and clearing the field always run.
                // The surface forgets the player even when there was none.
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            surface.attach(null);
        }
    }
}
