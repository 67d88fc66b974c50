/*
 * Error kinds for DialogManager.showErrorMessage, which maps all of them to preset text except
 * FILL_ALL_FIELDS, LOGIN_FAIL and ERROR_UNDER_DEV, which show the caller's extra text.
 */
package com.nornevel.watchlive.presentation.dialogs;

public enum ErrorMessage {
    FILL_ALL_FIELDS,
    ERROR_GENERIC,
    EMAIL_WRONG,
    LOGIN_FAIL,
    ENTER_CURRENT_PASSWORD,
    ENTER_NEW_PASSWORD, PASSWORD_DIFFERENT, PASSWORD_INCORRECT, ACCEPT_TERM_OF_USE, ERROR_FIELD_REGISTRATION, ERROR_FIELD_REGISTRATION_BIRTHDAY, ERROR_UNDER_DEV,
    NOT_ENOUGH_POINT,

    NO_SHOP_AVAILABLE, ERROR_LOGIN, INVALID_LOGIN;
}
