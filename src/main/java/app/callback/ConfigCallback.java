/*
 * Receives the global config bean. For modes 4 and 6 only, it stores the bean in CommonAppConfig
 * and posts a sticky SummoningVisEvent; every other mode does nothing.
 */
package app.callback;

import com.online.common.CommonAppConfig;
import com.online.common.bean.ConfigBean;
import com.online.common.event.SummoningVisEvent;
import com.online.common.interfaces.CommonCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局配置信息更新回调 callback.
 */
public final class ConfigCallback extends CommonCallback {
    public final int mode;

    public ConfigCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void callback(Object bean) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
            case 6:
                // A null bean is skipped, so the stored config stays as it was and no event is
                // posted.
                ConfigBean configBean = (ConfigBean) bean;
                if (configBean != null) {
                    // The config is stored before the event is posted; because the event is
                    // sticky, subscribers that register later still receive it.
                    CommonAppConfig.getInstance().setConfig(configBean);
                    //全局配置更新后发送召唤可见性事件
                    EventBus.getDefault().postSticky(new SummoningVisEvent());
                }
                break;
            case 5:
            case 7:
                break;
            default:
                break;
        }
    }
}
