/*
 * Answers a TUICore notification by opening the given user's home page.
 */
package app.identifier2;

import android.content.Context;

import com.online.main.activity.AllUserHomeActivity;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.Map;

/**
 * Kind 13, the chat's "forwardUserHomeAct" event: opens the home page of the user in to_uid,
 * from the Context the event carries.
 */
public final class IdentifierManager implements ITUINotification {
    public final int kind;

    public IdentifierManager(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNotifyEvent(String key, String subKey, Map param) {
        // key and subKey are not checked; param must hold a Context under "context", and a missing
        // to_uid throws NullPointerException.
        AllUserHomeActivity.start((Context) param.get("context"), param.get("to_uid").toString());
    }
}
