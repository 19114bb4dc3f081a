package androidx.camera.core.impl.utils;

import java.util.List;

/** The app's outlined string and list helpers. */
public final class h_2 {
    private h_2() {
    }

    /** A builder that starts with text. */
    public static StringBuilder u(String text) {
        return new StringBuilder(text);
    }

    /** The element fromEnd places before the end: e(1, list) is the last one. */
    public static Object e(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    /** text from start, less its last dropped characters: f(1, 0, "a,b,") is "a,b". */
    public static String f(int dropped, int start, String text) {
        return text.substring(start, text.length() - dropped);
    }

    /** Appends a, b, c and d in order. */
    public static void A(StringBuilder builder, Object a, String b, int c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
