/*
 * Message kinds for showInfoMessage, which gives each its own title or text; ROOTED opens an
 * undismissable dialog instead.
 */
package com.nornevel.watchlive.presentation.dialogs;

public enum InfoMessage {
    ROOTED, CHOOSE_COUNTRY, CHOOSE_RETAILER, WS_REGISTER_ERROR, WS_LOGIN_ERROR, WS_UPDATE_ERROR, WS_UPDATE_SUCCESS, WS_PASS_REQUEST_SUCCESS, WS_PASS_REQUEST_ERROR, WS_ACCOUNT_DELETE_ERROR, CHOOSE_CITY, CONTACT_US
}
