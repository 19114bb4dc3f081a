/*
 * Compares dotted version strings part by part as numbers. The update checks are thin wrappers
 * that ask whether the server or minimum version is ahead of the current one.
 */
package com.online.common.utils;

import android.text.TextUtils;

public final class VersionUtils {

    /**
     * Returns a positive value when serverVersion is newer, a negative one when it is older, and 0
     * when they are equal. An empty server string ranks below any non-empty local one.
     */
    public static int compareVersion(String serverVersion, String localVersion) {
        if (TextUtils.isEmpty(serverVersion) && TextUtils.isEmpty(localVersion)) {
            return 0;
        }
        if (TextUtils.isEmpty(serverVersion)) {
            return -1;
        }
        if (TextUtils.isEmpty(localVersion)) {
            return 1;
        }
        String serverCleaned = serverVersion == null ? "" : cleanVersion(serverVersion);
        String localCleaned = localVersion == null ? "" : cleanVersion(localVersion);
        String[] serverParts = serverCleaned.split("\\.");
        String[] localParts = localCleaned.split("\\.");
        // Missing parts count as 0, so "1.2" equals "1.2.0". For "1.2.10-beta" against "1.2.9",
        // the third parts compare 10 with 9 and the result is 1.
        int max = Math.max(serverParts.length, localParts.length);
        for (int i = 0; i < max; i++) {
            int serverValue = i < serverParts.length ? parseVersionPart(serverParts[i]) : 0;
            int localValue = i < localParts.length ? parseVersionPart(localParts[i]) : 0;
            if (serverValue != localValue) {
                return Integer.compare(serverValue, localValue);
            }
        }
        return 0;
    }

    public static boolean isForcedUpdate(String currentVersion, String minVersion) {
        return isUpdateAvailable(currentVersion, minVersion);
    }

    public static boolean isUpdateAvailable(String currentVersion, String serverVersion) {
        return compareVersion(serverVersion, currentVersion) > 0;
    }

    private static String cleanVersion(String version) {
        int index = version.indexOf('-');
        // Drops the suffix starting at the first dash, but only when that dash is not the first
        // character.
        if (index > 0) {
            return version.substring(0, index);
        }
        return version;
    }

    private static int parseVersionPart(String part) {
        if (TextUtils.isEmpty(part)) {
            return 0;
        }
        try {
            return Integer.parseInt(part);
        } catch (NumberFormatException ignore) {
            // Non-numeric parts such as "rc1" count as 0.
            return 0;
        }
    }
}
