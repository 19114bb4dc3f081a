/*
 * Handles the two profile requests from MineFragment.loadData, chosen by the type given at
 * construction: 0 is the user-material response and any other value is the award response. Both
 * paths show the server message as a toast when BaseHttpUtil.isSuccess rejects the result. The
 * material path caches and parses the user, fills the fragment and the global config, and
 * broadcasts the avatar. The award path shows or hides the three reward icons and stops the
 * animation of each hidden one.
 */
package app.agent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.CommonAppConfig;
import com.online.common.event.UpdateUserEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.SpUtil;
import com.online.common.utils.ToastUtil;
import com.online.main.bean.MeGetProfileAwardBean;
import com.online.main.bean.UserBean;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;

public final class ProfileLoadCallback extends HttpCallback {
    public final int type;
    public final MineFragment owner;

    public ProfileLoadCallback(MineFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final void onSuccess(int i, String str, String[] strArr) {
        switch (this.type) {
            case 0: {
                if (!BaseHttpUtil.isSuccess(i, strArr)) {
                    ToastUtil.show(str);
                    return;
                }
                // The raw JSON string is cached under "userInfo" before parsing, so it is stored
                // even if a later step throws.
                SpUtil.getInstance().setStringValue("userInfo", strArr[0]);
                JSONObject parseObject = JSON.parseObject(strArr[0]);
                MineFragment mainFragment = this.owner;
                mainFragment.userBean = (UserBean) JSON.toJavaObject(parseObject, UserBean.class);
                // Users under 18 get the age dialog, but their profile is still shown and stored.
                if (mainFragment.userBean.getAge() < 18) {
                    DialogUtil.showAgeDialog(MineFragment.getFragmentContext(mainFragment));
                }
                MineFragment.showUserInfo(mainFragment, mainFragment.userBean);
                // The payment account and openid are copied into the global config along with the
                // displayed profile.
                CommonAppConfig.getInstance().setaLiPlayAccount(mainFragment.userBean.getAlipayAccount());
                CommonAppConfig.getInstance().setWxAccount(mainFragment.userBean.getOpenid());
                // The broadcast carries a new common UserBean that has only the avatar thumbnail
                // set.
                com.online.common.bean.UserBean userBean = new com.online.common.bean.UserBean();
                userBean.setAvatarThumb(mainFragment.userBean.getAvatarThumb());
                EventBus.getDefault().post(new UpdateUserEvent(userBean));
                return;
            }
            default: {
                if (!BaseHttpUtil.isSuccess(i, strArr)) {
                    ToastUtil.show(str);
                    return;
                }
                MeGetProfileAwardBean meGetProfileAwardBean = (MeGetProfileAwardBean)JSON.parseObject(strArr[0]).toJavaObject(MeGetProfileAwardBean.class);
                MineFragment mainFragment = this.owner;
                // 8 and 0 are View.GONE and View.VISIBLE, so each icon shows only when its count
                // is above zero.
                byte b = 8;
                mainFragment.profileIcon.setVisibility((meGetProfileAwardBean.getProfile() > 0) ? 0 : 8);
                mainFragment.authIcon.setVisibility((meGetProfileAwardBean.getAuth() > 0) ? 0 : 8);
                ImageView imageView = mainFragment.inviteFriendIcon;
                if (meGetProfileAwardBean.getInviteFriend() > 0)
                    b = 0;
                imageView.setVisibility(b);
                // Each hidden icon also has its animator stopped. For example, profile 1, auth 0
                // and invite 2 leave the profile and invite icons rocking while the auth icon is
                // gone and still.
                if (meGetProfileAwardBean.getProfile() <= 0) {
                    ObjectAnimator objectAnimator = mainFragment.profileAnimator;
                    if (objectAnimator != null)
                        MineFragment.stopAnimation(objectAnimator);
                }
                if (meGetProfileAwardBean.getAuth() <= 0) {
                    ObjectAnimator objectAnimator = mainFragment.authAnimator;
                    if (objectAnimator != null)
                        MineFragment.stopAnimation(objectAnimator);
                }
                if (meGetProfileAwardBean.getInviteFriend() <= 0) {
                    ObjectAnimator objectAnimator = mainFragment.inviteFriendAnimator;
                    if (objectAnimator != null)
                        MineFragment.stopAnimation(objectAnimator);
                }
                return;
            }
        }
    }
}
