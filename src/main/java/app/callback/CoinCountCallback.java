/*
 * Handles the video-card count response for MyCoinActivity. On success it reads count from the
 * first info element and writes either a not-available line or a formatted count into the
 * activity's extraText; on failure it only shows the server message.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.R;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.MyCoinActivity;

// 视频通话卡数量查询回调：更新余额文案
public final class CoinCountCallback extends HttpCallback {
    public final MyCoinActivity activity;

    public CoinCountCallback(MyCoinActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (!BaseHttpUtil.isSuccess(code, info)) {
            ToastUtil.show(msg); // 请求失败提示
            return;
        }
        // getIntValue reads a missing count as 0. For example, count 3 fills video_card_num with
        // 3, and 0 selects video_card_not_available.
        int count = JSON.parseObject(info[0]).getIntValue("count");
        activity.extraText.setText(count == 0
                ? WordUtil.getString(R.string.video_card_not_available)
                : String.format(WordUtil.getString(R.string.video_card_num), count)); // 刷新余额文案
    }
}
