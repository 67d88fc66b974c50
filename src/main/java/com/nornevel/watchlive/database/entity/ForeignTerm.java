/*
 * Extends the terms row with a foreign_names column; it has no @Entity annotation of its own and
 * is held by TermWithDetails.
 */
package com.nornevel.watchlive.database.entity;

import androidx.room.ColumnInfo;

public class ForeignTerm extends TermEntity {
    @ColumnInfo(name = "foreign_names")
    private String foreignNames;

    public ForeignTerm(Integer termId, String language, String category, String name, String description, String foreignNames) {
        super(termId, language, category, name, description);
        this.foreignNames = foreignNames;
    }

    public String getForeignNames() {
        return foreignNames;
    }
}
