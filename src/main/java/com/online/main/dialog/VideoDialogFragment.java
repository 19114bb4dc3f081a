/*
 * Full-screen dialog that starts playing the video at the videoPath argument as soon as it starts.
 * Close dismisses it; delete first opens a one-item string dialog, whose choice goes to
 * PublishItemClickCallback together with this fragment. Playback stops in onStop, before the base
 * class runs.
 */
package com.online.main.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import com.online.common.AppResources;
import com.online.common.dialog.AbsDialogFragment;
import com.online.common.utils.DialogUtil;
import com.online.main.R;

import ui.dialog.PublishItemClickCallback;

/**
 * Full-screen preview of the video chosen for a new dynamic (argument "videoPath"). Its delete
 * action removes the video from the dynamic being written.
 */
public class VideoDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    private VideoView mVideoView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_video;
    }

    @Override
    public int getDialogStyle() {
        return com.online.common.R.style.dialog;
    }

    @Override
    public boolean canCancel() {
        return true;
    }

    @Override
    public void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onStart() {
        super.onStart();
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        mVideoView = findViewById(R.id.video_view);
        // Requires arguments that hold videoPath; whatever string is stored there is handed to the
        // player unchanged.
        mVideoView.setVideoPath(getArguments().getString("videoPath"));
        mVideoView.start();
    }

    @Override
    public void onClick(View v) {
        // Only btn_delete and btn_close are wired, so any click that is not delete acts as close.
        if (v.getId() == R.id.btn_delete) {
            DialogUtil.showStringArrayDialog(mContext, new Integer[]{AppResources.string.delete}, new PublishItemClickCallback(this));
        } else {
            dismiss();
        }
    }

    /**
     * Runs before super.onStop, so the player stops both when the dialog is dismissed and when the
     * app goes to the background.
     */
    @Override
    public void onStop() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.onStop();
    }
}
