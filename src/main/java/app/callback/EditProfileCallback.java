/*
 * Collects the profile screen's picker, dialog, upload and selection callbacks in one object bound
 * to an EditProfileActivity. An address pick stores the two chosen names on the activity and sends
 * them with AppApi.upUserInfo. A finished avatar upload sends the remote file name the same way.
 * The photo-source dialog starts either the camera or the local picker, passing TakePhotoCallback
 * or EditProfileImageCallback. Back-wall selections go to static helpers on the activity.
 */
package app.callback;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.Province;

import com.lzy.okgo.model.HttpParams;
import com.online.common.AppResources;
import com.online.common.upload.UploadBean;
import com.online.common.upload.UploadCallback;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.VideoLocalUtil;
import com.online.main.activity.EditProfileActivity;
import com.online.main.adapter.OnActionListener;
import com.online.main.adapter.OnBackWallSelectListener;
import com.online.main.adapter.OnStringSelectListener;
import com.online.main.bean.BackWallItem;
import com.tencent.qcloud.tuikit.tuichat.component.album.VideoRecorder;

import app.api.AppApi;
import app.im.ImHttpCallback;

import java.util.List;

/**
 * One object serves several listener roles for the profile screen. type only changes what onAddressPicked does.
 */
public final class EditProfileCallback implements cn.qqtheme.framework.picker.AddressPicker.OnAddressPickListener, DialogUtil.StringArrayDialogCallback, OnActionListener, OnStringSelectListener, OnBackWallSelectListener, UploadCallback {

    public final int type;
    public final EditProfileActivity activity;

    public EditProfileCallback(EditProfileActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onBackWallSelected(BackWallItem item) {
        EditProfileActivity.showBackWallVideo(activity, item);
    }

    @Override
    public void onAddressPicked(Province province, City city) {
        // Type 0 stores the province and city names in the activity's province and city fields and
        // sends them as province and city. Any other type stores the first name in savedNickname
        // and sends it as job_type, and stores the second in savedSignature and sends it as
        // job_title. Each branch passes a different int to EditProfileCallback2.
        switch (type) {
            case 0 -> {
                activity.province = province.getAreaName();
                activity.city = city.getAreaName();
                HttpParams params = new HttpParams();
                params.put("province", activity.province);
                params.put("city", activity.city);
                AppApi.upUserInfo(params, new EditProfileCallback2(activity, 2));
            }
            default -> {
                activity.savedNickname = province.getAreaName();
                activity.savedSignature = city.getAreaName();
                HttpParams params = new HttpParams();
                params.put("job_type", activity.savedNickname);
                params.put("job_title", activity.savedSignature);
                AppApi.upUserInfo(params, new EditProfileCallback2(activity, 1));
            }
        }
    }

    @Override
    public void onStringSelected(String value) {
        EditProfileActivity.previewBackWallPhoto(activity, value);
    }

    @Override
    public void onFinish(List<UploadBean> list, boolean result) {
        // The loading dialog is dismissed whether or not the upload succeeded. The avatar is sent
        // only on success, using the remote name of the first uploaded bean.
        activity.dismissLoadingDialog();
        if (result) {
            String filename = list.get(0).getRemoteFileName();
            // 更新个人信息到服务器
            HttpParams params = new HttpParams();
            params.put("avatar", filename);
            AppApi.upUserInfo(params, new ImHttpCallback(5));
        }
    }

    @Override
    public void onItemClick(String tag, int position) {
        // position is compared with the camera string resource id. A match opens the camera, and
        // any other value opens the local photo picker.
        if (position == AppResources.string.camera) {
            VideoRecorder.openCamera(activity, new TakePhotoCallback(activity, 1));
        } else {
            VideoLocalUtil.chooseLocalPhoto(activity, 1, new EditProfileImageCallback(activity));
        }
    }
}
