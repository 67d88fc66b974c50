/*
 * Represents one breaking-news post read by Gson, with its text, its links and lists of video
 * URLs, images and thumbnails. The three lists carry no @SerializedName key and can be replaced
 * through setters. Posts are ordered by posting time: compareTo parses both posted-at strings with
 * the shared English formatter, so a list of posts sorts chronologically.
 */
package com.nornevel.watchlive.data.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public class BreakingNews implements Serializable, Comparable<BreakingNews> {
    /**
     * The server posts English day and month names, whatever the device's language.
     * SimpleDateFormat is not thread-safe and this instance is shared.
     */
    private static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("EEEE, d. MMMM yyyy - HH:mm", Locale.ENGLISH);

    @SerializedName("field_nid")
    @Expose
    private String nid;

    @SerializedName("field_titre")
    @Expose
    private String titre;

    @SerializedName("field_brand_name")
    @Expose
    private String brandName;

    @SerializedName("field_posted_at")
    @Expose
    private String postedAt;

    @SerializedName("field_user_url")
    @Expose
    private String userUrl;

    @SerializedName("field_post_url")
    @Expose
    private String postUrl;

    @SerializedName("field_post_description")
    @Expose
    private String postDescription;

    @SerializedName("field_post_external_link")
    @Expose
    private String postExternalLink;

    /**
     * The lists start empty, so the getters and getThumbnail return an empty list or null rather
     * than failing when nothing has been set.
     */
    private List<String> postVideos = new ArrayList<>();
    private List<Image> postImages = new ArrayList<>();
    private List<Image> postThumbnails = new ArrayList<>();

    public String getBrandName() {
        return brandName;
    }

    /**
     * Returns the first thumbnail, or null when the list is null or empty; for a list of three
     * images it returns the one at index 0.
     */
    @Nullable
    public Image getThumbnail() {
        return Optional.ofNullable(postThumbnails)
                .filter(l -> !l.isEmpty())
                .map(l -> l.get(0))
                .orElse(null);
    }

    public String getNid() {
        return nid;
    }

    public String getPostDescription() {
        return postDescription;
    }

    public String getPostExternalLink() {
        return postExternalLink;
    }

    public List<Image> getPostImages() {
        return postImages;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public List<String> getPostVideos() {
        return postVideos;
    }

    public String getPostedAt() {
        return postedAt;
    }

    public void setPostImages(List<Image> postImages) {
        this.postImages = postImages;
    }

    public void setPostThumbnails(List<Image> postThumbnails) {
        this.postThumbnails = postThumbnails;
    }

    public void setPostVideos(List<String> postVideos) {
        this.postVideos = postVideos;
    }

    /**
     * Compares the parsed dates, so a post at 09:00 sorts before one at 18:30 on the same day. If
     * either string does not parse, the error is logged and the two posts compare as equal (0).
     */
    @Override
    public int compareTo(BreakingNews o) {
        try {
            return DATE_FORMAT.parse(postedAt).compareTo(DATE_FORMAT.parse(o.getPostedAt()));
        } catch (ParseException e) {
            Logger.log(LogCategory.ERRORS, e.getMessage());
        }
        return 0;
    }

}
