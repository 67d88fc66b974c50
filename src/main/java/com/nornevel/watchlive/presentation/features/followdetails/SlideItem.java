package com.nornevel.watchlive.presentation.features.followdetails;

/**
 * The thumbnail flag marks a video when true. isLink returns that flag, while getThumbnail returns
 * the link.
 */
public class SlideItem {
    private String url;
    private boolean thumbnail;
    private String link;

    /**
     * With no link, getThumbnail returns null.
     */
    public SlideItem(boolean thumbnail, String url) {
        this(thumbnail, url, null);
    }

    public SlideItem(boolean thumbnail, String url, String link) {
        this.thumbnail = thumbnail;
        this.url = url;
        this.link = link;
    }

    public String getThumbnail() {
        return this.link;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLink() {
        return thumbnail;
    }
}
