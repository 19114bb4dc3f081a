/*
 * Handles the cancel action of a confirm/cancel dialog on the settings screen by posting an
 * App.Login.CancelAccount request with uid, token, language, a seconds timestamp and a signature,
 * passing the response to a ResponseHandler; the confirm action does nothing.
 */
package app.callback;

import android.app.Dialog;

import com.lzy.okgo.request.PostRequest;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.DialogUtil;
import com.online.main.activity.SettingActivity;
import com.online.main.fragment.ResponseHandler;

import java.util.TreeMap;

public final class CancelAccountDialogCallback implements DialogUtil.ConfirmCancelCallback {

    public final SettingActivity activity;

    public CancelAccountDialogCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        ResponseHandler responseHandler = new ResponseHandler(17, this);
        // Seconds since the epoch; the same string goes into both the signed map and the request,
        // so the sign covers the time actually sent.
        String valueOf = String.valueOf(System.currentTimeMillis() / 1000);
        // The signature is computed over time, uid and token, held in key order by the TreeMap;
        // language is sent but is left out of the signed map.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("time", valueOf);
        treeMap.put("uid", CommonAppConfig.getInstance().getUid());
        treeMap.put("token", CommonAppConfig.getInstance().getToken());
        String language = BaseHttpUtil.getLanguage();
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) HttpClient.getInstance().post("App.Login.CancelAccount", "App.Login.CancelAccount").params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0]))
                .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0]))
                .params("language", language, new boolean[0]))
                .params("time", valueOf, new boolean[0]))
                .params("sign", BaseHttpUtil.getSign(treeMap), new boolean[0]))
                .execute(responseHandler);
    }

    @Override
    public void onConfirmClick(Dialog dialog, String editText) {
    }
}
