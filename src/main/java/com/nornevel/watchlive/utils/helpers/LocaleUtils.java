package com.nornevel.watchlive.utils.helpers;

import java.util.Locale;

public class LocaleUtils {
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
     * Lowercases first so the cases match any casing. Unlisted codes fall through to a plain
     * Locale of the lowercased code; the short aliases chs, cht, jp and kr map to their standard
     * locales.
     */
    public static Locale toLocale(String language) {
        String lang = language.toLowerCase();
        Locale l = new Locale(lang);
        switch (lang) {
            case "zh-hans":
            case "chs":
                l = Locale.SIMPLIFIED_CHINESE;
                break;

            case "zh-hant":
            case "cht":
                l = Locale.TRADITIONAL_CHINESE;
                break;

            case "jp":
                l = new Locale("ja");
                break;

            case "kr":
                l = new Locale("ko");
                break;

        }

        return l;
    }

}
