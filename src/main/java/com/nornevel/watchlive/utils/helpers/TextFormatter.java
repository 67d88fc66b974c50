package com.nornevel.watchlive.utils.helpers;

import java.util.Locale;

/**
 * Formats person names for display: every word starts with a capital letter and the rest is
 * lower case. Null gives "", and formatting twice gives the same text.
 */
public final class TextFormatter {

  private TextFormatter() {}

  public static String format(String text) {
    if (text == null) {
      return "";
    }
    // Trimmed and lowered in the device locale first: "AB-CD e'f" gives "Ab-Cd E'F".
    StringBuilder builder = new StringBuilder(text.trim().toLowerCase(Locale.getDefault()));
    for (int i = 0; i < builder.length(); i++) {
      // Any non-letter, digits included, starts a word: "2nd" becomes "2Nd".
      if (i == 0 || !Character.isLetter(builder.charAt(i - 1))) {
        builder.setCharAt(i, Character.toUpperCase(builder.charAt(i)));
      }
    }
    return builder.toString();
  }
}
