package com.nornevel.watchlive.utils.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers for screens with text fields.
 */
public final class KeyboardUtils {

  private KeyboardUtils() {}

  /**
   * Closes the keyboard opened for the view's window; a null activity or view does nothing.
   */
  public static void hideKeyboard(Activity activity, View view) {
    if (activity == null || view == null) {
      return;
    }
    InputMethodManager manager =
        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The system service can be missing; then nothing is hidden.
    if (manager != null) {
      // Flags 0 hide the keyboard however it was opened, including when the user opened it
      // explicitly.
      manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }
}
