/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 uppercase hex
 * characters.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5：32 位大写十六进制
 */
public final class Md5Helper {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private Md5Helper() {
    }

    public static String encryptMD5ToString(String data) {
        try {
            // data must not be null; the text is always encoded as UTF-8, whatever the platform
            // default is.
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The & 0x0f drops the sign bits from the shifted byte: byte 0xA7 is -89, >> 4
                // gives -6, and masking gives 10, which is 'A'; the low nibble 7 gives '7', so the
                // result is "A7".
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
