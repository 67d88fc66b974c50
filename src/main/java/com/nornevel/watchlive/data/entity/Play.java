/*
 * Holds one play item read by Gson: dates, question, description, image, score figures, brand text
 * and a link, all kept as text except the Image. It implements Serializable, so Java serialization
 * succeeds only if Image is serializable too.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Play implements Serializable {

  @Expose
  @SerializedName("field_date_end")
  private String dateEnd;

  @Expose
  @SerializedName("field_date_start")
  private String dateStart;

  @Expose
  @SerializedName("field_description")
  private String description;

  @Expose
  @SerializedName("field_image")
  private Image image;

  @Expose
  @SerializedName("field_marque")
  private String marque;

  @Expose
  @SerializedName("field_question")
  private String question;

  /**
   * Score and maximum score arrive as text, so any arithmetic on them needs parsing first.
   */
  @Expose
  @SerializedName("field_score")
  private String score;

  @Expose
  @SerializedName("field_score_max")
  private String scoreMax;

  @Expose
  @SerializedName("field_titre")
  private String titre;

  @Expose
  @SerializedName("field_url")
  private String url;

  public String getDateEnd() {
    return dateEnd;
  }

  public String getDateStart() {
    return dateStart;
  }

  public String getDescription() {
    return description;
  }

  public Image getImage() {
    return image;
  }

  public String getMarque() {

    return marque;
  }

  public String getQuestion() {
    return question;
  }

  public String getScore() {
    return score;
  }

  public String getScoreMax() {
    return scoreMax;
  }

  public String getTitre() {
    return titre;
  }

  /**
   * Unlike the other getters, this one guards null: a missing field_url gives "" instead.
   */
  public String getUrl() {
    if(url == null) return "";
    return url;
  }

  /**
   * The only setter, letting a caller replace the parsed image.
   */
  public void setImage(Image image) {
    this.image = image;
  }

}
