/*
 * Sets DynamicPublishActivity's publish button text from the fee in the first info element.
 * Replies that BaseHttpUtil.isSuccess rejects leave the text unchanged.
 */
package app.callback;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.WordUtil;
import com.online.main.activity.DynamicPublishActivity;

public final class PublishFeeCallback extends HttpCallback {
    public final DynamicPublishActivity activity;
    public PublishFeeCallback(DynamicPublishActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (BaseHttpUtil.isSuccess(code, info)) {
            String fee = info[0];
            // "0" shows the first_fee string. Any other value is joined with the coin name and the
            // publish word; for example, "10" gives 10, then the coin name, then the publish text.
            if ("0".equals(fee)) {
                activity.publishButton.setText(WordUtil.getString(AppResources.string.first_fee));
            } else {
                activity.publishButton.setText(fee + CommonAppConfig.getInstance().getConfig().getCoinName() + WordUtil.getString(AppResources.string.publish));
            }
        }
    }
}
