/*
 * Handles the media-source dialog for a report. The camera item opens the camera, the album item
 * opens the local photo and video chooser, and any other item opens the video recorder. Each path
 * gets an UploadResultCallback whose mode (0, 2 or 1) tells it how to read the result.
 */
package com.online.main.adapter;

import androidx.appcompat.app.AppCompatActivity;

import com.online.common.utils.VideoLocalUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.util.DialogUtil;

public final class MediaPickCallback implements DialogUtil.StringArrayDialogCallback {

    public final ReportAdapter fragment;

    public MediaPickCallback(ReportAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(String text, int tag) {
        // The report adapter's context must be an AppCompatActivity, otherwise this cast throws.
        AppCompatActivity activity = (AppCompatActivity) ReportAdapter.getReportContext(fragment);
        if (tag == R.string.camera) {
            VideoLocalUtil.openCamera(activity, new UploadResultCallback(0, fragment));
        } else if (tag == R.string.album) {
            VideoLocalUtil.chooseLocalPhotoAndVideoWithThumb(activity, false, 0, new UploadResultCallback(2, fragment));
        } else {
            VideoLocalUtil.openVideoRecorderWithThumb(activity, new UploadResultCallback(1, fragment));
        }
    }
}
