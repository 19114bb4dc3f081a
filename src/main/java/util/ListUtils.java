/*
 * Indexes from the end: pick(2, [a, b, c]) is b, and fromEnd 0 or a value above the size throws
 * IndexOutOfBoundsException.
 */
package util;

import java.util.List;

/** Outlined list access. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The element fromEnd places before the end: pick(1, list) is the last one. */
    public static Object pick(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }
}
