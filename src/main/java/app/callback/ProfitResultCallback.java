/*
 * Handles replies to requests made from the chat or dynamic screens, choosing the behaviour by
 * mode. Modes 0 and 1 cast the context to the chat activity. On failure they log the error with
 * the sender uid and sendNum; on success they pass the returned total profit to the chat fragment.
 * Any other mode opens the dynamic details screen for the returned item.
 */
package app.callback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.bean.DynamicBean;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.L;
import com.online.main.activity.DynamicDetailsActivity;
import com.online.main.activity.TUIC2CChatActivity;

public final class ProfitResultCallback extends HttpCallback {
    public final Context context;
    public final int sendNum;
    // 0 and 1: chat profit update, otherwise: open dynamic details
    public final int mode;
    public ProfitResultCallback(Context context, int sendNum, int mode) {
        this.mode = mode;
        this.context = context;
        this.sendNum = sendNum;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        switch (mode) {
            case 0 -> {
                if (!BaseHttpUtil.isSuccess(code)) {
                    // For example, uid 42 with sendNum 3 and message "fail" logs "42 send 3 after
                    // error msg:fail". Modes 0 and 1 differ only in which getter supplies the log
                    // tag.
                    L.e(TUIC2CChatActivity.getMTag((TUIC2CChatActivity) context), String.format("%s send %d after error msg:%s", CommonAppConfig.getInstance().getUid(), sendNum, msg));
                } else {
                    ((TUIC2CChatActivity) context).chatFragment.updateTotalProfit(JSON.parseObject(info[0]).getString("total_profit"));
                }
            }
            case 1 -> {
                if (!BaseHttpUtil.isSuccess(code)) {
                    L.e(TUIC2CChatActivity.getTagString((TUIC2CChatActivity) context), String.format("%s send %d after error msg:%s", CommonAppConfig.getInstance().getUid(), sendNum, msg));
                } else {
                    ((TUIC2CChatActivity) context).chatFragment.updateTotalProfit(JSON.parseObject(info[0]).getString("total_profit"));
                }
            }
            default -> {
                if (BaseHttpUtil.isSuccess(code, info)) {
                    // Here sendNum is passed on to the details screen, which is started from the
                    // application context instead of the caller.
                    DynamicDetailsActivity.forward(context.getApplicationContext(), JSON.toJavaObject(JSON.parseObject(info[0]), DynamicBean.class), sendNum);
                }
            }
        }
    }
}
