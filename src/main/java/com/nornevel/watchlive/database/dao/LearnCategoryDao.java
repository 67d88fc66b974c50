/*
 * Room DAO for the learn_category table, offering an observable read of all rows, deletion of all
 * rows, a package-private bulk insert, and a replace that runs delete and insert in one
 * transaction.
 */
package com.nornevel.watchlive.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.nornevel.watchlive.database.entity.LearnCategoryEntity;

import java.util.List;

@Dao
public abstract class LearnCategoryDao {

    @Query("DELETE FROM learn_category")
    public abstract void deleteAll();

    @Query("SELECT * FROM learn_category")
    public abstract LiveData<List<LearnCategoryEntity>> getAll();

    /**
     * Package-private, so callers outside this package add rows through replaceAll; a category_id
     * already stored makes the insert abort.
     */
    @Insert
    abstract void insertAll(List<LearnCategoryEntity> list);

    /**
     * Swaps the stored categories for the given ones in one transaction.
     */
    @Transaction
    public void replaceAll(List<LearnCategoryEntity> list) {
        deleteAll();
        insertAll(list);
    }
}
