/*
 * Holds a label and URL read by Gson from the "label" and "URL" keys.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserWorkflow {

  @Expose
  @SerializedName("label")
  private String label;
  @Expose
  @SerializedName("URL")
  private String uRL;

}
