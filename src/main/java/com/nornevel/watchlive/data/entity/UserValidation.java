/*
 * Describes one user awaiting validation, read by Gson: title, names, email, retailer, city,
 * country and location text, status and state values, validated brands, a creation date, and three
 * nested actions. Each action is a UserActionValidation holding a label and a URL, for validating,
 * rejecting and the workflow. Every value stays as the text received.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserValidation {
  @Expose
  @SerializedName("field_civilite")
  private String civilite;
  @Expose
  @SerializedName("field_nom")
  private String nom;
  @Expose
  @SerializedName("field_prenom")
  private String prenom;
  @Expose
  @SerializedName("field_email")
  private String eMail;
  @Expose
  @SerializedName("field_retailer_name")
  private String retailer;
  @Expose
  @SerializedName("field_city")
  private String city;
  @Expose
  @SerializedName("field_country")
  private String country;
  @Expose
  @SerializedName("field_location")
  private String location;
  @Expose
  @SerializedName("field_statut")
  private String statut;
  @Expose
  @SerializedName("field_etat")
  private String etat;
  @Expose
  @SerializedName("field_marques_validees")
  private String marquesValidees;
  @Expose
  @SerializedName("field_date_creation")
  private String dateCreation;
  /**
   * These three keys each hold an object with "label" and "URL" keys, not plain text.
   */
  @Expose
  @SerializedName("field_action_valider")
  private UserActionValidation actionValider;
  @Expose
  @SerializedName("field_reject")
  private UserActionValidation actionReject;
  @Expose
  @SerializedName("field_workflow")
  private UserActionValidation workflow;

  public UserActionValidation getActionReject() {
    return actionReject;
  }

  public String getCity() {
    return city;
  }

  public String getCountry() {
    return country;
  }

  public String getLocation() {
    return location;
  }

  public String getNom() {
    return nom;
  }

  public String getPrenom() {
    return prenom;
  }

  public String getRetailer() {
    return retailer;
  }

  public UserActionValidation getWorkflow() {
    return workflow;
  }

  public String getEMail() {
    return eMail;
  }
}
