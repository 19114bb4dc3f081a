/*
 * HttpCallback for a block or unblock request on toUid that reports the result through a toast and
 * two EventBus events.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.online.common.event.BlackEvent;
import com.online.common.event.SetBlackEvent;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Reply of AppApi.setBlack: the server's message is shown, and on success the blocked user's id
 * is posted as a SetBlackEvent (the conversation list drops that user), and the new state as a
 * BlackEvent (the blacklist drops an unblocked row).
 */
public final class AgentIntroductionAdapter extends HttpCallback {
    public final int toUid;

    public AgentIntroductionAdapter(int toUid) {
        this.toUid = toUid;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        ToastUtil.show(msg);
        if (code == 0) {
            // A reply without info is treated as blocked (1); with info [{"isblack":0}] only
            // BlackEvent(toUid, 0) is posted.
            int isBlack = info.length > 0 ? JSON.parseObject(info[0]).getIntValue("isblack") : 1;
            if (isBlack == 1) {
                // SetBlackEvent takes the id as a string, so 42 becomes "42".
                EventBus.getDefault().post(new SetBlackEvent(String.valueOf(toUid)));
            }
            EventBus.getDefault().post(new BlackEvent(toUid, isBlack));
        }
    }
}
