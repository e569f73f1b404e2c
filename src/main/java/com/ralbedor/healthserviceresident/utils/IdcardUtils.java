/*
 * Checks 18-character ID numbers with a weighted mod-11 check character, reads gender and birth
 * date from fixed positions, and masks ID and phone numbers for display. The getters index the
 * string directly, so the input should be validated first.
 */
package com.ralbedor.healthserviceresident.utils;

/**
 * 身份证号与手机号的校验和显示
 */
public class IdcardUtils {
    /**
     * One weight for each of the first 17 digits. The weighted sum mod 11 indexes CHECK_CODES to
     * give the expected 18th character.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** 18 位身份证号：前 17 位为数字，校验位正确 */
    public static boolean validateCard(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = idCard.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        // The last character is upper-cased first, so 'x' also passes. Example: a weighted sum of
        // 123 gives 123 % 11 = 2, so the last character must be 'X'.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
    }

    /** 性别：第 17 位奇数为男 "M"，偶数为女 "F" */
    public static String getGenderByIdCard(String idCard) {
        // Needs at least 17 characters or charAt throws. Only parity is tested, so a non-digit
        // there still yields "M" or "F".
        return (idCard.charAt(16) - '0') % 2 == 0 ? "F" : "M";
    }

    /** 只显示首尾各 4 位 */
    public static String makeIDCard(String idCard) {
        return mask(idCard, 4, 4);
    }

    /** 只显示前 3 位和后 4 位 */
    public static String makeMobilePassword(String mobile) {
        return mask(mobile, 3, 4);
    }

    /** 只显示后 4 位 */
    public static String makeMobilePasswordFor4(String mobile) {
        return mask(mobile, 0, 4);
    }

    /** 出生日期 yyyy-MM-dd（18 位身份证号的第 7 到 14 位） */
    public static String getBirthByIdCard(String idCard) {
        if (idCard == null || idCard.length() < 14) {
            return "";
        }
        // Characters at indices 6–13 (yyyyMMdd) become yyyy-MM-dd. The digits are not checked,
        // only the length.
        return idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
    }

    /** 身份证号里的出生日期，yyyyMMdd；号码不全时为空 */
    public static String getBirthByIdCard2(String idCard) {
        return idCard == null || idCard.length() < 14 ? "" : idCard.substring(6, 14);
    }

    /** 按身份证号的出生日期算到今天的周岁；号码不全时为 0 */
    public static int getAgeByIdCard(String idCard) {
        if (idCard == null || idCard.length() < 14) {
            return 0;
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Non-digits in indices 6–13 make parseInt throw NumberFormatException.
        int year = Integer.parseInt(idCard.substring(6, 10));
        int monthDay = Integer.parseInt(idCard.substring(10, 14));
        int age = now.get(java.util.Calendar.YEAR) - year;
        // MMdd is compared as a number: today 0315 against a birthday of 0520 gives 315 < 520, so
        // the birthday has not come yet this year and age drops by one.
        if ((now.get(java.util.Calendar.MONTH) + 1) * 100 + now.get(java.util.Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return age;
    }

    private static String mask(String s, int head, int tail) {
        // Null, or a string too short to hide anything (length ≤ head + tail), is returned
        // unchanged. An 11-digit number masked 3/4 keeps 7 characters with 4 asterisks between
        // them.
        if (s == null || s.length() <= head + tail) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        for (int i = head; i < s.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - tail)).toString();
    }
}
