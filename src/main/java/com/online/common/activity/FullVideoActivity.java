/*
 * Plays one video full screen in a StyledPlayerView and lets the user go back or ask the caller to
 * delete the video. main builds the player, loads the "video_url" extra as its only item and
 * starts playback, and onClick reports the user's choice through the activity result. A tap on the
 * player shows the top bar and posts message 0 to mHandler 3 seconds later. onDestroy releases the
 * player step by step and clears mPlayer, so the later steps must not run before main has built
 * it.
 */
package com.online.common.activity;

import I1.PrivacyPolicySpan;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.media.TaggedHolder;

import com.google.android.exoplayer2.A0_2;
import com.google.android.exoplayer2.A_2;
import com.google.android.exoplayer2.C_2;
import com.google.android.exoplayer2.G_2;
import com.google.android.exoplayer2.H_2;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.M;
import com.google.android.exoplayer2.O_2;
import com.google.android.exoplayer2.P_2;
import com.google.android.exoplayer2.Q;
import com.google.android.exoplayer2.S_2;
import com.google.android.exoplayer2.T_2;
import com.google.android.exoplayer2.U;
import com.google.android.exoplayer2.Y_2;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.k0_2;
import com.google.android.exoplayer2.p0_2;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.B;
import com.google.android.exoplayer2.util.y_2;
import com.google.android.exoplayer2.z;
import com.google.common.collect.ImmutableList;
import com.online.common.R;
import com.online.common.utils.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 全屏的视频页面
 */
public class FullVideoActivity extends AbsActivity implements View.OnClickListener {

    public StyledPlayerView playerView;
    public Handler mHandler;
    public View mTopView;
    public com.google.android.exoplayer2.q mPlayer;


