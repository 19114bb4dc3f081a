/*
 * Shows the row of tip avatars on DynamicDetailsActivity once the avatar request returns. The
 * parsed avatars are de-duplicated and the loading flag is cleared. The row's visibility then
 * follows the dynamic's tip count, and a nonzero count adds a count label after the avatars.
 */
package app.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.online.common.bean.DynamicBean;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.DynamicDetailsActivity;
import com.online.main.bean.AvatarBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

// 打赏头像加载回调：头像列表去重后，按打赏数显示打赏区域并填充头像与人数
public final class TipsAvatarCallback extends HttpCallback {
    public final DynamicDetailsActivity activity;
    public final DynamicBean bean;

    public final FrameLayout layout;
 public TipsAvatarCallback(FrameLayout layout, DynamicBean bean, DynamicDetailsActivity activity) {
        this.activity = activity;
        this.bean = bean;
        this.layout = layout;
    }
    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (BaseHttpUtil.isSuccess(code)) {
            List<AvatarBean> avatarLists = JSON.parseArray(Arrays.toString(info), AvatarBean.class); // 头像列表
            // LinkedHashSet drops repeats as judged by AvatarBean's equals and hashCode while
            // keeping first-seen order; for example, [A, B, A] becomes [A, B].
            List<AvatarBean> list = new ArrayList<>(new LinkedHashSet(avatarLists)); // 去重列表
            // The loading flag is cleared on every successful response, so a later tip reloads the row.
            activity.tipsLoading = false;
            // Only the exact string "0" hides the row; any other value, including an empty string,
            // shows it.
            if ("0".equals(bean.getTips())) {
                layout.setVisibility(View.GONE); // 无打赏
            } else {
                layout.setVisibility(View.VISIBLE);
                AvatarBean avatarBean = new AvatarBean( bean.getTips()+ WordUtil.getString(com.online.common.R.string.person)); // 打赏人数
                // The label, for example 5 followed by the person string, goes last, after the
                // de-duplicated avatars.
                list.add(avatarBean);
                activity.avatarHelper(layout, "tip").showAvatars(list); // 加载打赏头像
            }
        } else {
            ToastUtil.show(msg);
        }
    }
}
