/*
 * Implements the album picker by opening the local photo and video chooser and passing its results
 * to the listener through an AlbumPickerAdapter.
 */
package com.online.common.picker;

import androidx.activity.result.ActivityResultCaller;
import androidx.appcompat.app.AppCompatActivity;

import com.online.common.utils.VideoLocalUtil;
import com.tencent.qcloud.tuikit.tuichat.interfaces.AlbumPickerListener;
import com.tencent.qcloud.tuikit.tuichat.interfaces.IAlbumPicker;

import albumcallbacks.AlbumPickerAdapter;

/**
 * 图片/视频选择器
 */
public class PhotoAlbumPicker extends IAlbumPicker {

    @Override
    public void pickMedia(ActivityResultCaller launcher, AlbumPickerListener listener) {
        // With a null launcher or listener it returns at once and never calls the listener.
        if (launcher == null || listener == null) return;
        // Only an AppCompatActivity caller opens the chooser; any other ActivityResultCaller is
        // ignored silently.
        if (launcher instanceof AppCompatActivity) {
            VideoLocalUtil.chooseLocalPhotoAndVideo((AppCompatActivity) launcher, false, 0,  new AlbumPickerAdapter(20, listener));
        }
    }
}
