package com.nornevel.watchlive.presentation.features.followdetails;

/**
 * The video flag marks a video when true. isVideo returns that flag, while getBrandName returns
 * the brand name.
 */
public class SlideItem {
    private String url;
    private boolean video;
    private String brandName;

    /**
     * With no brand name, getBrandName returns null.
     */
    public SlideItem(boolean video, String url) {
        this(video, url, null);
    }

    public SlideItem(boolean video, String url, String brandName) {
        this.video = video;
        this.url = url;
        this.brandName = brandName;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVideo() {
        return video;
    }
}
