/*
 * Pairs a country code with its name, read by Gson from field_code and field_name; both are
 * exposed read-only.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {
    @SerializedName("field_code")
    @Expose
    private String codepays;
    @SerializedName("field_name")
    @Expose
    private String pays;

    public String getCode() {
        return codepays;
    }
    public String getPays() {
        return pays;
    }

}
