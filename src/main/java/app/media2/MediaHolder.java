package app.media2;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import app.agent.ConversationListFragment;

import java.util.Map;

/** Reloads the conversation list (target, a ConversationListFragment) when TUIKit reports a change. */
public final class MediaHolder implements ITUINotification {

    public final Object target;

    public MediaHolder(Object target) {
        this.target = target;
    }

    /**
     * Every notification reloads the list, whatever key or subKey it carries.
     */
    @Override
    public void onNotifyEvent(String key, String subKey, Map param) {
        ((ConversationListFragment) target).refreshView.initData();
    }
}
