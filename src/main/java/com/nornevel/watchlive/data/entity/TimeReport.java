/*
 * Carries a time span as whole seconds in text, which Gson writes as "start" and "end".
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.SerializedName;

public class TimeReport {
    @SerializedName("start")
    public String start;
    @SerializedName("end")
    public String end;

    public TimeReport(long startTimeMillis, long endTimeMillis) {
        // Integer division truncates: 1999 ms becomes "1".
        this.start = String.valueOf(startTimeMillis / 1000);
        this.end = String.valueOf(endTimeMillis / 1000);
    }
}
