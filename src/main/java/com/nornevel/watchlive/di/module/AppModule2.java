package com.nornevel.watchlive.di.module;

import androidx.room.Room;

import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.database.AppDatabase;
import com.nornevel.watchlive.database.DatabaseAssetCopier;
import com.nornevel.watchlive.database.dao.LearnCategoryDao;
import com.nornevel.watchlive.database.dao.PlayDao;
import com.nornevel.watchlive.database.dao.TermsDao;
import com.nornevel.watchlive.database.repository.ContentRepository;
import com.nornevel.watchlive.session.AppPreferences;

/**
 * Static providers for the persistence graph; each factory in this package calls one of these and
 * rejects a null result.
 */
public class AppModule2 {

    static TermsDao provideCacheDao(AppDatabase dB) {
        return dB.termDao();
    }

    static DatabaseAssetCopier provideAppStorage(WatchLiveApp mApplication) {
        return new DatabaseAssetCopier(mApplication);
    }

    static LearnCategoryDao provideEntryDao(AppDatabase dB) {
        return dB.learnCategoryDao();
    }

    static PlayDao provideSettingsDao(AppDatabase dB) {
        return dB.playDao();
    }


    static AppDatabase provideDatabase(WatchLiveApp mApplication) {
        // Any schema version change with no matching migration wipes and recreates the tables, so
        // locally stored rows do not survive an upgrade.
        return Room.databaseBuilder(mApplication, AppDatabase.class, "data.sqlite")
                .fallbackToDestructiveMigration()
                .build();
    }

    static ContentRepository provideRepository(TermsDao mCacheDao, AppPreferences mApiService) {
        return new ContentRepository(mCacheDao, mApiService);
    }

}
