/*
 * Converts Chinese text to lowercase, toneless pinyin through pinyin4j, and derives initials and
 * an uppercase index letter from it. The single instance shares one output format, set up once in
 * the constructor. The output of getSelling is the input getAllAlpha expects.
 */
package com.ralbedor.healthserviceresident.utils.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音，用于按拼音排序和搜索
 */
public class CharacterParser {
    private static final CharacterParser instance = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /** 全拼，各字的拼音以空格分隔；非汉字原样保留 */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        if (chs == null) {
            return "";
        }
        for (char c : chs.toCharArray()) {
            String[] py = null;
            try {
                // pinyin4j returns null for characters that are not Chinese, which sends them to
                // the else branch unchanged.
                py = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (py != null && py.length > 0) {
                // A space goes in only between a run of plain characters and the next syllable:
                // "ab张" gives "ab zhang", and "张a" gives "zhang a" after the trim.
                if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ' ') {
                    sb.append(' ');
                }
                // When a character has several readings, only the first is used.
                sb.append(py[0]).append(' ');
            } else {
                sb.append(c);
            }
        }
        return sb.toString().trim();
    }

    /** 以空格分隔的全拼取各段首字母 */
    public String getAllAlpha(String selling) {
        StringBuilder sb = new StringBuilder();
        // Empty parts from repeated spaces are skipped, so "zhang san" gives "zs". A null argument
        // throws.
        for (String part : selling.split(" ")) {
            if (part.length() > 0) {
                sb.append(part.charAt(0));
            }
        }
        return sb.toString();
    }

    /** 首字母大写，非字母为 "#" */
    public String getAlpha(String str) {
        if (str == null || str.trim().length() == 0) {
            return "#";
        }
        char c = Character.toUpperCase(str.trim().charAt(0));
        // Letters outside A to Z, such as Chinese or accented letters, also become "#": "zhang"
        // gives "Z" and "1ab" gives "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
