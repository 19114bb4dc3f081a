/*
 * Handles the server reply after PhotoAlbumActivity saves its back wall. A failed reply shows the
 * server message. A successful one is parsed into an UpdateUserInfoBean, shows a reward dialog
 * when the reply lists any profile award, and ends with a "saved" toast.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.PhotoAlbumActivity;
import com.online.main.bean.ProfileAwardBean;
import com.online.main.bean.UpdateUserInfoBean;

/**
 * PhotoAlbumActivity — 保存图片/视频后的 HTTP 回调
 */
public final class ProfileSaveCallback extends HttpCallback {

    public final PhotoAlbumActivity activity;

    public ProfileSaveCallback(final PhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final int code, final String msg, final String[] info) {
        // The failure path shows the server message and stops, so no parsing is attempted.
        if (!BaseHttpUtil.isSuccess(code, info)) {
            ToastUtil.show(msg);
            return;
        }
        // Only the first element of info is parsed.
        final var js = info[0];
        var i = PhotoAlbumActivity.DEFAULT_VALUE;
        final var a = this.activity;
        final var updateUserInfoBean =
                JSON.parseObject(js).toJavaObject(UpdateUserInfoBean.class);
        // Only the first award is shown, with its name and its amount as text.
        if (!updateUserInfoBean.getProfileAward().isEmpty()) {
            DialogUtil.showRedDialog(
                    a,
                    ((ProfileAwardBean) updateUserInfoBean.getProfileAward().get(0)).getName(),
                    String.valueOf(((ProfileAwardBean) updateUserInfoBean.getProfileAward().get(0)).getAmount()));
        }
        // The success toast appears whether or not an award dialog was shown.
        ToastUtil.show(WordUtil.getString(AppResources.string.save_success));
    }
}
