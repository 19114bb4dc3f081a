package app.api;

import com.online.common.event.SetBlackEvent;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Reply of AppApi.setBlack: the server's message is shown, and on success the blocked user's id
 * is posted as a SetBlackEvent (the conversation list drops that user).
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
            EventBus.getDefault().post(new SetBlackEvent(String.valueOf(toUid)));
        }
    }
}
