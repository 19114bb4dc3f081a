/*
 * Applies the contact-us configuration to the feedback screen: the service list replaces the
 * adapter's items, and the group QR code image is loaded, with its container shown only when a QR
 * URL exists.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.bean.ConfigBean;
import com.online.common.glide.ImgLoader;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.FeedbackActivity;
import com.online.main.adapter.FeedbackAdapter;

import java.util.List;

public final class FeedbackConfigCallback extends HttpCallback {

    public final FeedbackActivity activity;

    public FeedbackConfigCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] info) {
        // Only the code is checked here, so on success info[0] is read without a length check.
        if (!BaseHttpUtil.isSuccess(code)) {
            ToastUtil.show(msg);
            return;
        }
        ConfigBean.ContactUsBean contactUsBean = JSON.parseObject(info[0]).toJavaObject(ConfigBean.ContactUsBean.class);
        FeedbackActivity feedbackActivity = this.activity;
        feedbackActivity.contactUs = contactUsBean;
        FeedbackAdapter feedbackAdapter = feedbackActivity.adapter;
        List<String> serviceList = contactUsBean.getServices();
        // Items are cleared and refilled in place, then the whole list is redrawn with
        // notifyDataSetChanged.
        feedbackAdapter.items.clear();
        feedbackAdapter.items.addAll(serviceList);
        feedbackAdapter.notifyDataSetChanged();
        // 8 is View.GONE and 0 is View.VISIBLE; the image load below runs whether or not the
        // layout is hidden.
        feedbackActivity.rootLayout.setVisibility(feedbackActivity.contactUs.getGroupQrUrl().isEmpty() ? 8 : 0);
        ImgLoader.display(FeedbackActivity.getActivityContext(feedbackActivity), feedbackActivity.contactUs.getGroupQrUrl(), feedbackActivity.qrImage);
    }
}
