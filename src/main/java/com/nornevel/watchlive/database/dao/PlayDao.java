/*
 * Room DAO for the play table, laid out like LearnCategoryDao: observe all rows, delete all rows,
 * insert a list, and replace the table's contents in one transaction.
 */
package com.nornevel.watchlive.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.nornevel.watchlive.database.entity.PlayEntity;

import java.util.List;

@Dao
public abstract class PlayDao {

    @Query("DELETE FROM play")
    public abstract void deleteAll();

    @Query("SELECT * FROM play")
    public abstract LiveData<List<PlayEntity>> getAll();

    /**
     * Package-private; callers outside this package add plays only through replaceAll.
     */
    @Insert
    abstract void insertAll(List<PlayEntity> list);

    /**
     * Swaps the stored plays for the given ones in one transaction.
     */
    @Transaction
    public void replaceAll(List<PlayEntity> list) {
        deleteAll();
        insertAll(list);
    }
}
