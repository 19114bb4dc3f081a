// Stands in for the Tencent huiyan OCR SDK's request key maker (vendor AAR, not served).
package com.tencent.cloud.huiyansdkocr.tools;

import java.security.SecureRandom;

public class RandomKeyUtils {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** 16 random letters and digits. */
    public static String getRandomKey() {
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            key.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return key.toString();
    }
}
