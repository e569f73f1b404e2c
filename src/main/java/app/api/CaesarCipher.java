/*
 * Shifts each ASCII letter back by the key plus its index, wrapping within its own case, and
 * leaves all other characters unchanged; null text or a null key returns null.
 */
package app.api;

import java.util.Random;

public class CaesarCipher {
    public static Integer alphabetSize = 26;

    static {
        new Random();
    }

    /**
     * caesarShift 方法：根据传入的偏移量 shiftAmount，对输入字符串中的字母进行循环移位，
     * 每个字母的偏移量为 (alphabetSize - shiftAmount 取模后的值 - 字符下标)，非字母字符保持不变。
     *
     * @param inputText
     * @param shiftAmount
     * @return
     */
    public static String caesarShift(String inputText, Integer shiftAmount) {
        if (inputText == null || shiftAmount == null) {
            return null;
        }

        //加密
        StringBuffer encodeBuf = new StringBuffer();
        //取模
        Integer num = Integer.valueOf(shiftAmount % alphabetSize);
        //加上模数，使结果为正
        if (num < 0) {
            // Java's % keeps the dividend's sign, so a key of -3 gives -3 and is lifted to 23,
            // keeping num in 0..25.
            num += alphabetSize;
        }
        //计算翻转后的偏移量
        Integer indexEncode = alphabetSize - num;

        for (int i = 0; i < inputText.length(); i++) {
            char currChar = inputText.charAt(i);
            if (currChar >= 'a' && currChar <= 'z') {
                // The step (indexEncode - i) % 26 lies in -25..25, so one wrap suffices; with key
                // 3, indexEncode is 23, so 'a' at index 0 becomes 'x' and at index 1 becomes 'w'.
                currChar = (char) (currChar + ((indexEncode - i) % alphabetSize));//计算偏移量
                if (currChar < 'a') {
                    currChar += alphabetSize;
                }
                if (currChar > 'z') {
                    currChar -= alphabetSize;
                }
            }
            // A lowercase result stays in a..z, so this branch never shifts it again.
            if (currChar >= 'A' && currChar <= 'Z') {
                currChar = (char) (currChar + ((indexEncode - i) % alphabetSize));//计算偏移量
                if (currChar < 'A') {
                    currChar += alphabetSize;
                }
                if (currChar > 'Z') {
                    currChar -= alphabetSize;
                }
            }
            encodeBuf.append(currChar);
        }

        return encodeBuf.toString();
    }
}
