/*
 * Holds the user's profile. Gson can fill it from the keys named in the annotations, while
 * fillFromJson, which parseJson only calls, reads a different set of server keys, many of them
 * arrays whose first value is taken through JsonUtils. Several getters turn null text into an
 * empty string, the two Boolean flags read as false when null, and isRestricted is derived from
 * the retailer flag.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.SerializedName;
import com.nornevel.watchlive.json.JsonUtils;

import org.json.JSONObject;

public class User {
    @SerializedName("uid")
    private String uid = "";

    @SerializedName("gender")
    private String gender;

    @SerializedName("firstname")
    private String firstname = "";

    @SerializedName("lastname")
    private String lastname = "";

    @SerializedName("email")
    private String email = "";

    @SerializedName("name")
    private String name;

    @SerializedName("idBoutique")
    private String idBoutique = "";

    @SerializedName("idMarque")
    private String idMarque = "";

    @SerializedName("token")
    private String token;

    @SerializedName("optin")
    private String optin;

    @SerializedName("role")
    private String role = "";

    @SerializedName("language")
    private String language = "";

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("boutique")
    private Boutique boutique = null;

    /**
     * Defaults to FALSE, so a user whose data lacks the flag is treated as not a retailer and thus
     * restricted.
     */
    @SerializedName("isRetailer")
    private Boolean isRetailer = Boolean.FALSE;

    /**
     * Stays null until a non-empty field_optin arrives; the getter then reads null as false.
     */
    @SerializedName("isSubscribedNewsletter")
    private Boolean subscribedNewsletter;

    public Boutique getBoutique() {
        return boutique;
    }

    /**
     * Returns "" instead of null; firstname, gender, idBoutique, lastname and uid have the same
     * guard, while idMarque, language, name, optin and role may return null.
     */
    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getFirstname() {
        return firstname == null ? "" : firstname;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public String getIdBoutique() {
        return idBoutique == null ? "" : idBoutique;
    }

    public String getIdMarque() {
        return idMarque;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastname() {
        return lastname == null ? "" : lastname;
    }

    public String getName() {
        return name;
    }

    public String getOptin() {
        return optin;
    }

    public String getRole() {
        return role;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public boolean isRetailer() {
        return isRetailer != null ? isRetailer.booleanValue() : false;
    }

    /**
     * The points target, the rewards and their tutorial are for retailers (field_is_retailer)
     * only; every other user is restricted.
     */
    public boolean isRestricted() {
        return !isRetailer();
    }

    public boolean isSubscribedNewsletter() {
        return subscribedNewsletter != null ? subscribedNewsletter.booleanValue() : false;
    }

    public void setBoutique(Boutique boutique) {
        this.boutique = boutique;
    }

    public User(){}
    /**
     * Each key is read only when present, so absent keys keep what the object already holds, and
     * calling this on an existing User merges new values in. Returns this for chaining.
     */
    public User fillFromJson(JSONObject jsonObject) {
        if (jsonObject.has("uid")) {
            this.uid = jsonObject.optString("uid");
        }
        if (jsonObject.has("field_civilite")) {
            this.gender = JsonUtils.getFirstArrayValue(jsonObject, "field_civilite");
        }

        // fall back to the other reader when the first one gave nothing
        if (jsonObject.has("field_civilite") && this.gender.isEmpty()) {
            this.gender = JsonUtils.getUndString(jsonObject, "field_civilite");
        }
        if (jsonObject.has("field_prenom")) {
            this.firstname = JsonUtils.getFirstArrayValue(jsonObject, "field_prenom");
        }
        if (jsonObject.has("field_nom")) {
            this.lastname = JsonUtils.getFirstArrayValue(jsonObject, "field_nom");
        }
        if (jsonObject.has("mail")) {
            this.email = jsonObject.optString("mail");
        }
        if (jsonObject.has("name")) {
            this.name = jsonObject.optString("name");
        }
        if (jsonObject.has("field_id_boutique")) {
            this.idBoutique = JsonUtils.getFirstArrayValue(jsonObject, "field_id_boutique");
        }
        if (jsonObject.has("field_optin")) {
            this.optin = JsonUtils.getFirstArrayValue(jsonObject, "field_optin");
        }
        if (jsonObject.has("field_marques")) {
            // JsonUtils joins all target ids under field_marques into the single idMarque string.
            idMarque = JsonUtils.joinTargetIds(jsonObject, "field_marques");
        }

        if (jsonObject.has("roles")) {
            role = JsonUtils.getRoleId(jsonObject);
        }
        if (jsonObject.has("session_name")) {
            this.sessionId = jsonObject.optString("session_name");
        }
        if (jsonObject.has("language")) {
            this.language = jsonObject.optString("language");
        }
        // An empty first value leaves isRetailer unchanged; otherwise only exactly "1" gives true,
        // so "0" or any other text gives false.
        if (jsonObject.has("field_is_retailer")) {
            String isRetailerField = JsonUtils.getFirstArrayValue(jsonObject, "field_is_retailer");
            if (!isRetailerField.isEmpty()) {
                this.isRetailer = isRetailerField.equals("1");
            }
        }

        // field_optin is read a second time: optin keeps the raw text while subscribedNewsletter
        // becomes true only for "1", with the same empty-value rule as the retailer flag.
        if (jsonObject.has("field_optin")) {
            String isSubscribedNewsletterField = JsonUtils.getFirstArrayValue(jsonObject, "field_optin");
            if (!isSubscribedNewsletterField.isEmpty()) {
                this.subscribedNewsletter = isSubscribedNewsletterField.equals("1");
            }
        }

        return this;
    }
    /**
     * Gives the same result as fillFromJson and returns the same instance.
     */
    public User parseJson(JSONObject jsonObject) {
        fillFromJson(jsonObject);
        return this;
    }
}
