/*
 * Holds an image's source URL and alt text as read by Gson.
 */
package com.nornevel.watchlive.data.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {
    @SerializedName("src")
    @Expose
    @Nullable
    private String src;

    @SerializedName("alt")
    @Expose
    @Nullable
    private String alt;

    /**
     * Returns an empty string instead of null when src is missing, so callers can use the result
     * directly in string operations.
     */
    public String getSrc() {
        return src == null ? "" : src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
