/*
 * Receives connection and account events from the IM SDK. Almost all of them are only logged. The
 * exception is an expired user signature, which is turned into a sticky LogoutEvent on EventBus so
 * the app can force a new login. Being kicked offline by another device is logged but triggers no
 * logout here.
 */
package app.im;

import com.online.common.R;
import com.online.common.event.LogoutEvent;
import com.online.common.utils.DebugLog;
import com.online.common.utils.WordUtil;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class TimSdkListener extends V2TIMSDKListener {
    @Override
    public final void onConnectFailed(int code, String error) {
        // A failed connection is only logged, so no retry or state change happens in this class.
        com.online.common.utils.LogHelper.logError(code, "onConnectFailed---连接失败---code---> ",
                " ---error---> ", error, "腾讯IM");
    }

    @Override
    public final void onConnectSuccess() {
        DebugLog.e("腾讯IM", "onConnectSuccess---->连接成功");
    }

    @Override
    public final void onConnecting() {
        DebugLog.e("腾讯IM", "onConnecting---->连接中");
    }

    @Override
    public final void onKickedOffline() {
        DebugLog.e("腾讯IM", "onKickedOffline---->被其他终端顶掉了");
    }

    @Override
    public final void onSelfInfoUpdated(V2TIMUserFullInfo info) {
        DebugLog.e("腾讯IM", "onSelfInfoUpdated---个人资料更新-->");
    }

    @Override
    public final void onUserSigExpired() {
        DebugLog.e("腾讯IM", "onUserSigExpired----用户签名过期了，需要重新登录");
        LogoutEvent logoutEvent = new LogoutEvent(WordUtil.getString(R.string.im_user_sig_expired));
        // Posting sticky keeps the event available, so a subscriber that registers after it was
        // posted still receives the logout.
        EventBus.getDefault().postSticky(logoutEvent);
    }

    @Override
    public final void onUserStatusChanged(List userStatusList) {
        StringBuilder sb;
        V2TIMUserStatus userStatus;
        DebugLog.e("腾讯IM", "onUserStatusChanged--登录状态发生变化-->");
        // A null list is skipped. Each status is logged with its user ID and status type, and
        // nothing else is done with it.
        if (userStatusList != null) {
            Iterator it = userStatusList.iterator();
            while (it.hasNext()) {
                userStatus = (V2TIMUserStatus) it.next();
                sb = new StringBuilder();
                sb.append("onUserStatusChanged---userId-->").append(userStatus.getUserID()).append("---statusType---->").append(userStatus.getStatusType());
                DebugLog.e("腾讯IM", sb.toString());
            }
        }
    }
}
