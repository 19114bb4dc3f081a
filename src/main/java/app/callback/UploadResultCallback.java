/*
 * Receives the picked introduction video for SelfIntroductionActivity; mode 0 comes from the
 * recorder and mode 1 from the local chooser, as set up by IntroMediaPickCallback. Both branches
 * replace the activity's uploadFiles with the returned list, set localVideoPath, and pass the
 * origin file of the entry found with 1 to onVideoSelected when that entry exists.
 */
package app.callback;

import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;
import com.online.main.activity.SelfIntroductionActivity;

import java.util.List;

public final class UploadResultCallback extends CommonCallback {

    public final int mode;
    public final SelfIntroductionActivity activity;

    public UploadResultCallback(SelfIntroductionActivity selfIntroductionActivity, int mode) {
        this.mode = mode;
        this.activity = selfIntroductionActivity;
    }

    @Override
    public final void callback(Object obj) {
        switch (mode) {
            case 0:
                List list = (List) obj;
                // The recorder path is the absolute file path of the entry found with 2; that
                // entry is used without a null check, so it must be present.
                String absolutePath = UploadBean.getUploadBean(list, 2).getOriginFile().getAbsolutePath();
                SelfIntroductionActivity activity = this.activity;
                activity.localVideoPath = absolutePath;
                activity.uploadFiles.clear();
                activity.uploadFiles.addAll(list);
                UploadBean uploadBean = UploadBean.getUploadBean(list, 1);
                if (uploadBean != null) {
                    SelfIntroductionActivity.onVideoSelected(activity, uploadBean.getOriginFile());
                    return;
                }
                return;
            default:
                List list2 = (List) obj;
                SelfIntroductionActivity activity2 = this.activity;
                activity2.uploadFiles.clear();
                activity2.uploadFiles.addAll(list2);
                // For a chosen video the path is that entry's video Uri as a string instead of a
                // file path.
                activity2.localVideoPath = UploadBean.getUploadBean(list2, 2).getVideoUri().toString();
                UploadBean uploadBean2 = UploadBean.getUploadBean(list2, 1);
                if (uploadBean2 != null) {
                    SelfIntroductionActivity.onVideoSelected(activity2, uploadBean2.getOriginFile());
                    return;
                }
                return;
        }
    }
}
