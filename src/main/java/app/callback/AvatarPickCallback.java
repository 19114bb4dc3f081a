/*
 * Handles the choice made in a string-array dialog on the certification result screen. The camera
 * entry opens the recorder for a photo, and any other entry opens local photo selection for one
 * item.
 */
package app.callback;

import com.online.common.AppResources;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.VideoLocalUtil;
import com.online.main.activity.CertificationResultActivity;
import com.tencent.qcloud.tuikit.tuichat.component.album.VideoRecorder;

public final class AvatarPickCallback implements DialogUtil.StringArrayDialogCallback {
    public final CertificationResultActivity activity;

    public AvatarPickCallback(CertificationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String text, int tag) {
        if (tag == AppResources.string.camera) {
            // Mode 0 makes TakePhotoCallback cast its host to CertificationResultActivity, so the
            // mode must match this activity.
            VideoRecorder.openCameraWithSwitchCamera(activity, true, new TakePhotoCallback(activity, 0));
        } else {
            VideoLocalUtil.chooseLocalPhoto(activity, 1, new com.bumptech.glide.request.transition.b_2(23, activity));
        }
    }
}
