/*
 * Describes one brand as read from JSON by Gson: its title, its logo, two photos, and a background
 * color and a text color for each of three sections (learn, play and follow). Only getters are
 * exposed, so instances are filled by deserialization alone. The class is Serializable, which
 * requires its Image fields to be Serializable as well, and Image is.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Brand implements Serializable {
    @SerializedName("field_nid")
    @Expose
    private String id;
    @SerializedName("field_titre")
    @Expose
    private String titre;
    @SerializedName("field_logo")
    @Expose
    private Image logo;
    @SerializedName("field_photo_learn")
    @Expose
    private Image photoLearn;
    @SerializedName("field_photo_play")
    @Expose
    private Image photoPlay;
    @SerializedName("field_couleur_Learn")
    @Expose
    private String couleurLearn;
    @SerializedName("field_couleur_play")
    @Expose
    private String couleurPlay;
    @SerializedName("field_couleur_follow")
    @Expose
    private String couleurFollow;
    @SerializedName("field_couleur_text_learn")
    @Expose
    private String couleurTextLearn;
    @SerializedName("field_couleur_text_play")
    @Expose
    private String couleurTextPlay;
    @SerializedName("field_couleur_text_follow")
    @Expose
    private String couleurTextFollow;

    /**
     * Color values are returned as raw strings with no parsing or default, so a missing key yields
     * null.
     */
    public String getCouleurFollow() {
        return couleurFollow;
    }
    public String getCouleurLearn() {
        return couleurLearn;
    }
    public String getCouleurPlay() {
        return couleurPlay;
    }
    public String getCouleurTextFollow() {
        return couleurTextFollow;
    }
    public String getCouleurTextLearn() {
        return couleurTextLearn;
    }
    public String getCouleurTextPlay() {
        return couleurTextPlay;
    }
    public String getId() {
        return id;
    }
    public Image getLogo() {
        return logo;
    }
    public Image getPhotoLearn() {
        return photoLearn;
    }
    public Image getPhotoPlay() {
        return photoPlay;
    }
    public String getTitre() {
        return titre;
    }

}
