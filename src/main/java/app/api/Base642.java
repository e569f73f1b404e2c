/*
 * Decodes standard Base64 text into bytes using lookup tables built once in the static
 * initializer. decode first strips spaces, tabs, CR and LF in place, then reads four characters
 * per chunk and turns their four 6-bit values into three bytes. Only the last chunk may carry '='
 * padding, and that decides whether it yields one, two or three bytes. Malformed input yields null
 * rather than an exception.
 */
package app.api;

public class Base642 {
    //定义了两个数组，用于将 Base64 编码字符映射为对应的字节值，以及将字节值映射为 Base64 编码字符。
    public static final byte[] decodeTable = new byte[128];
    public static final char[] encodeTable = new char[64];

    //用于初始化 decodeTable 和 encodeTable，其中 encodeTable 是 Base64 编码字符表，decodeTable 是 Base64 解码表。
    static {
        for (int i = 0; i < 128; i++) {
            decodeTable[i] = (byte) -1;
        }
        // Maps A–Z to 0–25, a–z to 26–51 and 0–9 to 52–61; every other slot keeps -1, so '=' is
        // never a valid data character.
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }
        for (int i = 0, j = 26; i <= 25; i++, j++) {
            encodeTable[j] = (char) ('a' + i);
        }
        for (int i = 0, j = 52; i <= 9; i++, j++) {
            encodeTable[j] = (char) ('0' + i);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * 解码base64字符串
     *
     * @param base64Str
     * @return byte[]
     */
    public static byte[] decode(String base64Str) {
        if (base64Str == null) {
            return null;
        }

        char[] chars = base64Str.toCharArray();
        //去掉空白字符
        int len = removeWhiteSpace(chars);
        //是否能被4整除
        if (len % 4 != 0) {
            // The length checked is the one after whitespace removal, so line breaks inside the
            // text do not count toward the multiple of four.
            return null;
        }

        int chunks = len / 4;
        if (chunks == 0) {
            return new byte[0];
        }

        //得出解码后的byte数量
        byte[] decoded = new byte[chunks * 3];
        //实现 Base64 解码算法，将 Base64 字符解码为字节
        int index = 0;
        int i = 0;
        // Every chunk before the last must be all alphabet characters, so an '=' here makes the
        // whole decode fail.
        for (i = 0; i < chunks - 1; i++) {
            char c0 = chars[index++];
            if (isBase64Char(c0) == false) {
                return null;
            }

            char c1 = chars[index++];
            if (isBase64Char(c1) == false) {
                return null;
            }

            char c2 = chars[index++];
            if (isBase64Char(c2) == false) {
                return null;
            }

            char c3 = chars[index++];
            if (isBase64Char(c3) == false) {
                return null;
            }

            byte b0 = decodeTable[c0];
            byte b1 = decodeTable[c1];
            byte b2 = decodeTable[c2];
            byte b3 = decodeTable[c3];

            int offset = i * 3;
            // The 24 bits split as v0's six bits plus v1's top two, then v1's low four plus v2's
            // top four, then v2's low two plus v3; the byte cast drops bits shifted past eight.
            decoded[offset] = (byte) ((b0 << 2) | (b1 >> 4));
            decoded[offset + 1] = (byte) (((b1 & 0xF) << 4) | ((b2 >> 2) & 0xF));
            decoded[offset + 2] = (byte) ((b2 << 6) | b3);
        }

        int offset = i * 3;

        char c0 = chars[index++];
        if (isBase64Char(c0) == false) {
            return null;
        }

        char c1 = chars[index++];
        if (isBase64Char(c1) == false) {
            return null;
        }

        byte b0 = decodeTable[c0];
        byte b1 = decodeTable[c1];

        // c2 and c3 are not checked yet because either may be '='; the branches below pick the
        // output length from which of them are padding.
        char c2 = chars[index++];
        char c3 = chars[index++];
        if (isBase64Char(c2) && isBase64Char(c3)) {
            byte b2 = decodeTable[c2];
            byte b3 = decodeTable[c3];

            decoded[offset++] = (byte) ((b0 << 2) | (b1 >> 4));
            decoded[offset++] = (byte) (((b1 & 0xF) << 4) | ((b2 >> 2) & 0xF));
            decoded[offset++] = (byte) ((b2 << 6) | b3);
        } else if (isPaddingChar(c2) && isPaddingChar(c3)) {
            // With two pads only 8 bits are kept, so v1's low four bits must be zero: 'Q','Q'
            // gives 16 and 16, byte (16<<2)|(16>>4) = 65, while 'Q','R' (v1 = 17) is rejected.
            if ((b1 & 0xF) != 0) {
                return null;
            }

            // The array was sized for three bytes per chunk, so a shorter copy replaces it.
            byte[] result = new byte[offset + 1];
            System.arraycopy(decoded, 0, result, 0, offset);
            result[offset++] = (byte) ((b0 << 2) | (b1 >> 4));
            decoded = result;
        } else if (isPaddingChar(c2) == false && isPaddingChar(c3)) {
            byte b2 = decodeTable[c2];
            // With one pad 16 bits are kept, so v2's low two bits must be zero.
            if ((b2 & 0x3) != 0) {
                return null;
            }

            byte[] result = new byte[offset + 2];
            System.arraycopy(decoded, 0, result, 0, offset);
            result[offset++] = (byte) ((b0 << 2) | (b1 >> 4));
            result[offset++] = (byte) (((b1 & 0xF) << 4) | ((b2 >> 2) & 0xF));
            decoded = result;
        } else {
            return null;
        }

        return decoded;
    }

    //原地去掉空格、回车、换行和制表符，返回剩余字符数
    private static int removeWhiteSpace(char[] data) {
        if (data == null) {
            return 0;
        }
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            char c = data[i];
            if (c != ' ' && c != '\r' && c != '\n' && c != '\t') {
                // Kept characters move left in place; slots past newSize hold stale characters
                // that decode never reads, since it stops at the returned count.
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    public static boolean isBase64Char(char c) {
        // Characters at or above 128 would index past the 128-entry table, so they are rejected
        // before the lookup.
        if (c >= 128) {
            return false;
        }
        return decodeTable[c] != -1;
    }

    public static boolean isPaddingChar(char c) {
        return c == '=';
    }
}
