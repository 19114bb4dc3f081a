/*
 * Receives the profile screen's birthday choice, finished image file and gallery pick. A gallery
 * pick hands the first item's URI to the activity's image processor for cropping. onSuccess shows
 * a finished file in the avatar view and keeps it as the upload source. The birthday goes to the
 * server in seconds.
 */
package app.callback;

import android.net.Uri;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.online.common.CommonAppConfig;
import com.online.common.glide.ImgLoader;
import com.online.common.interfaces.ImageResultCallback;
import com.online.main.activity.EditProfileActivity;
import com.online.main.adapter.ProfileRequestCallback;

import app.api.AppApi;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public final class EditProfileImageCallback implements OnTimeSelectListener, ImageResultCallback, OnResultCallbackListener<LocalMedia> {

    public final EditProfileActivity activity;

    public EditProfileImageCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // 更新个人信息
        HttpParams params = new HttpParams();
        // 除以1000是为了转换成秒
        params.put("birthday", String.valueOf(date.getTime() / 1000));
        // Date.getTime() is in milliseconds, so 86,400,000 ms is sent as "86400". The date itself
        // also goes to ProfileRequestCallback with this object.
        AppApi.upUserInfo(params, new ProfileRequestCallback(1, this, date));
    }

    @Override
    public void beforeCamera() {

    }

    @Override
    public void onSuccess(File file) {
        if (file == null) {
            return;
        }
        // Without an avatar view, the file is not displayed or stored, and no upload info is
        // requested.
        if (activity.avatarImage != null) {
            ImgLoader.display(EditProfileActivity.getActivityContext(activity), file, activity.avatarImage);
            activity.uploadData.setOriginFile(file);
            CommonAppConfig.getInstance().getUploadInfoBeanWithCallback(true);
        }
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList<LocalMedia> list) {
        // Expects at least one item. Only the first is used, and its path string is parsed as a
        // URI.
        Uri fileUri = Uri.parse(list.get(0).getPath());
        activity.imageProcessor.cropUri(fileUri);
    }
}
