/*
 * Holds a user's dashboard summary: rank, total score, a navigation total, and per-brand totals as
 * a list of DashboardBrandPoints.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class DashboardPoints {
    public static final float MAX_POINTS = 6000;
    private int topRank = 0;
    @SerializedName("rank")
    private int rank;

    @SerializedName("total_score")
    @Expose
    private Double totalUserScore;

    @SerializedName("total_navigation")
    @Expose
    private Double totalNavigation;


    @SerializedName("totaux_marque_local")
    @Expose
    private List<DashboardBrandPoints> totauxMarques = new ArrayList<>();

    /**
     * rank is a primitive int, so it reads 0 when unset; the value passes through topRank, which
     * is reset to 0 on each call.
     */
    public int getRank() {
        topRank = 0;
        Optional.ofNullable(this.rank).ifPresent(rank -> topRank = rank);
        return topRank;
    }

    /**
     * Null-safe like the brand totals: a missing score reads as 0.
     */
    public Double getTotalUserScore() {
        return totalUserScore == null ? 0D : totalUserScore;
    }

    public List<DashboardBrandPoints> getTotauxMarques() {
        return totauxMarques;
    }
}
