/*
 * Produces MD5 hex digests of text, and a request signature built from parameters plus a salt.
 */
package com.online.common.utils;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class MD5Util {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; "" on failure.
     */
    public static String getMD5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xFF turns the signed byte into 0..255. A single hex digit gets a
                // leading zero, so each byte gives two characters, 32 in all.
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sign of the params: "k1=v1&k2=v2&..." in key order, the salt appended, then MD5.
     */
    public static String getSign(Map<String, ?> map, String salt) {
        StringBuilder sb = new StringBuilder();
        // Entries are joined in the map's own iteration order, so a sorted map such as TreeMap is
        // needed to get key order. Null values print as "null".
        for (Map.Entry<String, ?> e : map.entrySet()) {
            sb.append(e.getKey()).append("=").append(e.getValue()).append("&");
        }
        // The salt follows the last "&"; for example, {a=1, b=2} with salt s hashes "a=1&b=2&s".
        sb.append(salt);
        return getMD5(sb.toString());
    }
}
