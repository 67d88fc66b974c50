/*
 * Result states passed to Logger.logWithStatus alongside a message.
 */
package com.nornevel.watchlive.utils.logging;

public enum Outcome {
    FAIL,
    SUCCESS,
    PROGRESS
}
