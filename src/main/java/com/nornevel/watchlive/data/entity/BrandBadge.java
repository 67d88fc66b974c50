/*
 * Holds a count for one brand, identified by id and name, and can be built in code through the
 * constructor as well as read by Gson.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.SerializedName;

public class BrandBadge {

    @SerializedName("field_total")
    private int total;

    @SerializedName("field_brand_id")
    private String brandId;

    @SerializedName("field_brand_name")
    private String brandName;

    public BrandBadge(String id, String name, int total){
        this.brandId = id;
        this.brandName = name;
        this.total = total;
    }

    public String getBrandId() {
        return brandId;
    }

    public int getTotal() {
        return total;
    }

    /**
     * total is the only mutable field, so a badge's count can be updated in place.
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
