/*
 * Handles the avatar source choice on the finish-registration screen. The camera item opens the
 * camera with a TakePhotoCallback in mode 2. Any other item opens the local picker for one photo,
 * with a FinishRegisterImageCallback receiving the result.
 */
package app.callback;

import com.online.common.AppResources;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.VideoLocalUtil;
import com.online.main.activity.FinishRegisterActivity;
import com.tencent.qcloud.tuikit.tuichat.component.album.VideoRecorder;

public final class FinishRegisterItemClickListener implements DialogUtil.StringArrayDialogCallback {

    public final FinishRegisterActivity activity;

    public FinishRegisterItemClickListener(FinishRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String text, int tag) {
        FinishRegisterActivity a = activity;
        // The item is matched by its tag, which is compared with the camera string resource id,
        // not by its text.
        if (tag == AppResources.string.camera) {
            VideoRecorder.openCamera(a, new TakePhotoCallback(a, 2));
            return;
        }
        VideoLocalUtil.chooseLocalPhoto(a, 1, new FinishRegisterImageCallback(a));
    }
}
