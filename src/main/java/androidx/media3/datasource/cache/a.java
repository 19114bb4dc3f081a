package androidx.media3.datasource.cache;

import android.util.Log;

/** The app's outlined logging helpers. */
public final class a {
    private a() {
    }

    /** Logs an error as prefix, code, middle and description, e.g. "failed code-->6014 desc-->not logged in". */
    public static void m(int code, String prefix, String middle, String desc, String tag) {
        Log.e(tag, prefix + code + middle + desc);
    }

    /** Prints the exception's stack trace and starts the message that describes it. */
    public static StringBuilder j(Exception e, String prefix) {
        e.printStackTrace();
        return new StringBuilder(prefix);
    }

    /** Logs the message ended with the value, e.g. "preview-SIZE width=1280 height=720". */
    public static void w(StringBuilder message, String tag, int value) {
        Log.d(tag, message.append(value).toString());
    }
}
