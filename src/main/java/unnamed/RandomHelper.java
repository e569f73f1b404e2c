/*
 * Builds random strings of letters and digits from one shared SecureRandom.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * 随机串：字母和数字
 */
public final class RandomHelper {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomHelper() {
    }

    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt over the 62 characters gives each one an equal chance; length 0 returns an
            // empty string, and a negative length throws from the StringBuilder.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
