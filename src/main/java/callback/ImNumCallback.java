/*
 * Handles the server's reply to a chat message count report: the total_profit of a successful
 * reply is pushed to the chat fragment's earnings display.
 */
package callback;

import com.alibaba.fastjson.JSON;
import com.online.common.http.BaseHttpUtil;
import com.online.main.activity.TUIC2CChatActivity;

/**
 * The reply to a chat message count report (App.Im.NewAddImNum) for the peer anchorId; sendFailed
 * is 1 for a failed send. The earnings shown in the chat follow the reply's total_profit.
 */
public final class ImNumCallback extends com.online.common.http.HttpCallback {
    public final TUIC2CChatActivity activity;
    public final int anchorId;
    public final int sendFailed;

    public ImNumCallback(TUIC2CChatActivity activity, int anchorId, int sendFailed) {
        this.activity = activity;
        this.anchorId = anchorId;
        this.sendFailed = sendFailed;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // A reply that BaseHttpUtil does not count as success changes nothing and shows nothing.
        if (!BaseHttpUtil.isSuccess(code, info)) {
            return;
        }
        // Only the first info entry is read, as a JSON object; a missing total_profit gives null
        // and is skipped.
        String totalProfit = JSON.parseObject(info[0]).getString("total_profit");
        if (totalProfit != null && activity.chatFragment != null) {
            activity.chatFragment.updateTotalProfit(totalProfit);
        }
    }
}
