/*
 * Room entity for the learn_category table: a named category whose list of Learn items is stored
 * in one column through GsonConverters.
 */
package com.nornevel.watchlive.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.nornevel.watchlive.data.entity.Learn;
import com.nornevel.watchlive.database.GsonConverters;

import java.util.List;

@Entity(tableName = "learn_category")
public class LearnCategoryEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "category_id")
    private Integer categoryId;
    private String name;
    @TypeConverters(GsonConverters.class)
    private List<Learn> learns;

    public LearnCategoryEntity(String name, List<Learn> learns) {
        this.name = name;
        this.learns = learns;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public List<Learn> getLearns() {
        return learns;
    }

    public String getName() {
        return name;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }
}
