/*
 * Reads an OAID by calling, through reflection, the method held by IdentifierManager on its
 * provider object, passing the context.
 */
package com.online.common.utils;

import android.content.Context;
import android.util.Log;

import app.identifier.IdentifierManager;

import java.lang.reflect.Method;

public class OaIdUtil {

    public static String getOaId(Context context) {
        String oaid = null;
        Object provider = IdentifierManager.idProvider;
        if (provider != null) {
            Method getOaidMethod = IdentifierManager.getOaidMethod;
            if (getOaidMethod != null) {
                try {
                    Object result = getOaidMethod.invoke(provider, context);
                    if (result != null) {
                        oaid = (String) result;
                    }
                } catch (Exception e) {
                    Log.e("IdentifierManager", "invoke exception!", e);
                }
            }
        }
        // Returns the text "null" rather than a null reference when the provider or method is
        // missing, or when the call fails or returns null, so callers always get a non-null
        // string.
        return oaid == null ? "null" : oaid;
    }
}
