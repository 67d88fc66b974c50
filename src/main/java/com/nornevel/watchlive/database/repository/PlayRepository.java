/*
 * Stores the plays in the database: getPlays returns the DAO's LiveData, and savePlays converts
 * the given Play objects into PlayEntity rows and replaces the stored set on a single background
 * thread. Saves therefore run one after another in the order they were called.
 */
package com.nornevel.watchlive.database.repository;

import androidx.lifecycle.LiveData;

import com.nornevel.watchlive.data.entity.Play;
import com.nornevel.watchlive.database.dao.PlayDao;
import com.nornevel.watchlive.database.entity.PlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayRepository {
    private final PlayDao playDao;
    /**
     * A single worker keeps successive replaceAll calls from overlapping.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    PlayRepository(PlayDao playDao) {
        this.playDao = playDao;
    }

    private List<PlayEntity> toItems(List<Play> plays) {
        List<PlayEntity> items = new ArrayList<>();
        for (Play p : plays) {
            // Each entity is built from the whole Play object.
            items.add(new PlayEntity(p));
        }
        return items;
    }

    public LiveData<List<PlayEntity>> getPlays() {
        return playDao.getAll();
    }

    public void savePlays(List<Play> plays) {
        executor.submit(() -> {
            // Conversion and replacement both happen on the worker, after the caller has returned.
            playDao.replaceAll(toItems(plays));
        });
    }
}
