/*
 * Describes one selectable language from a JSON list: its display name, key, file and flag, with
 * getters for all but the flag.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Language {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("flag")
    @Expose
    private String flag;

    /**
     * file is returned as given, with no path handling applied here.
     */
    public String getFile() {
        return file;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
