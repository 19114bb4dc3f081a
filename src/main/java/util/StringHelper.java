package util;

/** Outlined string building. */
public final class StringHelper {
    private StringHelper() {
    }

    /** Appends value and then suffix to the builder and returns the text. */
    public static String build(StringBuilder builder, String suffix, int value) {
        // For example, build(new StringBuilder("x="), "px", 3) gives "x=3px" and leaves the
        // builder holding that text.
        return builder.append(value).append(suffix).toString();
    }
}
