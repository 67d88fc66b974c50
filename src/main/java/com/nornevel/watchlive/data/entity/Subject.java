/*
 * Holds one subject, its term id from field_tid and its name, read by Gson.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subject {
    @Expose
    @SerializedName("field_tid")
    private String id;

    @Expose
    @SerializedName("field_name")
    private String name;

    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
}
