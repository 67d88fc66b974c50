/*
 * Implements LearnCategoryDao over a RoomDatabase: inserts bind the three columns of each entity,
 * storing the learns list as JSON through GsonConverters, and reads map rows back the same way.
 * Each write runs in its own transaction, and replaceAll wraps the inherited delete-then-insert in
 * an outer one, so both commit or both roll back.
 */
package com.nornevel.watchlive.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nornevel.watchlive.database.GsonConverters;
import com.nornevel.watchlive.database.entity.LearnCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LearnCategoryDaoImpl extends LearnCategoryDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<LearnCategoryEntity> insertionAdapter;

  /**
   * One DELETE statement reused across calls, acquired and released around each deleteAll.
   */
  private final SharedSQLiteStatement deleteStatement;

  public LearnCategoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<LearnCategoryEntity>(database) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final LearnCategoryEntity value) {
        // Column 1 is category_id; binding NULL lets SQLite assign a fresh AUTOINCREMENT value.
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCategoryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // learns goes through the same converter the reader uses, so a null list becomes SQL NULL
        // and an empty one the text [].
        final String _tmp = GsonConverters.learnsToJson(value.getLearns());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT: an id already in the table raises an exception, and because insertAll wraps
        // the call in a transaction, none of that call's rows are kept.
        return "INSERT OR ABORT INTO `learn_category`(`category_id`,`name`,`learns`) VALUES (?,?,?)";
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM learn_category";
      }
    };
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released in finally so the shared statement can be acquired again even when the delete
      // throws.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<LearnCategoryEntity>> getAll() {
    // Acquired once per getAll call and reused on every re-run of the query; it is released only
    // when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM learn_category", 0);
    // Re-runs the query whenever learn_category changes while the LiveData has active observers;
    // false means the read is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"learn_category"}, false,
        new Callable<List<LearnCategoryEntity>>() {
          @Override
          public List<LearnCategoryEntity> call() {
            final Cursor _cursor = database.query(_statement);
            try {
              // Indexes are looked up once per run; a missing column throws
              // IllegalArgumentException.
              final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
              final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
              final int _cursorIndexOfLearns = _cursor.getColumnIndexOrThrow("learns");
              final List<LearnCategoryEntity> _result = new ArrayList<LearnCategoryEntity>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                // The entity is built from name and learns, then category_id is set separately,
                // with NULL becoming null instead of the 0 that getInt would return.
                final LearnCategoryEntity _item = new LearnCategoryEntity(_cursor.getString(_cursorIndexOfName),
                    GsonConverters.jsonToLearns(_cursor.getString(_cursorIndexOfLearns)));
                _item.setCategoryId(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getInt(_cursorIndexOfCategoryId));
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  @Override
  void insertAll(List<LearnCategoryEntity> list) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<LearnCategoryEntity> list) {
    // Outer transaction: deleteAll and insertAll each open a nested one, and nothing commits until
    // this one ends, so if insertAll throws, for example on a duplicate id, the deleted rows come
    // back.
    database.beginTransaction();
    try {
      super.replaceAll(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
