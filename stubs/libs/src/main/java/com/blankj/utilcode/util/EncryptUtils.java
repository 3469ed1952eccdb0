// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.23.x) written for this project.
package com.blankj.utilcode.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private EncryptUtils() {
    }

    /** MD5 of the UTF-8 bytes as 32 UPPER-case hex digits, as the library returns it; "" for null. */
    public static String encryptMD5ToString(String data) {
        if (data == null) return "";
        return encryptMD5ToString(data.getBytes(StandardCharsets.UTF_8));
    }

    public static String encryptMD5ToString(byte[] data) {
        if (data == null) return "";
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            char[] out = new char[d.length * 2];
            for (int i = 0; i < d.length; i++) {
                out[2 * i] = HEX[(d[i] >> 4) & 0xF];
                out[2 * i + 1] = HEX[d[i] & 0xF];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
