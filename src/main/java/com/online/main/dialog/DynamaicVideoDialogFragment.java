/*
 * Shows one video full screen in a dialog, playing it from its URL with ExoPlayer under a
 * thumbnail cover and a title bar. The title bar has a back button and, when isSelf is set, a
 * delete button. newInstance stores the URL, thumbnail and isSelf flag as fragment arguments, and
 * onViewCreated reads them before building the player. Click and player listeners in other classes
 * reach the private state through the static accessors. The player is released in onDestroyView,
 * and setStatusBar reads the context given to setContext.
 */
package com.online.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.online.common.CommonAppContext;
import com.online.common.event.DeleteSelfVideoEvent;
import com.online.common.utils.ScreenDimenUtil;
import com.online.main.R;

import ui.dialog.FragmentClickListener;
import ui.dialog.VideoPlaybackListener;
import ui.dialog.PlaybackProgressListener;

import org.greenrobot.eventbus.EventBus;

/**
 * The argument keys are shared by newInstance, which writes them, and onViewCreated, which reads
 * them back.
 */
public class DynamaicVideoDialogFragment extends DialogFragment {
    private static final String ARG_VIDEO_URL = "video_url";
    private static final String ARG_VIDEO_THUMB = "video_thumb";
    private static final String ARG_IS_SELF = "is_self";
    private PlayerView playerView;
    private ExoPlayer player;
    private ImageView coverImage;
    private ImageView btnBack;
    private ImageView ivDelete;
    private String videoUrl;
    private String videoThumb;
    private boolean isSelf;

    private ConstraintLayout clVideoTitle;
    private Context mContext;
    /**
     * These two flags start false and are set to true only through markShownOnce and
     * enableTitleTracking, which the listeners call.
     */
    private boolean hasShownOnce = false;
    private boolean titleTrackingEnabled = false;

    // Accessors used by the click and player listeners
    public static void performClose(DynamaicVideoDialogFragment fragment, View view) {
        fragment.onCloseClick(view);
    }

    public static void performDelete(DynamaicVideoDialogFragment fragment, View view) {
        fragment.onDeleteClick(view);
    }

    public static ConstraintLayout getVideoTitleLayout(DynamaicVideoDialogFragment fragment) {
        return fragment.clVideoTitle;
    }

    public static ImageView getCoverImage(DynamaicVideoDialogFragment fragment) {
        return fragment.coverImage;
    }

    public static boolean isShownOnce(DynamaicVideoDialogFragment fragment) {
        return fragment.hasShownOnce;
    }

    public static PlayerView getPlayerView(DynamaicVideoDialogFragment fragment) {
        return fragment.playerView;
    }

    public static boolean isTitleTrackingEnabled(DynamaicVideoDialogFragment fragment) {
        return fragment.titleTrackingEnabled;
    }

    public static void markShownOnce(DynamaicVideoDialogFragment fragment) {
        fragment.hasShownOnce = true;
    }

    public static void enableTitleTracking(DynamaicVideoDialogFragment fragment) {
        fragment.titleTrackingEnabled = true;
    }

    /**
     * Posts a DeleteSelfVideoEvent(true) on the default EventBus and then closes the dialog.
     */
    private void onDeleteClick(View view) {
        EventBus.getDefault().post(new DeleteSelfVideoEvent(true));
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The values go into arguments, which the framework restores when it recreates the fragment,
     * unlike values kept in fields.
     */
    public static DynamaicVideoDialogFragment newInstance(String videoUrl, String videoThumb, boolean isSelf) {
        DynamaicVideoDialogFragment fragment = new DynamaicVideoDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_VIDEO_URL, videoUrl);
        args.putString(ARG_VIDEO_THUMB, videoThumb);
        args.putBoolean(ARG_IS_SELF, isSelf);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears the translucent-status flag, lets content draw behind the bar and paints the bar
     * transparent. Light status-bar icons are requested only when not in dark mode.
     */
    private void setStatusBar() {
        Window window = getDialog().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int flags = CommonAppContext.isDarkMode(mContext)
                ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(flags);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_dynamic_video, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Stretches the dialog window to full screen on a black background; this runs in onStart, when
     * the dialog's window is available.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.BLACK)
            );
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setStatusBar();
        playerView = view.findViewById(R.id.playerView);
        coverImage = view.findViewById(R.id.iv_cover);
        btnBack = view.findViewById(R.id.btn_back);
        ivDelete = view.findViewById(R.id.ivDelete);
        clVideoTitle = view.findViewById(R.id.cl_video_title);
        // The title bar is padded by the status-bar height, because the fullscreen layout flags
        // let content slide under the status bar.
        int statusBarHeight = ScreenDimenUtil.getInstance().getStatusBarHeight();
        clVideoTitle.setPadding(0, statusBarHeight, 0, 0);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        if (getArguments() != null) {
            videoUrl = getArguments().getString(ARG_VIDEO_URL);
            videoThumb = getArguments().getString(ARG_VIDEO_THUMB);
            // isSelf stays false when it is absent, so the delete button stays hidden.
            isSelf = getArguments().getBoolean(ARG_IS_SELF, false);
        }
        if (isSelf) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        // The player is built, bound to the view, prepared and set to start as soon as it is
        // ready.
        player = new ExoPlayer.Builder(requireContext()).build();
        playerView.setPlayer(player);
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
        player.setMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);
        // The thumbnail URL gets a query string that asks for a 200x200 webp version.
        String coverUrl = videoThumb + "?imageMogr2/format/webp/w/200/h/200";
        Glide.with(this)
                .load(coverUrl)
                .into(coverImage);
        // 监听播放状态
        player.addListener(new VideoPlaybackListener(this));
        // The progress bar is visible from the start, and PlaybackProgressListener receives it
        // together with the player events.
        progressBar.setVisibility(View.VISIBLE);
        player.addListener(new PlaybackProgressListener(this, progressBar));
        // Both buttons use the same listener class, distinguished by the second argument.
        ivDelete.setOnClickListener(new FragmentClickListener(this, 0));
        btnBack.setOnClickListener(new FragmentClickListener(this, 1));
    }

    /**
     * setStatusBar reads this context to choose the dark-mode status-bar flags.
     */
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

}