    /**
     * Launches through the caller's ActivityResultLauncher, so the delete result set in onClick
     * goes back to that caller. CLEAR_TOP reuses an instance already in the back stack instead of
     * stacking a second one, and the bundle must carry "video_url" or no item is loaded.
     */
    public static final void forward(Context context, ActivityResultLauncher<Intent> launcher, Bundle bundle) {
        Intent intent = new Intent(context, FullVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        launcher.launch(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_video;
    }

    @Override
    public void main() {
        playerView = findViewById(R.id.player_view);
        playerView.setOnClickListener(this);
        mTopView = findViewById(R.id.fl_top);
        mTopView.setVisibility(View.GONE);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        // Messages are handled by FullVideoHideHandler on the main thread; onClick queues message
        // 0 here after showing the top bar.
        mHandler = new Handler(Looper.getMainLooper(), new FullVideoHideHandler(this));
        // With the built-in controller off, a tap on the view reaches this activity's click
        // listener, which shows the top bar.
        playerView.setUseController(false);

        com.google.android.exoplayer2.p_2 builder = new com.google.android.exoplayer2.p_2(FullVideoActivity.this);

        // Before each builder field is written, a call is made with !builder.t. t is set to true
        // only after the last write, just before the builder is handed to the A_2 constructor.
        com.google.android.exoplayer2.util.a.n(!builder.t);
        builder.d = new C1.k_2(2, new C1.n(new TaggedHolder(FullVideoActivity.this, 17),
                new f1.AgeRangeChangeListener()));
        com.google.android.exoplayer2.util.a.n(!builder.t);
        builder.f = new C1.k_2(1, new com.google.android.exoplayer2.j_2());
        com.google.android.exoplayer2.util.a.n(!builder.t);
        builder.t = true;
        mPlayer = new A_2(builder);
        playerView.setPlayer((A_2) mPlayer);


        //获取视频网址
        String videoUrl = getIntentStringExtra("video_url");
        L.e(mTag, "==================================videoUrl:" + videoUrl);

        // With no "video_url" extra, no item is set, but prepare and play below still run on the
        // empty player.
        if (videoUrl != null) {
            Y_2 mediaItem = null;
            if (videoUrl.startsWith("file://") || videoUrl.startsWith("content://")) {

                Q drmConfiguration = null;
                M metadataFile = new M();
                P_2 subtitlesFile = new P_2();
                List smartPIPsFile = Collections.emptyList();
                ImmutableList subtitleConfigurationsFile = ImmutableList.v();
                U mediaMetadataFile = U.d;
                Uri playbackUri = Uri.parse(videoUrl);
                // With a new P_2 the check depends on its fields b and a. The third T_2 argument
                // is a Q built from the P_2 when its a is set, and the null drmConfiguration
                // otherwise.
                com.google.android.exoplayer2.util.a.n(subtitlesFile.b == null || subtitlesFile.a != null);
                T_2 localConfigurationFile = null;
                if (playbackUri != null) {
                    localConfigurationFile =
                            new T_2(
                                    playbackUri,
                                    null,
                                    subtitlesFile.a != null ? new Q(subtitlesFile) : drmConfiguration,
                                    null,
                                    smartPIPsFile,
                                    null,
                                    subtitleConfigurationsFile,
                                    null);
                }

                mediaItem =
                        new Y_2("",
                                new O_2(metadataFile),
                                localConfigurationFile,

                                new S_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F),
                                a0_2.J,
                                mediaMetadataFile);

            } else {
                // Uri.parse is applied to any string, so a plain path or web URL both reach the
                // player as a Uri.
                Uri playbackUri = Uri.parse(videoUrl);
                Q drmConfiguration = null;
                M metadataFile = new M();
                P_2 subtitlesFile = new P_2();
                List smartPIPs = Collections.emptyList();
                ImmutableList subtitleConfigurations = ImmutableList.v();
                U mediaMetadata = U.d;
                com.google.android.exoplayer2.util.a.n(subtitlesFile.b == null || subtitlesFile.a != null);
                T_2 localConfiguration =
                        playbackUri != null
                                ? new T_2(
                                playbackUri,
                                null,
                                subtitlesFile.a != null ? new Q(subtitlesFile) : drmConfiguration,
                                null,
                                smartPIPs,
                                null,
                                subtitleConfigurations,
                                null)
                                : null;

                mediaItem =
                        new Y_2("",
                                new O_2(metadataFile),
                                localConfiguration,

                                new S_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F),
                                a0_2.J,
                                mediaMetadata);

            }

            // The rest of this block sets the one item as the whole playlist. It builds a source
            // for the item, drops any holders already in o, rebuilds the timeline, and posts the
            // new list to the object in k.
            com.bumptech.glide.load.engine.bitmap_recycle.b_2 basePlayer =
                    (com.bumptech.glide.load.engine.bitmap_recycle.b_2) mPlayer;
            Y_2 mediaItemFile = mediaItem;
            basePlayer.getClass();
            List mediaItemsFile = ImmutableList.x(mediaItemFile);
            A_2 iPlayer = (A_2) basePlayer;
            iPlayer.f0();
            ArrayList mediaSourcesFile = new ArrayList<>();
            for (int j = 0; j < mediaItemsFile.size(); j++) {
                Y_2 mediaItemFiles = (Y_2) mediaItemsFile.get(j);
                mediaSourcesFile.add(iPlayer.q.a(mediaItemFiles));
            }
            iPlayer.f0();
            iPlayer.F(iPlayer.g0);
            iPlayer.B();
            iPlayer.G++;

            ArrayList mediaSourceHoldersFile = iPlayer.o;
            // Old holders are removed first, so the new item always lands at index 0 of o.
            if (!mediaSourceHoldersFile.isEmpty()) {
                iPlayer.Q(mediaSourceHoldersFile.size());
            }

            ArrayList holders = new ArrayList<>();
            for (int i = 0; i < mediaSourcesFile.size(); i++) {
                k0_2 mediaSourceListInfo = new k0_2((C1.a) mediaSourcesFile.get(i), iPlayer.p);
                holders.add(mediaSourceListInfo);
                mediaSourceHoldersFile.add(i, new z(mediaSourceListInfo.b, mediaSourceListInfo.a.p));
            }
            // L is resized to the number of new holders, one here, before the timeline is built
            // from o and L.
            iPlayer.L = iPlayer.L.a(holders.size());
            A0_2 timeline =
                    new A0_2(
                            mediaSourceHoldersFile,
                            iPlayer.L);
            if (!timeline.q() && -1 >= timeline.e) {
                throw new IllegalSeekPositionException();
            }
            int currentWindowIndex = timeline.a(iPlayer.F);

            p0_2 playbackInfo =
                    iPlayer.L(
                            iPlayer.g0, timeline,
                            iPlayer.M(timeline, currentWindowIndex, -9223372036854775807L));
            // Example: index 0 on a non-empty timeline whose e is 1 gives 0 >= 1 false, so state
            // becomes 2. An empty timeline gives 4, and a state already equal to 1 is kept.
            int state = playbackInfo.e;
            if (currentWindowIndex != -1 && state != 1) {
                state =
                        timeline.q() || currentWindowIndex >= timeline.e
                                ? 4
                                : 2;
            }
            playbackInfo = playbackInfo.g(state);
            // Message 17 carries the holders, L, the chosen index and a converted time value to
            // the object in k.
            iPlayer.k
                    .i
                    .a(
                            17,
                            new C_2(
                                    holders,
                                    iPlayer.L,
                                    currentWindowIndex,
                                    B.N(-9223372036854775807L)))
                    .b();
            // The fourth argument is true only when the first period's uid changed and the old
            // timeline in g0 was not empty.
            iPlayer.d0(
                    playbackInfo,
                    0,
                    1,
                    !iPlayer.g0.b.a.equals(playbackInfo.b.a)
                            && !iPlayer.g0.a.q(),
                    4,
                    iPlayer.C(playbackInfo),
                    -1,
                    false);
        }

        ((A_2) mPlayer).O();

        // Playback starts as soon as it is ready. The state from A.d decides the third argument: 1
        // when the state is 1, 2 otherwise.
        com.bumptech.glide.load.engine.bitmap_recycle.b_2 basePlayer =
                (com.bumptech.glide.load.engine.bitmap_recycle.b_2) mPlayer;
        basePlayer.getClass();
        A_2 iPlayer = (A_2) basePlayer;
        iPlayer.f0();
        boolean playWhenReady = true;
        int playbackState = iPlayer.A.d(playWhenReady, iPlayer.H());
        iPlayer.c0(playWhenReady, playbackState, playbackState == 1 ? 1 : 2);
    }

