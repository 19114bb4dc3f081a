// Stands in for the Tencent huiyan OCR SDK's analytics (vendor AAR, not served): events are only
// written to the log.
package com.tencent.cloud.huiyansdkocr.tools;

import android.content.Context;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

import java.util.Properties;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Context context, String event, String detail, Properties properties) {
        track(context, event, detail, properties);
    }

    public void track(Context context, String event, String detail, Properties properties) {
        WLogger.d("EventTracker", event + (detail == null ? "" : " " + detail) + (properties == null ? "" : " " + properties));
    }
}
