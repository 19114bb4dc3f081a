/*
 * Handles the media choice on the self-introduction screen: the video_record item opens the
 * recorder and every other item opens the local video chooser, reporting to UploadResultCallback
 * with mode 0 or 1 respectively, which decides how the video path is read.
 */
package app.callback;

import androidx.appcompat.app.AppCompatActivity;

import com.online.common.AppResources;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.VideoLocalUtil;
import com.online.main.activity.SelfIntroductionActivity;

public final class IntroMediaPickCallback implements DialogUtil.StringArrayDialogCallback {

    public final SelfIntroductionActivity activity;

    public IntroMediaPickCallback(SelfIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String text, int tag) {
        int videoRecord = AppResources.string.video_record;
        SelfIntroductionActivity activity = this.activity;
        // tag is compared with the video_record string resource id, not with the item's text.
        if (tag == videoRecord) {
            VideoLocalUtil.openVideoRecorderWithThumb((AppCompatActivity) SelfIntroductionActivity.getIntroContext(activity), new UploadResultCallback(activity, 0));
        } else {
            VideoLocalUtil.chooseLocalVideoWithThumb((AppCompatActivity) SelfIntroductionActivity.getIntroContextAlt(activity), true, new UploadResultCallback(activity, 1));
        }
    }
}
