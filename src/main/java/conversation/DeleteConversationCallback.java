package conversation;

import com.online.common.utils.ToastUtil;
import com.online.main.adapter.ChatListAdapter;
import com.tencent.imsdk.v2.V2TIMCallback;

/**
 * The answer to deleting the conversation shown at the list's adapter position: on failure the
 * error is shown.
 */
public final class DeleteConversationCallback implements V2TIMCallback {
    public final int position;
    public final ChatListAdapter adapter;

    public DeleteConversationCallback(int position, ChatListAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        // the row goes by its id with the IM's ConversationDeletedEvent (ConversationListFragment)
    }

    @Override
    public void onError(int code, String desc) {
        ToastUtil.show("code:" + code + ";desc:" + desc);
    }
}
