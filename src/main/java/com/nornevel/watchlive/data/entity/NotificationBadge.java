/*
 * Holds notification badge counts: an overall total and a list of per-brand BrandBadge entries,
 * read by Gson.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationBadge {
    @SerializedName("field_total")
    private int total;
    @SerializedName("field_brand_total")
    private ArrayList<BrandBadge> totalBrand;

    public NotificationBadge(int total, ArrayList<BrandBadge> totalBrand) {
        this.total = total;
        this.totalBrand = totalBrand;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<BrandBadge> getTotalBrand() {
        return totalBrand;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Defaults to zero and an empty list, so a response without field_brand_total still yields a
     * non-null list.
     */
    public NotificationBadge() {
        this.total = 0;
        this.totalBrand = new ArrayList<>();
    }
}
