package strings;

/** Outlined string building. */
public final class StringHelper {
    private StringHelper() {
    }

    /** A builder holding prefix, value and suffix, ready for more appends. */
    public static StringBuilder builderOf(int value, String prefix, String suffix) {
        // For example, builderOf(3, "n=", ";") holds "n=3;"; a null prefix makes the StringBuilder
        // constructor throw.
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
