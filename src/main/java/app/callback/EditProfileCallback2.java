/*
 * Handles several profile-editing HTTP responses for EditProfileActivity, choosing the branch by
 * the mode given at construction and writing results straight into the activity's fields and
 * views. Mode 0 loads the province list, modes 1 and 2 apply a saved job title or location, mode 3
 * fills the whole form from the user record, and any other mode shows the coin rewards offered per
 * profile section. Every branch checks success first and, on failure, only shows the server
 * message and leaves the activity untouched.
 */
package app.callback;

import android.view.View;
import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.glide.ImgLoader;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.CommonHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.StringUtil;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.EditProfileActivity;
import com.online.main.bean.GetProfileAwardBean;
import com.online.main.bean.ProvinceBean;
import com.online.main.bean.UserBean;

import java.util.ArrayList;

public final class EditProfileCallback2 extends HttpCallback {

    /**
     * Selects the branch in onSuccess; since it is final, one instance always handles a single
     * kind of response.
     */
    public final int mode;
    public final EditProfileActivity activity;

    public EditProfileCallback2(EditProfileActivity editProfileActivity, int mode) {
        super();
        this.mode = mode;
        this.activity = editProfileActivity;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] info) {
        // 8 is View.GONE; it is the fallback visibility for the photo album row in mode 3.
        int visibility = 8;
        EditProfileActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                // A fresh list replaces any earlier one, but only after a successful response.
                activity.provinceList = new ArrayList();
                for (String str : info) {
                    // A province entry that fails to parse is logged and skipped, so the list can
                    // hold fewer entries than info.
                    try {
                        activity.provinceList.add(JSON.parseObject(str, ProvinceBean.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                int jobTitleDefault = EditProfileActivity.DEFAULT_VALUE;
                // The updated user record goes to handleUpdateUserInfo first; the profession row
                // then shows whatever savedSignature holds, which this branch does not change, and
                // job_title is marked complete.
                activity.handleUpdateUserInfo(info[0]);
                activity.professionText.setText(activity.savedSignature);
                activity.completedFields.put("job_title", Boolean.TRUE);
                return;
            case 2:
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                int provinceDefault = EditProfileActivity.DEFAULT_VALUE;
                // Same pattern as mode 1: the location row shows the activity's city field, which
                // this branch does not change.
                activity.handleUpdateUserInfo(info[0]);
                activity.completedFields.put("province", Boolean.TRUE);
                activity.locationText.setText(activity.city);
                return;
            case 3:
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                // The first info entry holds the whole user record; each field below is applied
                // only when non-empty, so a blank value leaves the existing text and completion
                // flag as they were.
                UserBean userBean = (UserBean) JSON.toJavaObject(JSON.parseObject(info[0]), UserBean.class);
                if (!StringUtil.isNullOrEmpty(userBean.getAvatarThumb())) {
                    ImgLoader.displayAvatar(EditProfileActivity.getActivityContextForPhoto(activity), userBean.getAvatarThumb(), activity.avatarImage);
                }
                if (!StringUtil.isNullOrEmpty(userBean.getSignature())) {
                    activity.completedFields.put("signature", Boolean.TRUE);
                    activity.signatureText.setText(userBean.getSignature());
                }
                if (!StringUtil.isNullOrEmpty(userBean.getUserNickname())) {
                    activity.nicknameText.setText(userBean.getUserNickname());
                }
                if (!StringUtil.isNullOrEmpty(userBean.getGenderName())) {
                    activity.genderText.setText(userBean.getGenderName());
                }
                if (!StringUtil.isNullOrEmpty(userBean.getJobTitle())) {
                    // Job type is kept in savedNickname and job title in savedSignature; mode 1
                    // later reads savedSignature back into the profession row.
                    activity.savedNickname = userBean.getJobType();
                    activity.savedSignature = userBean.getJobTitle();
                    activity.professionText.setText(activity.savedSignature);
                    activity.completedFields.put("job_title", Boolean.TRUE);
                }
                if (!StringUtil.isNullOrEmpty(userBean.getBirthdayStr())) {
                    activity.birthdayText.setText(userBean.getBirthdayStr());
                }
                if (!StringUtil.isNullOrEmpty(userBean.getHeight())) {
                    activity.completedFields.put("height", Boolean.TRUE);
                    activity.heightText.setText(userBean.getHeight());
                }
                if (!StringUtil.isNullOrEmpty(userBean.getWeight())) {
                    activity.completedFields.put("weight", Boolean.TRUE);
                    activity.weightText.setText(userBean.getWeight());
                }
                if (!StringUtil.isNullOrEmpty(userBean.getMbti())) {
                    activity.completedFields.put("mbti", Boolean.TRUE);
                    activity.mbtiText.setText(userBean.getMbti());
                }
                if (!StringUtil.isNullOrEmpty(userBean.getProvince())) {
                    // Province and city are both stored on the activity, and mode 2 later shows
                    // city again, but only the city is displayed here.
                    activity.province = userBean.getProvince();
                    activity.city = userBean.getCity();
                    activity.completedFields.put("province", Boolean.TRUE);
                    activity.locationText.setText(activity.city);
                }
                if (userBean.getBackWall() != null) {
                    // The adapter gets the back wall items as returned; nicknameLayout is shown (0
                    // is View.VISIBLE) and photo_album marked complete only when that item list is
                    // non-null and non-empty.
                    activity.backWallData = userBean.getBackWall();
                    activity.backWallAdapter.setItems(userBean.getBackWall().getData());
                    if (activity.backWallData.getData() != null) {
                        activity.nicknameLayout.setVisibility(!activity.backWallData.getData().isEmpty() ? 0 : 8);
                        if (!activity.backWallData.getData().isEmpty()) {
                            activity.completedFields.put("photo_album", Boolean.TRUE);
                        }
                    }
                }
                // The photo album row is visible only for female users; this and the remaining
                // assignments run on every successful mode 3 response, even when the values are
                // empty.
                activity.photoAlbumLayout.setVisibility(userBean.isFemale() ? 0 : visibility);
                activity.setIntroduction(userBean.getIntroduction());
                activity.areaText.setText(String.valueOf(userBean.getId()));
                // Voice length and URL are assigned before refreshVoiceInfo is called, so that
                // call sees this response's values.
                activity.voiceDuration = userBean.getAudioLength();
                activity.audioUrl = userBean.getAudio();
                // The server's completion value drives the progress bar directly, without scaling.
                activity.progressBar.setProgress(userBean.getComplete());
                activity.refreshVoiceInfo();
                return;
            default:
                String str2 = "+";
                // This branch checks success through CommonHttpUtil rather than BaseHttpUtil.
                if (!CommonHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                // The reward amounts are kept on the activity as profileAwardData before any row
                // is updated.
                activity.profileAwardData = (GetProfileAwardBean) JSON.parseObject(info[0]).toJavaObject(GetProfileAwardBean.class);
                // Each reward row follows one rule: a non-zero amount shows the row with "+", the
                // amount and the configured coin name joined with no spaces, e.g. 20 with coin
                // name Gold gives "+20Gold"; zero hides the row.
                if (activity.profileAwardData.getAudio() != 0) {
                    activity.audioItemLayout.setVisibility(View.VISIBLE);
                    activity.audioText.setText(str2 + activity.profileAwardData.getAudio() + CommonAppConfig.getInstance().getConfig().getCoinName());
                } else {
                    activity.audioItemLayout.setVisibility(View.GONE);
                }
                if (activity.profileAwardData.getSignature() != 0) {
                    activity.signatureItemLayout.setVisibility(View.VISIBLE);
                    activity.signatureRowText.setText(str2 + activity.profileAwardData.getSignature() + CommonAppConfig.getInstance().getConfig().getCoinName());
                } else {
                    activity.signatureItemLayout.setVisibility(View.GONE);
                }
                if (activity.profileAwardData.getBase_info() != 0) {
                    activity.baseInfoLayout.setVisibility(View.VISIBLE);
                    activity.baseInfoText.setText(str2 + activity.profileAwardData.getBase_info() + CommonAppConfig.getInstance().getConfig().getCoinName());
                } else {
                    activity.baseInfoLayout.setVisibility(View.GONE);
                }
                if (activity.profileAwardData.getIntroduction() != 0) {
                    activity.introductionItemLayout.setVisibility(View.VISIBLE);
                    activity.introductionRowText.setText(str2 + activity.profileAwardData.getIntroduction() + CommonAppConfig.getInstance().getConfig().getCoinName());
                } else {
                    activity.introductionItemLayout.setVisibility(View.GONE);
                }
                if (activity.profileAwardData.getBack_wall() != 0) {
                    activity.backWallItemLayout.setVisibility(View.VISIBLE);
                    activity.backWallRowText.setText(str2 + activity.profileAwardData.getBack_wall() + CommonAppConfig.getInstance().getConfig().getCoinName());
                } else {
                    activity.backWallItemLayout.setVisibility(View.GONE);
                }
                if (activity.profileAwardData.getMbti() != 0) {
                    activity.mbtiItemLayout.setVisibility(View.VISIBLE);
                    activity.mbtiRowText.setText(str2 + activity.profileAwardData.getMbti() + CommonAppConfig.getInstance().getConfig().getCoinName());
                    // Returning here skips the hide call below, which runs only for a zero MBTI
                    // reward.
                    return;
                }
                activity.mbtiItemLayout.setVisibility(View.GONE);
                return;
        }
    }
}
