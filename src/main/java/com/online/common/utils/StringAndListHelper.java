/*
 * Static helpers for starting builders, appending several values, trimming string ends and picking
 * list elements counted from the end.
 */
package com.online.common.utils;

import java.util.List;

/** The app's outlined string and list helpers. */
public final class StringAndListHelper {
    private StringAndListHelper() {
    }

    /** A builder that starts with text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** The element fromEnd places before the end: getFromEnd(1, list) is the last one. */
    public static Object getFromEnd(int fromEnd, List list) {
        // fromEnd must be between 1 and size; 0 or a value larger than size throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - fromEnd);
    }

    /** text from start, less its last dropped characters: substringDroppingLast(1, 0, "a,b,") is "a,b". */
    public static String substringDroppingLast(int dropped, int start, String text) {
        // start plus dropped must not exceed the length, or substring throws.
        return text.substring(start, text.length() - dropped);
    }

    /** Appends a, b, c and d in order. */
    public static void appendAll(StringBuilder builder, Object a, String b, int c, String d) {
        // c is appended as decimal digits; for example, (x, "-", 7, "!") adds "x-7!".
        builder.append(a).append(b).append(c).append(d);
    }
}
