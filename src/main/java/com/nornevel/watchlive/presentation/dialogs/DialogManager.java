package com.nornevel.watchlive.presentation.dialogs;

import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;

/**
 * Manages dialogs
 */

public interface DialogManager {

    /**
     * The listener is called only for the positive button; the negative button just dismisses.
     */
    void showChoiceDialog(String title, String msg, String positive, String negative, OnClickListener onClickListener);

    void showAlert(int title, int msg, int button);

    void showModulePending(OnClickListener onClickListener);

    void showSimpleDialog(String title, String msg, OnDismissListener onDismissListener);

    /**
     * The text is used only by cases that set no preset message of their own.
     */
    void showInfoMessage(InfoMessage infoMessage, String text, OnDismissListener onDismissListener);

    void showRegistrationSuccess(OnDismissListener onDismissListener);

    void showWebView(String url, String acceptButton);

    /**
     * The extra text is shown as the message only when the error has no preset text of its own.
     */
    void showErrorMessage(ErrorMessage error, String extra, OnDismissListener onDismissListener);
}
