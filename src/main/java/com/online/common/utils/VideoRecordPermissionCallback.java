/*
 * When onAllGranted fires, opens the system video-capture screen so the recording is saved as a
 * new timestamp-named mp4 in the configured record folder. The result is then routed to
 * RecordFileCallback along with this object and that file.
 */
package com.online.common.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.online.common.CommonAppConfig;
import com.online.common.interfaces.PermissionCallback;
import com.online.common.interfaces.VideoResultCallback;

import java.io.File;

public final class VideoRecordPermissionCallback extends PermissionCallback {

    public final FragmentActivity activity;
    public final VideoResultCallback callback;

    public VideoRecordPermissionCallback(FragmentActivity activity,
                                         VideoResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onAllGranted() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        File videoPath = new File(CommonAppConfig.VIDEO_RECORD_PATH);
        if (!videoPath.exists()) videoPath.mkdirs();
        File file = new File(videoPath, DateFormatUtil.getCurTimeString() + ".mp4");
        // The file is exposed through a FileProvider content Uri, and the grant flags let the
        // capturing app read and write it.
        Uri uri = FileProvider.getUriForFile(activity, "com.online.xtbapp.fileprovider", file);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Asks the capture app to stop after 15 seconds, since this extra is given in seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        ActivityResultUtil.startActivityForResult(activity, intent, new RecordFileCallback(this, file));
    }
}
