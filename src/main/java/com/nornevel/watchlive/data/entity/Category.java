/*
 * Holds a category term read by Gson: an id, a name, a color and an image string, of which only
 * the name is readable from outside.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("field_tid")
    @Expose
    private String tID;
    @SerializedName("field_name")
    @Expose
    private String name;
    /**
     * The keys Couleur and Image are capitalized and must match the JSON exactly.
     */
    @SerializedName("Couleur")
    @Expose
    private String couleur;

    @SerializedName("Image")
    @Expose
    private String image;

    public String getName() {
        return name;
    }

}
