/*
 * Keeps the learn categories in the database: reads come straight from the DAO as LiveData, and
 * writes run on a private single-thread executor. Because that executor runs one task at a time,
 * refresh and saveCategories run off the caller's thread in the order they were submitted.
 */
package com.nornevel.watchlive.database.repository;

import androidx.lifecycle.LiveData;

import com.nornevel.watchlive.data.entity.LearnCategory;
import com.nornevel.watchlive.database.dao.LearnCategoryDao;
import com.nornevel.watchlive.database.entity.LearnCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LearnRepository {
    private final LearnCategoryDao learnDao;
    /**
     * One worker thread serializes the writes, so a refresh followed by a save cannot interleave.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    LearnRepository(LearnCategoryDao learnDao) {
        this.learnDao = learnDao;
    }

    private List<LearnCategoryEntity> toItems(List<LearnCategory> learnCategories) {
        List<LearnCategoryEntity> items = new ArrayList<>();
        for (LearnCategory lc : learnCategories) {
            // Only the name and the learn list are carried into the stored entity.
            items.add(new LearnCategoryEntity(lc.getName(), lc.getListLearn()));
        }
        return items;
    }

    public void refresh() {
            // Only clears the table; new data arrives through a later saveCategories call.
            executor.submit(learnDao::deleteAll);
    }

    public LiveData<List<LearnCategoryEntity>> getCategories() {
        return learnDao.getAll();
    }

    public void saveCategories(List<LearnCategory> learnCategories) {
        executor.submit(() -> {
            // The conversion runs on the worker thread as well, when the task starts, not at
            // submit time.
            learnDao.replaceAll(toItems(learnCategories));
        });
    }
}
