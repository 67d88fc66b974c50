// Stand-in for Crashlytics (com.crashlytics.android), which can't be had here: it reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Keeps no identifier, unlike Crashlytics, which attaches it to later crash reports.
 */
public class Crashlytics extends Kit {
    public static void setUserIdentifier(String identifier) {
    }
}
