/*
 * Declares the Room database at schema version 1 over five entity classes, with schema export off,
 * and gives one abstract accessor per DAO; AppDatabase_Impl supplies their bodies.
 */
package com.nornevel.watchlive.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.nornevel.watchlive.database.dao.LearnCategoryDao;
import com.nornevel.watchlive.database.dao.PlayDao;
import com.nornevel.watchlive.database.dao.TermsDao;
import com.nornevel.watchlive.database.entity.LearnCategoryEntity;
import com.nornevel.watchlive.database.entity.LinkedTerm;
import com.nornevel.watchlive.database.entity.PlayEntity;
import com.nornevel.watchlive.database.entity.TermEntity;
import com.nornevel.watchlive.database.entity.TermMedia;

/**
 * AppDatabase_Impl opens version 1 and validates these same five tables by hand, so changing an
 * entity here means changing its CREATE statement and its expected table description as well.
 */
@Database(entities = {PlayEntity.class, LearnCategoryEntity.class, TermEntity.class, TermMedia.class, LinkedTerm.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract PlayDao playDao();

    public abstract LearnCategoryDao learnCategoryDao();

    public abstract TermsDao termDao();
}
