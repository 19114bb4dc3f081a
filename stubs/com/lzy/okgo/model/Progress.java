// Stand-in for OkGo 3.x (com.lzy.okgo, not served): transfer progress of one download.
package com.lzy.okgo.model;

import android.os.SystemClock;

public class Progress {

    public static final int LOADING = 2;

    public String tag;
    public String url;
    public float fraction;
    public long totalSize;
    public long currentSize;
    public int status;
    private long lastRefreshTime;

    public interface Action {
        void call(Progress progress);
    }

    /** Adds writeSize bytes and reports to action at most every 300 ms and when done. */
    public static Progress changeProgress(Progress progress, long writeSize, Action action) {
        progress.currentSize += writeSize;
        if (progress.totalSize > 0) {
            progress.fraction = progress.currentSize * 1.0f / progress.totalSize;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - progress.lastRefreshTime >= 300 || progress.currentSize == progress.totalSize) {
            progress.lastRefreshTime = now;
            if (action != null) action.call(progress);
        }
        return progress;
    }
}
