/*
 * Handles the server reply to the match toggle on FemaleInfoPanel. On success it starts or cancels
 * the match button's countdown according to matchType, then flips matchType between 1 and 2; on
 * failure it either asks for certification or shows the server message.
 */
package app.agent;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;

public final class CountDownCallback extends HttpCallback {

        public final FemaleInfoPanel page;

        public CountDownCallback(FemaleInfoPanel panel) {
            this.page = panel;
        }

        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (BaseHttpUtil.isSuccess(code, info)) {
                // The server gives minutes and the button counts seconds, so a duration_minutes of
                // 5 becomes 300.
                int time = JSON.parseObject(info[0]).getIntValue("duration_minutes") * 60;
                if (page.matchType == 1) {
                    page.matchButton.setBackgroundResource(AppResources.drawable.bg_no_login_next_step);
                    page.matchButton.startCountDown(time);
                } else {
                    page.matchButton.setBackgroundResource(AppResources.drawable.bg_select_login_next_step);
                    page.matchButton.cancelCountDown();
                }
                if (page.matchType == 1) {
                    page.matchType = 2;
                } else {
                    page.matchType = 1;
                }
            } else {
                // Code 2001 opens the certification dialog, whose confirm is handled by
                // SexAuthConfirmCallback; any other failure code only shows a toast.
                if (code == 2001) {
                    //认证
                    DialogUtil.showSexAuthDialog(FemaleInfoPanel.getPageContext(page), new SexAuthConfirmCallback(this));
                } else {
                    ToastUtil.show(msg);
                }
            }
        }
    }
