/*
 * Turns the media picker's selection into UploadBean items and hands them to the publish screen in
 * one batch. The whole list is built before the activity is called, so the activity receives every
 * selected item or none of them. Cancelling does nothing.
 */
package app.callback;

import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.online.common.AppResources;
import com.online.common.upload.UploadBean;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.DynamicPublishActivity;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class DynamicMediaCallback implements OnResultCallbackListener<LocalMedia> {

    public final DynamicPublishActivity activity;

    public DynamicMediaCallback(DynamicPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onResult(ArrayList<LocalMedia> list) {
        ArrayList<UploadBean> list1 = new ArrayList<>();
        for (LocalMedia localMedia : list) {
            Uri fileUri;
            // Any item whose MIME type ends in heic ends the whole result. Items already collected
            // are dropped, and addUploadBeans is never called.
            if (localMedia.getMimeType().endsWith("heic")) {
                ToastUtil.show(AppResources.string.photo_no);
                return;
            }
            fileUri = Uri.parse(localMedia.getPath());
            UploadBean bean = new UploadBean(fileUri, 1);
            list1.add(bean);
        }
        activity.addUploadBeans(list1);
    }
}