    @Override
    public void onClick(View v) {
        // Back finishes with no result set, so the caller's launcher receives RESULT_CANCELED.
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.iv_delete) {
            // The caller tells a delete apart from a plain return by RESULT_OK together with
            // "delete_video" true; "activity_name" gives "FullVideo" as the source.
            Intent result = new Intent();
            result.putExtra("activity_name", "FullVideo");
            result.putExtra("delete_video", true);
            setResult(RESULT_OK, result);
            finish();
        } else if (v.getId() == R.id.player_view) {
            // A tap while the bar is already visible does nothing, so no extra message is queued.
            if (mTopView.getVisibility() == View.GONE) {
                mTopView.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    }

    @Override
    public void onDestroy() {
        com.google.android.exoplayer2.q player = mPlayer;
        // The null check covers a destroy before main ran and a second call after mPlayer was
        // cleared at the end.
        if (player != null) {
            // 释放播放器
            A_2 iPlayer = (A_2) player;
            // The log line holds the player's identity hash in hex, B.e and the module string from
            // H_2.b, which is read under the H_2 class lock.
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(iPlayer))).append(" [ExoPlayerLib/2.19.1] [")
                    .append(B.e).append("] [");
            HashSet modules = H_2.a;
            String moduleNames;
            synchronized (H_2.class) {
                moduleNames = H_2.b;
            }
            com.google.android.exoplayer2.util.a.C("ExoPlayerImpl", builder.append(moduleNames).append("]").toString());
            iPlayer.f0();
            int sdkInt = B.a_3;
            // Below API 21, the AudioTrack kept in O is released here and the field cleared, so it
            // is never released twice.
            if (sdkInt < 21) {
                AudioTrack audioTrack = iPlayer.O;
                if (audioTrack != null) {
                    audioTrack.release();
                    iPlayer.O = null;
                }
            }
            iPlayer.z.a();
            iPlayer.B_2.getClass();
            iPlayer.C.getClass();
            com.google.android.exoplayer2.d audioFocusManager = iPlayer.A;
            // Field c of the object in A is set to null before its a() call.
            audioFocusManager.c = null;
            audioFocusManager.a();
            G_2 internalPlayer = iPlayer.k;
            // The labeled block skips the whole internal release when k's A flag is already set or
            // its thread in k has ended. Otherwise message 7 is sent and e0 is called with w. If A
            // is still false afterwards, event 10 is queued on l.
            releaseInternal:
            {
                boolean released;
                synchronized (internalPlayer) {
                    if (internalPlayer.A || !internalPlayer.k.getThread().isAlive()) {
                        break releaseInternal;
                    }
                    internalPlayer.i.d(7);
                    internalPlayer.e0(new C1.k_2(3, internalPlayer), internalPlayer.w);
                    released = internalPlayer.A;
                }
                if (!released) {
                    iPlayer.l.e(10, new b1.g_2(16));
                }
            }
            // l.d() runs after the possible event 10, so that event is queued first.
            iPlayer.l.d();
            iPlayer.i.a.removeCallbacksAndMessages(null);
            X1.e_2 bandwidthMeter = iPlayer.t;
            b1.i_2 analyticsCollector = iPlayer.r;
            CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) ((X1.q) bandwidthMeter).b.c;
            // Removing while iterating is allowed because a CopyOnWriteArrayList iterator walks a
            // snapshot. Each listener whose b is the analytics collector r gets c set to true and
            // is dropped.
            for (X1.d listener : (CopyOnWriteArrayList<X1.d>) listeners) {
                if (listener.b == analyticsCollector) {
                    listener.c = true;
                    listeners.remove(listener);
                }
            }
            p0_2 currentInfo = iPlayer.g0;
            // g0 is rebuilt in steps: a() when o is set, then state 1 via g(1), then b() with its
            // own b. Each result is stored back into g0 before the next step, and then p takes r's
            // value and q becomes 0.
            if (currentInfo.o) {
                iPlayer.g0 = currentInfo.a();
            }
            p0_2 idleInfo = iPlayer.g0.g(1);
            iPlayer.g0 = idleInfo;
            p0_2 releasedInfo = idleInfo.b(idleInfo.b);
            iPlayer.g0 = releasedInfo;
            releasedInfo.p = releasedInfo.r;
            iPlayer.g0.q = 0L;
            b1.i_2 collector = iPlayer.r;
            y_2 collectorHandler = collector.i;
            com.google.android.exoplayer2.util.a.o(collectorHandler);
            // The collector's handler must be non-null here. The event is posted to it.
            collectorHandler.c(new PrivacyPolicySpan(27, collector));
            W1.q trackSelector = (W1.q) iPlayer.h;
            Object lock;
            lock = trackSelector.c;
            synchronized (lock) {
                // Spatializer exists only from API 32, so older devices skip this block. The
                // listener and handler are detached only when both are set, under the track
                // selector's lock.
                if (sdkInt >= 32) {
                    R3.d spatializerWrapper = trackSelector.h;
                    if (spatializerWrapper != null) {
                        W1.l_2 stateListener = (W1.l_2) spatializerWrapper.a_3;
                        if (stateListener != null && (Handler) spatializerWrapper.d_3 != null) {
                            ((Spatializer) spatializerWrapper.c).removeOnSpatializerStateChangedListener(stateListener);
                            ((Handler) spatializerWrapper.d_3).removeCallbacksAndMessages(null);
                            spatializerWrapper.d_3 = null;
                            spatializerWrapper.a_3 = null;
                        }
                    }
                }
            }
            trackSelector.a_3 = null;
            trackSelector.b = null;
            iPlayer.R();
            Surface surface = iPlayer.Q;
            // The Surface in Q is released and cleared so it cannot be released twice.
            if (surface != null) {
                surface.release();
                iPlayer.Q = null;
            }
            iPlayer.b0 = M1.c_2.c;
            // Clearing mPlayer makes a repeated onDestroy skip the release; super.onDestroy runs
            // last.
            mPlayer = null;
        }
        super.onDestroy();
    }
}
