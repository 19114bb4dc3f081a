/*
 * Holds an app's package name, version code and signature and turns them into a compact JSON
 * object keyed pn, v and pk; toString prints that JSON.
 */
package pay.config;

import log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfo {

    public final String packageName; // pn
    public final int versionCode; // v
    public final String signature; // pk

    public AppInfo(String packageName, int versionCode, String signature) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.signature = signature;
    }

    /**
     * Returns null both for a null argument and when a put throws JSONException, which is logged;
     * toString then prints the text "null" through String.valueOf.
     */
    public static JSONObject toJson(AppInfo ai) {
        if (ai == null) return null;
        try {
            return new JSONObject().put("pn", ai.packageName).put("v", ai.versionCode).put("pk", ai.signature);
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        return null;
    }

    @Override public String toString() { return String.valueOf(toJson(this)); }

}
