/*
 * Two concatenation helpers; the int overload takes its arguments in the reverse of their output
 * order.
 */
package text;

/** Outlined string concatenation. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    /** The message comes first: concat(7, "codec ") gives "codec 7". */
    public static String concat(int value, String message) {
        return message + value;
    }
}
