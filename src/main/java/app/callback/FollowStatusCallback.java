/*
 * Updates the follow button on a user home screen from the follow-toggle reply. The server message
 * is toasted in every case. On success, the isattent field of the first info element decides which
 * text and background the button shows.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.AppResources;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.AllUserHomeActivity;

/**
 * 关注状态接口 onSuccess.
 */
public final class FollowStatusCallback extends HttpCallback {
    public final AllUserHomeActivity activity;

    public FollowStatusCallback(AllUserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        ToastUtil.show(msg);
        if (!BaseHttpUtil.isSuccess(code, info)) {
            return;
        }
        JSONObject obj = JSON.parseObject(info[0]);
        // Comparing the toString form with "1" means both a numeric 1 and the string "1" count as
        // following; any other value gets the not-following style.
        boolean transform = "1".equals(obj.get("isattent").toString());
        // Following shows pay_attention_to on bg_user_home_follow_to; otherwise the button shows
        // attention on bg_user_home_follow.
        if (transform) {
            activity.followText.setText(WordUtil.getString(AppResources.string.pay_attention_to));
            activity.followText.setBackgroundResource(AppResources.drawable.bg_user_home_follow_to);
        } else {
            activity.followText.setText(WordUtil.getString(AppResources.string.attention));
            activity.followText.setBackgroundResource(AppResources.drawable.bg_user_home_follow);
        }
    }
}
