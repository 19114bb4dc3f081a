/*
 * Every call to decode throws UnsupportedOperationException, whatever its input, null included, so
 * it never returns bytes.
 */
package base;

/**
 * Key transform that AppUtils.getAesKey()/getIv() pass their bytes through. The transform is
 * part of the hidden strings (not in the sources) and is not written here: decode always fails,
 * and AppUtils' callers catch it (their encrypt/decrypt helpers then answer null).
 */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static byte[] decode(byte[] input) {
        throw new UnsupportedOperationException("key transform not available in this build");
    }
}
