/*
 * Handles the choice made in the photo-source dialog on the certification screen. The camera
 * choice opens the camera through VideoRecorder with a TakePhotoCallback in mode 3; any other
 * choice picks an image from the album through the activity's image processor.
 */
package app.callback;

import com.online.common.AppResources;
import com.online.common.utils.DialogUtil;
import com.online.main.activity.MyCertificationActivity;
import com.tencent.qcloud.tuikit.tuichat.component.album.VideoRecorder;

public final class PhotoSourceDialogCallback implements DialogUtil.StringArrayDialogCallback {
    public final MyCertificationActivity activity;

    public PhotoSourceDialogCallback(MyCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String content, int position) {
        // The position is compared with the value of the camera string resource, so only that
        // exact value takes the camera branch.
        if (position == AppResources.string.camera) {
            VideoRecorder.openCameraWithSwitchCamera(
                    activity,
                    true,
                    new TakePhotoCallback(activity, 3)
            );
        } else {
            activity.imageProcessor.getImageByAlumb(true);
        }
    }
}
