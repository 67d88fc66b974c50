/*
 * Holds one retailer shop location as read from JSON by Gson, with each field bound to a server
 * key through @SerializedName.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Boutique {
    @SerializedName("field_nid")
    @Expose
    private String id;
    /**
     * address is read from the key field_title, not from an address key.
     */
    @SerializedName("field_title")
    @Expose
    private String address;
    @SerializedName("field_city")
    @Expose
    private String ville;

    /**
     * code comes from field_pays_label, while pays below comes from field_country.
     */
    @SerializedName("field_pays_label")
    @Expose
    private String code;

    @SerializedName("field_country")
    @Expose
    private String pays;

    @SerializedName("field_retailer_name")
    @Expose
    private String retailer;

    public String getAddress() {
        return address;
    }
    public String getCode() {
        return code;
    }
    public String getId() {
        return id;
    }
    public String getPays() {
        return pays;
    }
    public String getRetailer() {
        return retailer;
    }
    public String getVille() {
        return ville;
    }

    /**
     * pays is the only field with a setter, so callers can replace the country value after
     * deserialization.
     */
    public void setPays(String pays){
        this.pays = pays;
    }


}
