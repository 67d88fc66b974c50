/*
 * Implements the Room database by building an SQLite open helper whose callback creates the five
 * tables, checks their shape when asked, turns on foreign keys on each open and starts change
 * tracking. TABLES drives table dropping, clearing and the invalidation tracker, so a table
 * missing from it is neither cleared nor observable. The three DAOs are created lazily, once per
 * database object, and each receives this object to run its statements through.
 */
package com.nornevel.watchlive.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.nornevel.watchlive.database.dao.LearnCategoryDao;
import com.nornevel.watchlive.database.dao.LearnCategoryDaoImpl;
import com.nornevel.watchlive.database.dao.PlayDao;
import com.nornevel.watchlive.database.dao.PlayDaoImpl;
import com.nornevel.watchlive.database.dao.TermsDao;
import com.nornevel.watchlive.database.dao.TermsDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The same statements and identity hash make src/main/assets/data.sql.
   */
  static final String IDENTITY_HASH = "98710317dbd8a244b97780f644b03056";

  /**
   * Names used for dropping, clearing and change tracking; terms comes before TermMedia and
   * linked_terms, the two tables that reference it.
   */
  private static final String[] TABLES = {"play", "learn_category", "terms", "TermMedia", "linked_terms"};

  /**
   * Volatile so that a DAO assigned inside the synchronized block by one thread is seen fully
   * built by threads that read it without the lock.
   */
  private volatile PlayDao playDao;

  private volatile LearnCategoryDao learnCategoryDao;

  private volatile TermsDao termsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 matches the @Database annotation; the identity hash is passed both as the current
    // and as the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `play` (`play_id` INTEGER PRIMARY KEY AUTOINCREMENT, `titre` TEXT, `marque` TEXT, `question` TEXT, `description` TEXT, `dateStart` TEXT, `dateEnd` TEXT, `scoreMax` TEXT, `url` TEXT, `image` TEXT, `score` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `learn_category` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `learns` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `terms` (`term_id` INTEGER, `language` TEXT, `category` TEXT, `name` TEXT, `description` TEXT, PRIMARY KEY(`term_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TermMedia` (`id` INTEGER, `term_id` INTEGER, `type` TEXT, `media_url` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`term_id`) REFERENCES `terms`(`term_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `linked_terms` (`term_id` INTEGER NOT NULL, `linked_term_id` INTEGER NOT NULL, PRIMARY KEY(`term_id`, `linked_term_id`), FOREIGN KEY(`term_id`) REFERENCES `terms`(`term_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The master table keeps a single row, id 42, holding the schema hash; INSERT OR REPLACE
        // keeps it at one row if creation runs again over an existing file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped; room_master_table is not in TABLES and
        // survives.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection for the RoomDatabase base class before change tracking is
        // started on it.
        mDatabase = _db;
        // SQLite starts every connection with foreign key enforcement off, so it is switched on at
        // each open; without it a TermMedia row could name a term that does not exist.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of each table, built through table(): nullable columns use false for
        // notNull, single keys sit at position 1, and linked_terms has its composite key at
        // positions 1 and 2.
        final TableInfo[] _expected = {
            table("play", "play_id", "INTEGER", false, 1, "titre", "TEXT", false, 0, "marque", "TEXT", false, 0,
                "question", "TEXT", false, 0, "description", "TEXT", false, 0, "dateStart", "TEXT", false, 0,
                "dateEnd", "TEXT", false, 0, "scoreMax", "TEXT", false, 0, "url", "TEXT", false, 0,
                "image", "TEXT", false, 0, "score", "TEXT", false, 0),
            table("learn_category", "category_id", "INTEGER", false, 1, "name", "TEXT", false, 0, "learns", "TEXT", false, 0),
            table("terms", "term_id", "INTEGER", false, 1, "language", "TEXT", false, 0, "category", "TEXT", false, 0,
                "name", "TEXT", false, 0, "description", "TEXT", false, 0),
            table("TermMedia", "id", "INTEGER", false, 1, "term_id", "INTEGER", false, 0, "type", "TEXT", false, 0,
                "media_url", "TEXT", false, 0),
            table("linked_terms", "term_id", "INTEGER", true, 1, "linked_term_id", "INTEGER", true, 2)};
        // Tables are compared in array order and the first mismatch ends the check, so only that
        // table is reported; TableInfo.read describes the table as it exists in the opened file.
        for (TableInfo _info : _expected) {
          final TableInfo _existing = TableInfo.read(_db, _info.name);
          if (!_info.equals(_existing)) {
            // The message names the table and then gives the expected and the found description
            // one after the other.
            return new RoomOpenHelper.ValidationResult(false, _info.name + "\n Expected:\n" + _info + "\n Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The helper takes configuration.name, so it opens the file the Room builder was given,
    // through the open-helper factory that configuration carries.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Columns are given as name, type, notNull, primaryKeyPosition; TermMedia and linked_terms also
   * carry their foreign key to terms.
   */
  private static TableInfo table(String name, Object... columns) {
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>();
    // Reads the varargs four at a time as name, type, notNull, key position; a count not divisible
    // by four throws ArrayIndexOutOfBoundsException, and a wrong type in a slot fails its cast.
    // For learn_category the twelve values give three columns.
    for (int i = 0; i < columns.length; i += 4) {
      _columns.put((String) columns[i], new TableInfo.Column((String) columns[i], (String) columns[i + 1],
          (Boolean) columns[i + 2], (Integer) columns[i + 3], null, TableInfo.CREATED_FROM_ENTITY));
    }
    final Set<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>();
    // The foreign key is chosen by table name, so renaming either table, or adding another table
    // that references terms, needs this test changed or validation will report a mismatch.
    if (name.equals("TermMedia") || name.equals("linked_terms")) {
      _foreignKeys.add(new TableInfo.ForeignKey("terms", "NO ACTION", "NO ACTION",
          Collections.singletonList("term_id"), Arrays.asList("term_id")));
    }
    return new TableInfo(name, _columns, _foreignKeys);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // LiveData queries can observe only tables named here; every table the DAOs pass to
    // createLiveData (learn_category, terms, linked_terms, TermMedia) is in TABLES.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of the five tables but keeps the tables themselves, and refuses to run on
    // the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks to commit: TABLES deletes terms before TermMedia and
      // linked_terms, so an immediate check would fail on that first delete while child rows still
      // exist; by commit all three are empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies the write-ahead log into the main file and its cursor is closed at
      // once; VACUUM then shrinks the file, but it is skipped while an enclosing transaction is
      // still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PlayDao playDao() {
    // Double-checked locking: the unlocked read keeps later calls cheap, and the second read
    // inside the lock stops two threads from both creating a DAO, so one database object hands out
    // a single PlayDao.
    if (playDao == null) {
      synchronized (this) {
        if (playDao == null) {
          playDao = new PlayDaoImpl(this);
        }
      }
    }
    return playDao;
  }

  @Override
  public LearnCategoryDao learnCategoryDao() {
    // Same once-only creation as playDao, locking on this database object.
    if (learnCategoryDao == null) {
      synchronized (this) {
        if (learnCategoryDao == null) {
          learnCategoryDao = new LearnCategoryDaoImpl(this);
        }
      }
    }
    return learnCategoryDao;
  }

  @Override
  public TermsDao termDao() {
    // Same once-only creation as playDao; the field is named termsDao although the accessor is
    // termDao.
    if (termsDao == null) {
      synchronized (this) {
        if (termsDao == null) {
          termsDao = new TermsDaoImpl(this);
        }
      }
    }
    return termsDao;
  }
}
