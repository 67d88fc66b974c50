/*
 * Implements TermsDao with one helper that binds arguments, builds an observable query over the
 * tables it is given and hands the open cursor to a per-method reader. Term lists come back as
 * ForeignTerm rows carrying the joined names of their translations. Each method names the tables
 * its SQL reads, so edits to those tables re-run it, and each query keeps its bound arguments for
 * as long as its LiveData lives.
 */
package com.nornevel.watchlive.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.nornevel.watchlive.database.entity.ForeignTerm;
import com.nornevel.watchlive.database.entity.IdName;
import com.nornevel.watchlive.database.entity.TermEntity;
import com.nornevel.watchlive.database.entity.TermMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TermsDaoImpl implements TermsDao {
  private final RoomDatabase database;

  public TermsDaoImpl(RoomDatabase database) {
    this.database = database;
  }

  /**
   * Binds the arguments in order (null as NULL, Integer as long), then runs the query on Room's
   * query executor each time one of the tables changes; the cursor reader maps the rows.
   */
  private <T> LiveData<T> query(String[] tables, String sql, CursorReader<T> reader, Object... args) {
    // Bound once here: every re-run of the LiveData reuses these values, so a new filter needs a
    // new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    // Placeholders are numbered from 1 in the order of args, which must follow the order of ? in
    // sql, not the order of the method's parameters.
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _statement.bindNull(i + 1);
      } else if (args[i] instanceof Integer) {
        _statement.bindLong(i + 1, (Integer) args[i]);
      } else {
        // Any argument that is neither null, Integer nor String fails this cast with
        // ClassCastException.
        _statement.bindString(i + 1, (String) args[i]);
      }
    }
    // The tables array must list every table the SQL reads; a table left out can change without
    // the observers being updated.
    return database.getInvalidationTracker().createLiveData(tables, false, new Callable<T>() {
      @Override
      public T call() {
        final Cursor _cursor = database.query(_statement);
        try {
          return reader.read(_cursor);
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

  private interface CursorReader<T> {
    T read(Cursor cursor);
  }

  private static Integer getInteger(Cursor cursor, String column) {
    final int _index = cursor.getColumnIndexOrThrow(column);
    // getInt returns 0 for NULL, so the explicit check is what turns a missing value into null.
    return cursor.isNull(_index) ? null : cursor.getInt(_index);
  }

  private static String getString(Cursor cursor, String column) {
    return cursor.getString(cursor.getColumnIndexOrThrow(column));
  }

  /**
   * foreign_names is NULL when the term has no linked term in another language; with two
   * translations named cat and chat it reads cat / chat, in an order SQLite does not fix.
   */
  private static ForeignTerm readForeignTerm(Cursor cursor) {
    return new ForeignTerm(getInteger(cursor, "term_id"), getString(cursor, "language"),
        getString(cursor, "category"), getString(cursor, "name"), getString(cursor, "description"),
        getString(cursor, "foreign_names"));
  }

  private static List<ForeignTerm> readForeignTerms(Cursor cursor) {
    // The capacity is taken from getCount, and moveToNext moves onto the first row on its first
    // call.
    final List<ForeignTerm> _result = new ArrayList<ForeignTerm>(cursor.getCount());
    while (cursor.moveToNext()) {
      _result.add(readForeignTerm(cursor));
    }
    return _result;
  }

  @Override
  public LiveData<List<String>> getLanguages() {
    // Observes only terms and reads the single result column by position 0.
    return query(new String[]{"terms"}, "SELECT DISTINCT language FROM terms", cursor -> {
      final List<String> _result = new ArrayList<String>(cursor.getCount());
      while (cursor.moveToNext()) {
        _result.add(cursor.getString(0));
      }
      return _result;
    });
  }

  @Override
  public LiveData<List<IdName>> getLetterCounts(String lang) {
    // IdName's fields are reused: name holds the category and id the COUNT, so three terms under A
    // and one under B give (A, 3) then (B, 1), sorted by category.
    return query(new String[]{"terms"},
        "SELECT category AS name, COUNT(*) AS id FROM terms WHERE language = ? GROUP BY category ORDER BY category",
        cursor -> {
          final List<IdName> _result = new ArrayList<IdName>(cursor.getCount());
          while (cursor.moveToNext()) {
            _result.add(new IdName(getString(cursor, "name"), getInteger(cursor, "id")));
          }
          return _result;
        }, lang);
  }

  @Override
  public LiveData<List<ForeignTerm>> getTermsByLanguage(String lang) {
    // linked_terms is observed as well because the foreign_names subquery reads it.
    return query(new String[]{"terms", "linked_terms"},
        FOREIGN_TERM + " WHERE t.language = ? ORDER BY t.category, t.name",
        TermsDaoImpl::readForeignTerms, lang);
  }

  @Override
  public LiveData<List<ForeignTerm>> searchTerms(String pattern, String lang) {
    // The interface takes (pattern, lang) but the SQL compares language first, so lang is passed
    // before pattern; with pattern ca* only names whose lower-case form starts with ca match.
    return query(new String[]{"terms", "linked_terms"},
        FOREIGN_TERM + " WHERE t.language = ? AND LOWER(t.name) GLOB ? ORDER BY t.category, t.name",
        TermsDaoImpl::readForeignTerms, lang, pattern);
  }

  @Override
  public LiveData<ForeignTerm> findByIdAndLanguage(Integer id, String lang) {
    return query(new String[]{"terms", "linked_terms"},
        FOREIGN_TERM + " WHERE t.term_id = ? AND t.language = ?",
        cursor -> cursor.moveToFirst() ? readForeignTerm(cursor) : null, id, lang);
  }

  @Override
  public LiveData<List<TermMedia>> getMediaForTerm(Integer id) {
    // Only TermMedia is observed, so edits to terms alone do not re-run this query.
    return query(new String[]{"TermMedia"}, "SELECT * FROM TermMedia WHERE term_id = ?", cursor -> {
      final List<TermMedia> _result = new ArrayList<TermMedia>(cursor.getCount());
      while (cursor.moveToNext()) {
        _result.add(new TermMedia(getInteger(cursor, "id"), getInteger(cursor, "term_id"),
            getString(cursor, "type"), getString(cursor, "media_url")));
      }
      return _result;
    }, id);
  }

  @Override
  public LiveData<List<TermEntity>> getLinkedTerms(Integer id, String lang) {
    // Follows links in one direction only, from term_id to linked_term_id, and keeps targets in
    // lang; a link whose target has no row in terms drops out of the inner join.
    return query(new String[]{"terms", "linked_terms"},
        "SELECT t.* FROM terms t JOIN linked_terms l ON t.term_id = l.linked_term_id WHERE l.term_id = ? AND t.language = ? ORDER BY t.name",
        cursor -> {
          final List<TermEntity> _result = new ArrayList<TermEntity>(cursor.getCount());
          while (cursor.moveToNext()) {
            _result.add(new TermEntity(getInteger(cursor, "term_id"), getString(cursor, "language"),
                getString(cursor, "category"), getString(cursor, "name"), getString(cursor, "description")));
          }
          return _result;
        }, id, lang);
  }
}
