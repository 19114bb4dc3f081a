/*
 * Reacts to the config fetched by a version check in settings: a null config does nothing,
 * otherwise a sticky SummoningVisEvent is posted and either the update dialog or a latest-version
 * toast is shown.
 */
package app.callback;

import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.bean.ConfigBean;
import com.online.common.event.SummoningVisEvent;
import com.online.common.interfaces.CommonCallback;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.VersionUtil;
import com.online.common.utils.VersionUtils;
import com.online.main.activity.SettingActivity;

import org.greenrobot.eventbus.EventBus;

public final class VersionCheckCallback extends CommonCallback {

    public final SettingActivity activity;

    public VersionCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object obj) {
        ConfigBean configBean = (ConfigBean) obj;
        if (configBean != null) {
            EventBus.getDefault().postSticky(new SummoningVisEvent());
            // The versions compared come from the stored app config, while the dialog text and
            // download URL come from the config passed to this callback.
            if (VersionUtils.isForcedUpdate(CommonAppConfig.getInstance().getVersion(), CommonAppConfig.getInstance().getConfig().getVersion())) {
                VersionUtil.showDialog(SettingActivity.getSettingContext(this.activity), configBean.getUpdateDes(), configBean.getDownloadApkUrl());
            } else {
                ToastUtil.show(AppResources.string.version_latest);
            }
        }
    }
}
