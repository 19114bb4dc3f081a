/*
 * Wraps a picked video's content Uri with a file name and caller-set duration values. On demand it
 * copies the Uri's bytes into a local .mp4 under the app's video folder, so code that needs a real
 * File can use one. The copy is made once per file name and reused for as long as it is non-empty.
 */
package com.online.common.bean;

import android.net.Uri;

import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class VideoChooseBean {
    /**
     * Base name for the cached copy; beans that share a name share one file on disk.
     */
    private final String mFileName;
    private final Uri videoUri;
    private long duration;
    private String durationString;

    public VideoChooseBean(Uri videoUri, String fileName) {
        this.videoUri = videoUri;
        mFileName = fileName;
    }

    public long getDuration() {
        return duration;
    }

    public String getDurationString() {
        return durationString;
    }

    /**
     * Runs blocking I/O on the calling thread. After a failed copy the partial file is deleted but
     * the File object is still returned, so callers should check exists() or length().
     */
    public File getVideoFile() {

        File videoFile = new File(CommonAppConfig.VIDEO_PATH);
        if (!videoFile.exists()) {
            videoFile.mkdirs();
        }
        videoFile = new File(videoFile, mFileName + ".mp4");
        // A zero-length leftover counts as missing and is overwritten.
        if (videoFile.exists() && videoFile.length() > 0) {
            return videoFile;
        }
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = CommonAppContext.getInstance().getContentResolver().openInputStream(videoUri);
            fileOutputStream = new FileOutputStream(videoFile);

            byte[] buffer = new byte[4096];
            int ret = 0;
            while ((ret = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, ret);
            }
        } catch (Exception e) {
            e.printStackTrace();
            videoFile.delete();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return videoFile;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDurationString(String durationString) {
        this.durationString = durationString;
    }
}
