/*
 * Handles the server reply to a nickname change. On success it pushes the new nickname, with the
 * avatar already stored in the app config, to the call kit's self info. It then returns the
 * nickname to the calling screen and closes. On failure it only shows the server message and
 * leaves the screen open.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;

import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.EditNicknameActivity;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

public final class EditNicknameCallback extends HttpCallback {

    public final EditNicknameActivity activity;
    public final String nickname;

    public EditNicknameCallback(EditNicknameActivity activity, String nickname) {
        super();
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] data) {
        if (!BaseHttpUtil.isSuccess(code, data)) {
            ToastUtil.show(msg);
            return;
        }
        // The outcome of this update goes to SelfInfoCallback, whose methods are empty, so it has
        // no effect on the result intent below.
        TUICallKit.createInstance(CommonAppContext.getInstance()).
                setSelfInfo(nickname, CommonAppConfig.getInstance().getUserBean().getAvatar(), new SelfInfoCallback());
        // return the new nickname and the award info to the caller
        Intent intent = new Intent();
        intent.putExtra("activity_name", "EditNickname");
        intent.putExtra("nickname", nickname);
        intent.putExtra("ProfileAward", data[0]);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
