/*
 * Thin wrappers over android.util.Log that skip the call when the message body is null, so callers
 * can pass strings that may be null without checking.
 */
package com.online.common.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag,String body){
       if(body != null){
           Log.d(tag,body);
       }
    }

    public static void e(String tag,String body){
        if(body != null){
            Log.e(tag,body);
        }
    }

    public static void i(String tag,String body){
        if(body != null){
            Log.i(tag,body);
        }
    }

    public static void w(String tag,String body){
        if(body != null){
            Log.w(tag,body);
        }
    }

    /**
     * When body is null the throwable is dropped as well.
     */
    public static void e(String tag, String body, Throwable tr){
        if(body != null){
            Log.e(tag, body, tr);
        }
    }
}
