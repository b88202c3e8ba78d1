package com.norverio.connection.common.country;

import android.icu.text.Transliterator;

/**
 * Turns Chinese characters into pinyin (without tones) so country names sort by their letters.
 */
public class CharacterParserUtil {
    private static Transliterator transliterator;

    /**
     * Latin text comes back as it is; each Chinese character becomes its pinyin.
     */
    public static String ccs2Pinyin(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            if (c >= 0x4E00 && c <= 0x9FA5) {
                builder.append(toPinyin(String.valueOf(c)));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    private static synchronized String toPinyin(String hanzi) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(hanzi);
    }
}
