/*
 * Computes the hex SHA-1 digest of a string's UTF-8 bytes.
 */
package com.ralbedor.healthserviceresident.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要算法
 */
public class AlgorithmUtil {

    /** SHA-1 摘要，小写十六进制 */
    public static String SHA1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff drops the sign, so byte -1 gives "ff"; 20 bytes give 40 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this path is not expected.
            throw new IllegalStateException(e);
        }
    }
}
