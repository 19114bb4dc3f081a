/*
 * Handles two unrelated replies in one class; its fields are typed as Object and cast according to
 * mode. Mode 0 handles a chat action in TUIC2CChatActivity: on success it reloads total profit,
 * passes the stored Bundle to the action callback and shows the red envelope dialog with info[0]
 * and the configured currency name. Any other mode reads the reply as a list of ChatUserBean,
 * finds entries whose id matches the stored id, and refreshes that row of a
 * ConversationListFragment using the stored V2TIMConversation.
 */
package app.callback;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.TUIC2CChatActivity;
import com.online.main.bean.ChatUserBean;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IMessageActionCallback;

import app.agent.ConversationListFragment;

import java.util.Arrays;
import java.util.List;

public final class ChatHttpCallback extends HttpCallback {
    public final Object extra;
    public final int mode;
    public final Object activity;
    public final Object conversation;

    /**
     * Callers must match the argument types to the mode. For mode 0, arg0 is a TUIC2CChatActivity,
     * arg1 an IMessageActionCallback and conversation a Bundle. Otherwise arg0 is a
     * ConversationListFragment, arg1 the user id String and conversation a V2TIMConversation; a
     * mismatch throws ClassCastException at the casts.
     */
    public ChatHttpCallback(Object arg0, Object arg1, Object conversation, int mode) {
        this.mode = mode;
        this.activity = arg0;
        this.extra = arg1;
        this.conversation = conversation;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        Object activity = this.activity;
        Object extra = this.extra;
        Object conversation = this.conversation;

        switch (mode) {
            case 0:
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                final TUIC2CChatActivity mActivity = (TUIC2CChatActivity) activity;
                mActivity.loadTotalProfit(null);
                IMessageActionCallback callback = (IMessageActionCallback) extra;
                callback.onSuccess((Bundle) conversation);
                mActivity.showRedEnvelopeDialog(
                        info[0],
                        CommonAppConfig.getInstance().getConfig().getNameCurrency()
                );
                return;
            default:
                // The info strings are joined into one JSON array, as in BlackListDataHelper. This
                // branch has no success check, so an empty reply gives an empty list and updates
                // nothing.
                List<ChatUserBean> beanList = JSON.parseArray(Arrays.toString(info), ChatUserBean.class);
                for (ChatUserBean bean : beanList) {
                    String userId = bean.getId();
                    String id = (String) extra;
                    // Every matching entry is applied, so a duplicated id updates the row more
                    // than once.
                    if (userId.equals(id)) {
                        //刷新user数据
                        ConversationListFragment fragment = (ConversationListFragment) activity;
                        V2TIMConversation conv = (V2TIMConversation) conversation;
                        // The bean is rebuilt from the id, the conversation and the server entry
                        // before the adapter updates the row.
                        bean = ConversationListFragment.buildUserBean(id, conv, bean);
                        fragment.adapter.updateChatUser(bean);
                    }
                }
        }
    }
}
