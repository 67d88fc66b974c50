/*
 * Both logging methods have empty bodies, so every message, category, outcome and status passed in
 * is discarded.
 */
package com.nornevel.watchlive.utils.logging;

public class Logger {


    public static void log(LogCategory category, String msg) {
    }

    public static void logWithStatus(LogCategory category, String msg, Outcome outcome, String status) {
    }


}
