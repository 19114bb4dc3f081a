/*
 * Routes upload completion events to one of several screens, with type choosing how target and
 * extra are cast. A per-file Qiniu completion goes to an UploadQnImpl target with an UploadBean
 * extra, whatever type is. When the whole batch finishes, type 1 builds post parameters and
 * submits them, type 2 saves the recorded audio to the user profile, and any other value delegates
 * to the dialog fragment.
 */
package upload.callback;

import android.text.TextUtils;

import app.api.AppApi;

import com.lzy.okgo.model.HttpParams;
import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;
import com.online.common.upload.UploadCallback;
import com.online.common.upload.UploadQnImpl;
import com.online.main.activity.DynamicPublishActivity;
import com.online.main.activity.EditVoiceActivity;
import com.online.main.adapter.ProfileRequestCallback;
import com.online.main.dialog.DynamicInputDialogFragment;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.List;

import org.json.JSONObject;

/**
 * @code type <br>
 * 1 - DynamicPublishActivity 动态发布页<br>
 * 2 - EditVoiceActivity 录制语音页 <br>
 * 其他 - DynamicInputDialogFragment 动态发布输入对话框 <br>
 */
public final class UploadResultHandler implements UpCompletionHandler, UploadCallback {

    /**
     * Selects the branch in onFinish: 1, 2 or anything else.
     */
    public final int type;
    /**
     * Its runtime class depends on type and path: UploadBean in complete and type 2, HttpParams
     * for type 1, CommonCallback otherwise.
     */
    public final Object extra;
    public final Object target;

    public UploadResultHandler(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    // from UpCompletionHandler
    @Override public void complete(String key, ResponseInfo responseInfo, JSONObject json) {
        ((UploadQnImpl) target).onUploadComplete((UploadBean) extra, key, responseInfo, json);
    }

    // from UploadCallback
    @Override public void onFinish(List<UploadBean> list, boolean succeeded) {
        HttpParams params;

        switch (type) {
            case 1:
                DynamicPublishActivity activity = (DynamicPublishActivity) target;
                // The loading dialog is dismissed whether or not the upload succeeded; only the
                // submit depends on success.
                activity.dismissLoadingDialog();
                if (succeeded) {
                    params = (HttpParams) extra;

                    // If getUploadBean finds an entry for code 2, href and an optional video_thumb
                    // from code 1 are sent; otherwise the code-1 entries are joined into thumb
                    // instead.
                    UploadBean bean = UploadBean.getUploadBean(list, 2);
                    if (bean != null) {
                        params.put("href", bean.getRemoteFileName());
                        bean = UploadBean.getUploadBean(list, 1);
                        if (bean != null)
                            params.put("video_thumb", bean.getRemoteFileName());
                    } else {
                        String images = "";
                        for (UploadBean b : list) {
                            if (b.getType() != 1)
                                continue;
                            // Adds a separator only after the first name, so names a and b become
                            // "a;b" with no leading or trailing semicolon.
                            images = TextUtils.isEmpty(images) ? "" : images + ";";
                            images += b.getRemoteFileName();
                        }
                        if (!TextUtils.isEmpty(images))
                            params.put("thumb", images);
                    }

                    // The code-3 entry is added independently of the href/thumb choice, together
                    // with its voice length.
                    bean = UploadBean.getUploadBean(list, 3);
                    if (bean != null) {
                        params.put("voice", bean.getRemoteFileName());
                        params.put("length", bean.getVoiceLength());
                    }

                    activity.submitDynamic(params);
                }
                break;

            case 2:
                EditVoiceActivity activity2 = (EditVoiceActivity) target;
                activity2.dismissLoadingDialog();
                // Only the first list entry's remote name is used as the audio value.
                if (succeeded && list != null && !list.isEmpty()) {
                    params = new HttpParams();

                    params.put("audio", list.get(0).getRemoteFileName());
                    params.put("audio_length", activity2.recordSeconds);
                    // The UploadBean extra is handed on to the profile callback together with code
                    // 6.
                    AppApi.upUserInfo(params, new ProfileRequestCallback(6, activity2, (UploadBean) extra));
                }
                break;

            default:
                DynamicInputDialogFragment.handleUploadResult((DynamicInputDialogFragment) target, (CommonCallback) extra, list, succeeded);
                break;
        }
    }
}
