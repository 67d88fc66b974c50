/*
 * Models one notification, filled either by Gson from the server's JSON keys or by fromBundle from
 * a Bundle of strings using the same keys. getNotificationType maps the type text to a
 * NotificationType, and that result drives both fromBundle and isLoaded, so a breaking-news item
 * built from a Bundle reports not loaded while every other kind reports loaded. Notifications sort
 * by their numeric date through compareTo.
 */
package com.nornevel.watchlive.data.entity;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Notification implements Serializable, Comparable<Notification> {
    @SerializedName("field_picture")
    private Image picture;
    /**
     * Both lists start empty, so JSON without these keys leaves an empty list rather than null.
     */
    @SerializedName("field_bn_post_image_large")
    private List<Image> breakingNewsImageLargeList = new ArrayList<>();
    @SerializedName("field_bn_post_external_link")
    private String breakingNewsPostExternalLink;
    @SerializedName("field_bn_post_video")
    private List<String> breakingNewsPostVideoList = new ArrayList<>();

    /**
     * Starts true for every instance; only fromBundle clears it, and isLoaded() reads it only for
     * breaking news.
     */
    private boolean isLoaded = true;

    @SerializedName("field_title")
    private String title = "";

    @SerializedName("field_nid")
    private String nid = "0";

    @SerializedName("field_content")
    private String content = "";

    @SerializedName("field_source_type")
    private String type = "";

    @SerializedName("field_source_id")
    private String sourceId = "";

    @SerializedName("field_bn_post_description")
    private String breakingNewsDescription = "";

    @SerializedName("field_bn_title")
    private String breakingNewsTitle = "";
    
    /**
     * Seconds since the epoch kept as text; compareTo parses it, so it must stay numeric.
     */
    @SerializedName("field_notification_date")
    private String date = "0";

    @SerializedName("field_action_url")
    private String action = "";

    @SerializedName("field_id_brand")
    private String brandId = "";

    @SerializedName("field_name_brand")
    private String brandName = "";

    /**
     * Gson uses this no-argument constructor when one exists, so fields absent from the JSON keep
     * the initial values declared above.
     */
    public Notification() {
        isLoaded = true;
    }

    /**
     * Copies each plain key with getString; an absent key yields null, which replaces the field's
     * default. The picture key holds JSON text, and only its "src" entry is copied into a new
     * Image.
     */
    public static Notification fromBundle(Bundle data) {
        Notification notification = new Notification();
        notification.setTitle(data.getString("field_title"));
        notification.setNid(data.getString("field_nid"));
        notification.setContent(data.getString("field_content"));
        notification.setDate(data.getString("field_notification_date"));
        notification.setSourceId(data.getString("field_source_id"));
        notification.setType(data.getString("field_source_type"));
        notification.setAction(data.getString("field_action_url"));
        notification.setBrandId(data.getString("field_id_brand"));
        notification.setBrandName(data.getString("field_name_brand"));

        String strPicture = data.getString("field_picture");

        // A missing picture key makes the JSONObject constructor throw NullPointerException and
        // malformed text throws JSONException; both are caught and logged, leaving picture null
        // while the fields set above stay in place.
        try {
            JSONObject obj = new JSONObject(strPicture);
            if (obj.has("src")) {
                Image picture = new Image();
                picture.setSrc(obj.optString("src"));
                notification.setPicture(picture);
            }
        } catch (JSONException | NullPointerException ex) {
            ex.printStackTrace();
        }

        //check is breakingNews field.
        if (notification.getNotificationType() == NotificationType.BREAKING_NEWS) {
            // Unknown type text also maps to BREAKING_NEWS in getNotificationType, so such a
            // notification ends up not loaded here as well.
            notification.isLoaded = false;
        }
        return notification;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Any type other than breaking news counts as loaded whatever the flag holds.
     */
    public boolean isLoaded() {
        if (getNotificationType() == NotificationType.BREAKING_NEWS) {
            return isLoaded;
        }
        return true;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setPicture(Image picture) {
        this.picture = picture;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Orders by the numeric value of date, so "100" sorts before "200". A date on either side that
     * is not a whole number, null included, makes Long.parseLong throw NumberFormatException.
     */
    @Override
    public int compareTo(Notification another) {
        return new Date(Long.parseLong(this.date)).compareTo(new Date(Long.parseLong(another.getDate())));
    }

    /**
     * Matches the exact lowercase type text: "user" gives USER_VALIDATION, and any other text, the
     * default empty string among them, falls back to BREAKING_NEWS.
     */
    public NotificationType getNotificationType() {
        switch (type) {
            case "breaking_news":
                return NotificationType.BREAKING_NEWS;
            case "reward":
                return NotificationType.REWARD;
            case "learn":
                return NotificationType.LEARN;
            case "play":
                return NotificationType.PLAY;
            case "user":
                return NotificationType.USER_VALIDATION;
            default:
                return NotificationType.BREAKING_NEWS;
        }
    }

    public Image getPicture() {
        return picture;
    }

    public String getAction() {
        return action;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBreakingNewsDescription() {
        return breakingNewsDescription;
    }

    public List<Image> getBreakingNewsImageLargeList() {
        return breakingNewsImageLargeList;
    }

    public String getBreakingNewsPostExternalLink() {
        return breakingNewsPostExternalLink;
    }

    public List<String> getBreakingNewsPostVideoList() {
        return breakingNewsPostVideoList;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getNid() {
        return nid;
    }
}
