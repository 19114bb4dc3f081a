/*
 * Handles the confirm and cancel buttons of the dialog that clears the current user's dynamic
 * messages in DynamicMsgActivity. Confirming sends one GET request with the account's uid, token
 * and app language, and its reply goes to a ResponseHandler built with code 5 and this callback.
 * Cancelling does nothing.
 */
package app.callback;

import android.app.Dialog;

import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.DialogUtil;
import com.online.main.activity.DynamicMsgActivity;
import com.online.main.fragment.ResponseHandler;

/**
 * 清空动态消息 — 确认/取消回调
 */
public final class ClearDynamicMsgDialogCallback
        implements DialogUtil.ConfirmCancelCallback {
    public final DynamicMsgActivity activity;

    public ClearDynamicMsgDialogCallback(final DynamicMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick(final Dialog dialog, final String content) {
        // The handler holds this callback, and through it the activity, so it can reach the screen
        // when the reply arrives.
        final var responseHandler = new ResponseHandler(5, this);
        var language = BaseHttpUtil.getLanguage();
        // The uid and token are read when the click happens, so the request carries the account
        // that is logged in at confirm time.
        HttpClient.getInstance()
                .get("App.Dynamic.ClearDynamicMsg", "App.Dynamic.ClearDynamicMsg")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .execute(responseHandler);
    }

    @Override
    public final void onCancelClick() {
    }
}
