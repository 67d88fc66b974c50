/*
 * Room entity for media attached to a term; with no tableName given, Room names the table after
 * the class. Each row's term_id must match an existing terms.term_id because of the foreign key.
 */
package com.nornevel.watchlive.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(foreignKeys = @ForeignKey(
        entity = TermEntity.class,
        parentColumns = "term_id",
        childColumns = "term_id"))
public class TermMedia {
    @PrimaryKey
    private Integer id;

    /**
     * Field foreignTermId is stored in column term_id, the child column of the foreign key.
     */
    @ColumnInfo(name = "term_id")
    private Integer foreignTermId;

    private String type;

    @ColumnInfo(name = "media_url")
    private String mediaUrl;

    public TermMedia(Integer id, Integer foreignTermId, String type, String mediaUrl) {
        this.id = id;
        this.foreignTermId = foreignTermId;
        this.type = type;
        this.mediaUrl = mediaUrl;
    }

    public Integer getId() {
        return id;
    }

    public Integer getForeignTermId() {
        return foreignTermId;
    }

    public String getType() {
        return type;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }
}
