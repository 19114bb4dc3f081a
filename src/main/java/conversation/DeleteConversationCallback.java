/*
 * Reports the outcome of an IM conversation delete: success does nothing here, and failure shows
 * the SDK's code and description as a toast.
 */
package conversation;

import com.online.common.utils.ToastUtil;
import com.online.main.adapter.ChatListAdapter;
import com.tencent.imsdk.v2.V2TIMCallback;

/**
 * The answer to deleting the conversation shown at the list's adapter position: on failure the
 * error is shown. The caller hands the row's position and the adapter, which the answer no longer
 * needs: the row goes with the IM's ConversationDeletedEvent.
 */
public final class DeleteConversationCallback implements V2TIMCallback {

    public DeleteConversationCallback(int position, ChatListAdapter adapter) {
    }

    @Override
    public void onSuccess() {
        // the row goes by its id with the IM's ConversationDeletedEvent (ConversationListFragment)
    }

    @Override
    public void onError(int code, String desc) {
        // For example, code 1 and desc "x" give the toast text "code:1;desc:x".
        ToastUtil.show("code:" + code + ";desc:" + desc);
    }
}
