/*
 * Room entity for the terms table, one row per term with language, category, name and description.
 * Fields are protected so ForeignTerm can extend it with an extra column; LinkedTerm and TermMedia
 * reference term_id through foreign keys.
 */
package com.nornevel.watchlive.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "terms")
public class TermEntity {
    @PrimaryKey
    @ColumnInfo(name = "term_id")
    protected Integer termId;
    protected String language;
    protected String category;
    protected String name;
    protected String description;

    public TermEntity(Integer termId, String language, String category, String name, String description) {
        this.termId = termId;
        this.language = language;
        this.category = category;
        this.name = name;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public Integer getTermId() {
        return termId;
    }

    @Override
    public String toString() {
        return "Term{" +
                "termId=" + termId +
                ", language='" + language + '\'' +
                ", category='" + category + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
