/*
 * Runs a background query of the external video store, newest-modified first. It builds a
 * VideoChooseBean for each row with a positive duration and id, then posts the list to
 * VideoLocalUtil's handler, where ListMessageHandler passes it to the callback. Nothing is queried
 * or posted when the handler is null.
 */
package com.online.common.utils;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;

import com.online.common.bean.VideoChooseBean;

import java.util.ArrayList;
import java.util.List;

public final class VideoQueryRunnable implements Runnable {
    public final VideoLocalUtil util;

    public VideoQueryRunnable(VideoLocalUtil util) { this.util = util; }

    @Override
    public void run() {
        if (util.handler != null) {
            List<VideoChooseBean> beanList = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = util.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION},
                        null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc");
                if (null != cursor) {
                    // stop early once the util has been released
                    while (!util.released && cursor.moveToNext()) {
                        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        // Rows with zero or negative duration are skipped.
                        if (duration <= 0) continue;

                        // getColumnIndex returns -1 for a missing column, which makes getLong
                        // throw; the catch below then ends the loop, and the rows gathered so far
                        // are still posted.
                        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                        if (id <= 0) continue;
                        Uri parse = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);

                        // For id 42, the Uri is the external video content Uri with "/42"
                        // appended, and the name is "video_42".
                        VideoChooseBean bean = new VideoChooseBean(parse, "video_" + id);
                        bean.setDuration(duration);
                        bean.setDurationString(StringUtil.getDurationText(duration));
                        beanList.add(bean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Posted even after an exception or an early stop, so the callback may get a partial
            // or empty list.
            Message msg = Message.obtain();
            msg.obj = beanList;
            util.handler.sendMessage(msg);
        }
    }
}
