// Stands in for TUIKit TUIChat's IAlbumPicker (not served): a pluggable album picker.
package com.tencent.qcloud.tuikit.tuichat.interfaces;

import androidx.activity.result.ActivityResultCaller;

public abstract class IAlbumPicker {
    public abstract void pickMedia(ActivityResultCaller caller, AlbumPickerListener listener);
}
