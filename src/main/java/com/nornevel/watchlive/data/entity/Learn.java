/*
 * Describes one course entry in the learn list: the brand name and id, a category, a pictogram, a
 * course id, a title, a url and a completion value. Gson fills it from JSON keys, some plain
 * (marque, idBrand, category) and some prefixed with field_.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Learn implements Serializable {
    @SerializedName("marque")
    @Expose
    private String marque;

    @SerializedName("idBrand")
    @Expose
    private String idMarque;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("field_picto")
    @Expose
    private String picto;

    @SerializedName("field_id_cours")
    @Expose
    private String idCours;

    @SerializedName("field_titre")
    @Expose
    private String titre;

    @SerializedName("field_url")
    @Expose
    private String url;

    /**
     * completion is a boxed Integer, so it is null when the key is absent, and callers must check
     * for that before unboxing.
     */
    @SerializedName("field_completion")
    @Expose
    private Integer completion;

    public String getCategory() {
        return category;
    }
    public Integer getCompletion() {
        return completion;
    }
    public String getIdMarque() {
        return idMarque;
    }
    public String getMarque() {
        return marque;
    }
    public String getPicto() {
        return picto;
    }
    public String getTitre() {
        return titre;
    }
    public String getUrl() {
        return url;
    }

}
