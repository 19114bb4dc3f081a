package conversation;

import com.online.common.utils.ToastUtil;
import com.online.main.adapter.ChatListAdapter;
import com.online.main.bean.ChatUserBean;
import com.tencent.imsdk.v2.V2TIMCallback;

import java.util.List;

/**
 * The answer to deleting the conversation shown at the list's adapter position (row 0 is the
 * header, so the chat is at position - 1 in the list): on success the row goes, on failure the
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
        List<ChatUserBean> list = ChatListAdapter.listOf(adapter);
        int index = position - 1;
        if (index >= 0 && index < list.size()) {
            adapter.removeChatUser(list.get(index).getConversationID());
        }
    }

    @Override
    public void onError(int code, String desc) {
        ToastUtil.show("code:" + code + ";desc:" + desc);
    }
}
