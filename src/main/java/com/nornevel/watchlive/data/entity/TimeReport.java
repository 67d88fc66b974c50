package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Start and end of a period sent as epoch seconds in string form.
 */
public class TimeReport {
    @SerializedName("start")
    public String startTimeMillis;
    @SerializedName("end")
    public String endTimeMillis;

    /**
     * Takes milliseconds and truncates to whole seconds; for example, 1500 becomes "1".
     */
    public TimeReport(long startTimeMillis, long endTimeMillis) {
        this.startTimeMillis = String.valueOf(startTimeMillis / 1000);
        this.endTimeMillis = String.valueOf(endTimeMillis / 1000);
    }
}
