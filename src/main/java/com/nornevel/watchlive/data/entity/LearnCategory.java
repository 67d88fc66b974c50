/*
 * Groups a list of Learn entries under a category name, both read by Gson.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LearnCategory {
    @SerializedName("name")
    @Expose
    private String name = "";

    @SerializedName("listLearn")
    @Expose
    private ArrayList<Learn> listLearn = new ArrayList<>();

    public ArrayList<Learn> getListLearn() {
        return listLearn;
    }

    public String getName() {
        return name;
    }
}
