// Stands in for the Easemob 2 SDK class HanziToPinyin; the readings come from pinyin4j.
package com.easemob.util;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;

public class HanziToPinyin {
    private static final HanziToPinyin instance = new HanziToPinyin();

    public static class Token {
        /** The pinyin of a Chinese character (first reading, no tone); any other character as it is. */
        public String target;

        Token(String target) {
            this.target = target;
        }
    }

    public static HanziToPinyin getInstance() {
        return instance;
    }

    /** One token per character. */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<Token>();
        for (char c : input.toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            tokens.add(new Token(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0].replaceAll("[0-9]", "")));
        }
        return tokens;
    }
}
