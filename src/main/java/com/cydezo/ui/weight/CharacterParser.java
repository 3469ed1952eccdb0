package com.cydezo.ui.weight;

import android.icu.text.Transliterator;

/**
 * Turns Chinese characters into their pinyin, lower case and without spaces or tones, e.g. "张明"
 * gives "zhangming"; other characters are kept.
 */
public class CharacterParser {
    private static CharacterParser instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Lower");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        return transliterator.transliterate(chs).replace(" ", "");
    }
}
