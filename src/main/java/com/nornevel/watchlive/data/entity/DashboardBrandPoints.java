/*
 * Carries one brand's point totals from a dashboard response: scorm, play and platform scores plus
 * a validated flag. The getters replace a missing total with 0, so getTotal can add the three
 * without null checks.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DashboardBrandPoints {
    @SerializedName("brand")
    @Expose
    private String brand;

    @SerializedName("idBrand")
    @Expose
    private String idBrand;

    @SerializedName("total_scorm")
    @Expose
    private Double totalScorm;

    @SerializedName("total_play")
    @Expose
    private Double totalPlay;

    @SerializedName("total_platforme")
    @Expose
    private Double totalPlatforme;

    @SerializedName("marque_validee")
    @Expose
    private Boolean marqueValidee;

    private ArrayList<LinkedHashMap<String, Double>> totalMarque = new ArrayList<>();

    public String getBrand() {
        return brand;
    }

    public String getIdBrand() {
        return idBrand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setIdBrand(String idBrand) {
        this.idBrand = idBrand;
    }

    public void setTotalMarque(ArrayList<LinkedHashMap<String, Double>> totalMarque) {
        this.totalMarque = totalMarque;
    }

    /**
     * Returns the boxed flag as it is, so the result is null when the key was absent.
     */
    public Boolean getMarqueValidee() {
        return marqueValidee;
    }

    /**
     * Sums the three null-safe totals: with platform 100, scorm null and play 50.5 it returns
     * 150.5.
     */
    public Double getTotal() {
        return getTotalPlatforme() + getTotalScorm() + getTotalPlay();
    }

    public Double getTotalPlatforme() {
        return totalPlatforme == null ? 0D : totalPlatforme;
    }

    public Double getTotalPlay() {
        return totalPlay == null ? 0D : totalPlay;
    }

    public Double getTotalScorm() {
        return totalScorm == null ? 0D : totalScorm;
    }

}
