/*
 * Stand-in (stubs/): small replacement for the okhttputil library's AES helper, written from its
 * callers (RequestEntity, JsonCallBack). Real AES through javax.crypto; text is Base64.
 * A key that is not 16, 24 or 32 bytes long is cut or padded with zero bytes to 16. The callers'
 * transformation is ECB, so their iv (always "") is not used.
 */
package com.hacker.okhttputil;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SignUtils {

    public static String aesEncrypt(String content, String charset, String transformation, String key, String iv) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, transformation, key, iv);
        byte[] out = cipher.doFinal(content.getBytes(Charset.forName(charset)));
        return java.util.Base64.getEncoder().encodeToString(out);
    }

    public static String aesDecrypt(String content, String charset, String transformation, String key, String iv) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, transformation, key, iv);
        byte[] out = cipher.doFinal(java.util.Base64.getDecoder().decode(content.trim()));
        return new String(out, Charset.forName(charset));
    }

    static byte[] keyBytes(String key) {
        byte[] k = key.getBytes(Charset.forName("utf-8"));
        if (k.length == 16 || k.length == 24 || k.length == 32) {
            return k;
        }
        return Arrays.copyOf(k, 16);
    }

    private static Cipher cipher(int mode, String transformation, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        SecretKeySpec spec = new SecretKeySpec(keyBytes(key), "AES");
        cipher.init(mode, spec);
        return cipher;
    }
}
