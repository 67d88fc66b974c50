/*
 * Checks a password against regular expressions that must all match, plus a length of at least 8.
 */
package com.nornevel.watchlive.utils.helpers;

import java.util.regex.Pattern;

public class PasswordValidator {

    /**
     * Each pattern must match the whole string; the one here needs a lower-case letter, an
     * upper-case letter and a digit.
     */
    private static String[] passwordPatterns = new String[]{
            "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+$",
    };

    public static boolean isValidPassword(String value) {
        boolean result = true;
        for (String pattern : passwordPatterns) {
            // Patterns are compiled on each call; a null value throws NullPointerException here.
            // Example: "abcdefG1" passes, "abcdefgh" fails for lack of upper case and digit, "aB1"
            // fails on length.
            boolean valid = Pattern.compile(pattern).matcher(value).matches();
            if (!valid) {
                result = false;
                break;
            }
        }
        // add min length 8
        result = value.length() >= 8 ? result : false;
        return result;
    }


}
