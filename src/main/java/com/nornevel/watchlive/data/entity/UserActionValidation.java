/*
 * Holds an action's label and URL, read by Gson from the "label" and "URL" keys.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserActionValidation {
  @Expose
  @SerializedName("label")
  private String label;
  @Expose
  @SerializedName("URL")
  private String URL;

  public String getLabel() {
    return label;
  }

  public String getUrl() {
    return URL;
  }
}
