/*
 * Maps language codes to java.util.Locale values, accepting both the codes in the languages array
 * and the short aliases chs, cht, jp and kr.
 */
package com.nornevel.watchlive.utils.helpers;

import java.util.Locale;

public class LocaleUtils {
    /**
     * Lower-case codes; the Chinese entries use script suffixes that toLocale maps to the
     * predefined Chinese locales.
     */
    public final static String[] languages = new String[]{
            "zh-hans", // Chinese Simplified
            "zh-hant", // Chinese Traditional
            "en",
            "fr",
            "de",
            "it",
            "pt",
            "es",
            "ja",
            "ko",
            "ru",
    };


    /**
     * A null language throws NullPointerException at toLowerCase; matching is case-insensitive, so
     * "JP" and "jp" both give Japanese.
     */
    public static Locale toLocale(String language) {
        String lang = language.toLowerCase();
        // Built first so any code without a case below falls through unchanged, e.g. "FR" becomes
        // new Locale("fr").
        Locale locale = new Locale(lang);
        switch (lang) {
            case "zh-hans":
            case "chs":
                locale = Locale.SIMPLIFIED_CHINESE;
                break;

            case "zh-hant":
            case "cht":
                locale = Locale.TRADITIONAL_CHINESE;
                break;

            case "jp":
                locale = new Locale("ja");
                break;

            case "kr":
                locale = new Locale("ko");
                break;

        }

        return locale;
    }

}
