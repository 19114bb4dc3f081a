/*
 * Handles the responses of several IM-related HTTP requests, one instance per request, with the
 * type chosen at construction selecting the branch. Types 0 to 4 log a call-related result and
 * toast the server message on failure. Types 6 and 7 store the returned user JSON in preferences
 * and as the current UserBean, and type 5 posts an avatar update. Type 8 always toasts, type 9
 * posts the unread count, and any other type toasts only on failure.
 */
package app.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.CommonAppConfig;
import com.online.common.bean.UserBean;
import com.online.common.event.UpdateUnreadCntEvent;
import com.online.common.event.UpdateUserEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.DebugLog;
import com.online.common.utils.SpUtil;
import com.online.common.utils.ToastUtil;
import com.online.im.http.ImHttpUtil;

import org.greenrobot.eventbus.EventBus;

public final class ImHttpCallback extends HttpCallback {
    // Selects which request's response this callback handles.
    public final int type;

    /**
     * Fixed for the life of the callback and not validated; a value with no case falls to default.
     */
    public ImHttpCallback(int type) {
        this.type = type;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] info) {
        switch (type) {
            case 0: {
                DebugLog.logError(
                        "腾讯IM",
                        "自定义消息--->主播挂断---code-->"
                        + code
                        + "----------msg------------>"
                        + msg);
                // Types 0 to 4 judge success by code alone through ImHttpUtil, ignore info, and
                // change no state.
                if (!ImHttpUtil.isSuccess(code)) {
                    ToastUtil.show(msg);
                }
                break;
            }
            case 1: {
                DebugLog.logError(
                        "腾讯IM",
                        "自定义消息--->用户挂断---code-->"
                        + code
                        + "----------msg------------>"
                        + msg);
                if (!ImHttpUtil.isSuccess(code)) {
                    ToastUtil.show(msg);
                }
                break;
            }
            case 2: {
                DebugLog.logError(
                        "腾讯IM",
                        "自定义消息--->主播挂断---code-->"
                        + code
                        + "----------msg------------>"
                        + msg);
                if (!ImHttpUtil.isSuccess(code)) {
                    ToastUtil.show(msg);
                }
                break;
            }
            case 3: {
                DebugLog.logError(
                        "腾讯IM",
                        "自定义消息--->用户挂断---code-->"
                        + code
                        + "----------msg------------>"
                        + msg);
                if (!ImHttpUtil.isSuccess(code)) {
                    ToastUtil.show(msg);
                }
                break;
            }
            case 4: {
                DebugLog.logError(
                        "腾讯IM",
                        "自定义消息--->主播接听---code-->"
                        + code
                        + "----------msg------------>"
                        + msg);
                if (!ImHttpUtil.isSuccess(code)) {
                    ToastUtil.show(msg);
                }
                break;
            }
            case 7: {
                // From this case on, success is checked with BaseHttpUtil using both code and
                // info, and info[0] is read only when that check passes.
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                } else {
                    // The raw JSON is saved under the userInfo key first, then parsed into a
                    // UserBean and set as the current user, so preferences and memory hold the
                    // same data.
                    SpUtil.getInstance().setStringValue("userInfo", info[0]);
                    UserBean u = JSON.toJavaObject(JSON.parseObject(info[0]), UserBean.class);
                    CommonAppConfig.getInstance().setUserBean(u);
                }
                break;
            }
            case 6: {
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                } else {
                    // Same handling as type 7: the raw JSON is stored and the parsed UserBean
                    // replaces the current one.
                    SpUtil.getInstance().setStringValue("userInfo", info[0]);
                    UserBean u = JSON.toJavaObject(JSON.parseObject(info[0]), UserBean.class);
                    CommonAppConfig.getInstance().setUserBean(u);
                }
                break;
            }
            case 5: {
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                } else {
                    JSONObject obj = JSON.parseObject(info[0]);
                    // Only avatar_thumb is copied into a fresh UserBean; its other fields keep
                    // their defaults, and subscribers receive just that bean.
                    String avatar = obj.getString("avatar_thumb");
                    UserBean bean = new UserBean();
                    bean.setAvatarThumb(avatar);
                    EventBus.getDefault().post(new UpdateUserEvent(bean));
                }
                break;
            }
            case 8: {
                // Shows the server message whatever the code, success included.
                ToastUtil.show(msg);
                break;
            }
            case 9: {
                if (BaseHttpUtil.isSuccess(code, info)) {
                    // The count is posted as the raw string from info[0], not parsed into a
                    // number; on failure nothing is shown.
                    String num = info[0];
                    EventBus.getDefault().post(new UpdateUnreadCntEvent(num));
                }
                break;
            }
            default:
                // A type without its own case, such as 10, only shows the message when the request
                // fails.
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                }
        }
    }
}
