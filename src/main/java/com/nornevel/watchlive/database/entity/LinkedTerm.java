/*
 * Join table pairing a term with a linked term; the composite primary key allows each ordered pair
 * once. Only term_id is bound by the foreign key to terms.
 */
package com.nornevel.watchlive.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;

@Entity(tableName = "linked_terms",
        primaryKeys = {"term_id", "linked_term_id"},
        foreignKeys = @ForeignKey(
                    entity = TermEntity.class,
                    parentColumns = "term_id",
                childColumns = "term_id"))
public class LinkedTerm {
    @ColumnInfo(name = "term_id")
    public int termId;

    @ColumnInfo(name = "linked_term_id")
    public int linkedTermId;
}
