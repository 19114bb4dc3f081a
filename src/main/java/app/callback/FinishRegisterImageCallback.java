/*
 * Serves the finish-registration screen in three roles: birthday picker listener, image-file
 * receiver and gallery result listener. A photo picked in the gallery is passed to the activity's
 * image processor for cropping. A file delivered to onSuccess is shown as the avatar, stored in
 * the upload bean, and then the upload info is requested.
 */
package app.callback;

import android.net.Uri;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.online.common.CommonAppConfig;
import com.online.common.glide.ImgLoader;
import com.online.common.interfaces.ImageResultCallback;
import com.online.common.utils.DateFormatUtil;
import com.online.main.activity.FinishRegisterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public final class FinishRegisterImageCallback implements OnTimeSelectListener, ImageResultCallback, OnResultCallbackListener<LocalMedia> {

    public final FinishRegisterActivity activity;

    public FinishRegisterImageCallback(FinishRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // birthdayMillis receives whole seconds, not milliseconds. For example, a date at
        // 1,000,000,500 ms stores 1,000,000.
        long seconds = date.getTime() / 1000;
        FinishRegisterActivity a = activity;
        a.birthdayMillis = seconds;
        a.birthdayText.setText(DateFormatUtil.formatYMD(date));
    }

    @Override
    public void onSuccess(File file) {
        if (file == null) {
            return;
        }
        final FinishRegisterActivity a = activity;
        // Without an avatar view, the file is ignored entirely, and the upload bean is left
        // untouched.
        if (a.avatarView != null) {
            ImgLoader.display(FinishRegisterActivity.getContext(a), file, a.avatarView);
            a.uploadBean.setOriginFile(file);
            // Upload info is requested only after the origin file has been placed in the upload
            // bean.
            CommonAppConfig.getInstance().getUploadInfoBeanWithCallback(true);
        }
    }

    @Override
    public void beforeCamera() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onResult(ArrayList result) {
        // Only the first selected item is used. An empty result list throws
        // IndexOutOfBoundsException.
        LocalMedia media = (LocalMedia) result.get(0);
        Uri mediaUri = Uri.parse(media.getPath());
        activity.imageProcessor.cropUri(mediaUri);
    }
}
