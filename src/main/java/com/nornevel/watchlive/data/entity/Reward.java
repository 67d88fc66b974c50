/*
 * Describes one reward as received from the server, read by Gson from field_ keys. Every field
 * carries @Expose, so all are read even when Gson is configured to require that annotation. Dates,
 * links, brand, points and rules all stay as the text sent; only isCertification turns a value
 * into a Boolean.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reward {
  @Expose
  @SerializedName("field_country")
  private String country;
  @Expose
  @SerializedName("field_date_start")
  private String dateDebut;
  @Expose
  @SerializedName("field_date_end")
  private String dateFin;
  @Expose
  @SerializedName("field_description")
  private String description;
  @Expose
  @SerializedName("field_is_certification")
  private String isCertification;
  @Expose
  @SerializedName("field_link")
  private String lien;
  @Expose
  @SerializedName("field_brand")
  private String marque;

  /**
   * The brand id is stored apart from the brand name in marque.
   */
  @Expose
  @SerializedName("field_brand_id")
  private String marqueId;
  @Expose
  @SerializedName("field_nid")
  private String nid;
  @Expose
  @SerializedName("field_photo")
  private Image photo;

  @Expose
  @SerializedName("field_points")
  private String points;

  /**
   * Kept as text; comparing it with a user's points needs parsing first.
   */
  @Expose
  @SerializedName("field_required_points")
  private String pointsRequis;

  @Expose
  @SerializedName("field_rules")
  private String reglement;

  @Expose
  @SerializedName("field_title")
  private String titre;

  public String getDateDebut() {
    return dateDebut;
  }

  public String getDateFin() {
    return dateFin;
  }

  /**
   * Any value other than "1", a missing field among them, gives FALSE.
   */
  public Boolean isCertification() {
    // String.valueOf turns a null field into the text "null", so the switch never receives null
    // and reaches the default branch instead.
    switch (String.valueOf(isCertification)) {
      case "1":
        return Boolean.TRUE;
      case "0":
        return Boolean.FALSE;
      default:
        return Boolean.FALSE;
    }
  }

  public String getLien() {
    return lien;
  }

  public String getMarque() {
    return marque;
  }

  public Image getPhoto() {
    return photo;
  }

  public String getPointsRequis() {
    return pointsRequis;
  }

  public String getTitre() {
    return titre;
  }
}
