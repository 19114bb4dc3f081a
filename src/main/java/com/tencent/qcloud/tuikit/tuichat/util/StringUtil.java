/*
 * Removes spaces on both sides of the full-width punctuation characters listed in
 * isChinesePunctuation, then trims the ends of the result, so "a ， b " becomes "a，b".
 */
package com.tencent.qcloud.tuikit.tuichat.util;

public class StringUtil {
    private static boolean isChinesePunctuation(char c) {
        // The check is per character, so each character of a multi-character entry in the string
        // matches on its own.
        return "【】《》（）「」『』——…，。！？；：“”‘’".indexOf(c) != -1;
    }

    public static String removeSpacesAroundPunctuation(String str) {
        // Null and empty input are returned unchanged, without trimming.
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            char c = charArray[i];
            if (isChinesePunctuation(c)) {
                // Spaces already written before the punctuation mark are removed from the builder.
                while (sb.length() > 0 && sb.charAt(sb.length() - 1) == ' ') {
                    sb.deleteCharAt(sb.length() - 1);
                }
                sb.append(c);
                // The spaces after the mark are skipped by moving i past them, so the next pass of
                // the loop starts at the first character that is not a space.
                while (i + 1 < charArray.length && charArray[i + 1] == ' ') {
                    i++;
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString().trim();
    }
}
