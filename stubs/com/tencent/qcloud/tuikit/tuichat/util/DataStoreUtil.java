// Stand-in for TUIChat's DataStoreUtil (TUIKit library part, not served): reads one key out of a
// Preferences snapshot, as its value (readPreferenceValue) or as a name/value pair (readPreferenceEntry).
package com.tencent.qcloud.tuikit.tuichat.util;

import androidx.datastore.preferences.core.Preferences;

import java.util.AbstractMap;
import java.util.Map;

public class DataStoreUtil {
    public static <T> T readPreferenceValue(Preferences.Key<T> key, Preferences preferences) {
        return preferences.get(key);
    }

    public static <T> Map.Entry<String, T> readPreferenceEntry(Preferences.Key<T> key, Preferences preferences) {
        return new AbstractMap.SimpleImmutableEntry<>(key.getName(), preferences.get(key));
    }
}
