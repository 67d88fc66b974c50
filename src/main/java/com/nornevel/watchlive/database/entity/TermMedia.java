package com.nornevel.watchlive.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;

/**
 * Each row's term_id must refer to an existing term in terms.
 */
@Entity(foreignKeys = @ForeignKey(
        entity = TermEntity.class,
        parentColumns = "term_id",
        childColumns = "term_id"))
public class TermMedia {
    @ColumnInfo(name = "media_url")
    private String mediaUrl;

    /**
     * Only mediaUrl is stored; id, foreignTermId and type are accepted but ignored.
     */
    public TermMedia(Integer id, Integer foreignTermId, String type, String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }
}
