/*
 * Holds one store as read by Gson: its id from field_nid, the retailer text and the title, each
 * returned by a getter.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Store {
    @Expose
    @SerializedName("field_nid")
    private String id;

    @Expose
    @SerializedName("field_retailer")
    private String retailer;

    @Expose
    @SerializedName("field_title")
    private String title;

    public String getId() {
        return id;
    }
    public String getRetailer() {
        return retailer;
    }
    public String getTitle() {
        return title;
    }
}
