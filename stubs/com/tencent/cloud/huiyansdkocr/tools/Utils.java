// Stands in for the Tencent huiyan OCR SDK's utilities (vendor AAR, not served).
package com.tencent.cloud.huiyansdkocr.tools;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

public class Utils {
    /** "WIFI", "MOBILE", … as the active network names itself, or "NONE". */
    public static String getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /**
     * The request key as the upload sends it. There is no recognition server here and so no server
     * public key to seal it with: it goes Base64-encoded.
     */
    public static String encryptClientRandomKey(byte[] key) {
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    public static double distanceOf2Points(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
