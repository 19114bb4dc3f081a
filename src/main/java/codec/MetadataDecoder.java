/*
 * Decodes Base64 text with Android's DEFAULT flags; malformed input throws
 * IllegalArgumentException.
 */
package codec;

import android.util.Base64;

/** Base64 text to bytes, through the platform's codec. */
public final class MetadataDecoder {
    private MetadataDecoder() {
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
