/*
 * Sends named events with key-value attributes to MobclickAgent, always through the application
 * context; the six-argument form builds the attribute map and passes it to the map form.
 */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AnalyticsUtils {

    public static void trackEvent(Context context, String eventId, Map<String, Object> body) {

        // A null body becomes an empty map, so the event is still sent, just with no attributes.
        Map<String, Object> countMap = body == null ? new HashMap<>() : body;

        MobclickAgent.onEventObject(context.getApplicationContext(), eventId, countMap);
    }

    public static void trackEvent(Context context, String eventId, String key, Object param, String key2, Object param2) {
        HashMap<String, Object> countMap = new HashMap<>();

        countMap.put(key, param);

        // A null key2 sends a single pair: ("k", 1, null, x) sends only {k=1}.
        if (Objects.nonNull(key2)) {
            countMap.put(key2, param2);
        }

        trackEvent(context, eventId, countMap);
    }
}
