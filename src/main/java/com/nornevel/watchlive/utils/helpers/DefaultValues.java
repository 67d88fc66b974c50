/*
 * Supplies a fixed version code of 1 through getVersionCode.
 */
package com.nornevel.watchlive.utils.helpers;

public class DefaultValues {

    public static Integer getVersionCode() {
        return 1;
    }
}
