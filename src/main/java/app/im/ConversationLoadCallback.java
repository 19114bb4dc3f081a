/*
 * Fills in conversation details on a list of ImUserBean objects once the IM SDK returns the
 * current user's conversation list. For each user, onSuccess looks for the conversation whose user
 * ID equals the bean's ID. It then sets hasConversation and, when a last message exists, the time
 * string, timestamp, unread count and preview text. The beans are changed in place, so the caller
 * reads the results from the same list it passed in. The finish Runnable runs once on every path,
 * success, empty result or error, so a caller waiting on it is always released.
 */
package app.im;

import android.text.TextUtils;

import com.online.common.utils.WordUtil;
import com.online.im.R;
import com.online.im.bean.ImUserBean;
import com.online.im.utils.TxImMessageUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Iterator;
import java.util.List;

public final class ConversationLoadCallback implements V2TIMValueCallback {
    public final List userList;
    public final TxImMessageUtil txImMessageUtil;
    public final Runnable finishCallback;

    public ConversationLoadCallback(TxImMessageUtil txImMessageUtil, Runnable finishCallback, List userList) {
        this.txImMessageUtil = txImMessageUtil;
        this.finishCallback = finishCallback;
        this.userList = userList;
    }

    @Override
    public final void onError(int code, String desc) {
        // A failed load leaves every bean untouched but still runs the finish callback, so the
        // caller can continue with its existing data.
        Runnable runnable;
        runnable = finishCallback;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onSuccess(Object value) {
        Runnable runnable;
        List list2;
        V2TIMConversation imConversation;
        List conversationList = (List) value;
        runnable = finishCallback;
        // A null or empty conversation list skips all bean updates, and userList is not read at
        // all. When the list is non-empty, userList must be non-null or the iterator call throws.
        if (conversationList != null && conversationList.size() != 0) {
            list2 = userList;
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                ImUserBean imUserBean = (ImUserBean) it.next();
                // Find the conversation whose user ID matches this user.
                Iterator it2 = conversationList.iterator();
                // Linear search, so the cost is users times conversations. Only the first
                // conversation whose non-empty user ID matches is used, and when none matches
                // imConversation ends as null.
                while (true) {
                    if (!it2.hasNext()) {
                        imConversation = null;
                        break;
                    } else {
                        imConversation = (V2TIMConversation) it2.next();
                        if (imConversation != null && !TextUtils.isEmpty(imConversation.getUserID()) && imConversation.getUserID().equals(imUserBean.getId())) {
                            break;
                        }
                    }
                }
                if (imConversation != null) {
                    imUserBean.setHasConversation(true);
                    V2TIMMessage lastMessage2 = imConversation.getLastMessage();
                    // Time, timestamp, unread count and preview are all set only when a last
                    // message exists, so a matched conversation with no message keeps its earlier
                    // values for these fields.
                    if (lastMessage2 != null) {
                        imUserBean.setLastTime(TxImMessageUtil.getMessageTimeString2(txImMessageUtil, lastMessage2));
                        imUserBean.setLastTimeStamp(lastMessage2.getTimestamp());
                        imUserBean.setUnReadCount(imConversation.getUnreadCount());
                        // When the status equals 6, the actual message text is replaced by a fixed
                        // prompt string, and which of the two prompts is used depends on whether
                        // the current user sent the message.
                        if (lastMessage2.getStatus() == 6) {
                            if (lastMessage2.isSelf()) {
                                imUserBean.setLastMessage(WordUtil.getString(R.string.chat_msg_prompt_0));
                            } else {
                                imUserBean.setLastMessage(WordUtil.getString(R.string.chat_msg_prompt_1));
                            }
                        } else {
                            imUserBean.setLastMessage(TxImMessageUtil.getMessageString2(txImMessageUtil, lastMessage2));
                        }
                    }
                } else {
                    // Resetting the flag lets a bean reused from an earlier load stop showing a
                    // conversation that is no longer returned.
                    imUserBean.setHasConversation(false);
                }
            }
            if (runnable != null) {
                runnable.run();
            }
        } else if (runnable != null) {
            runnable.run();
        }
    }
}
