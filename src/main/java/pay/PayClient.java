/*
 * Decodes with the DEFAULT flags; malformed input makes the platform decoder throw
 * IllegalArgumentException.
 */
package pay;

import android.util.Base64;

/** Base64 bytes to bytes, through the platform's codec. */
public final class PayClient {
    private PayClient() {
    }

    public static byte[] decodeBytes(byte[] input) {
        return Base64.decode(input, Base64.DEFAULT);
    }
}
