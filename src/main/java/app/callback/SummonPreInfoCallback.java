/*
 * Loads the summon price settings for UserSummonActivity. A successful reply is stored on the
 * activity as a SummonPreInfo and then fills the price hint and the example label.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.WordUtil;
import com.online.main.activity.UserSummonActivity;
import com.online.main.bean.SummonPreInfo;

/**
 * UserSummonActivity — 召唤价格配置加载回调
 */
public final class SummonPreInfoCallback extends HttpCallback {

    public final UserSummonActivity activity;

    public SummonPreInfoCallback(final UserSummonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] info) {
        // A failed reply is ignored, and the activity's fields stay as they were.
        if (!BaseHttpUtil.isSuccess(code, info)) return;
        var obj = JSON.parseObject(info[0]);
        activity.summonInfo =
                JSON.toJavaObject(obj, SummonPreInfo.class);
        // The hint formats the price with the coin name configured at call time.
        activity.coinHintText.setText(String.format(
                WordUtil.getString(AppResources.string.summon_num),
                activity.summonInfo.getPrice(),
                CommonAppConfig.getInstance().getConfig().getCoinName()));
        // Only the first example is shown in the label.
        activity.labelText.setText(activity.summonInfo.getExamples()[0]);
    }
}
