/*
 * Receives the result of a photo capture and routes it by mode to one of four hosting activities,
 * casting the stored AbsActivity to the type that mode expects. Errors are logged under that
 * activity's tag. On success the Uri is turned into a file path. The two certification screens
 * store the file as the upload's origin file and request upload info. The profile edit and
 * registration screens show the image in their avatar view and send the file to cropping.
 */
package app.callback;

import android.net.Uri;

import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.glide.ImgLoader;
import com.online.common.utils.UriUtil;
import com.online.main.activity.CertificationResultActivity;
import com.online.main.activity.EditProfileActivity;
import com.online.main.activity.FinishRegisterActivity;
import com.online.main.activity.MyCertificationActivity;
import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback;

import java.io.File;

public final class TakePhotoCallback extends TUIValueCallback {
    /**
     * Must be an instance of the class chosen by mode: 0 CertificationResultActivity, 1
     * EditProfileActivity, 2 FinishRegisterActivity, anything else MyCertificationActivity.
     * Otherwise the casts throw ClassCastException.
     */
    public final AbsActivity activity;
    // selects the hosting activity type
    public final int mode;
    public TakePhotoCallback(AbsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        switch (mode) {
            // Every branch logs the same code and message text; only the tag source differs.
            case 0 -> com.online.common.utils.LogHelper.logError(errorCode, "takePhoto errorCode: ", " errorMessage: ", errorMessage, CertificationResultActivity.getLogTag(((CertificationResultActivity) activity)));
            case 1 -> com.online.common.utils.LogHelper.logError(errorCode, "takePhoto errorCode: ", " errorMessage: ", errorMessage, EditProfileActivity.getActivityTag(((EditProfileActivity) activity)));
            case 2 -> com.online.common.utils.LogHelper.logError(errorCode, "takePhoto errorCode: ", " errorMessage: ", errorMessage, FinishRegisterActivity.getTag(((FinishRegisterActivity) activity)));
            default -> com.online.common.utils.LogHelper.logError(errorCode, "takePhoto errorCode: ", " errorMessage: ", errorMessage, MyCertificationActivity.getActivityTag(((MyCertificationActivity) activity)));
        }
    }

    @Override
    public void onSuccess(Object object) {
        switch (mode) {
            case 0 -> {
                Uri uri = (Uri) object;
                // A null Uri, or a Uri that cannot be resolved to a file path, ends the handling
                // with no message.
                if (uri != null) {
                    CertificationResultActivity certificationResultActivity = ((CertificationResultActivity) activity);
                    String path = UriUtil.getFilePathFromUri(certificationResultActivity, uri);
                    if (path != null) {
                        certificationResultActivity.uploadBean.setOriginFile(new File(path));
                        // Upload info is requested only when a path was resolved, after the origin
                        // file is set on the upload bean.
                        CommonAppConfig.getInstance().getUploadInfoBeanWithCallback(true);
                    }
                }
            }
            case 1 -> {
                Uri uri = (Uri) object;
                if (uri != null) {
                    EditProfileActivity activity = ((EditProfileActivity) this.activity);
                    // Without the avatar view, neither the preview nor the crop happens.
                    if (activity.avatarImage != null) {
                        // The preview is shown from the Uri before the path is resolved, so it
                        // still appears when no path is found and no crop follows.
                        ImgLoader.display(EditProfileActivity.getActivityContextForAudio(activity), uri, activity.avatarImage);
                        String path = UriUtil.getFilePathFromUri(activity, uri);
                        if (path != null) {
                            activity.imageProcessor.cropImage(new File(path));
                        }
                    }
                }
            }
            case 2 -> {
                Uri uri = (Uri) object;
                if (uri != null) {
                    FinishRegisterActivity activity = ((FinishRegisterActivity) this.activity);
                    if (activity.avatarView != null) {
                        ImgLoader.display(FinishRegisterActivity.getDialogContext(activity), uri, activity.avatarView);
                        String path = UriUtil.getFilePathFromUri(activity, uri);
                        if (path != null) {
                            activity.imageProcessor.cropImage(new File(path));
                        }
                    }
                }
            }
            // The default branch repeats mode 0, but for MyCertificationActivity.
            default -> {
                Uri uri = (Uri) object;
                if (uri != null) {
                    MyCertificationActivity activity = ((MyCertificationActivity) this.activity);
                    String path = UriUtil.getFilePathFromUri(activity, uri);
                    if (path != null) {
                        activity.uploadBean.setOriginFile(new File(path));
                        CommonAppConfig.getInstance().getUploadInfoBeanWithCallback(true);
                    }
                }
            }
        }
    }
}
