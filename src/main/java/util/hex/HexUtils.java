/*
 * Converts between hexadecimal strings and byte arrays, two characters per byte. Parsing accepts
 * upper- and lowercase digits but rejects odd lengths and non-hex characters with
 * IllegalArgumentException, while formatting always emits uppercase.
 */
package util.hex;

public abstract class HexUtils {
    public static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * 如果hex的长度为奇数或含有非十六进制字符,则抛出异常.
     */
    public static byte[] hexToBytes(String hex) {
        char[] input = hex.toCharArray();
        // The length check runs first, so the loop's input[i] after ++i cannot run past the end.
        if ((input.length & 1) != 0) throw new IllegalArgumentException("Odd number of characters.");
        byte[] output = new byte[input.length >> 1];
        for (int i = 0, j = 0; i < input.length; ++j) {
            int h1 = Character.digit(input[i], 16);
            if (h1 == -1) throw new IllegalArgumentException("Illegal hexadecimal character at index " + i);
            ++i;
            int h2 = Character.digit(input[i], 16);
            if (h2 == -1) throw new IllegalArgumentException("Illegal hexadecimal character at index " + i);
            ++i;
            // High digit is shifted into the top nibble: "A7" gives h1 10 and h2 7, so (10 << 4) |
            // 7 = 167, which is stored as byte -89.
            output[j] = (byte) (((h1 << 4) | h2) & 0xFF);
        }
        return output;  
    }

    /**
     * 将字节数组转换为大写的十六进制字符串.
     */
    public static String bytesToHex(byte[] input) {
        StringBuilder sb = new StringBuilder(input.length << 1);
        for (byte i : input) {
            // Masking after the shift drops sign extension: byte -89 shifts to -6, and -6 & 0x0F
            // is 10, giving 'A', while -89 & 0x0F is 7, giving "A7".
            sb.append(DIGITS[(i >> 4) & 0x0F]);
            sb.append(DIGITS[i & 0x0F]);
        }
        return sb.toString();
    }
}
