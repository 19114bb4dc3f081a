/*
 * On a push notification click, runs the base handler and then shows the notification's extra
 * string as a toast.
 */
package app.im;

import com.online.common.utils.ToastUtil;
import com.tencent.qcloud.tim.push.TIMPushListener;

public final class NotificationClickListener extends TIMPushListener {
    @Override
    public final void onNotificationClicked(String ext) {
        super.onNotificationClicked(ext);
        ToastUtil.show(ext);
    }
}
