/*
 * Shows the row of like avatars on DynamicDetailsActivity once the avatar request returns. The
 * response elements are parsed as one JSON array and the loading flag is cleared. The row's final
 * visibility and contents then follow the dynamic's like count rather than the size of the list.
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

import java.util.Arrays;
import java.util.List;

// 点赞头像加载回调：解析头像列表，按点赞数显示点赞区域并填充头像与人数
public final class LikesAvatarCallback extends HttpCallback {
    public final FrameLayout layout; // 点赞区域容器
    public final DynamicBean bean;
    public final DynamicDetailsActivity activity;
    public LikesAvatarCallback(FrameLayout layout, DynamicBean bean, DynamicDetailsActivity activity) {
        this.activity = activity;
        this.layout = layout;
        this.bean = bean;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (BaseHttpUtil.isSuccess(code)) {
            // Arrays.toString joins the elements as [a, b], which parses as a JSON array when each
            // element is an object string; empty info gives [].
            List<AvatarBean> avatarLists = JSON.parseArray(Arrays.toString(info), AvatarBean.class); // 头像列表
            int visibility = avatarLists.isEmpty() ? View.GONE : View.VISIBLE;
            layout.setVisibility(visibility); // 控制点赞区域显隐
            activity.likesLoading = false;
            // Only a like count of exactly "0" hides the row; any other value shows it.
            if ("0".equals(bean.getLikes())) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                AvatarBean avatarBean = new AvatarBean(bean.getLikes() + WordUtil.getString(com.online.common.R.string.person)); // 点赞人数
                // The count label, for example 12 followed by the person string, is appended after
                // the avatars.
                avatarLists.add(avatarBean);
                activity.avatarHelper(layout, "like").showAvatars(avatarLists); // 填充点赞头像
            }
        } else {
            ToastUtil.show(msg);
        }
    }
}
