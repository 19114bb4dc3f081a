/*
 * Fetches dynamic configuration over the network and applies it to a DynamicConfigLoader, then
 * persists the loader's state and records a stat line. The constructor captures everything run
 * needs: the loader, the request, the context used for fetching, and the debug flag and code that
 * go only into the stat entry. A null response skips applying, saving and logging. run never lets
 * an exception escape, because every Throwable is caught and logged.
 */
package pay.config;

import response.PayResult2;

import env.AppEnv;

import android.content.Context;

import log.LogUtil;

import log.StatLogger;

import net.PayClient;

import org.json.JSONObject;

import model.PayRequest;

import storage.SpUtil2;

/** 请求动态配置并更新{@link DynamicConfigLoader}，随后<br>
 * 保存至{@link SpUtil2}(key=alipay_cashier_dynamic_config) */
public final class ConfigFetchTask implements Runnable {
    public final DynamicConfigLoader owner;
    public final PayRequest request;
    public final Context context;
    public final boolean debug;
    public final int code;

    public ConfigFetchTask(DynamicConfigLoader owner, PayRequest request, Context context, boolean debug, int code) {
        this.owner = owner;
        this.request = request;
        this.context = context;
        this.debug = debug;
        this.code = code;
    }

    // from Runnable
    @Override public final void run() {
        DynamicConfigLoader owner = this.owner;
        PayRequest request = this.request;
        try {
            // The task's own context is used for fetching, but saving below uses the context from
            // AppEnv.
            PayResult2 r = new PayClient(1).fetch(request, context, "");
            if (r != null) {
                DynamicConfigLoader.applyResponse(owner, request, r.data);
                // A failure while serializing or saving is logged here, so the stat line below is
                // still recorded even if persistence fails.
                try {
                    JSONObject jo = owner.toJson();
                    SpUtil2.putString(AppEnv.getInstance().context, "alipay_cashier_dynamic_config", jo.toString(), null);
                } catch (Exception e) {
                    LogUtil.logException(e);
                }
                // Example entry: with debug false and code 3 the tag is "offcfg|false|3".
                StatLogger.record(request, "offcfg|" + debug + "|" + code);
            }
        } catch (Throwable ex) {
            LogUtil.logException(ex);
        }
    }
}
