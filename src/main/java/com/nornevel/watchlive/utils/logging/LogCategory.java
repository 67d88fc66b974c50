/*
 * Categories that callers pass to Logger to tag each message.
 */
package com.nornevel.watchlive.utils.logging;

public enum LogCategory {
    DEV,
    ERRORS,
    KEYBOARD,
    PUSH,
    URL,
    WS,
    HTTP,
    FILE,
    JSON,
    ITEM,
    FRAGMENT,
    DATABASE,
    PICASSO
}
