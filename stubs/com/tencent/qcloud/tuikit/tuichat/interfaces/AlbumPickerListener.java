// Stands in for TUIKit TUIChat's AlbumPickerListener (not served): media picked from the album.
package com.tencent.qcloud.tuikit.tuichat.interfaces;

import android.net.Uri;

import java.util.List;

public interface AlbumPickerListener {
    void onFinished(List<Uri> uris);

    default void onCancel() {
    }
}
