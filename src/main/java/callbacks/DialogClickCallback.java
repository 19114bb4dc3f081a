/*
 * Confirm handler of an update dialog: it reads the current app config and hands its APK download
 * URL, the context, the dialog and the stored description to VersionUtil.openDownloadUrl.
 */
package callbacks;

import android.app.Dialog;
import android.content.Context;

import com.online.common.CommonAppConfig;
import com.online.common.bean.ConfigBean;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.VersionUtil;

/**
 * The update dialog's confirm (kind 28): opens the config's APK download link.
 */
public final class DialogClickCallback implements DialogUtil.ConfirmClickCallback {
    public final int kind;
    public final String description;
    public final Context context;

    public DialogClickCallback(int kind, String description, Context context) {
        this.kind = kind;
        this.description = description;
        this.context = context;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String content) {
        ConfigBean config = CommonAppConfig.getInstance().getConfig();
        // With no config loaded, the URL argument is null.
        VersionUtil.openDownloadUrl(config == null ? null : config.getDownloadApkUrl(), context, dialog, description);
    }
}
