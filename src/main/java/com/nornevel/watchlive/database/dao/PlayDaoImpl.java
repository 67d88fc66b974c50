/*
 * Maps PlayEntity objects to and from the play table through a Room database. The constructor
 * builds two reusable statements: an insertion adapter that binds eleven entity fields to the
 * INSERT's positional parameters, and a shared DELETE that clears the table. insertAll and
 * deleteAll each run their statement inside a transaction, and replaceAll wraps the base class's
 * replaceAll in one as well. getAll returns LiveData that runs SELECT * FROM play on the query
 * executor and runs it again whenever the invalidation tracker reports a change to the play table.
 */
package com.nornevel.watchlive.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nornevel.watchlive.data.entity.Image;
import com.nornevel.watchlive.database.GsonConverters;
import com.nornevel.watchlive.database.entity.PlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PlayDaoImpl extends PlayDao {
  /**
   * Shared by every statement and query here; all transactions begin and end on it.
   */
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused by every insertAll call; its bind method fills one
   * row of parameters at a time.
   */
  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public PlayDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PlayEntity>(database) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final PlayEntity value) {
        // Parameter positions 1 to 11 follow the column list in createQuery, so adding or
        // reordering a column means changing both together. A null playId binds NULL, which lets
        // SQLite assign a new key for the integer primary key.
        if (value.getPlayId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPlayId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrand());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestion());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getDateStart() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateStart());
        }
        if (value.getDateEnd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateEnd());
        }
        if (value.getScoreMax() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getScoreMax());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrl());
        }
        // The image is stored as its converted string form
        final String _tmp;
        _tmp = GsonConverters.imageToJson(value.getImage());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getScore() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScore());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a row whose play_id already exists throw a constraint error; in insertAll
        // that leaves the transaction unmarked, so the whole list is rolled back, including rows
        // inserted before it.
        return "INSERT OR ABORT INTO `play`(`play_id`,`titre`,`marque`,`question`,`description`,`dateStart`,`dateEnd`,`scoreMax`,`url`,`image`,`score`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Takes no arguments, so one compiled statement can be acquired and released repeatedly by
    // deleteAll.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM play";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // The statement is released in the finally block even if the delete throws, so the next
    // deleteAll can acquire it again.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PlayEntity>> getAll() {
    final String _sql = "SELECT * FROM play";
    // Zero bind arguments; the same query object is reused by every recomputation of the returned
    // LiveData and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PlayEntity>>(database.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PlayEntity> compute() {
        // The observer is created on the first compute rather than in getAll, and kept in a field
        // because addWeakObserver holds it only weakly; without the field it could be collected
        // and updates would stop.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("play") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the LiveData stale so compute runs again on the query executor, for example
              // after deleteAll or insertAll writes to the play table.
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          // Column indexes are looked up by name once per query; a renamed column makes
          // getColumnIndexOrThrow throw instead of reading the wrong field.
          final int _cursorIndexOfPlayId = _cursor.getColumnIndexOrThrow("play_id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("titre");
          final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("marque");
          final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("dateStart");
          final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("dateEnd");
          final int _cursorIndexOfScoreMax = _cursor.getColumnIndexOrThrow("scoreMax");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
          // Pre-sized from the row count; an empty table yields an empty list, not null.
          final List<PlayEntity> _result = new ArrayList<PlayEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlayEntity _item;
            _item = new PlayEntity();
            final Integer _tmpPlayId;
            // play_id is read as nullable because getInt would turn a NULL into 0; the string
            // columns need no check since getString returns null for NULL.
            if (_cursor.isNull(_cursorIndexOfPlayId)) {
              _tmpPlayId = null;
            } else {
              _tmpPlayId = _cursor.getInt(_cursorIndexOfPlayId);
            }
            _item.setPlayId(_tmpPlayId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            _item.setBrand(_tmpBrand);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            _item.setQuestion(_tmpQuestion);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpDateStart;
            _tmpDateStart = _cursor.getString(_cursorIndexOfDateStart);
            _item.setDateStart(_tmpDateStart);
            final String _tmpDateEnd;
            _tmpDateEnd = _cursor.getString(_cursorIndexOfDateEnd);
            _item.setDateEnd(_tmpDateEnd);
            final String _tmpScoreMax;
            _tmpScoreMax = _cursor.getString(_cursorIndexOfScoreMax);
            _item.setScoreMax(_tmpScoreMax);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final Image _tmpImage;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImage);
            // The image column holds the converter's string form, turned back into an Image here,
            // mirroring imageToJson in bind.
            _tmpImage = GsonConverters.jsonToImage(_tmp);
            _item.setImage(_tmpImage);
            final String _tmpScore;
            _tmpScore = _cursor.getString(_cursorIndexOfScore);
            _item.setScore(_tmpScore);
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
    }.getLiveData();
  }

  @Override
  void insertAll(List<PlayEntity> list) {
    // A failure partway through rolls back every row of the list, since setTransactionSuccessful
    // is skipped.
    database.beginTransaction();
    try {
      insertionAdapter.insert(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<PlayEntity> list) {
    database.beginTransaction();
    try {
      // Whatever the base implementation does on the database commits together, or not at all if
      // it throws.
      super.replaceAll(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
