/*
 * Handles the HTTP reply for one entry of the daily popup list that DailyPopupView walks through.
 * A failed code shows the message and asks requestPopup for the next index. A successful "daily"
 * entry opens the coin dialog filled from the first result string, and an "activity" entry opens
 * the campaign dialog. Both dialogs get callbacks that wrap this object.
 */
package app.agent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.main.bean.DailyPopUpBean;

import java.util.List;

public final class DailyPopupCallback extends HttpCallback {

    public final DailyPopupView owner;
    public final int index;
    public final List popups;

    public DailyPopupCallback(DailyPopupView owner, List popups, int index) {
        this.owner = owner;
        this.popups = popups;
        this.index = index;
    }

    @Override
    public void onSuccess(int code, String msg, String[] result) {
        DailyPopupView owner = this.owner;
        int index = this.index;
        List popups = this.popups;

        // A failed entry does not stop the chain: index + 1 is requested, and requestPopup itself
        // returns once that index reaches the list size.
        if (!BaseHttpUtil.isSuccess(code)) {
            ToastUtil.show(msg);
            // Move on to the next popup in the queue
            DailyPopupView.requestPopup(owner, popups, index + 1);
            return;
        }

        // Popup types other than "daily" and "activity" show nothing, and this method then
        // requests no further entry.
        String popUpType = ((DailyPopUpBean) popups.get(index)).getPopUpType();
        if (popUpType.equals("daily")) {
            JSONObject json = JSON.parseObject(result[0]);
            String amount = json.getString("amount");
            String title = json.getString("title");
            String hint = json.getString("hint");
            DialogUtil.showSendCoinDialog(DailyPopupView.sendCoinContext(owner), 1, amount, title, hint, new WithdrawDialogCallback(this));
        } else if (popUpType.equals("activity")) {
            DialogUtil.showCampaignDialog(DailyPopupView.campaignContext(owner),
                ((DailyPopUpBean) popups.get(index)).getImgUrl(),
                ((DailyPopUpBean) popups.get(index)).getClickUrl(),
                new CampaignDialogCallback(this));
        }
    }
}
