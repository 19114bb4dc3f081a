package app.device;

import com.online.common.CommonAppConfig;
import com.online.common.utils.DebugLog;
import com.online.common.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.Map;

// Implements several unrelated callback interfaces; the mode chosen at construction selects the behaviour.
public final class DeviceCallbacks implements
        V2TIMCallback,
        ITUINotification {

    public final int mode;

    /**
     * The mode fixed here decides what onError and onSuccess do; callers pick it by number.
     */
    public DeviceCallbacks(final int mode) {
        this.mode = mode;
    }

    private final void reset() {}

    @Override
    public void onError(int n, String s) {
        switch (this.mode) {
            case 11:
                // Only mode 11 logs a group-join failure; every other mode shows the code and
                // description as a toast.
                com.online.common.utils.LogHelper.logError(n, "加入群组失败 : ", " errmsg: ", s, "腾讯IM");
                break;
            default:
                ToastUtil.show("code:" + n + ";desc:" + s);
                return;
        }
    }

    @Override
    public void onSuccess() {
        switch (this.mode) {
            case 11:
                // Only mode 11 logs success; other modes ignore it.
                DebugLog.e("腾讯IM", "加入群组成功！！");
                break;
        }
    }

    @Override
    public void onNotifyEvent(String s, String s1, Map<String, Object> map) {
        // map must be non-null. The start flag is set for any event, whatever s and s1 are.
        DebugLog.e("腾讯IM", "自定义消息--->接到通话---callerId-->" + map.get("caller_id"));
        CommonAppConfig.getInstance().setStart(true);
    }
}
