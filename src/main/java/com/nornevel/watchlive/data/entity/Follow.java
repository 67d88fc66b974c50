/*
 * Represents one social post in the follow feed as read by Gson. A post has ids, author, brand,
 * text, language, channel and links, plus lists of video URLs, large images and thumbnail images.
 * Flags such as field_is_breaking_news arrive as strings, and isBreakingNews turns that one into a
 * boolean by comparing it with "1". The class is Serializable, which requires its Image values to
 * be Serializable too, and Image is.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Follow implements Serializable {
    @SerializedName("field_nid")
    @Expose
    private String nid;

    @SerializedName("field_social_id")
    @Expose
    private String socialId;


    @SerializedName("field_is_social_hub")
    @Expose
    private String isSocialHub;


    @SerializedName("field_posted_at")
    @Expose
    private String postedAt;

    @SerializedName("field_brand_name")
    @Expose
    private String brandName;

    @SerializedName("field_user_name")
    @Expose
    private String userName;


    @SerializedName("field_user_url")
    @Expose
    private String userUrl;

    @SerializedName("field_user_picture")
    @Expose
    private Image userPicture;

    @SerializedName("field_post_description")
    @Expose
    private String postDescription;

    @SerializedName("field_identifiant_id")
    @Expose
    private String identifiantID;

    @SerializedName("field_id_marque")
    @Expose
    private String iDMarque;

    @SerializedName("field_titre")
    @Expose
    private String titre;

    @SerializedName("field_langue")
    @Expose
    private String langue;

    @SerializedName("field_channel_id")
    @Expose
    private String channelId;

    @SerializedName("field_is_breaking_news")
    @Expose
    private String isBreakingNews;

    @SerializedName("field_post_external_link")
    @Expose
    private String postExternalLink;

    /**
     * The media lists start empty, so a post without media returns empty lists instead of null
     * unless the JSON explicitly sets them to null.
     */
    @SerializedName("field_post_video")
    @Expose
    private List<String> postVideoList = new ArrayList<>();

    @SerializedName("field_post_image_large")
    @Expose
    private List<Image> postImageLargeList = new ArrayList<>();

    @SerializedName("field_post_image_thumb")
    @Expose
    private List<Image> postImageThumbList = new ArrayList<>();

    @SerializedName("field_post_url")
    @Expose
    private String postUrl;

    public String getBrandName() {
        return brandName;
    }

    public String getIDMarque() {
        return iDMarque;
    }

    /**
     * Returns the first thumbnail, or null when the thumbnail list is null (as an explicit JSON
     * null would make it) or empty.
     */
    public Image getThumbnail() {
        return postImageThumbList == null || postImageThumbList.isEmpty() ? null : postImageThumbList.get(0);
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

    public List<Image> getPostImagesLarge() {
        return postImageLargeList;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public List<String> getPostVideos() {
        return postVideoList;
    }

    public String getPostedAt() {
        return postedAt;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Only the exact string "1" counts as true; "0", "true" or any other value yields false.
     */
    public boolean isBreakingNews() {
        return isBreakingNews.equals("1");
    }
}
