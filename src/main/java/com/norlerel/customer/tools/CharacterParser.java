package com.norlerel.customer.tools;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音: the lower-case pinyin of a string without tones, e.g. "广州" gives "guangzhou"; other
 * characters are kept as they are.
 */
public class CharacterParser {
    /**
     * Created eagerly. The format is set once in the constructor and never changed, so every
     * caller gets the same output.
     */
    private static final CharacterParser instance = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * Empty text gives an empty string; null text throws.
     */
    public String getPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // pinyin4j returns null for characters that are not Chinese, and the else branch
                // keeps those as they are.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // This is thrown only for clashing format settings. If it happens, readings stays
                // null and the character is kept as is.
                Logger.error(e.getMessage());
            }
            // The first reading is taken for a character with several, so 重庆 gives "zhongqing".
            if (readings != null && readings.length > 0) {
                pinyin.append(readings[0]);
            } else {
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }
}
